/*
 * Binds the cancelled-treatment screen: a ConstraintLayout root with a button, an image, title and
 * description texts, and four Guidelines. bind looks up the eight children in a fixed order and
 * builds the binding only if all of them are present. The first missing one stops the search, and
 * its resource name is reported in a NullPointerException. Views are held in public final fields
 * that the private constructor sets once.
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

public final class FragmentTreatmentCancelledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four Guideline fields are found by id like any other child, so a layout without one of
   * them makes bind throw.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline end;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Guideline start;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline top;

  private FragmentTreatmentCancelledBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull AppCompatButton button, @NonNull TextView description,
      @NonNull Guideline end, @NonNull AppCompatImageView imageView, @NonNull Guideline start,
      @NonNull TextView title, @NonNull Guideline top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.button = button;
    this.description = description;
    this.end = end;
    this.imageView = imageView;
    this.start = start;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentCancelledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it names exactly the view that was
      // missing. For example, a missing imageView reports the imageView id even though bottom,
      // button, description and end were found.
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Ids here come from R classes in several packages, and the lookup uses only the integer
      // value, so each constant has to equal the id set in the layout.
      id = com.belmeLin.belmeLin.R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = com.belmeLin.belmeLin.R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // The root is cast only after all eight children are found, so a root that is not a
      // ConstraintLayout but has them all fails here with ClassCastException rather than a
      // missing-id error.
      return new FragmentTreatmentCancelledBinding((ConstraintLayout) rootView, bottom, button,
          description, end, imageView, start, title, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
