/*
 * Holds references to a list-item layout rooted in a LinearLayout: two container layouts, five
 * numbered image views, an edit text, a title, two cards and their two labels. bind is the single
 * entry point. It fetches all thirteen children by id in a fixed order and aborts at the first
 * missing one with an exception naming it. Only then does it cast the root and build the binding,
 * whose fields are final.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class DoctorFeedbackListItemDescendingBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; getRoot returns it typed, so callers need no cast to use
   * LinearLayout methods.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerChoice;

  @NonNull
  public final LinearLayout containerStars;

  /**
   * Five separate fields, one per image; each is looked up on its own, so if any one is absent
   * from the layout, bind fails.
   */
  @NonNull
  public final ImageView reviewButton1;

  @NonNull
  public final ImageView reviewButton2;

  @NonNull
  public final ImageView reviewButton3;

  @NonNull
  public final ImageView reviewButton4;

  @NonNull
  public final ImageView reviewButton5;

  @NonNull
  public final EditText reviewEditText;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final MaterialCardView selectionFirstChoice;

  @NonNull
  public final MaterialCardView selectionSecondChoice;

  @NonNull
  public final TextView textViewFirstChoice;

  @NonNull
  public final TextView textViewSecondChoice;

  /**
   * Private: reachable only from bind, which passes each view after its null check.
   */
  private DoctorFeedbackListItemDescendingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerChoice, @NonNull LinearLayout containerStars,
      @NonNull ImageView reviewButton1, @NonNull ImageView reviewButton2,
      @NonNull ImageView reviewButton3, @NonNull ImageView reviewButton4,
      @NonNull ImageView reviewButton5, @NonNull EditText reviewEditText,
      @NonNull TextView reviewTitle, @NonNull MaterialCardView selectionFirstChoice,
      @NonNull MaterialCardView selectionSecondChoice, @NonNull TextView textViewFirstChoice,
      @NonNull TextView textViewSecondChoice) {
    this.rootView = rootView;
    this.containerChoice = containerChoice;
    this.containerStars = containerStars;
    this.reviewButton1 = reviewButton1;
    this.reviewButton2 = reviewButton2;
    this.reviewButton3 = reviewButton3;
    this.reviewButton4 = reviewButton4;
    this.reviewButton5 = reviewButton5;
    this.reviewEditText = reviewEditText;
    this.reviewTitle = reviewTitle;
    this.selectionFirstChoice = selectionFirstChoice;
    this.selectionSecondChoice = selectionSecondChoice;
    this.textViewFirstChoice = textViewFirstChoice;
    this.textViewSecondChoice = textViewSecondChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorFeedbackListItemDescendingBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks out of this block; the statement after it reads id, which still
    // holds the failed lookup's identifier.
    missingId: {
      id = R.id.containerChoice;
      LinearLayout containerChoice = ViewBindings.findChildViewById(rootView, id);
      if (containerChoice == null) {
        break missingId;
      }

      id = R.id.containerStars;
      LinearLayout containerStars = ViewBindings.findChildViewById(rootView, id);
      if (containerStars == null) {
        break missingId;
      }

      // The images are checked 1 through 5 in turn; if reviewButton3 is absent, 1 and 2 pass, id
      // is left at R.id.reviewButton3, and the message names that view.
      id = R.id.reviewButton1;
      ImageView reviewButton1 = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton1 == null) {
        break missingId;
      }

      id = R.id.reviewButton2;
      ImageView reviewButton2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton2 == null) {
        break missingId;
      }

      id = R.id.reviewButton3;
      ImageView reviewButton3 = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton3 == null) {
        break missingId;
      }

      id = R.id.reviewButton4;
      ImageView reviewButton4 = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton4 == null) {
        break missingId;
      }

      id = R.id.reviewButton5;
      ImageView reviewButton5 = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton5 == null) {
        break missingId;
      }

      id = R.id.reviewEditText;
      EditText reviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (reviewEditText == null) {
        break missingId;
      }

      id = R.id.reviewTitle;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.selectionFirstChoice;
      MaterialCardView selectionFirstChoice = ViewBindings.findChildViewById(rootView, id);
      if (selectionFirstChoice == null) {
        break missingId;
      }

      id = R.id.selectionSecondChoice;
      MaterialCardView selectionSecondChoice = ViewBindings.findChildViewById(rootView, id);
      if (selectionSecondChoice == null) {
        break missingId;
      }

      id = R.id.textViewFirstChoice;
      TextView textViewFirstChoice = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstChoice == null) {
        break missingId;
      }

      id = R.id.textViewSecondChoice;
      TextView textViewSecondChoice = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondChoice == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException, not as the missing-view message.
      return new DoctorFeedbackListItemDescendingBinding((LinearLayout) rootView, containerChoice,
          containerStars, reviewButton1, reviewButton2, reviewButton3, reviewButton4, reviewButton5,
          reviewEditText, reviewTitle, selectionFirstChoice, selectionSecondChoice,
          textViewFirstChoice, textViewSecondChoice);
    }
    // Converts the numeric id into package:id/name form so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
