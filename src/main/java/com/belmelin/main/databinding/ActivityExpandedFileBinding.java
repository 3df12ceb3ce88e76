/*
 * Binds the activity_expanded_file layout, exposing a Material Components floating action button
 * and an image view under a ConstraintLayout root. The inflate overloads produce the tree, and
 * bind resolves both IDs, returning the holder only when each is found. Otherwise bind throws a
 * NullPointerException naming the missing one.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belmeLin.belmeLin.R;

/**
 * Holds typed references to the views of the activity_expanded_file layout.
 */
public final class ActivityExpandedFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton downloadFab;

  @NonNull
  public final ImageView imageView;

  private ActivityExpandedFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton downloadFab, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.downloadFab = downloadFab;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpandedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expanded_file, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      // Runs only when attachToParent is true, adding root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandedFileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: any miss breaks out with id kept, and the code
    // after the block turns it into the error.
    missingId: {
      id = R.id.downloadFab;
      FloatingActionButton downloadFab = ViewBindings.findChildViewById(rootView, id);
      if (downloadFab == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ActivityExpandedFileBinding((ConstraintLayout) rootView, downloadFab, imageView);
    }
    // Reached only through a break, so id is always an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
