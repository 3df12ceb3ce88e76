/*
 * Binds the views of a prescription card whose root is a MaterialCardView, so callers get each
 * label, value text, image and divider as a typed field. bind first treats the root as the card
 * container, then looks up seventeen child IDs in order. It stops at the first one missing and
 * throws with that ID's name. When all are found, the root and the found views go to the private
 * constructor. After that, getRoot and cardContainer return the same card object, and no field can
 * change.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

/**
 * The public final fields are all set once by the constructor, and bind never passes a null to it.
 */
public final class IncludePrivatePrescriptionBinding implements ViewBinding {
  /**
   * The same object as cardContainer, exposed through getRoot with the card type.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not found by ID but taken from the root itself, so it always refers to the same object that
   * getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Typed as a plain ImageView, and most text fields as plain TextView, so subclasses of these
   * widgets also pass the casts in bind.
   */
  @NonNull
  public final ImageView imageViewReceiptResult;

  @NonNull
  public final TextView issueDate;

  @NonNull
  public final TextView issueDateTitle;

  @NonNull
  public final TextView issuedBy;

  @NonNull
  public final TextView issuedByTitle;

  @NonNull
  public final TextView issuedMedicineList;

  @NonNull
  public final TextView issuedMedicineListTitle;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView patientNameTitle;

  @NonNull
  public final TextView textViewDayInformation;

  @NonNull
  public final TextView textViewPrescriptionType;

  @NonNull
  public final View viewDividerFirstHorizontal;

  @NonNull
  public final View viewDividerSecondHorizontal;

  @NonNull
  public final View viewDividerVertical;

  @NonNull
  public final View viewLinedCard;

  @NonNull
  public final View viewSecondaryContainer;

  /**
   * Private, so instances are built only through bind, which has already checked the seventeen
   * looked-up views. The constructor stores the nineteen references as given, the root and
   * cardContainer being the same object.
   */
  private IncludePrivatePrescriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer,
      @NonNull ConstraintLayout constraintContainer, @NonNull ImageView imageViewReceiptResult,
      @NonNull TextView issueDate, @NonNull TextView issueDateTitle, @NonNull TextView issuedBy,
      @NonNull TextView issuedByTitle, @NonNull TextView issuedMedicineList,
      @NonNull TextView issuedMedicineListTitle, @NonNull TextView patientName,
      @NonNull TextView patientNameTitle, @NonNull TextView textViewDayInformation,
      @NonNull TextView textViewPrescriptionType, @NonNull View viewDividerFirstHorizontal,
      @NonNull View viewDividerSecondHorizontal, @NonNull View viewDividerVertical,
      @NonNull View viewLinedCard, @NonNull View viewSecondaryContainer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.constraintContainer = constraintContainer;
    this.imageViewReceiptResult = imageViewReceiptResult;
    this.issueDate = issueDate;
    this.issueDateTitle = issueDateTitle;
    this.issuedBy = issuedBy;
    this.issuedByTitle = issuedByTitle;
    this.issuedMedicineList = issuedMedicineList;
    this.issuedMedicineListTitle = issuedMedicineListTitle;
    this.patientName = patientName;
    this.patientNameTitle = patientNameTitle;
    this.textViewDayInformation = textViewDayInformation;
    this.textViewPrescriptionType = textViewPrescriptionType;
    this.viewDividerFirstHorizontal = viewDividerFirstHorizontal;
    this.viewDividerSecondHorizontal = viewDividerSecondHorizontal;
    this.viewDividerVertical = viewDividerVertical;
    this.viewLinedCard = viewLinedCard;
    this.viewSecondaryContainer = viewSecondaryContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The card is the root itself, so it is cast rather than searched for. Every other view must be
   * found under the root. id tracks the ID being tried, so a null lookup breaks out with that ID
   * ready for the message. For example, with patientName absent, id is R.id.patientName when the
   * break runs.
   */
  @NonNull
  public static IncludePrivatePrescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a MaterialCardView throws
      // ClassCastException at once, before any missing-view check.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.constraintContainer;
      // Returns null when no view under the root has this ID. A view with the ID but of another
      // class throws ClassCastException at this assignment instead of breaking.
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.imageViewReceiptResult;
      ImageView imageViewReceiptResult = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReceiptResult == null) {
        break missingId;
      }

      id = R.id.issueDate;
      TextView issueDate = ViewBindings.findChildViewById(rootView, id);
      if (issueDate == null) {
        break missingId;
      }

      id = R.id.issueDateTitle;
      TextView issueDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (issueDateTitle == null) {
        break missingId;
      }

      id = R.id.issuedBy;
      TextView issuedBy = ViewBindings.findChildViewById(rootView, id);
      if (issuedBy == null) {
        break missingId;
      }

      id = R.id.issuedByTitle;
      TextView issuedByTitle = ViewBindings.findChildViewById(rootView, id);
      if (issuedByTitle == null) {
        break missingId;
      }

      id = R.id.issuedMedicineList;
      TextView issuedMedicineList = ViewBindings.findChildViewById(rootView, id);
      if (issuedMedicineList == null) {
        break missingId;
      }

      id = R.id.issuedMedicineListTitle;
      TextView issuedMedicineListTitle = ViewBindings.findChildViewById(rootView, id);
      if (issuedMedicineListTitle == null) {
        break missingId;
      }

      id = R.id.patientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patientNameTitle;
      TextView patientNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (patientNameTitle == null) {
        break missingId;
      }

      id = R.id.textViewDayInformation;
      TextView textViewDayInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayInformation == null) {
        break missingId;
      }

      id = R.id.textViewPrescriptionType;
      TextView textViewPrescriptionType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrescriptionType == null) {
        break missingId;
      }

      id = R.id.viewDividerFirstHorizontal;
      View viewDividerFirstHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerFirstHorizontal == null) {
        break missingId;
      }

      id = R.id.viewDividerSecondHorizontal;
      View viewDividerSecondHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSecondHorizontal == null) {
        break missingId;
      }

      id = R.id.viewDividerVertical;
      View viewDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerVertical == null) {
        break missingId;
      }

      id = R.id.viewLinedCard;
      View viewLinedCard = ViewBindings.findChildViewById(rootView, id);
      if (viewLinedCard == null) {
        break missingId;
      }

      id = R.id.viewSecondaryContainer;
      View viewSecondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondaryContainer == null) {
        break missingId;
      }

      // Casting rootView again cannot fail, because the same object passed the identical cast
      // before the lookups began.
      return new IncludePrivatePrescriptionBinding((MaterialCardView) rootView, cardContainer,
          constraintContainer, imageViewReceiptResult, issueDate, issueDateTitle, issuedBy,
          issuedByTitle, issuedMedicineList, issuedMedicineListTitle, patientName,
          patientNameTitle, textViewDayInformation, textViewPrescriptionType,
          viewDividerFirstHorizontal, viewDividerSecondHorizontal, viewDividerVertical, viewLinedCard,
          viewSecondaryContainer);
    }
    // Reached only through a break. getResourceName gives the readable resource name of the first
    // missing ID. Views after it in lookup order are never checked, so only one missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
