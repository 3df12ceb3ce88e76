/*
 * Gives typed access to a card, a close image, a header text and the productInformation text view
 * in a layout rooted at a ConstraintLayout. bind finds each by id, in field order, below the root.
 * It builds the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class FragmentProductInformationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatTextView productInformation;

  /**
   * Private; bind calls it only after all four lookups returned non-null views.
   */
  private FragmentProductInformationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView close,
      @NonNull AppCompatTextView header, @NonNull AppCompatTextView productInformation) {
    this.rootView = rootView;
    this.card = card;
    this.close = close;
    this.header = header;
    this.productInformation = productInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductInformationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if card and close are found but header is not, the break leaves id at R.id.header
    // and productInformation is never searched.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.productInformation;
      AppCompatTextView productInformation = ViewBindings.findChildViewById(rootView, id);
      if (productInformation == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups, so a wrong root type throws
      // ClassCastException only when every child id was found.
      return new FragmentProductInformationDialogBinding((ConstraintLayout) rootView, card, close,
          header, productInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
