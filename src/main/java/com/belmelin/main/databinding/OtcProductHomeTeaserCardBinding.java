/*
 * Gives typed, non-null access to seven views under a ConstraintLayout root: five text views, one
 * image view and one Guideline. bind searches the descendants of the given root for each id in
 * turn and breaks out at the first miss to throw a NullPointerException that names the resource.
 * If all seven are found, it casts the root and hands every reference to the private constructor,
 * which stores them in final fields for the lifetime of the binding.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class OtcProductHomeTeaserCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView basePrice;

  @NonNull
  public final AppCompatTextView footnote;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Guideline imageBottomGuideline;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView packagingSize;

  @NonNull
  public final AppCompatTextView recommendedRetailPrice;

  private OtcProductHomeTeaserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView basePrice, @NonNull AppCompatTextView footnote,
      @NonNull AppCompatImageView image, @NonNull Guideline imageBottomGuideline,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView packagingSize,
      @NonNull AppCompatTextView recommendedRetailPrice) {
    this.rootView = rootView;
    this.basePrice = basePrice;
    this.footnote = footnote;
    this.image = image;
    this.imageBottomGuideline = imageBottomGuideline;
    this.name = name;
    this.packagingSize = packagingSize;
    this.recommendedRetailPrice = recommendedRetailPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups stop at the first null, so if footnote and name are both absent, only footnote is
   * reported because it is searched first.
   */
  @NonNull
  public static OtcProductHomeTeaserCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basePrice;
      AppCompatTextView basePrice = ViewBindings.findChildViewById(rootView, id);
      if (basePrice == null) {
        break missingId;
      }

      id = R.id.footnote;
      AppCompatTextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      // This id constant is read from the io.paperdb library's R class instead of the app's R. The
      // search compares only the integer value, so it succeeds when a view below the root carries
      // that same value.
      id = io.paperdb.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A Guideline is a View, so it is found and required like the others; a layout without it
      // fails binding even though a Guideline draws nothing.
      id = R.id.imageBottomGuideline;
      Guideline imageBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomGuideline == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.packagingSize;
      AppCompatTextView packagingSize = ViewBindings.findChildViewById(rootView, id);
      if (packagingSize == null) {
        break missingId;
      }

      id = R.id.recommendedRetailPrice;
      AppCompatTextView recommendedRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRetailPrice == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups pass; a root of another type throws
      // ClassCastException here.
      return new OtcProductHomeTeaserCardBinding((ConstraintLayout) rootView, basePrice, footnote,
          image, imageBottomGuideline, name, packagingSize, recommendedRetailPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
