/*
 * Binds a card made of several text views, three plain views and four guidelines: outer start and
 * end, and inner insideStart and insideEnd. bind resolves all eleven children in declaration order
 * and builds the binding only when every one is found. Otherwise it throws naming the first
 * missing id. Unlike several sibling bindings, the root has no separate field and is reached only
 * through getRoot.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FragmentLastSuccessfulTreatmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so callers see only View methods on it, as with treatmentDetails and
   * view.
   */
  @NonNull
  public final View bottomPlaceHolder;

  @NonNull
  public final Guideline end;

  /**
   * insideStart and insideEnd are separate guidelines from start and end, and bind requires all
   * four.
   */
  @NonNull
  public final Guideline insideEnd;

  @NonNull
  public final Guideline insideStart;

  @NonNull
  public final AppCompatTextView newTreatmentText;

  @NonNull
  public final Guideline start;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View treatmentDetails;

  @NonNull
  public final AppCompatTextView treatmentName;

  @NonNull
  public final AppCompatTextView treatmentTookPlace;

  @NonNull
  public final View view;

  /**
   * Twelve parameters in a fixed order. Several share a type (four Guideline, four
   * AppCompatTextView and three View besides the root), so the compiler cannot catch swapped
   * arguments of the same type.
   */
  private FragmentLastSuccessfulTreatmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomPlaceHolder, @NonNull Guideline end, @NonNull Guideline insideEnd,
      @NonNull Guideline insideStart, @NonNull AppCompatTextView newTreatmentText,
      @NonNull Guideline start, @NonNull AppCompatTextView title, @NonNull View treatmentDetails,
      @NonNull AppCompatTextView treatmentName, @NonNull AppCompatTextView treatmentTookPlace,
      @NonNull View view) {
    this.rootView = rootView;
    this.bottomPlaceHolder = bottomPlaceHolder;
    this.end = end;
    this.insideEnd = insideEnd;
    this.insideStart = insideStart;
    this.newTreatmentText = newTreatmentText;
    this.start = start;
    this.title = title;
    this.treatmentDetails = treatmentDetails;
    this.treatmentName = treatmentName;
    this.treatmentTookPlace = treatmentTookPlace;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Eleven lookups, each setting id first; the block exits at the first null, so at most one
   * missing view is ever reported. For example, a layout lacking both insideStart and view throws
   * naming insideStart.
   */
  @NonNull
  public static FragmentLastSuccessfulTreatmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomPlaceHolder;
      View bottomPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlaceHolder == null) {
        break missingId;
      }

      id = zendesk.chat.R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.insideEnd;
      Guideline insideEnd = ViewBindings.findChildViewById(rootView, id);
      if (insideEnd == null) {
        break missingId;
      }

      id = R.id.insideStart;
      Guideline insideStart = ViewBindings.findChildViewById(rootView, id);
      if (insideStart == null) {
        break missingId;
      }

      id = R.id.newTreatmentText;
      AppCompatTextView newTreatmentText = ViewBindings.findChildViewById(rootView, id);
      if (newTreatmentText == null) {
        break missingId;
      }

      id = zendesk.chat.R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.treatmentDetails;
      View treatmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (treatmentDetails == null) {
        break missingId;
      }

      id = R.id.treatmentName;
      AppCompatTextView treatmentName = ViewBindings.findChildViewById(rootView, id);
      if (treatmentName == null) {
        break missingId;
      }

      id = R.id.treatmentTookPlace;
      AppCompatTextView treatmentTookPlace = ViewBindings.findChildViewById(rootView, id);
      if (treatmentTookPlace == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor call means all eleven views were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout is detected only
      // after every lookup succeeds.
      return new FragmentLastSuccessfulTreatmentBinding((ConstraintLayout) rootView,
          bottomPlaceHolder, end, insideEnd, insideStart, newTreatmentText, start, title,
          treatmentDetails, treatmentName, treatmentTookPlace, view);
    }
    // The id left by the failing step is converted to its package:type/entry name, so the message
    // identifies the view in the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
