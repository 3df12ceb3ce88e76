/*
 * Maps the activity_add_public_insurance layout, whose root must be a ScrollView, to typed
 * references for twenty-four child views. The two inflate methods load the layout and delegate to
 * bind, which can also be used alone on an existing root. bind resolves each id in a fixed order
 * and constructs the binding only once all are found; otherwise it throws a NullPointerException
 * naming the first missing id. Many of its ids match those checked by the private insurance
 * binding, with extra views for premium information, a validity date, insurant status and a Space.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.form.SmartClickableEditText;
import com.belmelin.main.ui.custom_ui.form.SmartEditText;

public final class ActivityAddPublicInsuranceBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the private insurance binding's ConstraintLayout, so getRoot
   * returns a ScrollView and bind requires one.
   */
  @NonNull
  private final ScrollView rootView;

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
  public final CardView cardViewPremiumInformation;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final SmartClickableEditText insuranceEditText;

  @NonNull
  public final SmartEditText insuranceNumberEditText;

  @NonNull
  public final ImageView insuranceNumberInfo;

  /**
   * Declared as FrameLayout, so bind expects the view with this id to be a FrameLayout; changing
   * its tag in the layout requires changing this type too.
   */
  @NonNull
  public final FrameLayout insuranceNumberLayout;

  @NonNull
  public final SmartClickableEditText insuranceValidityDate;

  @NonNull
  public final Spinner insurantStatus;

  @NonNull
  public final TextView insurantStatusTitle;

  @NonNull
  public final AppCompatCheckBox legalDataCheckBox;

  @NonNull
  public final TextView legalDataCheckBoxTextView;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final LinearLayout securityLayout;

  @NonNull
  public final TextView skip;

  @NonNull
  public final Space spaceDummy;

  @NonNull
  public final TextView textViewPremiumAnotherOption;

  /**
   * Private, so each instance comes from bind after all twenty-four children were found; the
   * fields are final and keep the same views for the binding's lifetime.
   */
  private ActivityAddPublicInsuranceBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox agbCheckBox, @NonNull AppCompatCheckBox agbCheckBoxSecondary,
      @NonNull TextView agbCheckBoxSecondaryTextView, @NonNull TextView agbCheckBoxTextView,
      @NonNull LinearLayout agbLayout, @NonNull LinearLayout agbLayoutSecondaryPart,
      @NonNull CardView cardViewPremiumInformation, @NonNull LinearLayout content,
      @NonNull TextView header, @NonNull TextView headerTextView,
      @NonNull SmartClickableEditText insuranceEditText,
      @NonNull SmartEditText insuranceNumberEditText, @NonNull ImageView insuranceNumberInfo,
      @NonNull FrameLayout insuranceNumberLayout,
      @NonNull SmartClickableEditText insuranceValidityDate, @NonNull Spinner insurantStatus,
      @NonNull TextView insurantStatusTitle, @NonNull AppCompatCheckBox legalDataCheckBox,
      @NonNull TextView legalDataCheckBoxTextView, @NonNull AppCompatButton saveButton,
      @NonNull LinearLayout securityLayout, @NonNull TextView skip, @NonNull Space spaceDummy,
      @NonNull TextView textViewPremiumAnotherOption) {
    this.rootView = rootView;
    this.agbCheckBox = agbCheckBox;
    this.agbCheckBoxSecondary = agbCheckBoxSecondary;
    this.agbCheckBoxSecondaryTextView = agbCheckBoxSecondaryTextView;
    this.agbCheckBoxTextView = agbCheckBoxTextView;
    this.agbLayout = agbLayout;
    this.agbLayoutSecondaryPart = agbLayoutSecondaryPart;
    this.cardViewPremiumInformation = cardViewPremiumInformation;
    this.content = content;
    this.header = header;
    this.headerTextView = headerTextView;
    this.insuranceEditText = insuranceEditText;
    this.insuranceNumberEditText = insuranceNumberEditText;
    this.insuranceNumberInfo = insuranceNumberInfo;
    this.insuranceNumberLayout = insuranceNumberLayout;
    this.insuranceValidityDate = insuranceValidityDate;
    this.insurantStatus = insurantStatus;
    this.insurantStatusTitle = insurantStatusTitle;
    this.legalDataCheckBox = legalDataCheckBox;
    this.legalDataCheckBoxTextView = legalDataCheckBoxTextView;
    this.saveButton = saveButton;
    this.securityLayout = securityLayout;
    this.skip = skip;
    this.spaceDummy = spaceDummy;
    this.textViewPremiumAnotherOption = textViewPremiumAnotherOption;
  }

  /**
   * Returns the ScrollView given to the constructor, so callers can use it as a ScrollView without
   * casting from View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root is not attached and gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static ActivityAddPublicInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPublicInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so LayoutInflater returns the layout's own root; parent is
    // used only to generate the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_public_insurance, parent, false);
    // Requires a non-null parent when attachToParent is true, since the root is then added to it
    // with addView as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation and construction both live in bind, so a layout edit that drops an id fails here
    // at inflate time.
    return bind(root);
  }

  @NonNull
  public static ActivityAddPublicInsuranceBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after an early exit from the block it still holds the id that
    // was searched last, which is the missing one.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the error;
    // finishing all twenty-four lookups is the only way to return a binding.
    missingId: {
      id = R.id.agbCheckBox;
      // Returns null when no view with this id exists under rootView; because the result is
      // assigned to a concrete type, a view of the wrong class throws ClassCastException here
      // instead.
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

      id = R.id.cardViewPremiumInformation;
      CardView cardViewPremiumInformation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPremiumInformation == null) {
        break missingId;
      }

      id = io.paperdb.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.insuranceNumberInfo;
      ImageView insuranceNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (insuranceNumberInfo == null) {
        break missingId;
      }

      id = R.id.insuranceNumberLayout;
      FrameLayout insuranceNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceNumberLayout == null) {
        break missingId;
      }

      id = R.id.insuranceValidityDate;
      SmartClickableEditText insuranceValidityDate = ViewBindings.findChildViewById(rootView, id);
      if (insuranceValidityDate == null) {
        break missingId;
      }

      id = R.id.insurantStatus;
      // Read as a Spinner, so the layout must declare this id on a Spinner or one of its
      // subclasses, or the assignment fails with ClassCastException.
      Spinner insurantStatus = ViewBindings.findChildViewById(rootView, id);
      if (insurantStatus == null) {
        break missingId;
      }

      id = R.id.insurantStatusTitle;
      TextView insurantStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (insurantStatusTitle == null) {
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

      id = R.id.spaceDummy;
      // Checked like every other child, so even this Space must be present in the layout for
      // binding to succeed.
      Space spaceDummy = ViewBindings.findChildViewById(rootView, id);
      if (spaceDummy == null) {
        break missingId;
      }

      id = R.id.textViewPremiumAnotherOption;
      TextView textViewPremiumAnotherOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumAnotherOption == null) {
        break missingId;
      }

      // The root cast happens last, after all children were found; a root that is not a ScrollView
      // therefore passes every lookup and only then fails with ClassCastException.
      return new ActivityAddPublicInsuranceBinding((ScrollView) rootView, agbCheckBox,
          agbCheckBoxSecondary, agbCheckBoxSecondaryTextView, agbCheckBoxTextView, agbLayout,
          agbLayoutSecondaryPart, cardViewPremiumInformation, content, header, headerTextView,
          insuranceEditText, insuranceNumberEditText, insuranceNumberInfo, insuranceNumberLayout,
          insuranceValidityDate, insurantStatus, insurantStatusTitle, legalDataCheckBox,
          legalDataCheckBoxTextView, saveButton, securityLayout, skip, spaceDummy,
          textViewPremiumAnotherOption);
    }
    // For example, if insurantStatus and saveButton were both absent, id holds
    // R.id.insurantStatus, since that lookup runs first, and getResourceName turns it into its
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
