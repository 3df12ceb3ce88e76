/*
 * Gives typed access to a layout rooted at a ConstraintLayout that holds a NestedScrollView and
 * two included layouts, each wrapped in its own binding. bind resolves the ids in field order and
 * wraps each include as soon as it is found. It throws a NullPointerException naming the first id
 * that finds nothing.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.paperdb.R;

public final class FragmentRegularHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; the views inside the included layout are reached through that
   * binding.
   */
  @NonNull
  public final IncludeRegularHomeBinding content;

  @NonNull
  public final IncludeLoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final NestedScrollView page;

  private FragmentRegularHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeRegularHomeBinding content,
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
  public static FragmentRegularHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id is read from the imported io.paperdb.R, while the next two name
      // com.belmeLin.belmeLin.R in full. The error path resolves whichever id was stored through
      // rootView's resources.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Wrapped before loadingSpinner is searched, so if this nested bind throws, the later
      // lookups never run.
      IncludeRegularHomeBinding binding_content = IncludeRegularHomeBinding.bind(content);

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

      // The ConstraintLayout cast runs only after all three lookups succeed, so a wrong root type
      // throws ClassCastException here.
      return new FragmentRegularHomeBinding((ConstraintLayout) rootView, binding_content,
          binding_loadingSpinner, page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
