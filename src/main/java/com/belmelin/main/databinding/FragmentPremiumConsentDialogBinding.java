/*
 * Gives typed access to the views of a dialog layout whose root is a ConstraintLayout. bind walks
 * the required ids in field order, searching below the given root, and hands the found views to
 * the private constructor. The first id that finds nothing ends the walk with a
 * NullPointerException naming that id's resource. The resulting object never changes, and getRoot
 * returns the root it was bound to.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

/**
 * The constructor is private, so bind is the only way to build one, and every field is final.
 */
public final class FragmentPremiumConsentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The primary and secondary consent rows are each bound as three separate fields: a
   * LinearLayout, its checkbox and its text. bind requires all six ids.
   */
  @NonNull
  public final LinearLayout agbPrimaryConsent;

  @NonNull
  public final AppCompatCheckBox agbPrimaryConsentCheckBox;

  @NonNull
  public final AppCompatTextView agbPrimaryConsentText;

  @NonNull
  public final LinearLayout agbSecondaryConsent;

  @NonNull
  public final AppCompatCheckBox agbSecondaryConsentCheckBox;

  @NonNull
  public final AppCompatTextView agbSecondaryConsentText;

  @NonNull
  public final Button buttonContinueSelectivePartner;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView header;

  private FragmentPremiumConsentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agbPrimaryConsent, @NonNull AppCompatCheckBox agbPrimaryConsentCheckBox,
      @NonNull AppCompatTextView agbPrimaryConsentText, @NonNull LinearLayout agbSecondaryConsent,
      @NonNull AppCompatCheckBox agbSecondaryConsentCheckBox,
      @NonNull AppCompatTextView agbSecondaryConsentText,
      @NonNull Button buttonContinueSelectivePartner, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView header) {
    this.rootView = rootView;
    this.agbPrimaryConsent = agbPrimaryConsent;
    this.agbPrimaryConsentCheckBox = agbPrimaryConsentCheckBox;
    this.agbPrimaryConsentText = agbPrimaryConsentText;
    this.agbSecondaryConsent = agbSecondaryConsent;
    this.agbSecondaryConsentCheckBox = agbSecondaryConsentCheckBox;
    this.agbSecondaryConsentText = agbSecondaryConsentText;
    this.buttonContinueSelectivePartner = buttonContinueSelectivePartner;
    this.card = card;
    this.close = close;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumConsentDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path. id always holds
    // the last id tried, so it names the view that was missing.
    missingId: {
      // Lookups stop at the first gap. If agbPrimaryConsent and its checkbox are found but
      // agbPrimaryConsentText is not, the break leaves id at R.id.agbPrimaryConsentText and the
      // later ids are never searched. A second absent view shows up only once this one exists.
      id = R.id.agbPrimaryConsent;
      LinearLayout agbPrimaryConsent = ViewBindings.findChildViewById(rootView, id);
      if (agbPrimaryConsent == null) {
        break missingId;
      }

      id = R.id.agbPrimaryConsentCheckBox;
      AppCompatCheckBox agbPrimaryConsentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agbPrimaryConsentCheckBox == null) {
        break missingId;
      }

      id = R.id.agbPrimaryConsentText;
      AppCompatTextView agbPrimaryConsentText = ViewBindings.findChildViewById(rootView, id);
      if (agbPrimaryConsentText == null) {
        break missingId;
      }

      id = R.id.agbSecondaryConsent;
      LinearLayout agbSecondaryConsent = ViewBindings.findChildViewById(rootView, id);
      if (agbSecondaryConsent == null) {
        break missingId;
      }

      id = R.id.agbSecondaryConsentCheckBox;
      AppCompatCheckBox agbSecondaryConsentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agbSecondaryConsentCheckBox == null) {
        break missingId;
      }

      id = R.id.agbSecondaryConsentText;
      AppCompatTextView agbSecondaryConsentText = ViewBindings.findChildViewById(rootView, id);
      if (agbSecondaryConsentText == null) {
        break missingId;
      }

      id = R.id.buttonContinueSelectivePartner;
      Button buttonContinueSelectivePartner = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueSelectivePartner == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast runs last, so a root of another type
      // fails here with ClassCastException, not with the missing-view error.
      return new FragmentPremiumConsentDialogBinding((ConstraintLayout) rootView, agbPrimaryConsent,
          agbPrimaryConsentCheckBox, agbPrimaryConsentText, agbSecondaryConsent,
          agbSecondaryConsentCheckBox, agbSecondaryConsentText, buttonContinueSelectivePartner,
          card, close, header);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. This
    // String shares the label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
