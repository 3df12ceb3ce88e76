/*
 * Gives callers typed fields for an inflated card layout, covering its title/value text pairs,
 * dividers, image and inner containers, so they need no repeated id lookups. The static bind
 * method is the only way to build an instance. It walks a fixed list of ids beneath the given root
 * and throws at the first one that is absent; otherwise it passes every found view to the private
 * constructor. The root itself is the card container, so getRoot and cardContainer return the same
 * object, and no lookups happen after bind returns.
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
 * Every public field is final and set once from bind's results, so a binding either holds all
 * eighteen views or was never created.
 */
public final class IncludePublicPrescriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view handed to bind, cast to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same instance as rootView, not a child: bind takes it from the cast root instead of an id
   * lookup.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ConstraintLayout constraintContainer;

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
   * Private so only bind, after checking every lookup, can create a binding; many parameters share
   * the TextView and View types, so a swapped argument in bind's call would still compile and
   * point a field at the wrong view.
   */
  private IncludePublicPrescriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull ConstraintLayout constraintContainer,
      @NonNull ImageView imageViewReceiptResult, @NonNull TextView issueDate,
      @NonNull TextView issueDateTitle, @NonNull TextView issuedBy,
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

  @NonNull
  public static IncludePublicPrescriptionBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that, once control leaves the block, it still holds the
    // id of the view that was missing.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; reaching the
    // return inside means every lookup succeeded.
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than the missing-view error.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.constraintContainer;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id; the result is cast to the declared variable type, so a view of another class fails
      // here with ClassCastException.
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

      return new IncludePublicPrescriptionBinding((MaterialCardView) rootView, cardContainer,
          constraintContainer, imageViewReceiptResult, issueDate, issueDateTitle, issuedBy,
          issuedByTitle, issuedMedicineList, issuedMedicineListTitle, patientName, patientNameTitle,
          textViewDayInformation, textViewPrescriptionType, viewDividerFirstHorizontal,
          viewDividerSecondHorizontal, viewDividerVertical, viewLinedCard, viewSecondaryContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/issueDate; with issueDate and patientName both absent, only issueDate
    // is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
