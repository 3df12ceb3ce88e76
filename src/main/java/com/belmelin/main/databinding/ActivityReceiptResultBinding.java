/*
 * Holds typed references to the views of the activity_receipt_result layout so callers reach them
 * without repeated lookups. A caller either calls inflate, which creates the view tree and hands
 * its root to bind, or calls bind directly on a root it already has. bind finds every required
 * child by ID and wraps the three included sub-layouts in their own binding classes. It then
 * passes them all to the private constructor, so a returned instance never holds a null field. If
 * any view is absent, bind throws a NullPointerException naming the first missing ID instead of
 * returning a partial binding.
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

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.belmeLin.belmeLin.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls here, so a
 * binding always matches the single view tree it was built from.
 */
public final class ActivityReceiptResultBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; bind casts the given view to ScrollView, so
   * the layout root has to be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * ConstraintLayout Groups apply their visibility to every view they reference, so toggling a
   * group shows or hides a whole section at once.
   */
  @NonNull
  public final Group groupNotFound;

  @NonNull
  public final Group groupOnlinePharmacy;

  @NonNull
  public final Group groupReceipt;

  @NonNull
  public final ImageView imageViewContinueNotFoundArrow;

  @NonNull
  public final ImageView imageViewContinueReceiptArrow;

  @NonNull
  public final ImageView imageViewIconReceipt;

  @NonNull
  public final ImageView imageViewNotResult;

  /**
   * These three fields are bindings of included layouts, not views: bind finds each include's root
   * by ID and binds it, so their children are reached through the nested binding.
   */
  @NonNull
  public final ItemOnlinePharmacyInfoBinding itemOnlinePharmacyInfo;

  @NonNull
  public final ItemSelectedPharmacyBinding itemSelectedPharmacy;

  @NonNull
  public final ActivityPrescriptionItemDetailsBinding prescriptionItem;

  @NonNull
  public final SkeletonLayout prescriptionItemSkeleton;

  @NonNull
  public final TextView textViewHeaderPharmacyInfo;

  @NonNull
  public final TextView textViewNotResult;

  @NonNull
  public final TextView textViewOnlinePharmacyInfo;

  @NonNull
  public final TextView textViewResultInfo;

  @NonNull
  public final TextView textViewShowReceipt;

  @NonNull
  public final View view3;

  private ActivityReceiptResultBinding(@NonNull ScrollView rootView, @NonNull Group groupNotFound,
      @NonNull Group groupOnlinePharmacy, @NonNull Group groupReceipt,
      @NonNull ImageView imageViewContinueNotFoundArrow,
      @NonNull ImageView imageViewContinueReceiptArrow, @NonNull ImageView imageViewIconReceipt,
      @NonNull ImageView imageViewNotResult,
      @NonNull ItemOnlinePharmacyInfoBinding itemOnlinePharmacyInfo,
      @NonNull ItemSelectedPharmacyBinding itemSelectedPharmacy,
      @NonNull ActivityPrescriptionItemDetailsBinding prescriptionItem,
      @NonNull SkeletonLayout prescriptionItemSkeleton,
      @NonNull TextView textViewHeaderPharmacyInfo, @NonNull TextView textViewNotResult,
      @NonNull TextView textViewOnlinePharmacyInfo, @NonNull TextView textViewResultInfo,
      @NonNull TextView textViewShowReceipt, @NonNull View view3) {
    this.rootView = rootView;
    this.groupNotFound = groupNotFound;
    this.groupOnlinePharmacy = groupOnlinePharmacy;
    this.groupReceipt = groupReceipt;
    this.imageViewContinueNotFoundArrow = imageViewContinueNotFoundArrow;
    this.imageViewContinueReceiptArrow = imageViewContinueReceiptArrow;
    this.imageViewIconReceipt = imageViewIconReceipt;
    this.imageViewNotResult = imageViewNotResult;
    this.itemOnlinePharmacyInfo = itemOnlinePharmacyInfo;
    this.itemSelectedPharmacy = itemSelectedPharmacy;
    this.prescriptionItem = prescriptionItem;
    this.prescriptionItemSkeleton = prescriptionItemSkeleton;
    this.textViewHeaderPharmacyInfo = textViewHeaderPharmacyInfo;
    this.textViewNotResult = textViewNotResult;
    this.textViewOnlinePharmacyInfo = textViewOnlinePharmacyInfo;
    this.textViewResultInfo = textViewResultInfo;
    this.textViewShowReceipt = textViewShowReceipt;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityReceiptResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, while parent is still passed so it can supply the
    // root's layout params. Attaching here would make inflate return parent, and bind would then
    // run on the wrong view, so attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_receipt_result, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, and checks that every required child is present
   * before building the binding.
   */
  @NonNull
  public static ActivityReceiptResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on any break it still holds the ID that failed.
    // Lookups run in field order, so if both groupOnlinePharmacy and groupReceipt are absent, only
    // groupOnlinePharmacy is reported.
    missingId: {
      id = R.id.groupNotFound;
      // A null result means no descendant of rootView carries this ID.
      Group groupNotFound = ViewBindings.findChildViewById(rootView, id);
      if (groupNotFound == null) {
        break missingId;
      }

      id = R.id.groupOnlinePharmacy;
      Group groupOnlinePharmacy = ViewBindings.findChildViewById(rootView, id);
      if (groupOnlinePharmacy == null) {
        break missingId;
      }

      id = R.id.groupReceipt;
      Group groupReceipt = ViewBindings.findChildViewById(rootView, id);
      if (groupReceipt == null) {
        break missingId;
      }

      id = R.id.imageViewContinueNotFoundArrow;
      ImageView imageViewContinueNotFoundArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContinueNotFoundArrow == null) {
        break missingId;
      }

      id = R.id.imageViewContinueReceiptArrow;
      ImageView imageViewContinueReceiptArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContinueReceiptArrow == null) {
        break missingId;
      }

      id = R.id.imageViewIconReceipt;
      ImageView imageViewIconReceipt = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconReceipt == null) {
        break missingId;
      }

      id = R.id.imageViewNotResult;
      ImageView imageViewNotResult = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotResult == null) {
        break missingId;
      }

      id = R.id.itemOnlinePharmacyInfo;
      View itemOnlinePharmacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemOnlinePharmacyInfo == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can itself throw for an ID
      // missing there, before the remaining views of this layout are checked.
      ItemOnlinePharmacyInfoBinding binding_itemOnlinePharmacyInfo = ItemOnlinePharmacyInfoBinding.bind(itemOnlinePharmacyInfo);

      id = R.id.itemSelectedPharmacy;
      View itemSelectedPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedPharmacy == null) {
        break missingId;
      }
      ItemSelectedPharmacyBinding binding_itemSelectedPharmacy = ItemSelectedPharmacyBinding.bind(itemSelectedPharmacy);

      id = R.id.prescriptionItem;
      View prescriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionItem == null) {
        break missingId;
      }
      ActivityPrescriptionItemDetailsBinding binding_prescriptionItem = ActivityPrescriptionItemDetailsBinding.bind(prescriptionItem);

      id = R.id.prescriptionItemSkeleton;
      SkeletonLayout prescriptionItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionItemSkeleton == null) {
        break missingId;
      }

      id = R.id.textViewHeaderPharmacyInfo;
      TextView textViewHeaderPharmacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderPharmacyInfo == null) {
        break missingId;
      }

      id = R.id.textViewNotResult;
      TextView textViewNotResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotResult == null) {
        break missingId;
      }

      id = R.id.textViewOnlinePharmacyInfo;
      TextView textViewOnlinePharmacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnlinePharmacyInfo == null) {
        break missingId;
      }

      id = R.id.textViewResultInfo;
      TextView textViewResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewResultInfo == null) {
        break missingId;
      }

      id = R.id.textViewShowReceipt;
      TextView textViewShowReceipt = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowReceipt == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if rootView is
      // not a ScrollView.
      return new ActivityReceiptResultBinding((ScrollView) rootView, groupNotFound,
          groupOnlinePharmacy, groupReceipt, imageViewContinueNotFoundArrow,
          imageViewContinueReceiptArrow, imageViewIconReceipt, imageViewNotResult,
          binding_itemOnlinePharmacyInfo, binding_itemSelectedPharmacy, binding_prescriptionItem,
          prescriptionItemSkeleton, textViewHeaderPharmacyInfo, textViewNotResult,
          textViewOnlinePharmacyInfo, textViewResultInfo, textViewShowReceipt, view3);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/name
    // form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
