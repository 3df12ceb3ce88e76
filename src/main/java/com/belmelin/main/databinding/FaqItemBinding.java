/*
 * Binds one FAQ item row: a constraint-layout root with a chevron image, title and description
 * texts, a divider view and three guidelines named start, end and top. The static bind method
 * resolves all seven children under the root, checking them in declaration order. It then either
 * builds the binding or throws an exception naming the first missing ID.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FaqItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Typed as plain View, so any view class is accepted under this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline end;

  @NonNull
  public final Guideline start;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline top;

  private FaqItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull AppCompatTextView description,
      @NonNull View divider, @NonNull Guideline end, @NonNull Guideline start,
      @NonNull AppCompatTextView title, @NonNull Guideline top) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.description = description;
    this.divider = divider;
    this.end = end;
    this.start = start;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Guidelines are looked up like any other child, so the layout must give each one an ID matching
   * the constant used here or the whole bind fails.
   */
  @NonNull
  public static FaqItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The three guideline IDs and the title ID are taken from R classes other than the one
      // imported at the top; only the integer value matters to the lookup.
      id = zendesk.chat.R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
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

      id = zendesk.chat.R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new FaqItemBinding((ConstraintLayout) rootView, chevron, description, divider, end,
          start, title, top);
    }
    // If title were the first missing view, chevron, description, divider, end and start would
    // already have matched and id would hold the title constant here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
