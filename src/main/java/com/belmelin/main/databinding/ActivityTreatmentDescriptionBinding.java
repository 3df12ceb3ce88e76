/*
 * Wraps the activity_treatment_description layout, whose root is a ScrollView holding one
 * TextView, so callers reach that TextView through a typed field instead of repeated id lookups.
 * Either inflate overload creates the view tree and hands it to bind, which finds the child, casts
 * the root and builds the binding.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivityTreatmentDescriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView treatmentDescription;

  private ActivityTreatmentDescriptionBinding(@NonNull ScrollView rootView,
      @NonNull TextView treatmentDescription) {
    this.rootView = rootView;
    this.treatmentDescription = treatmentDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatmentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatmentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params for the new root
    // without adding it. Attaching is done separately below, so bind always receives the root view
    // itself.
    View root = inflater.inflate(R.layout.activity_treatment_description, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatmentDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      TextView treatmentDescription = ViewBindings.findChildViewById(rootView, R.id.treatmentDescription);
      if (treatmentDescription == null) {
        id = R.id.treatmentDescription;
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new ActivityTreatmentDescriptionBinding((ScrollView) rootView, treatmentDescription);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
