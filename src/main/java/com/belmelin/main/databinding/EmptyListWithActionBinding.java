/*
 * Binds an empty-state layout with an action: a constraint-layout root holding an image, a
 * headline, body and extra text, a button and a placeholder linear layout. The static bind method
 * finds each of those six children under the root in a fixed order. It stops at the first one that
 * is missing and throws an exception naming its ID; otherwise it passes all six to the private
 * constructor. Once built, every field is final and non-null.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.paperdb.R;

public final class EmptyListWithActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatButton noResultsButton;

  @NonNull
  public final TextView noResultsExtraText;

  @NonNull
  public final TextView noResultsHeadline;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final LinearLayout placeholderLayout;

  private EmptyListWithActionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatButton noResultsButton, @NonNull TextView noResultsExtraText,
      @NonNull TextView noResultsHeadline, @NonNull TextView noResultsText,
      @NonNull LinearLayout placeholderLayout) {
    this.rootView = rootView;
    this.image = image;
    this.noResultsButton = noResultsButton;
    this.noResultsExtraText = noResultsExtraText;
    this.noResultsHeadline = noResultsHeadline;
    this.noResultsText = noResultsText;
    this.placeholderLayout = placeholderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout containing all six IDs; a null lookup result is never
   * stored, it diverts to the exception below.
   */
  @NonNull
  public static EmptyListWithActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID comes from the R class imported at the top, while the later five are written with
      // a fully qualified R class; findChildViewById only compares the integer each constant
      // holds.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.noResultsButton;
      AppCompatButton noResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (noResultsButton == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.noResultsExtraText;
      TextView noResultsExtraText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsExtraText == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.noResultsHeadline;
      TextView noResultsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (noResultsHeadline == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.noResultsText;
      TextView noResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsText == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.placeholderLayout;
      LinearLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      return new EmptyListWithActionBinding((ConstraintLayout) rootView, image, noResultsButton,
          noResultsExtraText, noResultsHeadline, noResultsText, placeholderLayout);
    }
    // Reached only through a break, with id set to the lookup that returned null; for example, if
    // noResultsHeadline is missing, image, noResultsButton and noResultsExtraText were found and
    // the message names noResultsHeadline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
