/*
 * Gives typed, non-null access to 24 descendant views of an already inflated layout whose root is
 * a LinearLayout. Callers pass that root to bind, which looks up each view by id in a fixed order.
 * Only when every lookup succeeds does bind call the private constructor, which copies the
 * references into public final fields. If any lookup comes back null, bind stops at that id and
 * throws a NullPointerException naming the resource, so no instance ever exists with a missing
 * view. getRoot returns the bound root, and instances hold no other state.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belmeLin.belmeLin.R;

public final class MapBottomSheetBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, stored after its cast to LinearLayout; outside code
   * reaches it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppCompatButton buttonOtcCheckout;

  @NonNull
  public final LinearLayout containerOtcCheckout;

  @NonNull
  public final MaterialButton eRxCallButton;

  @NonNull
  public final LinearLayout eRxView;

  @NonNull
  public final ImageView imageViewWheelChair;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatButton orderButton;

  @NonNull
  public final TextView orderedErxItemsList;

  @NonNull
  public final TextView orderedErxItemsTitle;

  @NonNull
  public final TextView orderedItemsList;

  @NonNull
  public final TextView orderedItemsTitle;

  @NonNull
  public final CheckBox privacyAcceptToggle;

  @NonNull
  public final TextView privacyDescription;

  @NonNull
  public final LinearLayout privacyView;

  @NonNull
  public final MaterialButton selectPharmacyERx;

  @NonNull
  public final LinearLayout standardNonERxPrescriptionFlow;

  @NonNull
  public final TextView standardPrescriptionCallButton;

  @NonNull
  public final TextView textViewOtcProductList;

  @NonNull
  public final TextView textViewOtcProductListHeader;

  @NonNull
  public final TextView textViewWheelChair;

  @NonNull
  public final TextView textViewWorkingHours;

  @NonNull
  public final LinearLayout workHoursButton;

  @NonNull
  public final TextView workingHoursToday;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share the TextView
   * type, so swapping two arguments in bind's call would still compile but wire fields to the
   * wrong views; the argument order there must match this list.
   */
  private MapBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull AppCompatButton buttonOtcCheckout, @NonNull LinearLayout containerOtcCheckout,
      @NonNull MaterialButton eRxCallButton, @NonNull LinearLayout eRxView,
      @NonNull ImageView imageViewWheelChair, @NonNull TextView name,
      @NonNull AppCompatButton orderButton, @NonNull TextView orderedErxItemsList,
      @NonNull TextView orderedErxItemsTitle, @NonNull TextView orderedItemsList,
      @NonNull TextView orderedItemsTitle, @NonNull CheckBox privacyAcceptToggle,
      @NonNull TextView privacyDescription, @NonNull LinearLayout privacyView,
      @NonNull MaterialButton selectPharmacyERx,
      @NonNull LinearLayout standardNonERxPrescriptionFlow,
      @NonNull TextView standardPrescriptionCallButton, @NonNull TextView textViewOtcProductList,
      @NonNull TextView textViewOtcProductListHeader, @NonNull TextView textViewWheelChair,
      @NonNull TextView textViewWorkingHours, @NonNull LinearLayout workHoursButton,
      @NonNull TextView workingHoursToday) {
    this.rootView = rootView;
    this.address = address;
    this.buttonOtcCheckout = buttonOtcCheckout;
    this.containerOtcCheckout = containerOtcCheckout;
    this.eRxCallButton = eRxCallButton;
    this.eRxView = eRxView;
    this.imageViewWheelChair = imageViewWheelChair;
    this.name = name;
    this.orderButton = orderButton;
    this.orderedErxItemsList = orderedErxItemsList;
    this.orderedErxItemsTitle = orderedErxItemsTitle;
    this.orderedItemsList = orderedItemsList;
    this.orderedItemsTitle = orderedItemsTitle;
    this.privacyAcceptToggle = privacyAcceptToggle;
    this.privacyDescription = privacyDescription;
    this.privacyView = privacyView;
    this.selectPharmacyERx = selectPharmacyERx;
    this.standardNonERxPrescriptionFlow = standardNonERxPrescriptionFlow;
    this.standardPrescriptionCallButton = standardPrescriptionCallButton;
    this.textViewOtcProductList = textViewOtcProductList;
    this.textViewOtcProductListHeader = textViewOtcProductListHeader;
    this.textViewWheelChair = textViewWheelChair;
    this.textViewWorkingHours = textViewWorkingHours;
    this.workHoursButton = workHoursButton;
    this.workingHoursToday = workingHoursToday;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only below rootView, not rootView itself, through ViewBindings.findChildViewById, so
   * the root's own id never satisfies a lookup. Lookups run in alphabetical order of the id names
   * and stop at the first miss, so this order decides which id is reported when several are
   * missing.
   */
  @NonNull
  public static MapBottomSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break; it always holds the id of
    // the lookup that just failed.
    int id;
    // A break anywhere in this block skips the return and lands on the lines after the block,
    // which build the error.
    missingId: {
      // Example: if every view exists except orderButton, the lookups for address through name
      // succeed. id is then set to R.id.orderButton, the null check breaks out, and the message
      // ends in id/orderButton; the later ids are never searched.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.buttonOtcCheckout;
      // findChildViewById is generic, so the assignment casts whatever view carries this id; a
      // view with the id but of another class fails here with ClassCastException, not with the
      // missing-view error.
      AppCompatButton buttonOtcCheckout = ViewBindings.findChildViewById(rootView, id);
      if (buttonOtcCheckout == null) {
        break missingId;
      }

      id = R.id.containerOtcCheckout;
      LinearLayout containerOtcCheckout = ViewBindings.findChildViewById(rootView, id);
      if (containerOtcCheckout == null) {
        break missingId;
      }

      id = R.id.eRxCallButton;
      MaterialButton eRxCallButton = ViewBindings.findChildViewById(rootView, id);
      if (eRxCallButton == null) {
        break missingId;
      }

      id = R.id.eRxView;
      LinearLayout eRxView = ViewBindings.findChildViewById(rootView, id);
      if (eRxView == null) {
        break missingId;
      }

      id = R.id.imageViewWheelChair;
      ImageView imageViewWheelChair = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWheelChair == null) {
        break missingId;
      }

      // R.id.name is also looked up by OtcProductHomeTeaserCardBinding; sharing it is harmless
      // because each search is limited to the views below its own root.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderButton;
      AppCompatButton orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.orderedErxItemsList;
      TextView orderedErxItemsList = ViewBindings.findChildViewById(rootView, id);
      if (orderedErxItemsList == null) {
        break missingId;
      }

      id = R.id.orderedErxItemsTitle;
      TextView orderedErxItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderedErxItemsTitle == null) {
        break missingId;
      }

      id = R.id.orderedItemsList;
      TextView orderedItemsList = ViewBindings.findChildViewById(rootView, id);
      if (orderedItemsList == null) {
        break missingId;
      }

      id = R.id.orderedItemsTitle;
      TextView orderedItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderedItemsTitle == null) {
        break missingId;
      }

      id = R.id.privacyAcceptToggle;
      CheckBox privacyAcceptToggle = ViewBindings.findChildViewById(rootView, id);
      if (privacyAcceptToggle == null) {
        break missingId;
      }

      id = R.id.privacyDescription;
      TextView privacyDescription = ViewBindings.findChildViewById(rootView, id);
      if (privacyDescription == null) {
        break missingId;
      }

      id = R.id.privacyView;
      LinearLayout privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.selectPharmacyERx;
      MaterialButton selectPharmacyERx = ViewBindings.findChildViewById(rootView, id);
      if (selectPharmacyERx == null) {
        break missingId;
      }

      id = R.id.standardNonERxPrescriptionFlow;
      LinearLayout standardNonERxPrescriptionFlow = ViewBindings.findChildViewById(rootView, id);
      if (standardNonERxPrescriptionFlow == null) {
        break missingId;
      }

      id = R.id.standardPrescriptionCallButton;
      TextView standardPrescriptionCallButton = ViewBindings.findChildViewById(rootView, id);
      if (standardPrescriptionCallButton == null) {
        break missingId;
      }

      id = R.id.textViewOtcProductList;
      TextView textViewOtcProductList = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtcProductList == null) {
        break missingId;
      }

      id = R.id.textViewOtcProductListHeader;
      TextView textViewOtcProductListHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtcProductListHeader == null) {
        break missingId;
      }

      id = R.id.textViewWheelChair;
      TextView textViewWheelChair = ViewBindings.findChildViewById(rootView, id);
      if (textViewWheelChair == null) {
        break missingId;
      }

      id = R.id.textViewWorkingHours;
      TextView textViewWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingHours == null) {
        break missingId;
      }

      id = R.id.workHoursButton;
      LinearLayout workHoursButton = ViewBindings.findChildViewById(rootView, id);
      if (workHoursButton == null) {
        break missingId;
      }

      // Last of the 24 lookups; only after it passes does control reach the constructor call.
      id = R.id.workingHoursToday;
      TextView workingHoursToday = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursToday == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a LinearLayout
      // raises ClassCastException instead of the missing-view error.
      return new MapBottomSheetBinding((LinearLayout) rootView, address, buttonOtcCheckout,
          containerOtcCheckout, eRxCallButton, eRxView, imageViewWheelChair, name, orderButton,
          orderedErxItemsList, orderedErxItemsTitle, orderedItemsList, orderedItemsTitle,
          privacyAcceptToggle, privacyDescription, privacyView, selectPharmacyERx,
          standardNonERxPrescriptionFlow, standardPrescriptionCallButton, textViewOtcProductList,
          textViewOtcProductListHeader, textViewWheelChair, textViewWorkingHours, workHoursButton,
          workingHoursToday);
    }
    // Turns the failed integer id into its full resource name, of the form package:id/entry, so
    // the message shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks a required view fails at once instead of
    // yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
