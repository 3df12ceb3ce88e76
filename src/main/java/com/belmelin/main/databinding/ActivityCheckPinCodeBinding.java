/*
 * Binds a LinearLayout root holding two included layouts, the PIN input and PIN validation
 * sections, and exposes each as its own nested binding object rather than as a raw view. inflate
 * builds the view tree from activity_check_pin_code and passes the root to bind. bind finds each
 * include by id and wraps it through the nested binding's bind method.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivityCheckPinCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPinInputBinding layoutPinInput;

  @NonNull
  public final LayoutPinValidationBinding layoutPinValidation;

  private ActivityCheckPinCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPinInputBinding layoutPinInput,
      @NonNull LayoutPinValidationBinding layoutPinValidation) {
    this.rootView = rootView;
    this.layoutPinInput = layoutPinInput;
    this.layoutPinValidation = layoutPinValidation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate with attachToRoot false, so it only supplies layout parameters
   * for the root. When attachToParent is true, the root is added to the parent explicitly before
   * binding. The one-argument overload passes no parent and asks for no attachment.
   */
  @NonNull
  public static ActivityCheckPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPinCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutPinInput;
      View layoutPinInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinInput == null) {
        break missingId;
      }
      // The include's root view is handed to LayoutPinInputBinding.bind, and only the resulting
      // binding is kept for the constructor, not the raw view.
      LayoutPinInputBinding binding_layoutPinInput = LayoutPinInputBinding.bind(layoutPinInput);

      id = R.id.layoutPinValidation;
      View layoutPinValidation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinValidation == null) {
        break missingId;
      }
      LayoutPinValidationBinding binding_layoutPinValidation = LayoutPinValidationBinding.bind(layoutPinValidation);

      return new ActivityCheckPinCodeBinding((LinearLayout) rootView, binding_layoutPinInput,
          binding_layoutPinValidation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
