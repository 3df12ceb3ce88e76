/*
 * Binds the views of a prescription item card whose root is a MaterialCardView, holding a final
 * field for each view the card shows. It has only bind and no inflate, so the card is bound to a
 * view inflated elsewhere. In the details binding, that is the view found under the
 * prescriptionItem id. bind casts the root, looks up the rest by id in a fixed order, and throws
 * naming the first view it cannot find.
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

public final class ActivityPrescriptionItemDetailsBinding implements ViewBinding {
  /**
   * Same object as cardContainer: bind stores the one cast root in both fields.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Exposed separately from getRoot, but it refers to the root itself, not a child.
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
  public final TextView status;

  @NonNull
  public final TextView textViewDayInformation;

  @NonNull
  public final TextView textViewPrescriptionType;

  /**
   * Divider views are held as plain View; only View methods are reachable on them without a cast.
   */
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
   * Private: bind is the only way in, and it calls this only after every lookup succeeded, so no
   * field is null.
   */
  private ActivityPrescriptionItemDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull ConstraintLayout constraintContainer,
      @NonNull ImageView imageViewReceiptResult, @NonNull TextView issueDate,
      @NonNull TextView issueDateTitle, @NonNull TextView issuedBy,
      @NonNull TextView issuedByTitle, @NonNull TextView issuedMedicineList,
      @NonNull TextView issuedMedicineListTitle, @NonNull TextView patientName,
      @NonNull TextView patientNameTitle, @NonNull TextView status,
      @NonNull TextView textViewDayInformation, @NonNull TextView textViewPrescriptionType,
      @NonNull View viewDividerFirstHorizontal, @NonNull View viewDividerSecondHorizontal,
      @NonNull View viewDividerVertical, @NonNull View viewLinedCard,
      @NonNull View viewSecondaryContainer) {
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
    this.status = status;
    this.textViewDayInformation = textViewDayInformation;
    this.textViewPrescriptionType = textViewPrescriptionType;
    this.viewDividerFirstHorizontal = viewDividerFirstHorizontal;
    this.viewDividerSecondHorizontal = viewDividerSecondHorizontal;
    this.viewDividerVertical = viewDividerVertical;
    this.viewLinedCard = viewLinedCard;
    this.viewSecondaryContainer = viewSecondaryContainer;
  }

  /**
   * The narrowed return type lets callers use MaterialCardView methods on the root without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Takes a view inflated elsewhere. With no inflate overload here, the caller owns inflation and
   * attachment.
   */
  @NonNull
  public static ActivityPrescriptionItemDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by a cast, not a lookup: findChildViewById only searches the root's descendants, so
      // a card that is itself the root would not be found that way. The cast runs before any id is
      // set and throws ClassCastException for a root that is not a MaterialCardView.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      // From here each id is assigned before its lookup, so a break leaves id naming the first
      // missing child, and the lookups stop at that point.
      id = R.id.constraintContainer;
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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      // The root is cast again here, so the rootView field and cardContainer end up holding that
      // same instance.
      return new ActivityPrescriptionItemDetailsBinding((MaterialCardView) rootView, cardContainer,
          constraintContainer, imageViewReceiptResult, issueDate, issueDateTitle, issuedBy,
          issuedByTitle, issuedMedicineList, issuedMedicineListTitle, patientName, patientNameTitle,
          status, textViewDayInformation, textViewPrescriptionType, viewDividerFirstHorizontal,
          viewDividerSecondHorizontal, viewDividerVertical, viewLinedCard, viewSecondaryContainer);
    }
    // Only reached via a break, and every break follows an id assignment, so id is always set
    // here. getResourceName turns it into the full name used in the message; a missing status
    // view, for example, gives a name ending in id/status.
    String missingId = rootView.getResources().getResourceName(id);
    // The details binding calls this bind without catching, so the exception propagates out of its
    // bind as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
