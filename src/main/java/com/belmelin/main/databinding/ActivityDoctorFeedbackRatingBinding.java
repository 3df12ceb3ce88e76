/*
 * Binds the rating section, whose root is a NestedScrollView containing a doctor image, a
 * RecyclerView for rating items and a send-review button. It only offers bind, and
 * ActivityDoctorFeedbackBinding calls it with the view found under ratingLayout. The same views
 * are therefore also reachable through the ratingLayout field there.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivityDoctorFeedbackRatingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView doctorImage;

  @NonNull
  public final RecyclerView ratingRecycler;

  @NonNull
  public final AppCompatButton sendReviewButton;

  private ActivityDoctorFeedbackRatingBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView doctorImage, @NonNull RecyclerView ratingRecycler,
      @NonNull AppCompatButton sendReviewButton) {
    this.rootView = rootView;
    this.doctorImage = doctorImage;
    this.ratingRecycler = ratingRecycler;
    this.sendReviewButton = sendReviewButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Looks up doctorImage, ratingRecycler and sendReviewButton in that order and stops at the first
   * one absent, naming it in a NullPointerException. The NestedScrollView cast runs only after all
   * three are found, so a wrong root type surfaces as ClassCastException rather than as a
   * missing-view message.
   */
  @NonNull
  public static ActivityDoctorFeedbackRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.doctorImage;
      ImageView doctorImage = ViewBindings.findChildViewById(rootView, id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.ratingRecycler;
      RecyclerView ratingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecycler == null) {
        break missingId;
      }

      id = R.id.sendReviewButton;
      AppCompatButton sendReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewButton == null) {
        break missingId;
      }

      return new ActivityDoctorFeedbackRatingBinding((NestedScrollView) rootView, doctorImage,
          ratingRecycler, sendReviewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
