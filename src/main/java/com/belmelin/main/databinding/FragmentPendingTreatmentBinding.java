/*
 * Gives typed access to a pending screen rooted in a ConstraintLayout: a NestedScrollView page and
 * two included subtrees, content and a loading spinner, held as nested bindings. bind looks up
 * content, then the spinner, then the page. A null from any lookup skips the constructor and
 * raises a NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.paperdb.R;

public final class FragmentPendingTreatmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncludePendingScreenBinding content;

  public final IncludeLoadingSpinnerBinding loadingSpinner;

  public final NestedScrollView page;

  private FragmentPendingTreatmentBinding(ConstraintLayout rootView,
      IncludePendingScreenBinding content, IncludeLoadingSpinnerBinding loadingSpinner,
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
  public static FragmentPendingTreatmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The found child View goes to the nested bind, and only the resulting wrapper is kept. The
      // spinner below is handled the same way.
      IncludePendingScreenBinding binding_content = IncludePendingScreenBinding.bind(content);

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

      return new FragmentPendingTreatmentBinding((ConstraintLayout) rootView, binding_content,
          binding_loadingSpinner, page);
    }
    // id still holds the failed lookup here. For example, a layout missing only the spinner throws
    // with the resource name of com.belmeLin.belmeLin.R.id.loadingSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
