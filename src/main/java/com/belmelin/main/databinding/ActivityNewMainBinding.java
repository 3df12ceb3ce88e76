/*
 * Binds the main screen's layout and gives callers its root ConstraintLayout, a bottom navigation
 * view and a fragment container. inflate inflates R.layout.activity_new_main and hands the root to
 * bind, which looks up the two child views and throws with the missing id's resource name if
 * either one is absent.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui._04_main.home.BottomNavigationViewWithSelector;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationViewWithSelector navigation;

  @NonNull
  public final FragmentContainerView navigationHostFragment;

  private ActivityNewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull BottomNavigationViewWithSelector navigation,
      @NonNull FragmentContainerView navigationHostFragment) {
    this.rootView = rootView;
    this.container = container;
    this.navigation = navigation;
    this.navigationHostFragment = navigationHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from the parent,
    // while inflate still returns the root and not the parent.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, cast rather than looked up, because
      // findChildViewById searches only descendants and would never return the root; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.navigation;
      BottomNavigationViewWithSelector navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.navigationHostFragment;
      FragmentContainerView navigationHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navigationHostFragment == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as container, so getRoot() and container refer
      // to the same object.
      return new ActivityNewMainBinding((ConstraintLayout) rootView, container, navigation,
          navigationHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
