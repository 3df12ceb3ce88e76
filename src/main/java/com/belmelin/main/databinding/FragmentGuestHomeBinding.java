/*
 * Binds a guest home screen whose root constraint layout holds a scroll page and two included
 * sections, each exposed as its own nested binding. bind finds each included root by id, hands it
 * to that section's bind method and keeps the resulting binding rather than the bare view.
 * guestHomeFragment and the root are the same object.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.paperdb.R;

public final class FragmentGuestHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeGuestHomeBinding content;

  @NonNull
  public final ConstraintLayout guestHomeFragment;

  @NonNull
  public final IncludeLoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final NestedScrollView page;

  private FragmentGuestHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeGuestHomeBinding content, @NonNull ConstraintLayout guestHomeFragment,
      @NonNull IncludeLoadingSpinnerBinding loadingSpinner, @NonNull NestedScrollView page) {
    this.rootView = rootView;
    this.content = content;
    this.guestHomeFragment = guestHomeFragment;
    this.loadingSpinner = loadingSpinner;
    this.page = page;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById searches below rootView and skips rootView itself, so the root can never
      // satisfy this lookup.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The include's views are bound here, before the later lookups, so this call runs even when
      // page turns out to be missing and bind throws.
      IncludeGuestHomeBinding binding_content = IncludeGuestHomeBinding.bind(content);

      // The root itself is this layout, so it is cast rather than looked up. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout guestHomeFragment = (ConstraintLayout) rootView;

      id = com.belmeLin.belmeLin.R.id.loadingSpinner;
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }
      IncludeLoadingSpinnerBinding binding_loadingSpinner = IncludeLoadingSpinnerBinding.bind(loadingSpinner);

      id = com.belmeLin.belmeLin.R.id.page;
      NestedScrollView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      return new FragmentGuestHomeBinding((ConstraintLayout) rootView, binding_content,
          guestHomeFragment, binding_loadingSpinner, page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
