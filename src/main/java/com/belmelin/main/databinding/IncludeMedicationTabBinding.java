/*
 * Binds a medication tab layout whose root ConstraintLayout also serves as medicationTabContent,
 * with typed references to a RecyclerView and four AppCompatTextView children. bind looks up the
 * children by id in field order, and the first one not found ends the search with a
 * NullPointerException that names that id. The root needs no lookup, so it can only fail the cast,
 * with ClassCastException.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class IncludeMedicationTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryProductRecyclerView;

  @NonNull
  public final AppCompatTextView footer;

  @NonNull
  public final AppCompatTextView header;

  /**
   * The same object as the private root; it is set from a cast in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout medicationTabContent;

  @NonNull
  public final AppCompatTextView moreLegalInfo;

  @NonNull
  public final AppCompatTextView overTheCounterMedicationTitle;

  private IncludeMedicationTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryProductRecyclerView, @NonNull AppCompatTextView footer,
      @NonNull AppCompatTextView header, @NonNull ConstraintLayout medicationTabContent,
      @NonNull AppCompatTextView moreLegalInfo,
      @NonNull AppCompatTextView overTheCounterMedicationTitle) {
    this.rootView = rootView;
    this.categoryProductRecyclerView = categoryProductRecyclerView;
    this.footer = footer;
    this.header = header;
    this.medicationTabContent = medicationTabContent;
    this.moreLegalInfo = moreLegalInfo;
    this.overTheCounterMedicationTitle = overTheCounterMedicationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMedicationTabBinding bind(@NonNull View rootView) {
    // Always holds the id last tried, so after a break it names the view whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.categoryProductRecyclerView;
      RecyclerView categoryProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductRecyclerView == null) {
        break missingId;
      }

      id = R.id.footer;
      AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Needs no null check because nothing is looked up. The cast sits between the header and
      // moreLegalInfo lookups, so a wrong root type surfaces only when the first three children
      // exist.
      ConstraintLayout medicationTabContent = (ConstraintLayout) rootView;

      id = R.id.moreLegalInfo;
      AppCompatTextView moreLegalInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreLegalInfo == null) {
        break missingId;
      }

      id = R.id.overTheCounterMedicationTitle;
      AppCompatTextView overTheCounterMedicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (overTheCounterMedicationTitle == null) {
        break missingId;
      }

      return new IncludeMedicationTabBinding((ConstraintLayout) rootView, categoryProductRecyclerView,
          footer, header, medicationTabContent, moreLegalInfo, overTheCounterMedicationTitle);
    }
    // Reached only through a break. For example, a missing header leaves id set to R.id.header, so
    // the moreLegalInfo and title lookups are skipped and the message names the header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
