/*
 * Holds an icon and a text view under a ConstraintLayout root, which bind finds in that order. A
 * lookup that comes back null breaks out of the labeled block and ends in a NullPointerException
 * naming the missing ID. Otherwise both references go into final fields, and getRoot returns the
 * layout.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ItemUspBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView uspIcon;

  @NonNull
  public final AppCompatTextView uspText;

  /**
   * The constructor is private, so the only way to get a holder is through bind and its null
   * checks.
   */
  private ItemUspBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView uspIcon,
      @NonNull AppCompatTextView uspText) {
    this.rootView = rootView;
    this.uspIcon = uspIcon;
    this.uspText = uspText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUspBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.uspIcon;
      AppCompatImageView uspIcon = ViewBindings.findChildViewById(rootView, id);
      if (uspIcon == null) {
        break missingId;
      }

      // This lookup is reached only when uspIcon was found, so a layout missing both views reports
      // uspIcon.
      id = R.id.uspText;
      AppCompatTextView uspText = ViewBindings.findChildViewById(rootView, id);
      if (uspText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even though
      // both children were found.
      return new ItemUspBinding((ConstraintLayout) rootView, uspIcon, uspText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
