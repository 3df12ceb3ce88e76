/*
 * Binds the video consultation layout: a guideline, a publisher FrameLayout, and two included
 * layouts, the loading spinner and the video controller, each wrapped in its own binding. The root
 * ConstraintLayout is also exposed as subscriberContainer. bind looks up the children in a fixed
 * order and throws, naming the first one it cannot find. No inflate method exists, so callers bind
 * a view tree they already hold.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FragmentVonageVideoConsultationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline4;

  /**
   * Stores the included layout's binding rather than its raw View, so callers reach the spinner's
   * own children through this field.
   */
  @NonNull
  public final IncludeLoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final FrameLayout publisherContainer;

  @NonNull
  public final ConstraintLayout subscriberContainer;

  @NonNull
  public final LayoutVideoControllerBinding videoController;

  private FragmentVonageVideoConsultationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline4, @NonNull IncludeLoadingSpinnerBinding loadingSpinner,
      @NonNull FrameLayout publisherContainer, @NonNull ConstraintLayout subscriberContainer,
      @NonNull LayoutVideoControllerBinding videoController) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.loadingSpinner = loadingSpinner;
    this.publisherContainer = publisherContainer;
    this.subscriberContainer = subscriberContainer;
    this.videoController = videoController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVonageVideoConsultationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      // The include's root is fetched as a plain View and then given to
      // IncludeLoadingSpinnerBinding.bind, which resolves the include's own children.
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }
      IncludeLoadingSpinnerBinding binding_loadingSpinner = IncludeLoadingSpinnerBinding.bind(loadingSpinner);

      // The resource id uses the underscore name publisher_container, while the field name is
      // camel case. Search the layout for the underscore form when renaming.
      id = R.id.publisher_container;
      FrameLayout publisherContainer = ViewBindings.findChildViewById(rootView, id);
      if (publisherContainer == null) {
        break missingId;
      }

      // No lookup is made here. The root itself is the subscriber container, so this field and
      // getRoot return the same object, and this step cannot trigger the missing-view path.
      ConstraintLayout subscriberContainer = (ConstraintLayout) rootView;

      id = R.id.videoController;
      View videoController = ViewBindings.findChildViewById(rootView, id);
      if (videoController == null) {
        break missingId;
      }
      // As with the spinner, the controller include is found as a View and wrapped by its
      // binding's bind before the instance is built.
      LayoutVideoControllerBinding binding_videoController = LayoutVideoControllerBinding.bind(videoController);

      return new FragmentVonageVideoConsultationBinding((ConstraintLayout) rootView, guideline4,
          binding_loadingSpinner, publisherContainer, subscriberContainer, binding_videoController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
