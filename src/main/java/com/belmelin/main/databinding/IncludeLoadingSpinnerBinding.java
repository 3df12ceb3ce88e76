/*
 * Binds a loading spinner layout whose root ConstraintLayout is also the loadingSpinner field and
 * which needs one ProgressBar child found by id. bind throws with that id's resource name when the
 * child is missing.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jitsi.meet.sdk.R;

public final class IncludeLoadingSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingSpinner;

  @NonNull
  public final ProgressBar progressBar;

  private IncludeLoadingSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingSpinner, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadingSpinnerBinding bind(@NonNull View rootView) {
    // The root doubles as loadingSpinner, so this cast runs before the lookup; a root that is not
    // a ConstraintLayout fails with ClassCastException before the progress bar is checked.
    ConstraintLayout loadingSpinner = (ConstraintLayout) rootView;

    int id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and loadingSpinner end up as the same object, so getRoot and the loadingSpinner
    // field hand out one view.
    return new IncludeLoadingSpinnerBinding((ConstraintLayout) rootView, loadingSpinner,
        progressBar);
  }
}
