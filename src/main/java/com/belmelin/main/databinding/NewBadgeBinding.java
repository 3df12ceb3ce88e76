/*
 * Wraps a layout whose root is itself a TextView, so bind looks up no children: it checks the root
 * for null and then casts it, which throws ClassCastException for any other view type.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private NewBadgeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBadgeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewBadgeBinding((TextView) rootView);
  }
}
