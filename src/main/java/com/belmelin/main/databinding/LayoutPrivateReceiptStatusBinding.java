/*
 * Holds typed references to the views of a receipt status layout, so callers can reach each child
 * without their own lookups. The static bind method is the only way to build an instance. It
 * searches the given root for thirteen child ids in a fixed order and throws at the first one not
 * found. Otherwise it passes the root and all thirteen views to the private constructor. The final
 * fields then keep those references, and getRoot hands back the same root that was given to bind.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class LayoutPrivateReceiptStatusBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it only through getRoot, which
   * returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCallPharmacy;

  @NonNull
  public final MaterialCardView cardRedeemContainer;

  @NonNull
  public final CardView cardViewInfoContainer;

  @NonNull
  public final Group groupRedeem;

  @NonNull
  public final ImageView imageViewComplete;

  @NonNull
  public final Switch switchRedeemed;

  @NonNull
  public final TextView textViewCompleteHeader;

  @NonNull
  public final TextView textViewCompleteInfo;

  @NonNull
  public final TextView textViewMedicine;

  @NonNull
  public final TextView textViewMedicineHeading;

  @NonNull
  public final TextView textViewReceiptStatusDescription;

  @NonNull
  public final TextView textViewReceiptStatusInfo;

  @NonNull
  public final TextView textViewRedeemQuestion;

  /**
   * Private, so bind is the only way in; it stores each argument as is and checks nothing, since
   * bind has already rejected any missing view.
   */
  private LayoutPrivateReceiptStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCallPharmacy, @NonNull MaterialCardView cardRedeemContainer,
      @NonNull CardView cardViewInfoContainer, @NonNull Group groupRedeem,
      @NonNull ImageView imageViewComplete, @NonNull Switch switchRedeemed,
      @NonNull TextView textViewCompleteHeader, @NonNull TextView textViewCompleteInfo,
      @NonNull TextView textViewMedicine, @NonNull TextView textViewMedicineHeading,
      @NonNull TextView textViewReceiptStatusDescription,
      @NonNull TextView textViewReceiptStatusInfo, @NonNull TextView textViewRedeemQuestion) {
    this.rootView = rootView;
    this.buttonCallPharmacy = buttonCallPharmacy;
    this.cardRedeemContainer = cardRedeemContainer;
    this.cardViewInfoContainer = cardViewInfoContainer;
    this.groupRedeem = groupRedeem;
    this.imageViewComplete = imageViewComplete;
    this.switchRedeemed = switchRedeemed;
    this.textViewCompleteHeader = textViewCompleteHeader;
    this.textViewCompleteInfo = textViewCompleteInfo;
    this.textViewMedicine = textViewMedicine;
    this.textViewMedicineHeading = textViewMedicineHeading;
    this.textViewReceiptStatusDescription = textViewReceiptStatusDescription;
    this.textViewReceiptStatusInfo = textViewReceiptStatusInfo;
    this.textViewRedeemQuestion = textViewRedeemQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attaches to a view that was already inflated and inflates nothing itself.
   * ViewBindings.findChildViewById searches the root's children and returns null when none carries
   * the id. The result type is inferred from each variable, so a found view of the wrong class
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static LayoutPrivateReceiptStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the shared throw below it, so the
    // thirteen checks need only one error path; reaching the return inside means every view was
    // found.
    missingId: {
      // Setting id before each lookup keeps it equal to the id being searched when a break
      // happens. If buttonCallPharmacy is absent, the message names it and no later id is looked
      // at.
      id = R.id.buttonCallPharmacy;
      MaterialButton buttonCallPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallPharmacy == null) {
        break missingId;
      }

      id = R.id.cardRedeemContainer;
      MaterialCardView cardRedeemContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardRedeemContainer == null) {
        break missingId;
      }

      id = R.id.cardViewInfoContainer;
      CardView cardViewInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInfoContainer == null) {
        break missingId;
      }

      id = R.id.groupRedeem;
      Group groupRedeem = ViewBindings.findChildViewById(rootView, id);
      if (groupRedeem == null) {
        break missingId;
      }

      id = R.id.imageViewComplete;
      ImageView imageViewComplete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewComplete == null) {
        break missingId;
      }

      id = R.id.switchRedeemed;
      Switch switchRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (switchRedeemed == null) {
        break missingId;
      }

      id = R.id.textViewCompleteHeader;
      TextView textViewCompleteHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompleteHeader == null) {
        break missingId;
      }

      id = R.id.textViewCompleteInfo;
      TextView textViewCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompleteInfo == null) {
        break missingId;
      }

      id = R.id.textViewMedicine;
      TextView textViewMedicine = ViewBindings.findChildViewById(rootView, id);
      if (textViewMedicine == null) {
        break missingId;
      }

      id = R.id.textViewMedicineHeading;
      TextView textViewMedicineHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewMedicineHeading == null) {
        break missingId;
      }

      id = R.id.textViewReceiptStatusDescription;
      TextView textViewReceiptStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiptStatusDescription == null) {
        break missingId;
      }

      id = R.id.textViewReceiptStatusInfo;
      TextView textViewReceiptStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiptStatusInfo == null) {
        break missingId;
      }

      id = R.id.textViewRedeemQuestion;
      TextView textViewRedeemQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewRedeemQuestion == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found; a root that is not a
      // ConstraintLayout throws ClassCastException instead.
      return new LayoutPrivateReceiptStatusBinding((ConstraintLayout) rootView,
          buttonCallPharmacy, cardRedeemContainer, cardViewInfoContainer, groupRedeem,
          imageViewComplete, switchRedeemed, textViewCompleteHeader, textViewCompleteInfo,
          textViewMedicine, textViewMedicineHeading, textViewReceiptStatusDescription,
          textViewReceiptStatusInfo, textViewRedeemQuestion);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and itself
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
