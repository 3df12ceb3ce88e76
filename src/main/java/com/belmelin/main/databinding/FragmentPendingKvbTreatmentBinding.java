/*
 * Binds a ConstraintLayout root that hosts a scrollable page and two included layouts, a content
 * screen and a loading spinner, each wrapped in its own nested binding. bind resolves the included
 * views first, wrapping each right after its null check, and then looks up the page. It throws
 * with the resource name of the first id not found.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.paperdb.R;

public final class FragmentPendingKvbTreatmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncludePendingKvbScreenBinding content;

  public final IncludeLoadingSpinnerBinding loadingSpinner;

  public final NestedScrollView page;

  private FragmentPendingKvbTreatmentBinding(ConstraintLayout rootView,
      IncludePendingKvbScreenBinding content, IncludeLoadingSpinnerBinding loadingSpinner,
      NestedScrollView page) {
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
  public static FragmentPendingKvbTreatmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unqualified R is io.paperdb.R by import, so content's id comes from that library.
      // loadingSpinner and page use the fully qualified app R.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      IncludePendingKvbScreenBinding binding_content = IncludePendingKvbScreenBinding.bind(content);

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

      // The nested bindings, not the raw included views, are passed on. Callers reach the included
      // subtrees through the fields of content and loadingSpinner.
      return new FragmentPendingKvbTreatmentBinding((ConstraintLayout) rootView, binding_content,
          binding_loadingSpinner, page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
