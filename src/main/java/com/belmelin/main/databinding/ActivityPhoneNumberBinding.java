/*
 * Binds the phone number layout, exposing a FrameLayout root, a constraint layout, a
 * CountryCodePicker, a CustomTextInputLayout, an EditText and a submit button. inflate inflates
 * R.layout.activity_phone_number and passes it to bind. bind looks the five children up in order
 * and either builds the binding or throws naming the first id it did not find.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.extra.CustomTextInputLayout;

public final class ActivityPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout addressLayout1;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CustomTextInputLayout customTextInputLayout;

  /**
   * Looked up under R.id.editText_carrierNumber; the field name is spelled differently from the
   * id, so a search for the id text will not find this field.
   */
  @NonNull
  public final EditText editTextCarrierNumber;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so every instance comes through bind after all five lookups have returned non-null
   * views.
   */
  private ActivityPhoneNumberBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout addressLayout1, @NonNull CountryCodePicker ccp,
      @NonNull CustomTextInputLayout customTextInputLayout,
      @NonNull EditText editTextCarrierNumber, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.addressLayout1 = addressLayout1;
    this.ccp = ccp;
    this.customTextInputLayout = customTextInputLayout;
    this.editTextCarrierNumber = editTextCarrierNumber;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the root and not parent; attaching is done by
    // hand below when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_phone_number, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressLayout1;
      ConstraintLayout addressLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout1 == null) {
        break missingId;
      }

      id = R.id.ccp;
      // findChildViewById's type parameter is inferred from this variable, so a view of another
      // class under this id fails with ClassCastException at the assignment.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.customTextInputLayout;
      CustomTextInputLayout customTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTextInputLayout == null) {
        break missingId;
      }

      id = R.id.editText_carrierNumber;
      EditText editTextCarrierNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextCarrierNumber == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ActivityPhoneNumberBinding((FrameLayout) rootView, addressLayout1, ccp,
          customTextInputLayout, editTextCarrierNumber, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
