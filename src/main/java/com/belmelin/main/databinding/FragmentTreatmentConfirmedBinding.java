/*
 * Binds the treatment-confirmed layout, a ConstraintLayout root that contains two included
 * sub-layouts and a NestedScrollView page. For each include, bind finds the include's root by id
 * and then passes it to that sub-layout's own bind. It stores the nested binding rather than the
 * raw view, so callers reach the inner views through content and loadingSpinner.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.paperdb.R;

public final class FragmentTreatmentConfirmedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeConfirmedScreenBinding content;

  @NonNull
  public final IncludeLoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final NestedScrollView page;

  private FragmentTreatmentConfirmedBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeConfirmedScreenBinding content,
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
  public static FragmentTreatmentConfirmedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result here means the include is absent, and control jumps to the error path with
      // this id.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, so any exception from the
      // included layout's bind propagates before the spinner and page are searched for.
      IncludeConfirmedScreenBinding binding_content = IncludeConfirmedScreenBinding.bind(content);

      id = com.belmeLin.belmeLin.R.id.loadingSpinner;
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }
      IncludeLoadingSpinnerBinding binding_loadingSpinner
          = IncludeLoadingSpinnerBinding.bind(loadingSpinner);

      id = com.belmeLin.belmeLin.R.id.page;
      NestedScrollView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      // The root is cast and the binding created only after content, spinner and page are all
      // present.
      return new FragmentTreatmentConfirmedBinding((ConstraintLayout) rootView, binding_content,
          binding_loadingSpinner, page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
