/*
 * Binds a CardView root and three views below it: two TextViews and one ImageView. bind looks each
 * one up by id in order and, on the first miss, throws a NullPointerException carrying that id's
 * resource name. Otherwise it casts the root and builds the binding, whose fields never change.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class PatientUploadedFileItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView fileImageView;

  @NonNull
  public final TextView nameTextView;

  /**
   * The two TextView parameters sit on either side of the ImageView; swapping dateTextView and
   * nameTextView in bind's call would compile but cross the fields.
   */
  private PatientUploadedFileItemBinding(@NonNull CardView rootView, @NonNull TextView dateTextView,
      @NonNull ImageView fileImageView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.fileImageView = fileImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientUploadedFileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // Example: if only fileImageView is absent, dateTextView is found and id becomes
      // R.id.fileImageView. The break then fires and the message names fileImageView; nameTextView
      // is never searched.
      id = R.id.fileImageView;
      ImageView fileImageView = ViewBindings.findChildViewById(rootView, id);
      if (fileImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new PatientUploadedFileItemBinding((CardView) rootView, dateTextView, fileImageView,
          nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
