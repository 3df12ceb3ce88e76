/*
 * Ties the activity_add_private_insurance layout, rooted at a ConstraintLayout, to typed
 * references for its sixteen child views. Callers either inflate the layout through one of the
 * inflate methods or hand an already inflated root to bind. Both paths end in bind, which looks up
 * every child by id and calls the private constructor only if all are present. A missing view is
 * reported as a NullPointerException naming the first id not found, so a mismatch between this
 * class and the layout surfaces the moment the binding is created rather than at first use.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.form.SmartClickableEditText;
import com.belmelin.main.ui.custom_ui.form.SmartEditText;

public final class ActivityAddPrivateInsuranceBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox agbCheckBox;

  @NonNull
  public final AppCompatCheckBox agbCheckBoxSecondary;

  @NonNull
  public final TextView agbCheckBoxSecondaryTextView;

  @NonNull
  public final TextView agbCheckBoxTextView;

  @NonNull
  public final LinearLayout agbLayout;

  @NonNull
  public final LinearLayout agbLayoutSecondaryPart;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final SmartClickableEditText insuranceEditText;

  @NonNull
  public final SmartEditText insuranceNumberEditText;

  @NonNull
  public final AppCompatCheckBox legalDataCheckBox;

  @NonNull
  public final TextView legalDataCheckBoxTextView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final LinearLayout securityLayout;

  @NonNull
  public final TextView skip;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * layout; each field is assigned once and never changes.
   */
  private ActivityAddPrivateInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox agbCheckBox, @NonNull AppCompatCheckBox agbCheckBoxSecondary,
      @NonNull TextView agbCheckBoxSecondaryTextView, @NonNull TextView agbCheckBoxTextView,
      @NonNull LinearLayout agbLayout, @NonNull LinearLayout agbLayoutSecondaryPart,
      @NonNull TextView header, @NonNull TextView headerTextView,
      @NonNull SmartClickableEditText insuranceEditText,
      @NonNull SmartEditText insuranceNumberEditText, @NonNull AppCompatCheckBox legalDataCheckBox,
      @NonNull TextView legalDataCheckBoxTextView, @NonNull ProgressBar progressView,
      @NonNull AppCompatButton saveButton, @NonNull LinearLayout securityLayout,
      @NonNull TextView skip) {
    this.rootView = rootView;
    this.agbCheckBox = agbCheckBox;
    this.agbCheckBoxSecondary = agbCheckBoxSecondary;
    this.agbCheckBoxSecondaryTextView = agbCheckBoxSecondaryTextView;
    this.agbCheckBoxTextView = agbCheckBoxTextView;
    this.agbLayout = agbLayout;
    this.agbLayoutSecondaryPart = agbLayoutSecondaryPart;
    this.header = header;
    this.headerTextView = headerTextView;
    this.insuranceEditText = insuranceEditText;
    this.insuranceNumberEditText = insuranceNumberEditText;
    this.legalDataCheckBox = legalDataCheckBox;
    this.legalDataCheckBoxTextView = legalDataCheckBoxTextView;
    this.progressView = progressView;
    this.saveButton = saveButton;
    this.securityLayout = securityLayout;
    this.skip = skip;
  }

  /**
   * Returns the same root object passed to the constructor, narrowed to ConstraintLayout so
   * callers can use its layout API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root is neither attached nor given layout params derived from
   * a parent.
   */
  @NonNull
  public static ActivityAddPrivateInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPrivateInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that LayoutInflater returns the new root rather than
    // the parent; passing parent still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.activity_add_private_insurance, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both checks every child id and builds the binding, so inflate and bind share one
    // validation path.
    return bind(root);
  }

  @NonNull
  public static ActivityAddPrivateInsuranceBinding bind(@NonNull View rootView) {
    // Every lookup writes its id here before searching, so when the block is left early this holds
    // the id of the view that was missing.
    int id;
    // The labelled block lets each missing view jump straight to the error code after it; only
    // reaching the return inside means all sixteen views exist.
    missingId: {
      id = R.id.agbCheckBox;
      // findChildViewById returns null when no view with this id exists under rootView; the result
      // is assigned to a concrete type, so a view of a different class fails with
      // ClassCastException instead.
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

      id = R.id.agbCheckBoxTextView;
      TextView agbCheckBoxTextView = ViewBindings.findChildViewById(rootView, id);
      if (agbCheckBoxTextView == null) {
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

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.insuranceEditText;
      SmartClickableEditText insuranceEditText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceEditText == null) {
        break missingId;
      }

      id = R.id.insuranceNumberEditText;
      SmartEditText insuranceNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceNumberEditText == null) {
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

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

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

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a view of another type throws
      // ClassCastException even when every child was found.
      return new ActivityAddPrivateInsuranceBinding((ConstraintLayout) rootView, agbCheckBox,
          agbCheckBoxSecondary, agbCheckBoxSecondaryTextView, agbCheckBoxTextView, agbLayout,
          agbLayoutSecondaryPart, header, headerTextView, insuranceEditText, insuranceNumberEditText,
          legalDataCheckBox, legalDataCheckBoxTextView, progressView, saveButton, securityLayout,
          skip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; for
    // example, a layout without skip yields an error ending in id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in declaration order, so when several views are missing only the first is
    // reported, for example agbCheckBox before saveButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
