/*
 * Binds a FAQ list: a title and a RecyclerView placed between start and end Guidelines inside a
 * ConstraintLayout root. bind resolves the four children and throws on the first one missing.
 * Otherwise it passes them, with the cast root, to the private constructor. Callers set the
 * adapter and text through the public fields; the binding holds no other state.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zendesk.chat.R;

public final class FragmentFaqListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline end;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline start;

  @NonNull
  public final AppCompatTextView title;

  private FragmentFaqListBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline end,
      @NonNull RecyclerView recyclerView, @NonNull Guideline start,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.end = end;
    this.recyclerView = recyclerView;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order end, recyclerView, start, title. id always carries the id just tried,
   * so a missing start, for example, produces a message naming start, and title is never searched.
   */
  @NonNull
  public static FragmentFaqListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = org.jitsi.meet.sdk.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentFaqListBinding((ConstraintLayout) rootView, end, recyclerView, start,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
