/*
 * Wraps a dialog layout rooted in a ConstraintLayout, exposing its card, button, description,
 * image and title as typed fields. bind finds each child by id in order and throws with the
 * missing view's resource name if any is absent. The root itself also fills the
 * loginRegisterGuestSessionDialog field.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class DialogFragmentVideoCallPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView authenticationRequiredCardView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by searching its
   * children.
   */
  @NonNull
  public final ConstraintLayout loginRegisterGuestSessionDialog;

  @NonNull
  public final AppCompatTextView title;

  private DialogFragmentVideoCallPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView authenticationRequiredCardView, @NonNull Button button,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout loginRegisterGuestSessionDialog, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.authenticationRequiredCardView = authenticationRequiredCardView;
    this.button = button;
    this.description = description;
    this.image = image;
    this.loginRegisterGuestSessionDialog = loginRegisterGuestSessionDialog;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVideoCallPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A miss on any lookup breaks to the error path after this block, where id still names that
    // view.
    missingId: {
      id = R.id.authenticationRequiredCardView;
      MaterialCardView authenticationRequiredCardView = ViewBindings.findChildViewById(rootView, id);
      if (authenticationRequiredCardView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = io.paperdb.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken by cast rather than by findChildViewById, which searches below the root; no id or
      // null check is involved, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout loginRegisterGuestSessionDialog = (ConstraintLayout) rootView;

      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The first argument and loginRegisterGuestSessionDialog are the same cast of rootView.
      return new DialogFragmentVideoCallPermissionBinding((ConstraintLayout) rootView,
          authenticationRequiredCardView, button, description, image,
          loginRegisterGuestSessionDialog, title);
    }
    // Reached only through a break; turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
