/*
 * Binds a filter list row: a linear-layout root holding a checkbox and a name text view. The
 * static bind method finds both under the root and builds the binding, or throws an exception
 * naming the first missing ID.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FilterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkFilter;

  @NonNull
  public final TextView name;

  private FilterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkFilter, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkFilter = checkFilter;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListItemBinding bind(@NonNull View rootView) {
    int id;
    // checkFilter is looked up first, so it is the one named when both views are missing.
    missingId: {
      id = R.id.checkFilter;
      AppCompatCheckBox checkFilter = ViewBindings.findChildViewById(rootView, id);
      if (checkFilter == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // ClassCastException is thrown here, not the missing-view exception, when both children
      // exist but the root is not a LinearLayout.
      return new FilterListItemBinding((LinearLayout) rootView, checkFilter, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
