/*
 * Binds a screen made of two included layouts, a content block and a loading spinner, plus a
 * NestedScrollView page, all under a ConstraintLayout root. bind finds each included layout as a
 * plain View and passes it to the matching include binding's own bind. Callers therefore reach the
 * inner views through content and loadingSpinner rather than through this class. Any exception
 * those nested bind calls throw propagates out of this bind, so the outer binding is never created
 * half-built.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.paperdb.R;

public final class FragmentDoctorIsWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under the content id, not from the root.
   */
  @NonNull
  public final IncludeDoctorIsWaitingScreenBinding content;

  @NonNull
  public final IncludeLoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final NestedScrollView page;

  private FragmentDoctorIsWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDoctorIsWaitingScreenBinding content,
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
  public static FragmentDoctorIsWaitingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs before the loadingSpinner lookup, so an error inside the content
      // layout is thrown before the later ids are checked.
      IncludeDoctorIsWaitingScreenBinding binding_content = IncludeDoctorIsWaitingScreenBinding.bind(content);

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

      // Only the outer root is cast here; the nested bindings were built from their own views.
      return new FragmentDoctorIsWaitingBinding((ConstraintLayout) rootView, binding_content, binding_loadingSpinner, page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
