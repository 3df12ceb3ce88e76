/*
 * Binds a small search-field layout whose ConstraintLayout root holds a card and an image. Only
 * bind is provided, so the caller must supply an already inflated view. bind finds both children
 * or throws naming the missing id.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

/**
 * A view binding class for the search field layout.
 * This class provides references to the views defined in the XML, enabling easy access and manipulation.
 */
public final class FragmentSearchFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Holds the same object as rootView, because bind casts the root into it instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout fragmentSearchField;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Private and called only from bind, after both lookups succeed.
   */
  private FragmentSearchFieldBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout fragmentSearchField, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.card = card;
    this.fragmentSearchField = fragmentSearchField;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a root of the wrong type throws
      // ClassCastException before the image is looked up.
      ConstraintLayout fragmentSearchField = (ConstraintLayout) rootView;

      // The image view's ID comes from the Paper library's resources.
      id = io.paperdb.R.id.image;
      // The layout must use exactly this id value for the lookup to find the image.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new FragmentSearchFieldBinding((ConstraintLayout) rootView, card,
          fragmentSearchField, image);
    }
    // id holds whichever of the two ids failed last, either card or image, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
