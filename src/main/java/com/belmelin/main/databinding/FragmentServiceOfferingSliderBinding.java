/*
 * Wraps a layout whose root view is itself the card RecyclerView, so bind does no child lookup and
 * both fields point to the same object.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentServiceOfferingSliderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView serviceOfferingCardRecyclerView;

  private FragmentServiceOfferingSliderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView serviceOfferingCardRecyclerView) {
    this.rootView = rootView;
    this.serviceOfferingCardRecyclerView = serviceOfferingCardRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceOfferingSliderBinding bind(@NonNull View rootView) {
    // A null root fails fast with a NullPointerException naming the parameter, even though the
    // parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a RecyclerView, and the same
    // reference is reused as the root.
    RecyclerView serviceOfferingCardRecyclerView = (RecyclerView) rootView;

    return new FragmentServiceOfferingSliderBinding((RecyclerView) rootView,
        serviceOfferingCardRecyclerView);
  }
}
