/*
 * Binds a home header layout: a card, greeting, heading and title texts, an icon and an image, and
 * start and end guidelines, all placed in a constraint-layout root. The static bind method
 * resolves the eight children under the root in declaration order and throws an exception naming
 * the first missing ID.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FragmentBavarianHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the bind argument rather than looked up, so it can never be
   * the ID reported as missing.
   */
  @NonNull
  public final ConstraintLayout bavarianGkvHomeHeaderPage;

  @NonNull
  public final CardView card;

  @NonNull
  public final Guideline end;

  @NonNull
  public final AppCompatTextView greeting;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Guideline start;

  @NonNull
  public final AppCompatTextView title;

  private FragmentBavarianHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bavarianGkvHomeHeaderPage, @NonNull CardView card,
      @NonNull Guideline end, @NonNull AppCompatTextView greeting,
      @NonNull AppCompatTextView heading, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView image, @NonNull Guideline start, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bavarianGkvHomeHeaderPage = bavarianGkvHomeHeaderPage;
    this.card = card;
    this.end = end;
    this.greeting = greeting;
    this.heading = heading;
    this.icon = icon;
    this.image = image;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBavarianHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Before the first lookup only the cast can fail, throwing ClassCastException for a root that
    // is not a ConstraintLayout.
    missingId: {
      // The root view itself is the header page
      ConstraintLayout bavarianGkvHomeHeaderPage = (ConstraintLayout) rootView;

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The guideline, icon, image and title IDs come from R classes other than the imported one;
      // findChildViewById only compares the integer each constant holds.
      id = zendesk.chat.R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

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

      id = io.paperdb.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = io.paperdb.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = zendesk.chat.R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentBavarianHeaderBinding((ConstraintLayout) rootView,
          bavarianGkvHomeHeaderPage, card, end, greeting, heading, icon, image, start, title);
    }
    // If greeting were the first missing child, card and end would already have matched and this
    // line would resolve the greeting constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
