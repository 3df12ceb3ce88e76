/*
 * Holds typed references to the views of the activity_scan_qr_pharmacy layout, which is rooted at
 * a ScrollView. The inflate overloads inflate that layout and hand its root to bind. bind looks up
 * each required id in a fixed order, wraps the two included layouts in their own bindings, and
 * builds the instance through the private constructor. A missing id stops the lookups and raises a
 * NullPointerException naming that id, so every field of a returned binding is non-null.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

/**
 * Every field is final and assigned once in the private constructor. The fields containerErxFooter
 * and itemSelectedPharmacy are bindings of included layouts, not views.
 */
public final class ActivityScanQrPharmacyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonShowMap;

  @NonNull
  public final MaterialCardView cardViewShowMap;

  /**
   * A nested binding built from the included layout's root view; that layout's inner views are
   * reached through it.
   */
  @NonNull
  public final ContainerPrescriptionFooterBinding containerErxFooter;

  /**
   * imageView10 to imageView15 and the numbered text views are separate required ids. bind looks
   * up each one on its own, and none may be absent.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageViewComplete;

  @NonNull
  public final ItemSelectedPharmacyBinding itemSelectedPharmacy;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textViewInfoMedikament;

  @NonNull
  public final TextView textViewMedicineList;

  @NonNull
  public final TextView textViewPharmacyInformation;

  @NonNull
  public final TextView textViewShowMapHeader;

  /**
   * Private and called only from bind, once all twenty-one lookups have passed; each argument is
   * stored unchanged.
   */
  private ActivityScanQrPharmacyBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonShowMap, @NonNull MaterialCardView cardViewShowMap,
      @NonNull ContainerPrescriptionFooterBinding containerErxFooter,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull ImageView imageViewComplete, @NonNull ItemSelectedPharmacyBinding itemSelectedPharmacy,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView25,
      @NonNull TextView textView26, @NonNull TextView textView27, @NonNull TextView textView28,
      @NonNull TextView textViewInfoMedikament, @NonNull TextView textViewMedicineList,
      @NonNull TextView textViewPharmacyInformation, @NonNull TextView textViewShowMapHeader) {
    this.rootView = rootView;
    this.buttonShowMap = buttonShowMap;
    this.cardViewShowMap = cardViewShowMap;
    this.containerErxFooter = containerErxFooter;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageViewComplete = imageViewComplete;
    this.itemSelectedPharmacy = itemSelectedPharmacy;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textViewInfoMedikament = textViewInfoMedikament;
    this.textViewMedicineList = textViewMedicineList;
    this.textViewPharmacyInformation = textViewPharmacyInformation;
    this.textViewShowMapHeader = textViewShowMapHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returned as ScrollView, the type bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ActivityScanQrPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the call returns the layout root rather than the parent,
    // and bind needs that root. The parent only supplies layout parameters; attaching happens next
    // if it was requested.
    View root = inflater.inflate(R.layout.activity_scan_qr_pharmacy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrPharmacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still set to the id
    // that failed. The order of lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.buttonShowMap;
      // The variable's type fixes the expected view class; a view of another class under this id
      // throws ClassCastException at this assignment.
      MaterialButton buttonShowMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMap == null) {
        break missingId;
      }

      id = R.id.cardViewShowMap;
      MaterialCardView cardViewShowMap = ViewBindings.findChildViewById(rootView, id);
      if (cardViewShowMap == null) {
        break missingId;
      }

      id = R.id.containerErxFooter;
      // The included layout's root is found as a plain View and null-checked before being wrapped,
      // so an absent include is reported as containerErxFooter.
      View containerErxFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerErxFooter == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and propagates out of this method.
      ContainerPrescriptionFooterBinding binding_containerErxFooter = ContainerPrescriptionFooterBinding.bind(containerErxFooter);

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageViewComplete;
      ImageView imageViewComplete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewComplete == null) {
        break missingId;
      }

      id = R.id.itemSelectedPharmacy;
      View itemSelectedPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedPharmacy == null) {
        break missingId;
      }
      // Wrapped only after the footer include and the seven image views before it were found. As
      // with the footer, an exception from the nested bind propagates unchanged.
      ItemSelectedPharmacyBinding binding_itemSelectedPharmacy = ItemSelectedPharmacyBinding.bind(itemSelectedPharmacy);

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textViewInfoMedikament;
      TextView textViewInfoMedikament = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoMedikament == null) {
        break missingId;
      }

      id = R.id.textViewMedicineList;
      TextView textViewMedicineList = ViewBindings.findChildViewById(rootView, id);
      if (textViewMedicineList == null) {
        break missingId;
      }

      id = R.id.textViewPharmacyInformation;
      TextView textViewPharmacyInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewPharmacyInformation == null) {
        break missingId;
      }

      id = R.id.textViewShowMapHeader;
      TextView textViewShowMapHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowMapHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the layout
      // root is not a ScrollView.
      return new ActivityScanQrPharmacyBinding((ScrollView) rootView, buttonShowMap,
          cardViewShowMap, binding_containerErxFooter, imageView10, imageView11, imageView12,
          imageView13, imageView14, imageView15, imageViewComplete, binding_itemSelectedPharmacy,
          textView22, textView23, textView25, textView26, textView27, textView28,
          textViewInfoMedikament, textViewMedicineList, textViewPharmacyInformation,
          textViewShowMapHeader);
    }
    // For example, if textView25 were absent, the seven lookups after it would never run, and the
    // message would carry textView25's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
