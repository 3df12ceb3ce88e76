/*
 * Binds a home screen whose constraint-layout root holds a nested scroll view called page and two
 * included layouts, one for the content and one for a loading spinner. Each include is located by
 * ID and then bound by its own binding class, so those fields hold nested bindings. A missing
 * outer view ends the bind with an exception naming its ID.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.paperdb.R;

public final class FragmentBavarianHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeBavarianHomeBinding content;

  @NonNull
  public final IncludeLoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final NestedScrollView page;

  private FragmentBavarianHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBavarianHomeBinding content,
      @NonNull IncludeLoadingSpinnerBinding loadingSpinner, @NonNull NestedScrollView page) {
    this.rootView = rootView;
    this.content = content;
    this.loadingSpinner = loadingSpinner;
    this.page = page;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBavarianHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // IncludeBavarianHomeBinding.bind receives the include's root, not this layout's root, so
      // the content layout's own IDs are resolved only inside that subtree.
      IncludeBavarianHomeBinding binding_content = IncludeBavarianHomeBinding.bind(content);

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

      return new FragmentBavarianHomeBinding((ConstraintLayout) rootView, binding_content,
          binding_loadingSpinner, page);
    }
    // Only the three outer lookups break to here; anything a nested bind throws leaves this method
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
