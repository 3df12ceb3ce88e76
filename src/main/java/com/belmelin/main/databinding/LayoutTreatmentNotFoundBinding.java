/*
 * Binds a layout shown when no treatment is found, exposing its two text views and a button as
 * typed fields. bind requires the root to be a ConstraintLayout and treats that root as the
 * container view too. It then looks up the three children and throws on the first one missing.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class LayoutTreatmentNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both, so changes made
   * through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout containerTreatmentNotFound;

  @NonNull
  public final TextView emptySubText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatButton noResultsButton;

  private LayoutTreatmentNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerTreatmentNotFound, @NonNull TextView emptySubText,
      @NonNull TextView emptyText, @NonNull AppCompatButton noResultsButton) {
    this.rootView = rootView;
    this.containerTreatmentNotFound = containerTreatmentNotFound;
    this.emptySubText = emptySubText;
    this.emptyText = emptyText;
    this.noResultsButton = noResultsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTreatmentNotFoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup or null check. This cast runs
      // first, so a root of another type fails before any child is searched.
      ConstraintLayout containerTreatmentNotFound = (ConstraintLayout) rootView;

      id = R.id.emptySubText;
      TextView emptySubText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.noResultsButton;
      AppCompatButton noResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (noResultsButton == null) {
        break missingId;
      }

      return new LayoutTreatmentNotFoundBinding((ConstraintLayout) rootView,
          containerTreatmentNotFound, emptySubText, emptyText, noResultsButton);
    }
    // Reached only by a break, when id holds the first of emptySubText, emptyText and
    // noResultsButton that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
