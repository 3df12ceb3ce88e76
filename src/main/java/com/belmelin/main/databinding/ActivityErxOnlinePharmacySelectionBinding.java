/*
 * Binds the activity_erx_online_pharmacy_selection layout, which holds a button, a card, a
 * progress bar and a RecyclerView under a ConstraintLayout root. Inflation and binding are split:
 * the inflate overloads create the view tree, and bind checks each of the four required IDs before
 * constructing the holder, so a returned binding never has an unset field. Callers that already
 * own an inflated view can call bind directly.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

/**
 * Holds typed references to the views of the activity_erx_online_pharmacy_selection layout.
 */
public final class ActivityErxOnlinePharmacySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonDownloadPdf;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ProgressBar determinateBar;

  @NonNull
  public final RecyclerView recyclerviewOnlinePharmacies;

  private ActivityErxOnlinePharmacySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonDownloadPdf, @NonNull CardView cardView2,
      @NonNull ProgressBar determinateBar, @NonNull RecyclerView recyclerviewOnlinePharmacies) {
    this.rootView = rootView;
    this.buttonDownloadPdf = buttonDownloadPdf;
    this.cardView2 = cardView2;
    this.determinateBar = determinateBar;
    this.recyclerviewOnlinePharmacies = recyclerviewOnlinePharmacies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErxOnlinePharmacySelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the combination that never touches a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErxOnlinePharmacySelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false. Attaching, when asked for, is a
    // separate addView, so the root can still be bound either way.
    View root = inflater.inflate(R.layout.activity_erx_online_pharmacy_selection, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErxOnlinePharmacySelectionBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in a fixed order, and the first null jumps past the return to the error
    // code with id naming that view. For example, a layout lacking cardView2 yields an exception
    // naming cardView2, even if later views are also absent.
    missingId: {
      id = R.id.buttonDownloadPdf;
      AppCompatButton buttonDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadPdf == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.determinateBar;
      ProgressBar determinateBar = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar == null) {
        break missingId;
      }

      id = R.id.recyclerviewOnlinePharmacies;
      RecyclerView recyclerviewOnlinePharmacies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOnlinePharmacies == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityErxOnlinePharmacySelectionBinding((ConstraintLayout) rootView,
          buttonDownloadPdf, cardView2, determinateBar, recyclerviewOnlinePharmacies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
