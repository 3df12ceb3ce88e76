/*
 * Binds the children of a dialog layout rooted in a ConstraintLayout. bind finds each required
 * child by id, in field order, and hands them to the private constructor, or it throws an
 * exception naming the first child it could not find. The fields are public and final, so after
 * one bind call callers read the views directly.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class DialogFragmentInsuranceProviderSelectionBinding implements ViewBinding {
  /**
   * The view passed to bind; insuranceProviderSelectionDialog refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonBack;

  @NonNull
  public final MaterialCardView cardViewBayernInsuranceQuestion;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final ConstraintLayout insuranceProviderSelectionDialog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  private DialogFragmentInsuranceProviderSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonBack,
      @NonNull MaterialCardView cardViewBayernInsuranceQuestion, @NonNull AppCompatTextView heading,
      @NonNull ConstraintLayout insuranceProviderSelectionDialog,
      @NonNull RecyclerView recyclerView, @NonNull EditText search) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.cardViewBayernInsuranceQuestion = cardViewBayernInsuranceQuestion;
    this.heading = heading;
    this.insuranceProviderSelectionDialog = insuranceProviderSelectionDialog;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentInsuranceProviderSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so the code after the block can report which view was
      // absent.
      id = R.id.buttonBack;
      AppCompatTextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.cardViewBayernInsuranceQuestion;
      MaterialCardView cardViewBayernInsuranceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBayernInsuranceQuestion == null) {
        break missingId;
      }

      id = R.id.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup. A root of another type throws
      // ClassCastException here, after the first three lookups have passed.
      ConstraintLayout insuranceProviderSelectionDialog = (ConstraintLayout) rootView;

      // This id is read from an R class in another package, not from the app's own R.
      id = org.jitsi.meet.sdk.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new DialogFragmentInsuranceProviderSelectionBinding((ConstraintLayout) rootView,
          buttonBack, cardViewBayernInsuranceQuestion, heading, insuranceProviderSelectionDialog,
          recyclerView, search);
    }
    // Reached only through a break. For example, a layout that has every other view but lacks
    // search ends here with id equal to R.id.search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
