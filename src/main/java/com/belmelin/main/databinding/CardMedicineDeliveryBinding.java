/*
 * Holds typed references to the children of a medicine delivery card: a ConstraintLayout root with
 * one CardView, four Groups, four ImageViews, sixteen TextViews and two plain Views. Name, price
 * and image views come in first, second and third sets, plus views for shipping, delivery time and
 * the total. There is no inflate method; callers pass an inflated root to bind. bind looks up all
 * twenty-seven children by ID in the order written and throws a NullPointerException naming the
 * first one missing, so a returned binding never has a null field.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class CardMedicineDeliveryBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it already typed as ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first lookup in bind, so a root with none of the expected children is reported
   * under this ID.
   */
  @NonNull
  public final CardView cardView3;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views can be shown or hidden with one call. Which views it references is fixed in the layout.
   */
  @NonNull
  public final Group groupFirstMedicine;

  /**
   * Another Group. When the group's visibility is applied again, it overrides the visibility of
   * each view it references, which undoes any change made to one of those views directly.
   */
  @NonNull
  public final Group groupPrices;

  /**
   * Group for the second medicine's views; it works the same way as groupFirstMedicine.
   */
  @NonNull
  public final Group groupSecondMedicine;

  /**
   * Group for the third medicine's views; it works the same way as groupFirstMedicine.
   */
  @NonNull
  public final Group groupThirdMedicine;

  @NonNull
  public final ImageView imageViewFirstMedicine;

  @NonNull
  public final ImageView imageViewSameDayIcon;

  @NonNull
  public final ImageView imageViewSecondMedicine;

  @NonNull
  public final ImageView imageViewThirdMedicine;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewDeliveryTime;

  @NonNull
  public final TextView textViewFirstMedicineName;

  @NonNull
  public final TextView textViewFirstMedicinePrice;

  @NonNull
  public final TextView textViewSecondMedicineName;

  @NonNull
  public final TextView textViewSecondMedicinePrice;

  @NonNull
  public final TextView textViewShipping;

  @NonNull
  public final TextView textViewShippingPriceNum;

  @NonNull
  public final TextView textViewThirdMedicineName;

  @NonNull
  public final TextView textViewThirdMedicinePrice;

  @NonNull
  public final TextView textViewTotalPriceNum;

  @NonNull
  public final TextView textViewTotalPriceTitle;

  /**
   * Typed only as View, so a child of any view class carrying this ID passes the lookup. The same
   * holds for view6, and for these two only the null check can fail.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Every view is passed by position, and bind passes them in field order. Sixteen of the
   * parameters are TextViews, so swapping two of them would still compile and quietly bind the
   * wrong text.
   */
  private CardMedicineDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView3, @NonNull Group groupFirstMedicine, @NonNull Group groupPrices,
      @NonNull Group groupSecondMedicine, @NonNull Group groupThirdMedicine,
      @NonNull ImageView imageViewFirstMedicine, @NonNull ImageView imageViewSameDayIcon,
      @NonNull ImageView imageViewSecondMedicine, @NonNull ImageView imageViewThirdMedicine,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView15, @NonNull TextView textView9,
      @NonNull TextView textViewDeliveryTime, @NonNull TextView textViewFirstMedicineName,
      @NonNull TextView textViewFirstMedicinePrice, @NonNull TextView textViewSecondMedicineName,
      @NonNull TextView textViewSecondMedicinePrice, @NonNull TextView textViewShipping,
      @NonNull TextView textViewShippingPriceNum, @NonNull TextView textViewThirdMedicineName,
      @NonNull TextView textViewThirdMedicinePrice, @NonNull TextView textViewTotalPriceNum,
      @NonNull TextView textViewTotalPriceTitle, @NonNull View view5, @NonNull View view6) {
    // Only stores references; nothing here reads or changes any view.
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.groupFirstMedicine = groupFirstMedicine;
    this.groupPrices = groupPrices;
    this.groupSecondMedicine = groupSecondMedicine;
    this.groupThirdMedicine = groupThirdMedicine;
    this.imageViewFirstMedicine = imageViewFirstMedicine;
    this.imageViewSameDayIcon = imageViewSameDayIcon;
    this.imageViewSecondMedicine = imageViewSecondMedicine;
    this.imageViewThirdMedicine = imageViewThirdMedicine;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.textView9 = textView9;
    this.textViewDeliveryTime = textViewDeliveryTime;
    this.textViewFirstMedicineName = textViewFirstMedicineName;
    this.textViewFirstMedicinePrice = textViewFirstMedicinePrice;
    this.textViewSecondMedicineName = textViewSecondMedicineName;
    this.textViewSecondMedicinePrice = textViewSecondMedicinePrice;
    this.textViewShipping = textViewShipping;
    this.textViewShippingPriceNum = textViewShippingPriceNum;
    this.textViewThirdMedicineName = textViewThirdMedicineName;
    this.textViewThirdMedicinePrice = textViewThirdMedicinePrice;
    this.textViewTotalPriceNum = textViewTotalPriceNum;
    this.textViewTotalPriceTitle = textViewTotalPriceTitle;
    this.view5 = view5;
    this.view6 = view6;
  }

  /**
   * Returns the root given to bind. Since there is no inflate method here, adding it to a
   * container is up to the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMedicineDeliveryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID to report.
    int id;
    // Each step records its ID before the lookup and breaks out on null. After the block, id is
    // therefore exactly the first ID that could not be found.
    missingId: {
      id = R.id.cardView3;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup. In that case this first lookup fails and cardView3 is the ID reported.
      CardView cardView3 = ViewBindings.findChildViewById(rootView, R.id.cardView3);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.groupFirstMedicine;
      Group groupFirstMedicine = ViewBindings.findChildViewById(rootView, R.id.groupFirstMedicine);
      if (groupFirstMedicine == null) {
        break missingId;
      }

      id = R.id.groupPrices;
      Group groupPrices = ViewBindings.findChildViewById(rootView, R.id.groupPrices);
      if (groupPrices == null) {
        break missingId;
      }

      id = R.id.groupSecondMedicine;
      Group groupSecondMedicine = ViewBindings.findChildViewById(rootView, R.id.groupSecondMedicine);
      if (groupSecondMedicine == null) {
        break missingId;
      }

      id = R.id.groupThirdMedicine;
      Group groupThirdMedicine = ViewBindings.findChildViewById(rootView, R.id.groupThirdMedicine);
      if (groupThirdMedicine == null) {
        break missingId;
      }

      id = R.id.imageViewFirstMedicine;
      // If a view with this ID exists but is not an ImageView, the implicit cast on assignment
      // throws ClassCastException instead of the missing-view exception.
      ImageView imageViewFirstMedicine = ViewBindings.findChildViewById(rootView, R.id.imageViewFirstMedicine);
      if (imageViewFirstMedicine == null) {
        break missingId;
      }

      id = R.id.imageViewSameDayIcon;
      ImageView imageViewSameDayIcon = ViewBindings.findChildViewById(rootView, R.id.imageViewSameDayIcon);
      if (imageViewSameDayIcon == null) {
        break missingId;
      }

      id = R.id.imageViewSecondMedicine;
      ImageView imageViewSecondMedicine = ViewBindings.findChildViewById(rootView, R.id.imageViewSecondMedicine);
      if (imageViewSecondMedicine == null) {
        break missingId;
      }

      id = R.id.imageViewThirdMedicine;
      ImageView imageViewThirdMedicine = ViewBindings.findChildViewById(rootView, R.id.imageViewThirdMedicine);
      if (imageViewThirdMedicine == null) {
        break missingId;
      }

      // Lookups follow the written order, which puts textView10, textView11, textView12 and
      // textView15 before textView9. If textView10 and textView9 are both missing, the exception
      // names textView10.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, R.id.textView10);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.textView11);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, R.id.textView12);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, R.id.textView15);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryTime;
      TextView textViewDeliveryTime = ViewBindings.findChildViewById(rootView, R.id.textViewDeliveryTime);
      if (textViewDeliveryTime == null) {
        break missingId;
      }

      id = R.id.textViewFirstMedicineName;
      TextView textViewFirstMedicineName = ViewBindings.findChildViewById(rootView, R.id.textViewFirstMedicineName);
      if (textViewFirstMedicineName == null) {
        break missingId;
      }

      id = R.id.textViewFirstMedicinePrice;
      TextView textViewFirstMedicinePrice = ViewBindings.findChildViewById(rootView, R.id.textViewFirstMedicinePrice);
      if (textViewFirstMedicinePrice == null) {
        break missingId;
      }

      id = R.id.textViewSecondMedicineName;
      TextView textViewSecondMedicineName = ViewBindings.findChildViewById(rootView, R.id.textViewSecondMedicineName);
      if (textViewSecondMedicineName == null) {
        break missingId;
      }

      id = R.id.textViewSecondMedicinePrice;
      TextView textViewSecondMedicinePrice = ViewBindings.findChildViewById(rootView, R.id.textViewSecondMedicinePrice);
      if (textViewSecondMedicinePrice == null) {
        break missingId;
      }

      id = R.id.textViewShipping;
      TextView textViewShipping = ViewBindings.findChildViewById(rootView, R.id.textViewShipping);
      if (textViewShipping == null) {
        break missingId;
      }

      id = R.id.textViewShippingPriceNum;
      TextView textViewShippingPriceNum = ViewBindings.findChildViewById(rootView, R.id.textViewShippingPriceNum);
      if (textViewShippingPriceNum == null) {
        break missingId;
      }

      id = R.id.textViewThirdMedicineName;
      TextView textViewThirdMedicineName = ViewBindings.findChildViewById(rootView, R.id.textViewThirdMedicineName);
      if (textViewThirdMedicineName == null) {
        break missingId;
      }

      id = R.id.textViewThirdMedicinePrice;
      TextView textViewThirdMedicinePrice = ViewBindings.findChildViewById(rootView, R.id.textViewThirdMedicinePrice);
      if (textViewThirdMedicinePrice == null) {
        break missingId;
      }

      id = R.id.textViewTotalPriceNum;
      TextView textViewTotalPriceNum = ViewBindings.findChildViewById(rootView, R.id.textViewTotalPriceNum);
      if (textViewTotalPriceNum == null) {
        break missingId;
      }

      id = R.id.textViewTotalPriceTitle;
      TextView textViewTotalPriceTitle = ViewBindings.findChildViewById(rootView, R.id.textViewTotalPriceTitle);
      if (textViewTotalPriceTitle == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, R.id.view5);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, R.id.view6);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null. The root cast still throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new CardMedicineDeliveryBinding((ConstraintLayout) rootView, cardView3,
          groupFirstMedicine, groupPrices, groupSecondMedicine, groupThirdMedicine,
          imageViewFirstMedicine, imageViewSameDayIcon, imageViewSecondMedicine,
          imageViewThirdMedicine, textView10, textView11, textView12, textView15, textView9,
          textViewDeliveryTime, textViewFirstMedicineName, textViewFirstMedicinePrice,
          textViewSecondMedicineName, textViewSecondMedicinePrice, textViewShipping,
          textViewShippingPriceNum, textViewThirdMedicineName, textViewThirdMedicinePrice,
          textViewTotalPriceNum, textViewTotalPriceTitle, view5, view6);
    }
    // Turns the numeric ID into its resource name in package:type/entry form. For example, a
    // missing textViewTotalPriceNum is reported by that entry name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
