/*
 * Binds a list row whose root ConstraintLayout also serves as insuranceProviderItem, plus one
 * AppCompatTextView found by id.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class InsuranceProviderSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout insuranceProviderItem;

  @NonNull
  public final AppCompatTextView name;

  private InsuranceProviderSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout insuranceProviderItem, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.insuranceProviderItem = insuranceProviderItem;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceProviderSelectionItemBinding bind(@NonNull View rootView) {
    // The root itself is the item container, so it is cast rather than looked up; a root that is
    // not a ConstraintLayout throws ClassCastException here, before any child is searched.
    ConstraintLayout insuranceProviderItem = (ConstraintLayout) rootView;

    // Only one child is required, so no labelled block is used: a missing name view throws at once
    // with its resource name.
    int id = R.id.name;
    AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // rootView and insuranceProviderItem are the same object, passed twice.
    return new InsuranceProviderSelectionItemBinding((ConstraintLayout) rootView,
        insuranceProviderItem, name);
  }
}
