/*
 * Binds a scrollable dialog layout whose root is a NestedScrollView to twenty-two child views.
 * These are title and description texts, three check icons, two inner ConstraintLayout cards, a
 * card view, a LinearLayout group, and four buttons of two different declared types. bind looks up
 * every child by id, one after another, and stops at the first null. In that case the labelled
 * block exits to a throw naming that id; otherwise all views go to the private constructor. The
 * root has no field of its own and is reached through getRoot.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class FragmentPremiumBenefitsOptInDialogBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final AppCompatTextView advantagesTitle;

  public final AppCompatTextView aroundTheClockAvailabilityDescription;

  public final AppCompatTextView aroundTheClockAvailabilityTitle;

  public final AppCompatTextView buttonBack;

  public final LinearLayout buttonGroup;

  public final MaterialCardView card;

  /**
   * There are three separate fields rather than an array. Each is looked up and null-checked on
   * its own, so a layout with only two icons fails at checkIcon3.
   */
  public final AppCompatImageView checkIcon1;

  public final AppCompatImageView checkIcon2;

  public final AppCompatImageView checkIcon3;

  public final AppCompatTextView coveringCostsDescription;

  public final AppCompatTextView coveringCostsTitle;

  public final AppCompatTextView header;

  public final ConstraintLayout premiumCareCard;

  /**
   * This is declared as android.widget.Button, so any Button subclass with this id satisfies the
   * cast in bind. MaterialButton methods need an explicit cast here, unlike showPremiumCareButton.
   */
  public final Button selectPremiumCareButton;

  public final Button selectStandardCareButton;

  public final AppCompatTextView shortWaitingTimeDescription;

  public final AppCompatTextView shortWaitingTimeTitle;

  public final MaterialButton showPremiumCareButton;

  public final MaterialButton showStandardCareButton;

  public final ConstraintLayout standardCareCard;

  public final AppCompatTextView standardCareDescription;

  public final AppCompatTextView standardCareTitle;

  private FragmentPremiumBenefitsOptInDialogBinding(NestedScrollView rootView,
      AppCompatTextView advantagesTitle, AppCompatTextView aroundTheClockAvailabilityDescription,
      AppCompatTextView aroundTheClockAvailabilityTitle, AppCompatTextView buttonBack,
      LinearLayout buttonGroup, MaterialCardView card, AppCompatImageView checkIcon1,
      AppCompatImageView checkIcon2, AppCompatImageView checkIcon3,
      AppCompatTextView coveringCostsDescription, AppCompatTextView coveringCostsTitle,
      AppCompatTextView header, ConstraintLayout premiumCareCard, Button selectPremiumCareButton,
      Button selectStandardCareButton, AppCompatTextView shortWaitingTimeDescription,
      AppCompatTextView shortWaitingTimeTitle, MaterialButton showPremiumCareButton,
      MaterialButton showStandardCareButton, ConstraintLayout standardCareCard,
      AppCompatTextView standardCareDescription, AppCompatTextView standardCareTitle) {
    // The constructor is private, so bind is the only way to create an instance. Every view it
    // receives has already passed a null check.
    this.rootView = rootView;
    this.advantagesTitle = advantagesTitle;
    this.aroundTheClockAvailabilityDescription = aroundTheClockAvailabilityDescription;
    this.aroundTheClockAvailabilityTitle = aroundTheClockAvailabilityTitle;
    this.buttonBack = buttonBack;
    this.buttonGroup = buttonGroup;
    this.card = card;
    this.checkIcon1 = checkIcon1;
    this.checkIcon2 = checkIcon2;
    this.checkIcon3 = checkIcon3;
    this.coveringCostsDescription = coveringCostsDescription;
    this.coveringCostsTitle = coveringCostsTitle;
    this.header = header;
    this.premiumCareCard = premiumCareCard;
    this.selectPremiumCareButton = selectPremiumCareButton;
    this.selectStandardCareButton = selectStandardCareButton;
    this.shortWaitingTimeDescription = shortWaitingTimeDescription;
    this.shortWaitingTimeTitle = shortWaitingTimeTitle;
    this.showPremiumCareButton = showPremiumCareButton;
    this.showStandardCareButton = showStandardCareButton;
    this.standardCareCard = standardCareCard;
    this.standardCareDescription = standardCareDescription;
    this.standardCareTitle = standardCareTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The scroll view itself is the root. None of the twenty-two lookups can return it, since
    // findChildViewById searches only below the root.
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBenefitsOptInDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order, and the first null stops the rest. When several ids
    // are missing, only the earliest in this order is reported; for example, a layout lacking both
    // card and header reports card.
    missingId: {
      id = R.id.advantagesTitle;
      AppCompatTextView advantagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (advantagesTitle == null) {
        break missingId;
      }

      id = R.id.aroundTheClockAvailabilityDescription;
      AppCompatTextView aroundTheClockAvailabilityDescription = ViewBindings.findChildViewById(rootView, id);
      if (aroundTheClockAvailabilityDescription == null) {
        break missingId;
      }

      id = R.id.aroundTheClockAvailabilityTitle;
      AppCompatTextView aroundTheClockAvailabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (aroundTheClockAvailabilityTitle == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      AppCompatTextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      // The declared type on the left drives an unchecked generic cast. If the view with this id
      // is not a LinearLayout, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.checkIcon1;
      AppCompatImageView checkIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon1 == null) {
        break missingId;
      }

      id = R.id.checkIcon2;
      AppCompatImageView checkIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon2 == null) {
        break missingId;
      }

      id = R.id.checkIcon3;
      AppCompatImageView checkIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon3 == null) {
        break missingId;
      }

      id = R.id.coveringCostsDescription;
      AppCompatTextView coveringCostsDescription = ViewBindings.findChildViewById(rootView, id);
      if (coveringCostsDescription == null) {
        break missingId;
      }

      id = R.id.coveringCostsTitle;
      AppCompatTextView coveringCostsTitle = ViewBindings.findChildViewById(rootView, id);
      if (coveringCostsTitle == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.premiumCareCard;
      ConstraintLayout premiumCareCard = ViewBindings.findChildViewById(rootView, id);
      if (premiumCareCard == null) {
        break missingId;
      }

      id = R.id.selectPremiumCareButton;
      // Plain Button here versus MaterialButton for the show buttons: each cast only requires the
      // found view to be an instance of its declared type.
      Button selectPremiumCareButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPremiumCareButton == null) {
        break missingId;
      }

      id = R.id.selectStandardCareButton;
      Button selectStandardCareButton = ViewBindings.findChildViewById(rootView, id);
      if (selectStandardCareButton == null) {
        break missingId;
      }

      id = R.id.shortWaitingTimeDescription;
      AppCompatTextView shortWaitingTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortWaitingTimeDescription == null) {
        break missingId;
      }

      id = R.id.shortWaitingTimeTitle;
      AppCompatTextView shortWaitingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortWaitingTimeTitle == null) {
        break missingId;
      }

      id = R.id.showPremiumCareButton;
      MaterialButton showPremiumCareButton = ViewBindings.findChildViewById(rootView, id);
      if (showPremiumCareButton == null) {
        break missingId;
      }

      id = R.id.showStandardCareButton;
      MaterialButton showStandardCareButton = ViewBindings.findChildViewById(rootView, id);
      if (showStandardCareButton == null) {
        break missingId;
      }

      id = R.id.standardCareCard;
      ConstraintLayout standardCareCard = ViewBindings.findChildViewById(rootView, id);
      if (standardCareCard == null) {
        break missingId;
      }

      id = R.id.standardCareDescription;
      AppCompatTextView standardCareDescription = ViewBindings.findChildViewById(rootView, id);
      if (standardCareDescription == null) {
        break missingId;
      }

      id = R.id.standardCareTitle;
      AppCompatTextView standardCareTitle = ViewBindings.findChildViewById(rootView, id);
      if (standardCareTitle == null) {
        break missingId;
      }

      // All twenty-two view arguments are positional, and many share the AppCompatTextView type.
      // Reordering two of them in this call would still compile but would assign views to the
      // wrong fields, so keep this order aligned with the constructor's parameters.
      return new FragmentPremiumBenefitsOptInDialogBinding((NestedScrollView) rootView,
          advantagesTitle, aroundTheClockAvailabilityDescription, aroundTheClockAvailabilityTitle,
          buttonBack, buttonGroup, card, checkIcon1, checkIcon2, checkIcon3,
          coveringCostsDescription, coveringCostsTitle, header, premiumCareCard,
          selectPremiumCareButton, selectStandardCareButton, shortWaitingTimeDescription,
          shortWaitingTimeTitle, showPremiumCareButton, showStandardCareButton, standardCareCard,
          standardCareDescription, standardCareTitle);
    }
    // The message uses the id left by the failed lookup. For example, a missing standardCareTitle,
    // the last check, is reported only after all twenty-one earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
