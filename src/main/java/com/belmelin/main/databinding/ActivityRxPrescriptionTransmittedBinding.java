/*
 * Binds the views of the activity_rx_prescription_transmitted layout to typed final fields.
 * inflate creates the tree and defers to bind, which resolves each required child by ID in
 * declaration order. The two included layouts, itemRxReceiptStatus and itemSelectedPharmacy, are
 * wrapped in their own bindings. Any absent view makes bind throw a NullPointerException naming
 * the first missing ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivityRxPrescriptionTransmittedBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ScrollView, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * groupCancel and groupReceipt are ConstraintLayout Groups, so setting their visibility affects
   * every view they reference together.
   */
  @NonNull
  public final Group groupCancel;

  @NonNull
  public final Group groupReceipt;

  @NonNull
  public final ImageView imageViewContinueCancel;

  @NonNull
  public final ImageView imageViewIconCancel;

  /**
   * Nested binding for an included layout: its root is found by ID in bind, and its children are
   * resolved by LayoutPrivateReceiptStatusBinding.bind.
   */
  @NonNull
  public final LayoutPrivateReceiptStatusBinding itemRxReceiptStatus;

  @NonNull
  public final ItemSelectedPharmacyBinding itemSelectedPharmacy;

  @NonNull
  public final TextView textViewCancelProcess;

  @NonNull
  public final TextView textViewHeaderPharmacyInfo;

  @NonNull
  public final TextView textViewInfoMedikament;

  private ActivityRxPrescriptionTransmittedBinding(@NonNull ScrollView rootView,
      @NonNull Group groupCancel, @NonNull Group groupReceipt,
      @NonNull ImageView imageViewContinueCancel, @NonNull ImageView imageViewIconCancel,
      @NonNull LayoutPrivateReceiptStatusBinding itemRxReceiptStatus,
      @NonNull ItemSelectedPharmacyBinding itemSelectedPharmacy,
      @NonNull TextView textViewCancelProcess, @NonNull TextView textViewHeaderPharmacyInfo,
      @NonNull TextView textViewInfoMedikament) {
    this.rootView = rootView;
    this.groupCancel = groupCancel;
    this.groupReceipt = groupReceipt;
    this.imageViewContinueCancel = imageViewContinueCancel;
    this.imageViewIconCancel = imageViewIconCancel;
    this.itemRxReceiptStatus = itemRxReceiptStatus;
    this.itemSelectedPharmacy = itemSelectedPharmacy;
    this.textViewCancelProcess = textViewCancelProcess;
    this.textViewHeaderPharmacyInfo = textViewHeaderPharmacyInfo;
    this.textViewInfoMedikament = textViewInfoMedikament;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRxPrescriptionTransmittedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRxPrescriptionTransmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root
    // rather than parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_rx_prescription_transmitted, parent, false);
    // Manual attachment needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRxPrescriptionTransmittedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its ID in id first, so breaking out leaves id pointing at the view that
    // was missing.
    missingId: {
      id = R.id.groupCancel;
      Group groupCancel = ViewBindings.findChildViewById(rootView, id);
      if (groupCancel == null) {
        break missingId;
      }

      id = R.id.groupReceipt;
      Group groupReceipt = ViewBindings.findChildViewById(rootView, id);
      if (groupReceipt == null) {
        break missingId;
      }

      id = R.id.imageViewContinueCancel;
      ImageView imageViewContinueCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContinueCancel == null) {
        break missingId;
      }

      id = R.id.imageViewIconCancel;
      ImageView imageViewIconCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconCancel == null) {
        break missingId;
      }

      id = R.id.itemRxReceiptStatus;
      View itemRxReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemRxReceiptStatus == null) {
        break missingId;
      }
      // Checks the included layout too; a child missing there throws from the nested bind before
      // the later views here are looked up.
      LayoutPrivateReceiptStatusBinding binding_itemRxReceiptStatus = LayoutPrivateReceiptStatusBinding.bind(itemRxReceiptStatus);

      id = R.id.itemSelectedPharmacy;
      View itemSelectedPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedPharmacy == null) {
        break missingId;
      }
      ItemSelectedPharmacyBinding binding_itemSelectedPharmacy = ItemSelectedPharmacyBinding.bind(itemSelectedPharmacy);

      id = R.id.textViewCancelProcess;
      TextView textViewCancelProcess = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelProcess == null) {
        break missingId;
      }

      id = R.id.textViewHeaderPharmacyInfo;
      TextView textViewHeaderPharmacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderPharmacyInfo == null) {
        break missingId;
      }

      id = R.id.textViewInfoMedikament;
      TextView textViewInfoMedikament = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoMedikament == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null, so no field of the new binding is null.
      return new ActivityRxPrescriptionTransmittedBinding((ScrollView) rootView, groupCancel,
          groupReceipt, imageViewContinueCancel, imageViewIconCancel, binding_itemRxReceiptStatus,
          binding_itemSelectedPharmacy, textViewCancelProcess, textViewHeaderPharmacyInfo,
          textViewInfoMedikament);
    }
    // Converts the failed ID to its resource name so the exception message identifies the view;
    // for example, a layout lacking textViewCancelProcess yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
