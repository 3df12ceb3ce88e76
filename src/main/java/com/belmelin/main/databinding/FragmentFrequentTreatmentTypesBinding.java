/*
 * Binds a section with a title, a show-all text and a RecyclerView under a ConstraintLayout root.
 * That root is also exposed as frequentTreatmentTypes, so getRoot and that field return the same
 * object. bind builds the instance in one pass.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jitsi.meet.sdk.R;

public final class FragmentFrequentTreatmentTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frequentTreatmentTypes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView showAll;

  @NonNull
  public final AppCompatTextView title;

  private FragmentFrequentTreatmentTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frequentTreatmentTypes, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView showAll, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.frequentTreatmentTypes = frequentTreatmentTypes;
    this.recyclerView = recyclerView;
    this.showAll = showAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Three child lookups follow the root cast: recyclerView, showAll, title. If showAll is missing,
   * the message names showAll and title is never searched. When all three exist, the root is cast
   * again for the constructor, giving the same object as frequentTreatmentTypes.
   */
  @NonNull
  public static FragmentFrequentTreatmentTypesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs first, before id is assigned. This is allowed because every break
      // follows an assignment to id. A root of another type throws ClassCastException before any
      // child lookup.
      ConstraintLayout frequentTreatmentTypes = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.showAll;
      AppCompatTextView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentFrequentTreatmentTypesBinding((ConstraintLayout) rootView,
          frequentTreatmentTypes, recyclerView, showAll, title);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
