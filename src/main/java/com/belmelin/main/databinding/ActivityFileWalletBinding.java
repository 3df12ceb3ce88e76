/*
 * Builds typed view references for the activity_file_wallet layout in one pass and never hands out
 * a partial binding. Both inflate overloads inflate the layout detached and end in bind. bind
 * looks up each required ID under the root in a fixed order, binds the included empty-list layout
 * through its own binding class, and only then calls the private constructor. The first ID not
 * found stops the lookups and becomes a NullPointerException naming that ID, so any binding a
 * caller receives has every field set.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.belmeLin.belmeLin.R;

/**
 * Holds typed references to the views of the activity_file_wallet layout. The field
 * noResultsLayout holds the nested binding of the included empty-list layout.
 */
public final class ActivityFileWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton cameraFab;

  @NonNull
  public final FloatingActionButton fileFab;

  @NonNull
  public final RecyclerView filesRecyclerView;

  @NonNull
  public final FloatingActionsMenu menuFab;

  @NonNull
  public final EmptyListWithActionBinding noResultsLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only way to get an instance, and each field is set from a view that
   * bind has already found.
   */
  private ActivityFileWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton cameraFab, @NonNull FloatingActionButton fileFab,
      @NonNull RecyclerView filesRecyclerView, @NonNull FloatingActionsMenu menuFab,
      @NonNull EmptyListWithActionBinding noResultsLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cameraFab = cameraFab;
    this.fileFab = fileFab;
    this.filesRecyclerView = filesRecyclerView;
    this.menuFab = menuFab;
    this.noResultsLayout = noResultsLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against, so
    // they are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, because attaching here would make inflate
    // return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_file_wallet, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileWalletBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID whose lookup failed, and the code after the block uses
    // it for the message.
    int id;
    missingId: {
      id = R.id.cameraFab;
      FloatingActionButton cameraFab = ViewBindings.findChildViewById(rootView, id);
      if (cameraFab == null) {
        break missingId;
      }

      id = R.id.fileFab;
      FloatingActionButton fileFab = ViewBindings.findChildViewById(rootView, id);
      if (fileFab == null) {
        break missingId;
      }

      id = R.id.filesRecyclerView;
      RecyclerView filesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filesRecyclerView == null) {
        break missingId;
      }

      id = R.id.menuFab;
      FloatingActionsMenu menuFab = ViewBindings.findChildViewById(rootView, id);
      if (menuFab == null) {
        break missingId;
      }

      id = R.id.noResultsLayout;
      // Taken as a plain View; its children are bound by the included layout's own binding.
      View noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }
      // Any exception from this call leaves bind at once, before swipeRefreshLayout is looked up.
      EmptyListWithActionBinding binding_noResultsLayout = EmptyListWithActionBinding.bind(noResultsLayout);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityFileWalletBinding((ConstraintLayout) rootView, cameraFab, fileFab,
          filesRecyclerView, menuFab, binding_noResultsLayout, swipeRefreshLayout);
    }
    // getResourceName yields package:type/entry, so a missing cameraFab reads "Missing required
    // view with ID: <package>:id/cameraFab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
