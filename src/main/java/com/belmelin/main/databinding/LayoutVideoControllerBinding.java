/*
 * Binds a video call control bar whose root is a MaterialCardView, exposing four image buttons and
 * three ConstraintLayout guidelines as typed fields. bind looks up each child in a fixed order and
 * throws on the first one missing, naming its id. The root itself serves as both rootView and
 * controllerLayout, and getRoot returns that same card.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class LayoutVideoControllerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView buttonCamera;

  @NonNull
  public final AppCompatImageView buttonCloseCall;

  @NonNull
  public final AppCompatImageView buttonFlipCamera;

  @NonNull
  public final AppCompatImageView buttonMic;

  /**
   * Always the same object as the root, since bind passes the root for both parameters.
   */
  @NonNull
  public final MaterialCardView controllerLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  private LayoutVideoControllerBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView buttonCamera, @NonNull AppCompatImageView buttonCloseCall,
      @NonNull AppCompatImageView buttonFlipCamera, @NonNull AppCompatImageView buttonMic,
      @NonNull MaterialCardView controllerLayout, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3) {
    this.rootView = rootView;
    this.buttonCamera = buttonCamera;
    this.buttonCloseCall = buttonCloseCall;
    this.buttonFlipCamera = buttonFlipCamera;
    this.buttonMic = buttonMic;
    this.controllerLayout = controllerLayout;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * All four buttons are searched before the root is cast, so a missing button is reported even
   * when the root has the wrong type.
   */
  @NonNull
  public static LayoutVideoControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonCamera;
      AppCompatImageView buttonCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.buttonCloseCall;
      AppCompatImageView buttonCloseCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseCall == null) {
        break missingId;
      }

      id = R.id.buttonFlipCamera;
      AppCompatImageView buttonFlipCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlipCamera == null) {
        break missingId;
      }

      id = R.id.buttonMic;
      AppCompatImageView buttonMic = ViewBindings.findChildViewById(rootView, id);
      if (buttonMic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView, before any guideline is
      // looked up.
      MaterialCardView controllerLayout = (MaterialCardView) rootView;

      // This id comes from the R class of the org.jitsi.meet.sdk package rather than the app's own
      // R, which guideline2 and guideline3 use. The lookup therefore matches whichever child
      // carries that resource id.
      id = org.jitsi.meet.sdk.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      return new LayoutVideoControllerBinding((MaterialCardView) rootView, buttonCamera,
          buttonCloseCall, buttonFlipCamera, buttonMic, controllerLayout, guideline, guideline2,
          guideline3);
    }
    // Only reached by a break; id then holds the first id not found, and getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
