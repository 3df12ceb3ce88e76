/*
 * Binds a support section laid out between two guidelines with one text view, where the root
 * constraint layout doubles as the homeSupportPage field. bind checks the end guideline, then
 * start, then the text, and throws naming the first that is absent.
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

public final class FragmentGuestHomeSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline end;

  @NonNull
  public final ConstraintLayout homeSupportPage;

  @NonNull
  public final Guideline start;

  @NonNull
  public final AppCompatTextView text;

  private FragmentGuestHomeSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline end, @NonNull ConstraintLayout homeSupportPage, @NonNull Guideline start,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.end = end;
    this.homeSupportPage = homeSupportPage;
    this.start = start;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestHomeSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      // There is no lookup for homeSupportPage: it is the root itself, so the field and getRoot
      // return the same object. This step assigns nothing, so id still holds the end guideline's
      // id here.
      ConstraintLayout homeSupportPage = (ConstraintLayout) rootView;

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = io.paperdb.R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentGuestHomeSupportBinding((ConstraintLayout) rootView, end, homeSupportPage,
          start, text);
    }
    // Reached only through a break; id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
