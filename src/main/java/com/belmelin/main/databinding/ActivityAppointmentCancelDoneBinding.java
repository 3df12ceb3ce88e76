/*
 * Wraps the view included as done in ActivityAppointmentCancelBinding, a LinearLayout with a
 * description, an ok button and a title. Instances come only through bind, which checks all three
 * children before calling the private constructor.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivityAppointmentCancelDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final TextView title;

  private ActivityAppointmentCancelDoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull AppCompatButton okButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentCancelDoneBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error after the block names the view that was not found,
    // checked in the order description, okButton, title.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // There is no inflate method here, so the root always comes from the caller; it must be a
      // LinearLayout or this cast throws ClassCastException.
      return new ActivityAppointmentCancelDoneBinding((LinearLayout) rootView, description, okButton,
          title);
    }
    // The message carries the resource name of the first missing child, for example one ending in
    // id/okButton when the description exists but the button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
