/*
 * Binds the activity_appointment_cancel layout: a LinearLayout root holding a close ImageView and
 * two included sub-layouts, each wrapped in its own binding. bind first finds the close view.
 * Then, for each of done and question, it finds the container view and hands it to that binding's
 * bind, so the nested bindings check their own children before this one is built. Any missing id
 * at this level ends in a NullPointerException naming it.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivityAppointmentCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Holds a nested binding rather than a view; its getRoot is the view found under the done id.
   */
  @NonNull
  public final ActivityAppointmentCancelDoneBinding done;

  @NonNull
  public final ActivityAppointmentCancelQuestionBinding question;

  private ActivityAppointmentCancelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ActivityAppointmentCancelDoneBinding done,
      @NonNull ActivityAppointmentCancelQuestionBinding question) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_appointment_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      // Looked up as a plain View because only the nested binding needs its concrete type; the
      // nested bind casts it to LinearLayout.
      View done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }
      // Called only after the null check above; if a child of the done view is missing, the
      // exception comes from the nested bind and names that child's id.
      ActivityAppointmentCancelDoneBinding buindingdone = ActivityAppointmentCancelDoneBinding.bind(done);

      id = R.id.question;
      View question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }
      ActivityAppointmentCancelQuestionBinding buindingQuestion = ActivityAppointmentCancelQuestionBinding.bind(question);

      // Reached only after close, done and question were all found and both nested bindings were
      // built; the root must be a LinearLayout or this cast throws.
      return new ActivityAppointmentCancelBinding((LinearLayout) rootView, close, buindingdone,
          buindingQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
