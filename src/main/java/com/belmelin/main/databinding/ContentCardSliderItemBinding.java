/*
 * Binds a card item layout whose root is a MaterialCardView. bind casts the root, then looks up a
 * description text, an image and a title in that order, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class ContentCardSliderItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView: bind assigns it from the cast root, not from a lookup, so
   * it can never be the view reported missing.
   */
  @NonNull
  public final MaterialCardView contentCardItem;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  private ContentCardSliderItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contentCardItem, @NonNull AppCompatTextView description,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.contentCardItem = contentCardItem;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardSliderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class fails with ClassCastException
      // before any id is checked.
      MaterialCardView contentCardItem = (MaterialCardView) rootView;

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The image and title ids are taken from io.paperdb.R instead of the app's own R, so the
      // layout's views must carry ids equal to those constants.
      id = io.paperdb.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ContentCardSliderItemBinding((MaterialCardView) rootView, contentCardItem,
          description, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
