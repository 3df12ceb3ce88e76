/*
 * Turns the activity_enter_otp_verification layout into a holder object. Either inflate overload
 * builds the view tree and hands it to bind, which looks up six required children by ID and passes
 * them with the root into the private constructor. The fields are final and set once, so each
 * holder reflects one view tree for its whole life. A lookup that finds nothing ends binding with
 * a NullPointerException naming that ID. A root that is not a ConstraintLayout fails the cast.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Holds typed references to the views of the activity_enter_otp_verification layout.
 */
public final class ActivityEnterOtpVerificationBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewOtpBackground;

  @NonNull
  public final ImageView imageViewOtpClose;

  /**
   * OtpTextView comes from the in.aabhasjindal.otptextview library, not from the Android
   * framework.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView textViewOtpError;

  @NonNull
  public final TextView textViewOtpInfo;

  @NonNull
  public final TextView textViewResendActions;

  private ActivityEnterOtpVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewOtpBackground, @NonNull ImageView imageViewOtpClose,
      @NonNull OtpTextView otpView, @NonNull TextView textViewOtpError,
      @NonNull TextView textViewOtpInfo, @NonNull TextView textViewResendActions) {
    this.rootView = rootView;
    this.imageViewOtpBackground = imageViewOtpBackground;
    this.imageViewOtpClose = imageViewOtpClose;
    this.otpView = otpView;
    this.textViewOtpError = textViewOtpError;
    this.textViewOtpInfo = textViewOtpInfo;
    this.textViewResendActions = textViewResendActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.activity_enter_otp_verification, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterOtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried. For
    // example, if otpView is absent, id holds R.id.otpView and the message below names it.
    missingId: {
      id = R.id.imageViewOtpBackground;
      ImageView imageViewOtpBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOtpBackground == null) {
        break missingId;
      }

      id = R.id.imageViewOtpClose;
      ImageView imageViewOtpClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOtpClose == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.textViewOtpError;
      TextView textViewOtpError = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtpError == null) {
        break missingId;
      }

      id = R.id.textViewOtpInfo;
      TextView textViewOtpInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtpInfo == null) {
        break missingId;
      }

      id = R.id.textViewResendActions;
      TextView textViewResendActions = ViewBindings.findChildViewById(rootView, id);
      if (textViewResendActions == null) {
        break missingId;
      }

      return new ActivityEnterOtpVerificationBinding((ConstraintLayout) rootView,
          imageViewOtpBackground, imageViewOtpClose, otpView, textViewOtpError, textViewOtpInfo,
          textViewResendActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
