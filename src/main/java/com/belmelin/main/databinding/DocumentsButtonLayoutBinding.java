/*
 * Wraps an inflated documents button layout, exposing its constraint-layout root and its icon and
 * text children as typed fields. Instances come only from the static bind method, which looks up
 * each child under the given root and then either builds the binding or throws an exception naming
 * the first missing ID.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

/**
 * Binding for the documents button layout.
 */
public final class DocumentsButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Icon of the button.
   */
  @NonNull
  public final AppCompatImageView documentsIcon;

  /**
   * Text label of the button.
   */
  @NonNull
  public final TextView documentsText;

  private DocumentsButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView documentsIcon, @NonNull TextView documentsText) {
    this.rootView = rootView;
    this.documentsIcon = documentsIcon;
    this.documentsText = documentsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's ID; if both
    // children are absent, documentsIcon is reported because it is checked first.
    missingId: {
      id = R.id.documentsIcon;
      AppCompatImageView documentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentsIcon == null) {
        break missingId;
      }

      id = R.id.documentsText;
      TextView documentsText = ViewBindings.findChildViewById(rootView, id);
      if (documentsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when both children are found but the root is not a
      // ConstraintLayout.
      return new DocumentsButtonLayoutBinding((ConstraintLayout) rootView, documentsIcon,
          documentsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
