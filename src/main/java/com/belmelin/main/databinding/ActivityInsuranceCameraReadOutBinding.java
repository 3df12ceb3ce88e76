/*
 * Holds typed references to the ten views of the insurance camera read-out layout, among them a
 * CameraX PreviewView and a CameraMaskView, under a ConstraintLayout root. inflate loads the
 * layout and calls bind, which resolves each id in a fixed order. It throws a NullPointerException
 * naming the first missing one; otherwise it returns a fully populated instance. Nine ids come
 * from the app's R class and the title id comes from io.paperdb.R, and all of them must resolve to
 * views inside this layout for binding to succeed.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui._04_main.add_insurance.CameraMaskView;

public final class ActivityInsuranceCameraReadOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * cutoutView and greenConfirmationBorder are held as plain View, so any view type carrying these
   * ids satisfies the lookup.
   */
  @NonNull
  public final View cutoutView;

  @NonNull
  public final View greenConfirmationBorder;

  @NonNull
  public final ProgressBar helperSpinner;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final CameraMaskView maskView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatImageView proceedButton;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private ActivityInsuranceCameraReadOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull View cutoutView, @NonNull View greenConfirmationBorder,
      @NonNull ProgressBar helperSpinner, @NonNull AppCompatTextView hint,
      @NonNull CameraMaskView maskView, @NonNull PreviewView previewView,
      @NonNull AppCompatImageView proceedButton, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.cutoutView = cutoutView;
    this.greenConfirmationBorder = greenConfirmationBorder;
    this.helperSpinner = helperSpinner;
    this.hint = hint;
    this.maskView = maskView;
    this.previewView = previewView;
    this.proceedButton = proceedButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceCameraReadOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceCameraReadOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; parent only lends
    // layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_insurance_camera_read_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceCameraReadOutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cutoutView;
      View cutoutView = ViewBindings.findChildViewById(rootView, id);
      if (cutoutView == null) {
        break missingId;
      }

      id = R.id.greenConfirmationBorder;
      View greenConfirmationBorder = ViewBindings.findChildViewById(rootView, id);
      if (greenConfirmationBorder == null) {
        break missingId;
      }

      id = R.id.helperSpinner;
      ProgressBar helperSpinner = ViewBindings.findChildViewById(rootView, id);
      if (helperSpinner == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.maskView;
      CameraMaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The field is previewView but the layout id is preview_view; renaming either side means
      // this lookup must be changed to match.
      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      AppCompatImageView proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This id is read from io.paperdb.R rather than the app's R, so the lookup succeeds only if
      // the layout's title view carries the id value that class holds. Otherwise binding stops
      // here and the message reports this id.
      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityInsuranceCameraReadOutBinding((ConstraintLayout) rootView, close, cutoutView,
          greenConfirmationBorder, helperSpinner, hint, maskView, previewView, proceedButton,
          subtitle, title);
    }
    // Example: with proceedButton missing, id still holds R.id.proceedButton when the block is
    // left, so that name is reported and subtitle and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
