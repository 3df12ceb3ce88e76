/*
 * Binds the pharmacies map layout: a CoordinatorLayout root, a toolbar, a text view named
 * searchView, a floating location button and a nested bottom-sheet binding. inflate inflates
 * R.layout.activity_pharmacies_map and passes the root to bind. bind resolves each child, wraps
 * the bottom sheet in MapBottomSheetBinding, and throws naming the first id it cannot find.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belmeLin.belmeLin.R;

public final class ActivityPharmaciesMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the included bottom-sheet layout, which gives typed access to its children instead
   * of a bare View.
   */
  @NonNull
  public final MapBottomSheetBinding bottomSheet;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final FloatingActionButton myLocationButton;

  @NonNull
  public final TextView searchView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPharmaciesMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapBottomSheetBinding bottomSheet, @NonNull CoordinatorLayout mainView,
      @NonNull FloatingActionButton myLocationButton, @NonNull TextView searchView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.mainView = mainView;
    this.myLocationButton = myLocationButton;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPharmaciesMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPharmaciesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pharmacies_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPharmaciesMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      // Found as a plain View and wrapped right after, so a missing sheet is reported before any
      // other view is checked.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      MapBottomSheetBinding binding_bottomSheet = MapBottomSheetBinding.bind(bottomSheet);

      // The root doubles as mainView. findChildViewById scans only descendants, so the root is
      // cast directly, and a root that is not a CoordinatorLayout throws ClassCastException.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

      id = R.id.myLocationButton;
      FloatingActionButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPharmaciesMapBinding((CoordinatorLayout) rootView,
          binding_bottomSheet, mainView, myLocationButton, searchView, toolbar);
    }
    // Example: if only toolbar is absent, the three earlier lookups succeed, id holds
    // R.id.toolbar, and the message reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
