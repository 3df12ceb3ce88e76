/*
 * Binds a home footer: two text views between start and end guidelines inside a root constraint
 * layout that is also exposed as homeFooterPage. bind resolves end, footer, moreLegalInfo and
 * start in that order, so when several are absent only the first in this order is reported.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zendesk.chat.R;

public final class FragmentHomeFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline end;

  @NonNull
  public final AppCompatTextView footer;

  @NonNull
  public final ConstraintLayout homeFooterPage;

  @NonNull
  public final AppCompatTextView moreLegalInfo;

  @NonNull
  public final Guideline start;

  private FragmentHomeFooterBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline end,
      @NonNull AppCompatTextView footer, @NonNull ConstraintLayout homeFooterPage,
      @NonNull AppCompatTextView moreLegalInfo, @NonNull Guideline start) {
    this.rootView = rootView;
    this.end = end;
    this.footer = footer;
    this.homeFooterPage = homeFooterPage;
    this.moreLegalInfo = moreLegalInfo;
    this.start = start;
  }

  /**
   * Returns the layout passed to the constructor, which is the same object as homeFooterPage.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.footer;
      AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Taken from the root rather than searched, because the child lookup never returns the root
      // itself. This step cannot fail and leaves id unchanged.
      ConstraintLayout homeFooterPage = (ConstraintLayout) rootView;

      id = com.belmeLin.belmeLin.R.id.moreLegalInfo;
      AppCompatTextView moreLegalInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreLegalInfo == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      return new FragmentHomeFooterBinding((ConstraintLayout) rootView, end, footer,
          homeFooterPage, moreLegalInfo, start);
    }
    // For example, if footer and start are both missing, the break happens at footer and the
    // message names footer; start is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
