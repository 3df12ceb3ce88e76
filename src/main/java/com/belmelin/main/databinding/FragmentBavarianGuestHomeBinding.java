/*
 * Binds a guest home screen made of a constraint-layout root, a nested scroll view called page,
 * and two included layouts for the content and a loading spinner. For each include, the static
 * bind method finds the included root view and delegates to that layout's own binding class. It
 * stores the nested binding instead of the raw view. A missing outer view ends in an exception
 * naming its ID.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.paperdb.R;

public final class FragmentBavarianGuestHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeBavarianGuestHomeBinding content;

  @NonNull
  public final IncludeLoadingSpinnerBinding loadingSpinner;

  /**
   * Held as the scroll view itself rather than as a binding, since it is not bound through an
   * include class.
   */
  @NonNull
  public final NestedScrollView page;

  private FragmentBavarianGuestHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBavarianGuestHomeBinding content,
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
  public static FragmentBavarianGuestHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs before loadingSpinner and page are looked up, so whatever it does
      // with its subtree happens ahead of those outer checks.
      IncludeBavarianGuestHomeBinding binding_content = IncludeBavarianGuestHomeBinding.bind(content);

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

      return new FragmentBavarianGuestHomeBinding((ConstraintLayout) rootView, binding_content,
          binding_loadingSpinner, page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
