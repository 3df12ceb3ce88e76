/*
 * Binds the insurance selector layout: an EditText, a CustomTextInputLayout and a RecyclerView,
 * all under a ConstraintLayout root. inflate loads the layout, and bind checks the three ids in
 * order. It returns an instance only when every one is found, and otherwise throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.extra.CustomTextInputLayout;

public final class ActivityInsuranceSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText insuranceEditableEditText;

  @NonNull
  public final CustomTextInputLayout insuranceEditableTextInputLayout;

  @NonNull
  public final RecyclerView insuranceListRecyclerView;

  private ActivityInsuranceSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText insuranceEditableEditText,
      @NonNull CustomTextInputLayout insuranceEditableTextInputLayout,
      @NonNull RecyclerView insuranceListRecyclerView) {
    this.rootView = rootView;
    this.insuranceEditableEditText = insuranceEditableEditText;
    this.insuranceEditableTextInputLayout = insuranceEditableTextInputLayout;
    this.insuranceListRecyclerView = insuranceListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind needs. Attaching
    // happens separately, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_insurance_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The EditText is looked up on its own id rather than through the input layout, so both ids
      // must exist in the layout.
      id = R.id.insuranceEditableEditText;
      EditText insuranceEditableEditText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceEditableEditText == null) {
        break missingId;
      }

      id = R.id.insuranceEditableTextInputLayout;
      CustomTextInputLayout insuranceEditableTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceEditableTextInputLayout == null) {
        break missingId;
      }

      id = R.id.insuranceListRecyclerView;
      RecyclerView insuranceListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceListRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast assumes a ConstraintLayout root.
      return new ActivityInsuranceSelectorBinding((ConstraintLayout) rootView,
          insuranceEditableEditText, insuranceEditableTextInputLayout, insuranceListRecyclerView);
    }
    // Example: if the RecyclerView id is absent while both input views exist, id still holds
    // insuranceListRecyclerView when the block is left, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
