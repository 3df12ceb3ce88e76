/*
 * Binds a layout that holds one image view, navBarSelector. inflate adds the layout's views into
 * the given parent and then binds the parent, so getRoot returns that parent rather than a newly
 * created view. bind alone searches an existing root and throws an exception naming the id if the
 * selector is absent.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ViewNavBarSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView navBarSelector;

  private ViewNavBarSelectorBinding(@NonNull View rootView,
      @NonNull AppCompatImageView navBarSelector) {
    this.rootView = rootView;
    this.navBarSelector = navBarSelector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavBarSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and it becomes the root
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_nav_bar_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNavBarSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the search, so the throw below can name it if the lookup returns
      // null.
      id = R.id.navBarSelector;
      AppCompatImageView navBarSelector = ViewBindings.findChildViewById(rootView, id);
      if (navBarSelector == null) {
        break missingId;
      }

      return new ViewNavBarSelectorBinding(rootView, navBarSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
