/*
 * Binds a card layout whose root is a CardView holding an icon and two texts, a name and an
 * availability line. bind resolves the three children by their underscore-named ids and throws,
 * naming the first one missing. The CardView cast on return means a root of any other type fails
 * only after all children are found.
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

public final class FrequentTreatmentTypeCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView surveyAvailability;

  @NonNull
  public final ImageView surveyIcon;

  @NonNull
  public final TextView surveyName;

  private FrequentTreatmentTypeCardBinding(@NonNull CardView rootView,
      @NonNull TextView surveyAvailability, @NonNull ImageView surveyIcon,
      @NonNull TextView surveyName) {
    this.rootView = rootView;
    this.surveyAvailability = surveyAvailability;
    this.surveyIcon = surveyIcon;
    this.surveyName = surveyName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequentTreatmentTypeCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run availability, icon, then name. If several views are absent, the message names
      // survey_availability, or the first absent one in that order.
      id = R.id.survey_availability;
      TextView surveyAvailability = ViewBindings.findChildViewById(rootView, id);
      if (surveyAvailability == null) {
        break missingId;
      }

      id = R.id.survey_icon;
      ImageView surveyIcon = ViewBindings.findChildViewById(rootView, id);
      if (surveyIcon == null) {
        break missingId;
      }

      id = R.id.survey_name;
      TextView surveyName = ViewBindings.findChildViewById(rootView, id);
      if (surveyName == null) {
        break missingId;
      }

      // Reached only when all three views exist. The fields reuse those exact view objects.
      return new FrequentTreatmentTypeCardBinding((CardView) rootView, surveyAvailability,
          surveyIcon, surveyName);
    }
    // Example: if only survey_name is missing, the first two lookups pass, id is R.id.survey_name
    // at the break, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
