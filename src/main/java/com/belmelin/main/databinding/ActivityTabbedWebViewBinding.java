/*
 * Binds the tabbed web view screen: a CoordinatorLayout root with a ViewPager, a TabLayout and a
 * Toolbar. bind looks up those three children by id and throws a NullPointerException naming the
 * first missing one. mainContent needs no lookup because it is the root itself.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belmeLin.belmeLin.R;

public final class ActivityTabbedWebViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTabbedWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager container, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabbedWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabbedWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tabbed_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabbedWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container id comes from the org.jitsi.meet.sdk R class rather than the app's R, so the
      // search must find a descendant with that numeric id.
      id = org.jitsi.meet.sdk.R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // mainContent is the root cast to CoordinatorLayout, so it and getRoot return the same
      // object; if the root is another type, this cast throws before the tabs lookup runs.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored as mainContent.
      return new ActivityTabbedWebViewBinding((CoordinatorLayout) rootView, container, mainContent,
          tabs, toolbar);
    }
    // Names the first of container, tabs or toolbar that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
