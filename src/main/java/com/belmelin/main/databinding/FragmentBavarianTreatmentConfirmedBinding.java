/*
 * Binds a treatment-confirmed screen: a constraint-layout root holding a nested scroll view called
 * page and two included layouts, the confirmed-screen content and a loading spinner. Lookups run
 * in the order content, loadingSpinner, page. Each include's root is handed to its own binding
 * class and the nested binding is stored, while page is stored as the view itself.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.paperdb.R;

public final class FragmentBavarianTreatmentConfirmedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeBavarianTreatmentConfirmedScreenBinding content;

  @NonNull
  public final IncludeLoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final NestedScrollView page;

  private FragmentBavarianTreatmentConfirmedBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBavarianTreatmentConfirmedScreenBinding content,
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
  public static FragmentBavarianTreatmentConfirmedBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the exception below names the lookup that returned
    // null; with content present but loadingSpinner missing, for example, the message names
    // loadingSpinner and page is never checked.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      IncludeBavarianTreatmentConfirmedScreenBinding binding_content = IncludeBavarianTreatmentConfirmedScreenBinding.bind(content);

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

      // The cast root and the two nested bindings are passed in lookup order; the constructor only
      // stores them.
      return new FragmentBavarianTreatmentConfirmedBinding((ConstraintLayout) rootView,
          binding_content, binding_loadingSpinner, page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
