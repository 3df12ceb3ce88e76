/*
 * Binds a list-item layout whose root is a ConstraintLayout to four children: two images, a
 * divider view and a title text. bind finds each child by ID in order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. When all four are present it
 * casts the root and builds the binding, and getRoot returns that root.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ServiceOfferingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronRightImage;

  @NonNull
  public final View horizontalDividerView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  private ServiceOfferingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronRightImage, @NonNull View horizontalDividerView,
      @NonNull ImageView iconImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chevronRightImage = chevronRightImage;
    this.horizontalDividerView = horizontalDividerView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceOfferingItemBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the error path reports the first missing child. Children after
    // it are not looked up once one check fails.
    int id;
    missingId: {
      id = R.id.chevronRightImage;
      ImageView chevronRightImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronRightImage == null) {
        break missingId;
      }

      id = R.id.horizontalDividerView;
      // Typed as a plain View, so a view of any class under this ID is accepted.
      View horizontalDividerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDividerView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ServiceOfferingItemBinding((ConstraintLayout) rootView, chevronRightImage,
          horizontalDividerView, iconImageView, titleTextView);
    }
    // Converts the numeric ID to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
