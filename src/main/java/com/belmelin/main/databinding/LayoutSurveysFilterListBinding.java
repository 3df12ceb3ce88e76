/*
 * Binds a filter list layout whose root is a LinearLayout, giving typed references to its apply
 * and reset buttons, a divider and a RecyclerView. bind looks up the four children in a fixed
 * order and throws naming the first one missing. Otherwise it builds the binding, and getRoot
 * returns the root that was passed to bind.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class LayoutSurveysFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton applyFiltersButton;

  /**
   * Typed as plain View, so a view of any class carrying this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final AppCompatButton resetFiltersButton;

  private LayoutSurveysFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton applyFiltersButton, @NonNull View divider,
      @NonNull RecyclerView filterRecycler, @NonNull AppCompatButton resetFiltersButton) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.divider = divider;
    this.filterRecycler = filterRecycler;
    this.resetFiltersButton = resetFiltersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSurveysFilterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup skips the return and lands on the shared throw below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.applyFiltersButton;
      AppCompatButton applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filterRecycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.resetFiltersButton;
      AppCompatButton resetFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFiltersButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found; any other root
      // type throws ClassCastException here.
      return new LayoutSurveysFilterListBinding((LinearLayout) rootView, applyFiltersButton,
          divider, filterRecycler, resetFiltersButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
