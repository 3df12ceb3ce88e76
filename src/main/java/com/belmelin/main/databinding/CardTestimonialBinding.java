/*
 * Binds a review card whose LinearLayout root holds a RatingBar and a TextView for the review
 * text. bind must be given an inflated root. It resolves reviewRating first, then reviewText, and
 * throws a NullPointerException naming whichever is found missing first.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class CardTestimonialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar reviewRating;

  @NonNull
  public final TextView reviewText;

  private CardTestimonialBinding(@NonNull LinearLayout rootView, @NonNull RatingBar reviewRating,
      @NonNull TextView reviewText) {
    this.rootView = rootView;
    this.reviewRating = reviewRating;
    this.reviewText = reviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTestimonialBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID to report.
    int id;
    missingId: {
      id = R.id.reviewRating;
      // If a view with this ID exists but is not a RatingBar, the implicit cast on assignment
      // throws ClassCastException instead of the missing-view exception.
      RatingBar reviewRating = ViewBindings.findChildViewById(rootView, R.id.reviewRating);
      if (reviewRating == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, R.id.reviewText);
      if (reviewText == null) {
        break missingId;
      }

      return new CardTestimonialBinding((LinearLayout) rootView, reviewRating, reviewText);
    }
    // Converts the failing numeric ID to its resource name so the message shows a name, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
