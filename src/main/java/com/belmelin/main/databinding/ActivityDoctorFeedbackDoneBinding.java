/*
 * Binds a LinearLayout section that holds a Lottie animation view and an OK button. It has no
 * inflate method, and ActivityDoctorFeedbackBinding creates it by calling bind on the included
 * view found under doneLayout.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeLin.belmeLin.R;

public final class ActivityDoctorFeedbackDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton okButton;

  private ActivityDoctorFeedbackDoneBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton okButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up animationView and then okButton inside the given root, throwing NullPointerException
   * with the resource name of the first missing id. The root must itself be a LinearLayout, or the
   * cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivityDoctorFeedbackDoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new ActivityDoctorFeedbackDoneBinding((LinearLayout) rootView, animationView,
          okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
