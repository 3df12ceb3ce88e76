/*
 * Wraps a layout whose root view is itself a RecyclerView, exposing that view both as the binding
 * root and as userSelector.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AccountSelectorListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView userSelector;

  private AccountSelectorListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView userSelector) {
    this.rootView = rootView;
    this.userSelector = userSelector;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSelectorListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list, so both fields end up holding the same object; a root that is not a
    // RecyclerView fails here with ClassCastException.
    RecyclerView userSelector = (RecyclerView) rootView;

    return new AccountSelectorListBinding((RecyclerView) rootView, userSelector);
  }
}
