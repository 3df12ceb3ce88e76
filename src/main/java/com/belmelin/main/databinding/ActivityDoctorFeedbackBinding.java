/*
 * Binds the doctor feedback screen, a ConstraintLayout root that holds a close icon and three
 * included sections: the initial prompt, the rating form and the done message. inflate builds
 * activity_doctor_feedback, and bind finds the close view plus each include by id. Each include
 * root is turned into its own binding through the matching bind method in this package. All three
 * section bindings are created together, so one instance gives access to every section's views.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivityDoctorFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ActivityDoctorFeedbackDoneBinding doneLayout;

  @NonNull
  public final ActivityDoctorFeedbackInitialBinding initialLayout;

  @NonNull
  public final ActivityDoctorFeedbackRatingBinding ratingLayout;

  private ActivityDoctorFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ActivityDoctorFeedbackDoneBinding doneLayout,
      @NonNull ActivityDoctorFeedbackInitialBinding initialLayout,
      @NonNull ActivityDoctorFeedbackRatingBinding ratingLayout) {
    this.rootView = rootView;
    this.close = close;
    this.doneLayout = doneLayout;
    this.initialLayout = initialLayout;
    this.ratingLayout = ratingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent by addView after inflation with
   * attachToRoot false. The one-argument overload passes a null parent and asks for no attachment.
   */
  @NonNull
  public static ActivityDoctorFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doctor_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks close, doneLayout, initialLayout and ratingLayout in that order, and a missing include
   * aborts with its own id. A present include whose inner view is missing fails inside the nested
   * bind with that inner view's id; for example, an initialLayout lacking skipButton reports
   * skipButton.
   */
  @NonNull
  public static ActivityDoctorFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.doneLayout;
      View doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }
      ActivityDoctorFeedbackDoneBinding binding_doneLayout = ActivityDoctorFeedbackDoneBinding.bind(doneLayout);

      id = R.id.initialLayout;
      View initialLayout = ViewBindings.findChildViewById(rootView, id);
      if (initialLayout == null) {
        break missingId;
      }
      ActivityDoctorFeedbackInitialBinding binding_initialLayout = ActivityDoctorFeedbackInitialBinding.bind(initialLayout);

      id = R.id.ratingLayout;
      View ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }
      ActivityDoctorFeedbackRatingBinding binding_ratingLayout = ActivityDoctorFeedbackRatingBinding.bind(ratingLayout);

      return new ActivityDoctorFeedbackBinding((ConstraintLayout) rootView, close,
          binding_doneLayout, binding_initialLayout, binding_ratingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
