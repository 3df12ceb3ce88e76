/*
 * Wraps a popup card layout so callers get typed references to its card, description text, dismiss
 * image, redirect button and title. The static bind method is the only way to build an instance.
 * It resolves each required child under the given root, and the private constructor stores them in
 * final fields. getRoot hands back the same root view that is also stored as
 * fragmentContentCardPopup.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FragmentContentCardPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView dismiss;

  @NonNull
  public final ConstraintLayout fragmentContentCardPopup;

  @NonNull
  public final Button redirect;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, and only after every reference has been checked for null, so each field
   * holds a found view for the lifetime of the binding.
   */
  private FragmentContentCardPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull AppCompatTextView description,
      @NonNull AppCompatImageView dismiss, @NonNull ConstraintLayout fragmentContentCardPopup,
      @NonNull Button redirect, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.description = description;
    this.dismiss = dismiss;
    this.fragmentContentCardPopup = fragmentContentCardPopup;
    this.redirect = redirect;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order: card, description, dismiss, redirect, title. The id
   * variable always holds the last id tried, so when a lookup returns null the break leaves the
   * labelled block and the message names that view. For example, a layout lacking dismiss,
   * redirect and title fails with the name of dismiss, because the later lookups never run.
   */
  @NonNull
  public static FragmentContentCardPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dismiss;
      AppCompatImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // The root itself is this view, so no lookup is done and this step can never take the
      // missing-view path. A root that is not a ConstraintLayout fails here with a
      // ClassCastException instead.
      ConstraintLayout fragmentContentCardPopup = (ConstraintLayout) rootView;

      id = R.id.redirect;
      Button redirect = ViewBindings.findChildViewById(rootView, id);
      if (redirect == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentContentCardPopupBinding((ConstraintLayout) rootView, card, description,
          dismiss, fragmentContentCardPopup, redirect, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
