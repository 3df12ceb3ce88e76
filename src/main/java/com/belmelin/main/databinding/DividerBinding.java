/*
 * Binds a layout that needs no child views, so the only state is the root view, returned as plain
 * View.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so null is rejected here with the parameter name as
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerBinding(rootView);
  }
}
