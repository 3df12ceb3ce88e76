/*
 * Holds typed references to the views of a detail screen rooted in a ConstraintLayout: a bar
 * layout, two MaterialButtons, a scroll page, a progress bar, a Group, a Guideline, and a nested
 * binding for an included content layout. bind checks eight required children in a fixed sequence
 * and builds the nested binding as soon as its view is found. If a lookup fails, it leaves through
 * a labelled block and throws with the resource name of the first missing id. Both getRoot and
 * otcProductDetail refer to the single root view given to bind.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belmeLin.belmeLin.R;

public final class FragmentOtcProductDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout bottomBar;

  /**
   * This is the nested binding built from the included layout's view. The outer binding keeps only
   * this wrapper, not the raw child view.
   */
  public final IncludeOtcProductDetailBinding content;

  public final Group contentGroup;

  public final Guideline guideline;

  public final MaterialButton mailOrderPharmacies;

  public final MaterialButton onSitePharmaciesButton;

  public final ConstraintLayout otcProductDetail;

  public final NestedScrollView page;

  public final ProgressBar progressBar;

  private FragmentOtcProductDetailBinding(ConstraintLayout rootView, ConstraintLayout bottomBar,
      IncludeOtcProductDetailBinding content, Group contentGroup, Guideline guideline,
      MaterialButton mailOrderPharmacies, MaterialButton onSitePharmaciesButton,
      ConstraintLayout otcProductDetail, NestedScrollView page, ProgressBar progressBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.content = content;
    this.contentGroup = contentGroup;
    this.guideline = guideline;
    this.mailOrderPharmacies = mailOrderPharmacies;
    this.onSitePharmaciesButton = onSitePharmaciesButton;
    this.otcProductDetail = otcProductDetail;
    this.page = page;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtcProductDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // This id, and the guideline and progressBar ids below, come from library R classes
      // (io.paperdb, org.jitsi.meet.sdk) instead of the app's R. A lookup succeeds only when that
      // constant matches the id the inflated layout gave the view.
      id = io.paperdb.R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs right after its null check and before the remaining lookups. Its work
      // on the content subtree therefore happens even if a later required view turns out to be
      // missing.
      IncludeOtcProductDetailBinding binding_content = IncludeOtcProductDetailBinding.bind(content);

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = org.jitsi.meet.sdk.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mailOrderPharmacies;
      MaterialButton mailOrderPharmacies = ViewBindings.findChildViewById(rootView, id);
      if (mailOrderPharmacies == null) {
        break missingId;
      }

      id = R.id.onSitePharmaciesButton;
      MaterialButton onSitePharmaciesButton = ViewBindings.findChildViewById(rootView, id);
      if (onSitePharmaciesButton == null) {
        break missingId;
      }

      // This is taken by cast because findChildViewById looks only below the root. A root that is
      // not a ConstraintLayout fails here with ClassCastException, not with the missing-id
      // message.
      ConstraintLayout otcProductDetail = (ConstraintLayout) rootView;

      id = R.id.page;
      NestedScrollView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = org.jitsi.meet.sdk.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentOtcProductDetailBinding((ConstraintLayout) rootView, bottomBar,
          binding_content, contentGroup, guideline, mailOrderPharmacies, onSitePharmaciesButton,
          otcProductDetail, page, progressBar);
    }
    // This is reached only through a break. getResourceName gives the package:type/entry form, so
    // a missing page view yields a message ending in id/page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
