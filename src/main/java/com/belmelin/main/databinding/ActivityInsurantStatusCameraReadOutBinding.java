/*
 * Holds typed references to the views of the insurant-status layout, so callers reach each view
 * through a field. An instance comes either from inflate, which inflates
 * R.layout.activity_insurant_status_camera_read_out and passes the result to bind, or from calling
 * bind directly on an existing view tree. bind resolves every required view in a fixed order,
 * stops at the first one it cannot find, and throws with that id's resource name. Only when all
 * lookups succeed does the private constructor store them, and after that the instance keeps only
 * final fields and does no further work.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivityInsurantStatusCameraReadOutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox agbCheckBox;

  @NonNull
  public final AppCompatCheckBox agbCheckBoxSecondary;

  @NonNull
  public final TextView agbCheckBoxSecondaryTextView;

  @NonNull
  public final LinearLayout agbLayout;

  @NonNull
  public final LinearLayout agbLayoutSecondaryPart;

  @NonNull
  public final TextView agbTextView;

  @NonNull
  public final CardView cardViewPremiumInformationCamera;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RadioButton familyMember;

  @NonNull
  public final RadioGroup insurantStatus;

  @NonNull
  public final AppCompatCheckBox legalDataCheckBox;

  @NonNull
  public final TextView legalDataCheckBoxTextView;

  @NonNull
  public final RadioButton member;

  @NonNull
  public final RadioButton pensioner;

  @NonNull
  public final DividerBinding pensionerDivider;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final LinearLayout securityLayout;

  @NonNull
  public final TextView textViewPremiumAnotherOptionCamera;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityInsurantStatusCameraReadOutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox agbCheckBox, @NonNull AppCompatCheckBox agbCheckBoxSecondary,
      @NonNull TextView agbCheckBoxSecondaryTextView, @NonNull LinearLayout agbLayout,
      @NonNull LinearLayout agbLayoutSecondaryPart, @NonNull TextView agbTextView,
      @NonNull CardView cardViewPremiumInformationCamera, @NonNull LinearLayout content,
      @NonNull RadioButton familyMember, @NonNull RadioGroup insurantStatus,
      @NonNull AppCompatCheckBox legalDataCheckBox, @NonNull TextView legalDataCheckBoxTextView,
      @NonNull RadioButton member, @NonNull RadioButton pensioner,
      @NonNull DividerBinding pensionerDivider, @NonNull AppCompatButton saveButton,
      @NonNull LinearLayout securityLayout, @NonNull TextView textViewPremiumAnotherOptionCamera) {
    this.rootView = rootView;
    this.agbCheckBox = agbCheckBox;
    this.agbCheckBoxSecondary = agbCheckBoxSecondary;
    this.agbCheckBoxSecondaryTextView = agbCheckBoxSecondaryTextView;
    this.agbLayout = agbLayout;
    this.agbLayoutSecondaryPart = agbLayoutSecondaryPart;
    this.agbTextView = agbTextView;
    this.cardViewPremiumInformationCamera = cardViewPremiumInformationCamera;
    this.content = content;
    this.familyMember = familyMember;
    this.insurantStatus = insurantStatus;
    this.legalDataCheckBox = legalDataCheckBox;
    this.legalDataCheckBoxTextView = legalDataCheckBoxTextView;
    this.member = member;
    this.pensioner = pensioner;
    this.pensionerDivider = pensionerDivider;
    this.saveButton = saveButton;
    this.securityLayout = securityLayout;
    this.textViewPremiumAnotherOptionCamera = textViewPremiumAnotherOptionCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view that was given to bind, which for an inflated instance is the layout's
    // top-level view.
    return rootView;
  }

  @NonNull
  public static ActivityInsurantStatusCameraReadOutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
    // layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsurantStatusCameraReadOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout parameters that match it, but attachToRoot stays
    // false, so inflate returns the root itself rather than the parent and bind always receives
    // the right view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_insurant_status_camera_read_out, parent, false);
    // parent must be non-null when attachToParent is true; the single-argument inflate passes
    // false, so its null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsurantStatusCameraReadOutBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below; the block
    // completes only by returning a binding.
    missingId: {
      id = R.id.agbCheckBox;
      // findChildViewById searches the descendants of rootView and returns null when none of them
      // carries the id.
      AppCompatCheckBox agbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agbCheckBox == null) {
        break missingId;
      }

      id = R.id.agbCheckBoxSecondary;
      AppCompatCheckBox agbCheckBoxSecondary = ViewBindings.findChildViewById(rootView, id);
      if (agbCheckBoxSecondary == null) {
        break missingId;
      }

      id = R.id.agbCheckBoxSecondaryTextView;
      TextView agbCheckBoxSecondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (agbCheckBoxSecondaryTextView == null) {
        break missingId;
      }

      id = R.id.agbLayout;
      LinearLayout agbLayout = ViewBindings.findChildViewById(rootView, id);
      if (agbLayout == null) {
        break missingId;
      }

      id = R.id.agbLayoutSecondaryPart;
      LinearLayout agbLayoutSecondaryPart = ViewBindings.findChildViewById(rootView, id);
      if (agbLayoutSecondaryPart == null) {
        break missingId;
      }

      id = R.id.agbTextView;
      TextView agbTextView = ViewBindings.findChildViewById(rootView, id);
      if (agbTextView == null) {
        break missingId;
      }

      id = R.id.cardViewPremiumInformationCamera;
      CardView cardViewPremiumInformationCamera = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPremiumInformationCamera == null) {
        break missingId;
      }

      // This id is read from io.paperdb.R instead of the app's R class, and the lookup matches
      // whatever integer that field holds.
      id = io.paperdb.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.familyMember;
      RadioButton familyMember = ViewBindings.findChildViewById(rootView, id);
      if (familyMember == null) {
        break missingId;
      }

      id = R.id.insurantStatus;
      RadioGroup insurantStatus = ViewBindings.findChildViewById(rootView, id);
      if (insurantStatus == null) {
        break missingId;
      }

      id = R.id.legalDataCheckBox;
      AppCompatCheckBox legalDataCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (legalDataCheckBox == null) {
        break missingId;
      }

      id = R.id.legalDataCheckBoxTextView;
      TextView legalDataCheckBoxTextView = ViewBindings.findChildViewById(rootView, id);
      if (legalDataCheckBoxTextView == null) {
        break missingId;
      }

      id = R.id.member;
      RadioButton member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.pensioner;
      RadioButton pensioner = ViewBindings.findChildViewById(rootView, id);
      if (pensioner == null) {
        break missingId;
      }

      id = R.id.pensionerDivider;
      // Found as a plain View because it is the root of an included layout, then wrapped so that
      // its children are typed too.
      View pensionerDivider = ViewBindings.findChildViewById(rootView, id);
      if (pensionerDivider == null) {
        break missingId;
      }
      // Any exception from DividerBinding.bind propagates from here, before saveButton and the
      // later ids are checked.
      DividerBinding binding_pensionerDivider = DividerBinding.bind(pensionerDivider);

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.securityLayout;
      LinearLayout securityLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityLayout == null) {
        break missingId;
      }

      id = R.id.textViewPremiumAnotherOptionCamera;
      TextView textViewPremiumAnotherOptionCamera = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumAnotherOptionCamera == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast to FrameLayout is the only
      // check on the root's type.
      return new ActivityInsurantStatusCameraReadOutBinding((FrameLayout) rootView, agbCheckBox,
          agbCheckBoxSecondary, agbCheckBoxSecondaryTextView, agbLayout, agbLayoutSecondaryPart,
          agbTextView, cardViewPremiumInformationCamera, content, familyMember, insurantStatus,
          legalDataCheckBox, legalDataCheckBoxTextView, member, pensioner, binding_pensionerDivider,
          saveButton, securityLayout, textViewPremiumAnotherOptionCamera);
    }
    // getResourceName turns the integer id into its package:type/name form. For example, if member
    // is absent the block breaks there and the message names the member id, even when later views
    // are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
