/*
 * Binds the welcome header layout, a ConstraintLayout with a badge image and greeting and heading
 * texts. The root itself is also exposed as defaultHomeHeaderPage, so that field and getRoot
 * return the same view. bind checks the three children in order and throws on the first one
 * missing.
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

public final class FragmentWelcomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final ConstraintLayout defaultHomeHeaderPage;

  @NonNull
  public final AppCompatTextView greeting;

  @NonNull
  public final AppCompatTextView heading;

  private FragmentWelcomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView badge, @NonNull ConstraintLayout defaultHomeHeaderPage,
      @NonNull AppCompatTextView greeting, @NonNull AppCompatTextView heading) {
    this.rootView = rootView;
    this.badge = badge;
    this.defaultHomeHeaderPage = defaultHomeHeaderPage;
    this.greeting = greeting;
    this.heading = heading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is badge, greeting, heading. With several views absent, the message names the
   * first in that order.
   */
  @NonNull
  public static FragmentWelcomeHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it cannot take the missing-view
      // path. A root that is not a ConstraintLayout throws ClassCastException here, after badge is
      // found but before greeting and heading are checked.
      ConstraintLayout defaultHomeHeaderPage = (ConstraintLayout) rootView;

      id = R.id.greeting;
      AppCompatTextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      return new FragmentWelcomeHeaderBinding((ConstraintLayout) rootView, badge,
          defaultHomeHeaderPage, greeting, heading);
    }
    // id still holds the id of the failed lookup, because the root cast above does not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
