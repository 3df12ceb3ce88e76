/*
 * Holds typed references to the views of a dialog layout whose root is a ConstraintLayout. That
 * layout contains two checkbox rows with their texts and wrapping layouts, a back text view, a
 * continue button, two cards and two header texts. The static bind method is the only path to an
 * instance. It looks up every required child by id, stops at the first one not found, and turns
 * that id into its resource name for the exception message. Once bind returns, every view field is
 * final and non-null.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class DialogFragmentSelectivePartnerConsentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it with that concrete type
   * instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox agbCheckBoxSecondarySelectivePartner;

  @NonNull
  public final TextView agbCheckBoxSecondaryTextViewSelectivePartner;

  @NonNull
  public final AppCompatCheckBox agbCheckBoxSelectivePartner;

  @NonNull
  public final TextView agbCheckBoxTextViewSelectivePartner;

  @NonNull
  public final LinearLayout agbLayoutSelectivePartner;

  @NonNull
  public final LinearLayout agbLayoutSelectivePartnerSecondaryPart;

  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final Button buttonContinueSelectivePartner;

  @NonNull
  public final MaterialCardView cardViewBayernInsuranceQuestion;

  @NonNull
  public final CardView cardViewPremiumPartnerInformation;

  @NonNull
  public final TextView textViewPremiumAnotherOptionSelectivePartner;

  @NonNull
  public final TextView textViewPremiumPartnerHeader;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check; the
   * constructor only stores the references.
   */
  private DialogFragmentSelectivePartnerConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox agbCheckBoxSecondarySelectivePartner,
      @NonNull TextView agbCheckBoxSecondaryTextViewSelectivePartner,
      @NonNull AppCompatCheckBox agbCheckBoxSelectivePartner,
      @NonNull TextView agbCheckBoxTextViewSelectivePartner,
      @NonNull LinearLayout agbLayoutSelectivePartner,
      @NonNull LinearLayout agbLayoutSelectivePartnerSecondaryPart, @NonNull TextView buttonBack,
      @NonNull Button buttonContinueSelectivePartner,
      @NonNull MaterialCardView cardViewBayernInsuranceQuestion,
      @NonNull CardView cardViewPremiumPartnerInformation,
      @NonNull TextView textViewPremiumAnotherOptionSelectivePartner,
      @NonNull TextView textViewPremiumPartnerHeader) {
    this.rootView = rootView;
    this.agbCheckBoxSecondarySelectivePartner = agbCheckBoxSecondarySelectivePartner;
    this.agbCheckBoxSecondaryTextViewSelectivePartner = agbCheckBoxSecondaryTextViewSelectivePartner;
    this.agbCheckBoxSelectivePartner = agbCheckBoxSelectivePartner;
    this.agbCheckBoxTextViewSelectivePartner = agbCheckBoxTextViewSelectivePartner;
    this.agbLayoutSelectivePartner = agbLayoutSelectivePartner;
    this.agbLayoutSelectivePartnerSecondaryPart = agbLayoutSelectivePartnerSecondaryPart;
    this.buttonBack = buttonBack;
    this.buttonContinueSelectivePartner = buttonContinueSelectivePartner;
    this.cardViewBayernInsuranceQuestion = cardViewBayernInsuranceQuestion;
    this.cardViewPremiumPartnerInformation = cardViewPremiumPartnerInformation;
    this.textViewPremiumAnotherOptionSelectivePartner = textViewPremiumAnotherOptionSelectivePartner;
    this.textViewPremiumPartnerHeader = textViewPremiumPartnerHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectivePartnerConsentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried; after a break it still names the view that was not
    // found, which the code after the block reads.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, while the success path
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the earliest absent
      // view is reported; with both agbLayoutSelectivePartner and buttonBack missing, only
      // agbLayoutSelectivePartner appears in the message.
      id = R.id.agbCheckBoxSecondarySelectivePartner;
      AppCompatCheckBox agbCheckBoxSecondarySelectivePartner = ViewBindings.findChildViewById(rootView, id);
      if (agbCheckBoxSecondarySelectivePartner == null) {
        break missingId;
      }

      id = R.id.agbCheckBoxSecondaryTextViewSelectivePartner;
      TextView agbCheckBoxSecondaryTextViewSelectivePartner = ViewBindings.findChildViewById(rootView, id);
      if (agbCheckBoxSecondaryTextViewSelectivePartner == null) {
        break missingId;
      }

      id = R.id.agbCheckBoxSelectivePartner;
      AppCompatCheckBox agbCheckBoxSelectivePartner = ViewBindings.findChildViewById(rootView, id);
      if (agbCheckBoxSelectivePartner == null) {
        break missingId;
      }

      id = R.id.agbCheckBoxTextViewSelectivePartner;
      TextView agbCheckBoxTextViewSelectivePartner = ViewBindings.findChildViewById(rootView, id);
      if (agbCheckBoxTextViewSelectivePartner == null) {
        break missingId;
      }

      id = R.id.agbLayoutSelectivePartner;
      LinearLayout agbLayoutSelectivePartner = ViewBindings.findChildViewById(rootView, id);
      if (agbLayoutSelectivePartner == null) {
        break missingId;
      }

      id = R.id.agbLayoutSelectivePartnerSecondaryPart;
      LinearLayout agbLayoutSelectivePartnerSecondaryPart = ViewBindings.findChildViewById(rootView, id);
      if (agbLayoutSelectivePartnerSecondaryPart == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      TextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonContinueSelectivePartner;
      Button buttonContinueSelectivePartner = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueSelectivePartner == null) {
        break missingId;
      }

      id = R.id.cardViewBayernInsuranceQuestion;
      MaterialCardView cardViewBayernInsuranceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBayernInsuranceQuestion == null) {
        break missingId;
      }

      id = R.id.cardViewPremiumPartnerInformation;
      CardView cardViewPremiumPartnerInformation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPremiumPartnerInformation == null) {
        break missingId;
      }

      id = R.id.textViewPremiumAnotherOptionSelectivePartner;
      TextView textViewPremiumAnotherOptionSelectivePartner = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumAnotherOptionSelectivePartner == null) {
        break missingId;
      }

      id = R.id.textViewPremiumPartnerHeader;
      TextView textViewPremiumPartnerHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumPartnerHeader == null) {
        break missingId;
      }

      // The cast runs only after all twelve children were found, and it throws ClassCastException
      // if the view handed to bind is not a ConstraintLayout.
      return new DialogFragmentSelectivePartnerConsentBinding((ConstraintLayout) rootView,
          agbCheckBoxSecondarySelectivePartner, agbCheckBoxSecondaryTextViewSelectivePartner,
          agbCheckBoxSelectivePartner, agbCheckBoxTextViewSelectivePartner,
          agbLayoutSelectivePartner, agbLayoutSelectivePartnerSecondaryPart, buttonBack,
          buttonContinueSelectivePartner, cardViewBayernInsuranceQuestion,
          cardViewPremiumPartnerInformation, textViewPremiumAnotherOptionSelectivePartner,
          textViewPremiumPartnerHeader);
    }
    // getResourceName gives the package:type/entry form, so a missing buttonBack yields a name
    // ending in id/buttonBack; for an id unknown to these resources it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null contract of every field rather than returning a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
