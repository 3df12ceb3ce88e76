/*
 * Binds the initial feedback section, a LinearLayout holding a review button and a skip button. It
 * has no inflate method; ActivityDoctorFeedbackBinding finds the view under initialLayout and
 * passes it to bind.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivityDoctorFeedbackInitialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton reviewButton;

  @NonNull
  public final AppCompatButton skipButton;

  private ActivityDoctorFeedbackInitialBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton reviewButton, @NonNull AppCompatButton skipButton) {
    this.rootView = rootView;
    this.reviewButton = reviewButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * reviewButton is checked before skipButton, so if both are missing, only reviewButton's name
   * appears in the exception. The root is cast to LinearLayout only after both lookups succeed.
   */
  @NonNull
  public static ActivityDoctorFeedbackInitialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reviewButton;
      AppCompatButton reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new ActivityDoctorFeedbackInitialBinding((LinearLayout) rootView, reviewButton,
          skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
