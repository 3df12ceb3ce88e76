/*
 * Binds an error page: a title, message, image and retry button laid out against four Guidelines
 * (top, bottom, start, end) inside a ConstraintLayout root. bind collects them in one pass and
 * fails fast on the first absent id. errorPage is the root itself rather than a child. The ids are
 * read from several different R classes, some imported and some fully qualified, and each lookup
 * matches whatever integer that field holds.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zendesk.chat.R;

public final class FragmentErrorPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are invisible positioning helpers for ConstraintLayout. These four fields let code
   * move the page edges at run time, for example through setGuidelinePercent.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Guideline end;

  @NonNull
  public final ConstraintLayout errorPage;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final Guideline start;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline top;

  private FragmentErrorPageBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottom,
      @NonNull Guideline end, @NonNull ConstraintLayout errorPage,
      @NonNull AppCompatImageView imageView, @NonNull TextView message,
      @NonNull AppCompatButton retryButton, @NonNull Guideline start, @NonNull TextView title,
      @NonNull Guideline top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.end = end;
    this.errorPage = errorPage;
    this.imageView = imageView;
    this.message = message;
    this.retryButton = retryButton;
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
   * Lookups run in the order bottom, end, imageView, message, retryButton, start, title, top, and
   * the first null wins. With message and top both absent, the exception names message because top
   * is never reached.
   */
  @NonNull
  public static FragmentErrorPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      // Assigned from the root before the later lookups, so it cannot trigger the missing-view
      // path. A root that is not a ConstraintLayout throws ClassCastException here, after bottom
      // and end were found.
      ConstraintLayout errorPage = (ConstraintLayout) rootView;

      id = com.belmeLin.belmeLin.R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = io.paperdb.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = org.jitsi.meet.sdk.R.id.retryButton;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new FragmentErrorPageBinding((ConstraintLayout) rootView, bottom, end, errorPage,
          imageView, message, retryButton, start, title, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
