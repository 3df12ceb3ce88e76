/*
 * Binds the set-PIN-code screen: a FrameLayout root holding a back image, two text views and two
 * included sub-layouts. bind looks up each view by id. For each include, it finds the include's
 * root and passes it to that sub-layout's own bind, so the nested binding objects are built before
 * this one. A view missing inside an include fails in that nested bind, while a missing top-level
 * id throws a NullPointerException naming it.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivitySetPinCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LayoutPinInputBinding layoutPinInput;

  @NonNull
  public final LayoutPinValidationBinding layoutPinValidation;

  @NonNull
  public final TextView pinCodeDesc;

  @NonNull
  public final TextView pinCodeTitle;

  private ActivitySetPinCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull LayoutPinInputBinding layoutPinInput,
      @NonNull LayoutPinValidationBinding layoutPinValidation, @NonNull TextView pinCodeDesc,
      @NonNull TextView pinCodeTitle) {
    this.rootView = rootView;
    this.back = back;
    this.layoutPinInput = layoutPinInput;
    this.layoutPinValidation = layoutPinValidation;
    this.pinCodeDesc = pinCodeDesc;
    this.pinCodeTitle = pinCodeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPinCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layoutPinInput;
      // Fetched as a plain View because the binding needs only the include's root, which is
      // wrapped by LayoutPinInputBinding.bind right after the null check.
      View layoutPinInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinInput == null) {
        break missingId;
      }
      // The nested bind may itself throw for a view missing inside the included layout, and then
      // nothing after this line runs.
      LayoutPinInputBinding binding_layoutPinInput = LayoutPinInputBinding.bind(layoutPinInput);

      id = R.id.layoutPinValidation;
      View layoutPinValidation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinValidation == null) {
        break missingId;
      }
      // Same two-step pattern as the PIN input include: null check on the include root first, then
      // wrap it.
      LayoutPinValidationBinding binding_layoutPinValidation = LayoutPinValidationBinding.bind(layoutPinValidation);

      id = R.id.pinCodeDesc;
      TextView pinCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeDesc == null) {
        break missingId;
      }

      id = R.id.pinCodeTitle;
      TextView pinCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTitle == null) {
        break missingId;
      }

      // Stores the nested bindings rather than the raw include views, so callers reach the
      // included children through layoutPinInput and layoutPinValidation.
      return new ActivitySetPinCodeBinding((FrameLayout) rootView, back, binding_layoutPinInput,
          binding_layoutPinValidation, pinCodeDesc, pinCodeTitle);
    }
    // Reports only top-level ids; failures inside the includes come from the nested bind calls
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
