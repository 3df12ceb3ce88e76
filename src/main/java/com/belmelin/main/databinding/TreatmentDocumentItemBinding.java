/*
 * Holds typed references to the views of one document item layout: a card, an icon, title and
 * status text, and six guidelines. bind searches an inflated ConstraintLayout root for each child
 * in a fixed order. If any lookup returns null, it throws an exception naming the first missing
 * id; otherwise the private constructor stores them all.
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

import zendesk.chat.R;

public final class TreatmentDocumentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final CardView card;

  @NonNull
  public final Guideline end;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final Guideline leading;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline top;

  @NonNull
  public final Guideline topCard;

  @NonNull
  public final Guideline trailing;

  private TreatmentDocumentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull CardView card, @NonNull Guideline end,
      @NonNull AppCompatImageView icon, @NonNull Guideline leading,
      @NonNull AppCompatTextView status, @NonNull AppCompatTextView title, @NonNull Guideline top,
      @NonNull Guideline topCard, @NonNull Guideline trailing) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.card = card;
    this.end = end;
    this.icon = icon;
    this.leading = leading;
    this.status = status;
    this.title = title;
    this.top = top;
    this.topCard = topCard;
    this.trailing = trailing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Ids are read from three different R classes, and each lookup uses whatever integer that
   * constant holds. Each value must equal the id the inflated layout actually assigned, or the
   * lookup returns null and bind throws.
   */
  @NonNull
  public static TreatmentDocumentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is set before each search, so the throw after the block can name whichever
      // view failed.
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Fully qualified because the imported R is a different class; card, leading, status,
      // topCard and trailing all take their ids from this one.
      id = com.belmeLin.belmeLin.R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      // icon and title take their ids from a third R class.
      id = io.paperdb.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.leading;
      Guideline leading = ViewBindings.findChildViewById(rootView, id);
      if (leading == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.topCard;
      Guideline topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.trailing;
      Guideline trailing = ViewBindings.findChildViewById(rootView, id);
      if (trailing == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here even after every child was found.
      return new TreatmentDocumentItemBinding((ConstraintLayout) rootView, bottom, card, end, icon,
          leading, status, title, top, topCard, trailing);
    }
    // Reached only through a break; converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
