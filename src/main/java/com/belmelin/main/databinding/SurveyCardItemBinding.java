/*
 * Binds a survey card layout whose root is a LinearLayoutCompat to thirteen child views: a consent
 * button and its container, a checkbox, eight CardViews, and two texts named surveyDate and year.
 * bind looks the children up by ID one at a time, in the same order as the fields. The first
 * missing child aborts the whole bind with a NullPointerException naming its ID, so no instance is
 * ever built from a partly found set. After a successful bind, the public fields and getRoot give
 * callers direct access to the card's views.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class SurveyCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button consentButton;

  @NonNull
  public final LinearLayout consentContainer;

  @NonNull
  public final CardView diga;

  @NonNull
  public final CardView doctorLetter;

  @NonNull
  public final CheckBox grantSupportAccessToTreatmentCheckBox;

  @NonNull
  public final CardView other;

  @NonNull
  public final CardView prescription;

  @NonNull
  public final CardView privatePrescription;

  @NonNull
  public final CardView recommendationPrescription;

  @NonNull
  public final CardView referral;

  @NonNull
  public final CardView sickNote;

  @NonNull
  public final TextView surveyDate;

  @NonNull
  public final TextView year;

  /**
   * The constructor is private, so instances come only from bind, which passes in views that have
   * already been checked as non-null.
   */
  private SurveyCardItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button consentButton, @NonNull LinearLayout consentContainer,
      @NonNull CardView diga, @NonNull CardView doctorLetter,
      @NonNull CheckBox grantSupportAccessToTreatmentCheckBox, @NonNull CardView other,
      @NonNull CardView prescription, @NonNull CardView privatePrescription,
      @NonNull CardView recommendationPrescription, @NonNull CardView referral,
      @NonNull CardView sickNote, @NonNull TextView surveyDate, @NonNull TextView year) {
    this.rootView = rootView;
    this.consentButton = consentButton;
    this.consentContainer = consentContainer;
    this.diga = diga;
    this.doctorLetter = doctorLetter;
    this.grantSupportAccessToTreatmentCheckBox = grantSupportAccessToTreatmentCheckBox;
    this.other = other;
    this.prescription = prescription;
    this.privatePrescription = privatePrescription;
    this.recommendationPrescription = recommendationPrescription;
    this.referral = referral;
    this.sickNote = sickNote;
    this.surveyDate = surveyDate;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyCardItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked. For example, if the layout has consentButton and
    // consentContainer but no diga, the third check breaks while id is still R.id.diga, and the
    // message names that resource.
    int id;
    // Each failed check jumps past the return to the error lines after this labelled block.
    missingId: {
      id = R.id.consentButton;
      Button consentButton = ViewBindings.findChildViewById(rootView, id);
      if (consentButton == null) {
        break missingId;
      }

      id = R.id.consentContainer;
      LinearLayout consentContainer = ViewBindings.findChildViewById(rootView, id);
      if (consentContainer == null) {
        break missingId;
      }

      id = R.id.diga;
      CardView diga = ViewBindings.findChildViewById(rootView, id);
      if (diga == null) {
        break missingId;
      }

      id = R.id.doctorLetter;
      CardView doctorLetter = ViewBindings.findChildViewById(rootView, id);
      if (doctorLetter == null) {
        break missingId;
      }

      id = R.id.grantSupportAccessToTreatmentCheckBox;
      // The lookup matches by ID only. If the view under this ID is not a CheckBox, the assignment
      // fails with ClassCastException rather than reaching the null check.
      CheckBox grantSupportAccessToTreatmentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (grantSupportAccessToTreatmentCheckBox == null) {
        break missingId;
      }

      id = R.id.other;
      CardView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.prescription;
      CardView prescription = ViewBindings.findChildViewById(rootView, id);
      if (prescription == null) {
        break missingId;
      }

      id = R.id.privatePrescription;
      CardView privatePrescription = ViewBindings.findChildViewById(rootView, id);
      if (privatePrescription == null) {
        break missingId;
      }

      id = R.id.recommendationPrescription;
      CardView recommendationPrescription = ViewBindings.findChildViewById(rootView, id);
      if (recommendationPrescription == null) {
        break missingId;
      }

      id = R.id.referral;
      CardView referral = ViewBindings.findChildViewById(rootView, id);
      if (referral == null) {
        break missingId;
      }

      id = R.id.sickNote;
      CardView sickNote = ViewBindings.findChildViewById(rootView, id);
      if (sickNote == null) {
        break missingId;
      }

      id = R.id.surveyDate;
      TextView surveyDate = ViewBindings.findChildViewById(rootView, id);
      if (surveyDate == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Eight of them are CardViews,
      // so swapping two would still compile but would wire the wrong card to a field. The root
      // must also be a LinearLayoutCompat for the cast to succeed.
      return new SurveyCardItemBinding((LinearLayoutCompat) rootView, consentButton,
          consentContainer, diga, doctorLetter, grantSupportAccessToTreatmentCheckBox, other,
          prescription, privatePrescription, recommendationPrescription, referral, sickNote,
          surveyDate, year);
    }
    // Reached only through a break. It reports the resource name of the last ID tried, which is
    // the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
