/*
 * Binds a list-item layout with a ConstraintLayout root to an icon image and a service-name text.
 * bind looks up both children by ID and throws a NullPointerException naming the first one
 * missing. Otherwise it casts the root and returns a binding whose getRoot gives back that root.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.paperdb.R;

public final class SurveysListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView serviceName;

  private SurveysListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.icon = icon;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveysListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID comes from the imported io.paperdb R class. serviceName below uses the app's own R
      // class, so each lookup depends on the class that defines its ID.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SurveysListItemBinding((ConstraintLayout) rootView, icon, serviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
