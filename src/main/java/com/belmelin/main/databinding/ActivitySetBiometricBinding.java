/*
 * Binds the two buttons of the set-biometric layout, whose root is a LinearLayout. Both inflate
 * overloads route through bind, which looks up setBiometricsButton and then skipBiometricsButton,
 * stores them in final fields, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivitySetBiometricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton setBiometricsButton;

  @NonNull
  public final AppCompatButton skipBiometricsButton;

  private ActivitySetBiometricBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton setBiometricsButton,
      @NonNull AppCompatButton skipBiometricsButton) {
    this.rootView = rootView;
    this.setBiometricsButton = setBiometricsButton;
    this.skipBiometricsButton = skipBiometricsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root; adding it to the
    // parent happens separately below when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_set_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBiometricBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the id that was not found.
    missingId: {
      id = R.id.setBiometricsButton;
      AppCompatButton setBiometricsButton = ViewBindings.findChildViewById(rootView, id);
      if (setBiometricsButton == null) {
        break missingId;
      }

      id = R.id.skipBiometricsButton;
      AppCompatButton skipBiometricsButton = ViewBindings.findChildViewById(rootView, id);
      if (skipBiometricsButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySetBiometricBinding((LinearLayout) rootView, setBiometricsButton,
          skipBiometricsButton);
    }
    // Same error path as in the other bindings: the resource name of the missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
