/*
 * Wraps a layout whose root is itself a TextView, so there are no child lookups: bind only checks
 * the view for null and casts it.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppointmentUpdatedLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AppointmentUpdatedLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentUpdatedLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // If the root is of any other class, this cast throws ClassCastException.
    return new AppointmentUpdatedLabelBinding((TextView) rootView);
  }
}
