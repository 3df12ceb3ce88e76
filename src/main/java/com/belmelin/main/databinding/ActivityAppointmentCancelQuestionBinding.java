/*
 * Wraps an already inflated view whose root is a LinearLayout and exposes its two buttons and two
 * text views as typed final fields. There is no inflate method here, so callers inflate the layout
 * themselves and pass the root to bind. bind resolves each child by id once and hands the results
 * to the private constructor, and getRoot returns that same root.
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

public final class ActivityAppointmentCancelQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelAppointmentButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatButton noButton;

  @NonNull
  public final TextView title;

  private ActivityAppointmentCancelQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelAppointmentButton, @NonNull TextView description,
      @NonNull AppCompatButton noButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelAppointmentButton = cancelAppointmentButton;
    this.description = description;
    this.noButton = noButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up cancelAppointmentButton, description, noButton and title in that order. If, say,
   * description is missing, id still holds R.id.description when the block is left, so the
   * exception names that id and the later views are never looked up. The root is cast to
   * LinearLayout only after all four are found, so a root of another type fails with
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityAppointmentCancelQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelAppointmentButton;
      AppCompatButton cancelAppointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAppointmentButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.noButton;
      AppCompatButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityAppointmentCancelQuestionBinding((LinearLayout) rootView,
          cancelAppointmentButton, description, noButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
