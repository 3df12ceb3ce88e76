/*
 * Binds the views of the delivery-result layout to final fields: a ConstraintLayout root, a
 * continue button, a Lottie animation and two text views. Callers either inflate the layout
 * through one of the inflate overloads, both of which end in bind, or pass an already inflated
 * root to bind directly. After that the instance only hands out the same view references.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeLin.belmeLin.R;

public final class ActivityPrescriptionDeliveryResultBinding implements ViewBinding {
  /**
   * Root of the bound tree; the public fields below are found inside it, and getRoot returns this
   * exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinuePrescription;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textViewDeliveryDescription;

  @NonNull
  public final TextView textViewDeliveryInfo;

  /**
   * Private: instances come only from bind, after every view has been found, so no field is left
   * null.
   */
  private ActivityPrescriptionDeliveryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinuePrescription, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView textViewDeliveryDescription, @NonNull TextView textViewDeliveryInfo) {
    this.rootView = rootView;
    this.buttonContinuePrescription = buttonContinuePrescription;
    this.lottieAnimationView = lottieAnimationView;
    this.textViewDeliveryDescription = textViewDeliveryDescription;
    this.textViewDeliveryInfo = textViewDeliveryInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrescriptionDeliveryResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescriptionDeliveryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A given parent still shapes the root's
    // layout parameters, and the attaching is done by hand below. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_prescription_delivery_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrescriptionDeliveryResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id before the null check, so a break leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.buttonContinuePrescription;
      Button buttonContinuePrescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinuePrescription == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryDescription;
      TextView textViewDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryInfo;
      TextView textViewDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPrescriptionDeliveryResultBinding((ConstraintLayout) rootView,
          buttonContinuePrescription, lottieAnimationView, textViewDeliveryDescription,
          textViewDeliveryInfo);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
