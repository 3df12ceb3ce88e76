/*
 * Maps the green prescription overview layout, whose root is a ScrollView, to sixteen typed view
 * fields plus a nested binding for an included item layout. bind walks the ids in a fixed order
 * and stops at the first absent one. The include is wrapped with ItemSelectedPharmacyBinding.bind
 * as soon as it is found, before the later lookups. When every lookup succeeds, everything is
 * passed to the private constructor. inflate is the usual entry point: it loads the layout
 * resource and calls bind on the result. A ConstraintLayout Group applies its visibility to the
 * views it references, so the two Group fields give one handle for each referenced set.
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

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class ActivityGreenPrescriptionOverviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardViewOverview;

  @NonNull
  public final MaterialCardView cardViewShowMap;

  @NonNull
  public final Group groupDownload;

  @NonNull
  public final Group groupFaq;

  @NonNull
  public final ImageView imageViewDownload;

  @NonNull
  public final ImageView imageViewFaq;

  /**
   * Holds a binding, not a View; the included layout's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final ItemSelectedPharmacyBinding itemSelectedPharmacy;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textViewDownload;

  @NonNull
  public final TextView textViewFaq;

  @NonNull
  public final TextView textViewMedicineFirst;

  @NonNull
  public final TextView textViewMedicineSecond;

  @NonNull
  public final TextView textViewMedicineThird;

  @NonNull
  public final TextView textViewOpenPharmacyMap;

  @NonNull
  public final TextView textViewRecommendedHeading;

  @NonNull
  public final TextView textViewShowMapHeader;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view9;

  private ActivityGreenPrescriptionOverviewBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardViewOverview, @NonNull MaterialCardView cardViewShowMap,
      @NonNull Group groupDownload, @NonNull Group groupFaq, @NonNull ImageView imageViewDownload,
      @NonNull ImageView imageViewFaq, @NonNull ItemSelectedPharmacyBinding itemSelectedPharmacy,
      @NonNull TextView textView24, @NonNull TextView textViewDownload,
      @NonNull TextView textViewFaq, @NonNull TextView textViewMedicineFirst,
      @NonNull TextView textViewMedicineSecond, @NonNull TextView textViewMedicineThird,
      @NonNull TextView textViewOpenPharmacyMap, @NonNull TextView textViewRecommendedHeading,
      @NonNull TextView textViewShowMapHeader, @NonNull View view9) {
    this.rootView = rootView;
    this.cardViewOverview = cardViewOverview;
    this.cardViewShowMap = cardViewShowMap;
    this.groupDownload = groupDownload;
    this.groupFaq = groupFaq;
    this.imageViewDownload = imageViewDownload;
    this.imageViewFaq = imageViewFaq;
    this.itemSelectedPharmacy = itemSelectedPharmacy;
    this.textView24 = textView24;
    this.textViewDownload = textViewDownload;
    this.textViewFaq = textViewFaq;
    this.textViewMedicineFirst = textViewMedicineFirst;
    this.textViewMedicineSecond = textViewMedicineSecond;
    this.textViewMedicineThird = textViewMedicineThird;
    this.textViewOpenPharmacyMap = textViewOpenPharmacyMap;
    this.textViewRecommendedHeading = textViewRecommendedHeading;
    this.textViewShowMapHeader = textViewShowMapHeader;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Same object that bind received, already cast to ScrollView.
    return rootView;
  }

  @NonNull
  public static ActivityGreenPrescriptionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenPrescriptionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the ScrollView root itself rather than parent.
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_green_prescription_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenPrescriptionOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardViewOverview;
      MaterialCardView cardViewOverview = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOverview == null) {
        break missingId;
      }

      id = R.id.cardViewShowMap;
      MaterialCardView cardViewShowMap = ViewBindings.findChildViewById(rootView, id);
      if (cardViewShowMap == null) {
        break missingId;
      }

      id = R.id.groupDownload;
      Group groupDownload = ViewBindings.findChildViewById(rootView, id);
      if (groupDownload == null) {
        break missingId;
      }

      id = R.id.groupFaq;
      Group groupFaq = ViewBindings.findChildViewById(rootView, id);
      if (groupFaq == null) {
        break missingId;
      }

      id = R.id.imageViewDownload;
      ImageView imageViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownload == null) {
        break missingId;
      }

      id = R.id.imageViewFaq;
      ImageView imageViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFaq == null) {
        break missingId;
      }

      // The include is located as a plain View and null-checked under its own id; this method only
      // confirms that the include itself exists, and its inner children are left to the nested
      // bind call.
      id = R.id.itemSelectedPharmacy;
      View itemSelectedPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedPharmacy == null) {
        break missingId;
      }
      // Any exception from this call propagates out of bind before the remaining ids are checked.
      ItemSelectedPharmacyBinding binditemSelectedPharmacy = ItemSelectedPharmacyBinding.bind(itemSelectedPharmacy);

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textViewDownload;
      TextView textViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownload == null) {
        break missingId;
      }

      id = R.id.textViewFaq;
      TextView textViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaq == null) {
        break missingId;
      }

      id = R.id.textViewMedicineFirst;
      TextView textViewMedicineFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewMedicineFirst == null) {
        break missingId;
      }

      id = R.id.textViewMedicineSecond;
      TextView textViewMedicineSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewMedicineSecond == null) {
        break missingId;
      }

      id = R.id.textViewMedicineThird;
      TextView textViewMedicineThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewMedicineThird == null) {
        break missingId;
      }

      id = R.id.textViewOpenPharmacyMap;
      TextView textViewOpenPharmacyMap = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpenPharmacyMap == null) {
        break missingId;
      }

      id = R.id.textViewRecommendedHeading;
      TextView textViewRecommendedHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecommendedHeading == null) {
        break missingId;
      }

      id = R.id.textViewShowMapHeader;
      TextView textViewShowMapHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowMapHeader == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; the constructor stores the nested binding, not the
      // raw include view.
      return new ActivityGreenPrescriptionOverviewBinding((ScrollView) rootView, cardViewOverview,
          cardViewShowMap, groupDownload, groupFaq, imageViewDownload, imageViewFaq,
          binditemSelectedPharmacy, textView24, textViewDownload, textViewFaq, textViewMedicineFirst,
          textViewMedicineSecond, textViewMedicineThird, textViewOpenPharmacyMap,
          textViewRecommendedHeading, textViewShowMapHeader, view9);
    }
    // Example: if textViewFaq and view9 were both absent, textViewFaq is checked first, so the
    // message names it and view9 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
