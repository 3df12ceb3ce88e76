/*
 * Wraps a constraint-layout root that holds an animation view and a text view, giving typed access
 * to both. The static bind method finds each child by id in a fixed order and passes them to the
 * private constructor. Because the fields are final, a binding always refers to the views found
 * when bind ran.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeLin.belmeLin.R;

public final class FragmentGeneralAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView availabilityAnimation;

  @NonNull
  public final AppCompatTextView availabilityText;

  private FragmentGeneralAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView availabilityAnimation,
      @NonNull AppCompatTextView availabilityText) {
    this.rootView = rootView;
    this.availabilityAnimation = availabilityAnimation;
    this.availabilityText = availabilityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the animation first, then the text. The first null lookup leaves the labelled block
   * with id still naming the view that was not found, and the code after the block turns that id
   * into the exception message.
   */
  @NonNull
  public static FragmentGeneralAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.availabilityAnimation;
      LottieAnimationView availabilityAnimation = ViewBindings.findChildViewById(rootView, id);
      if (availabilityAnimation == null) {
        break missingId;
      }

      id = R.id.availabilityText;
      AppCompatTextView availabilityText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      return new FragmentGeneralAvailabilityBinding((ConstraintLayout) rootView,
          availabilityAnimation, availabilityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
