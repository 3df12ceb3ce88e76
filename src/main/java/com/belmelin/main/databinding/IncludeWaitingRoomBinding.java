/*
 * Holds typed references to a ConstraintLayout-rooted layout containing an image, three text views
 * and a MaterialButton. bind looks up the five children in a fixed order and throws a
 * NullPointerException naming the first absent id; otherwise it casts the root and builds a
 * binding that only stores references.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belmeLin.belmeLin.R;

public final class IncludeWaitingRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView doctorImage;

  @NonNull
  public final AppCompatTextView doctorName;

  @NonNull
  public final AppCompatTextView footer;

  @NonNull
  public final MaterialButton leaveCall;

  @NonNull
  public final AppCompatTextView title;

  private IncludeWaitingRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView doctorImage, @NonNull AppCompatTextView doctorName,
      @NonNull AppCompatTextView footer, @NonNull MaterialButton leaveCall,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.doctorImage = doctorImage;
    this.doctorName = doctorName;
    this.footer = footer;
    this.leaveCall = leaveCall;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order matters only for the error: with doctorName and leaveCall both missing, the
   * message names doctorName.
   */
  @NonNull
  public static IncludeWaitingRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doctorImage;
      AppCompatImageView doctorImage = ViewBindings.findChildViewById(rootView, id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.doctorName;
      AppCompatTextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.footer;
      AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.leaveCall;
      MaterialButton leaveCall = ViewBindings.findChildViewById(rootView, id);
      if (leaveCall == null) {
        break missingId;
      }

      // Unlike the other ids here, this constant is read from io.paperdb.R; the lookup matches any
      // descendant whose id equals that value.
      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new IncludeWaitingRoomBinding((ConstraintLayout) rootView, doctorImage, doctorName,
          footer, leaveCall, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
