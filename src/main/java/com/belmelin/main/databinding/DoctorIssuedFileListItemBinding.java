/*
 * Binds a file list item whose ConstraintLayout root is also exposed as fileListItem, with two
 * image views, a name label and a nested badge binding. bind resolves the children in order, wraps
 * the badge view in its own binding, and throws naming the first missing id.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class DoctorIssuedFileListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileImageView;

  @NonNull
  public final ConstraintLayout fileListItem;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView name;

  /**
   * A nested binding object rather than a view; its root is the child found under the newBadge id.
   */
  @NonNull
  public final NewBadgeBinding newBadge;

  private DoctorIssuedFileListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fileImageView, @NonNull ConstraintLayout fileListItem,
      @NonNull ImageView imageView2, @NonNull TextView name, @NonNull NewBadgeBinding newBadge) {
    this.rootView = rootView;
    this.fileImageView = fileImageView;
    this.fileListItem = fileListItem;
    this.imageView2 = imageView2;
    this.name = name;
    this.newBadge = newBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorIssuedFileListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fileImageView;
      ImageView fileImageView = ViewBindings.findChildViewById(rootView, id);
      if (fileImageView == null) {
        break missingId;
      }

      // The root fills fileListItem directly because child lookups search beneath the root; no id
      // is assigned or checked for it, and a root of another type throws ClassCastException.
      ConstraintLayout fileListItem = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newBadge;
      // Fetched as plain View, since typing its contents is left to the nested binding.
      View newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }
      // Delegates to NewBadgeBinding.bind with the badge view as its root, so that binding is
      // created before this object is built.
      NewBadgeBinding binding_newBadge = NewBadgeBinding.bind(newBadge);

      return new DoctorIssuedFileListItemBinding((ConstraintLayout) rootView, fileImageView,
          fileListItem, imageView2, name, binding_newBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
