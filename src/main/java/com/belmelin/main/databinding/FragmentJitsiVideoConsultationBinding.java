/*
 * Binds a video consultation screen whose root constraint layout holds one included
 * loading-spinner section, exposed as a nested binding instead of a raw view.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FragmentJitsiVideoConsultationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeLoadingSpinnerBinding loadingSpinner;

  private FragmentJitsiVideoConsultationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeLoadingSpinnerBinding loadingSpinner) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJitsiVideoConsultationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingSpinner;
      // Kept as a plain View because it serves only as the root handed to the nested bind call
      // below.
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }
      IncludeLoadingSpinnerBinding binding_loadingSpinner = IncludeLoadingSpinnerBinding.bind(loadingSpinner);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though the
      // spinner was found.
      return new FragmentJitsiVideoConsultationBinding((ConstraintLayout) rootView, binding_loadingSpinner);
    }
    // Only the loading spinner's id can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
