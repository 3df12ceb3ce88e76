/*
 * Collects a card container and two image views under a ConstraintLayout root. bind resolves the
 * card, then imageView17, then the logo image. Each must be present, and the first missing one
 * aborts with a NullPointerException that carries its resource name. The resulting holder keeps
 * final references, so it stays tied to the views it was bound from.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class ItemRxOnlinePharmaciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The card is a child of the root, not the root itself, so getRoot returns the surrounding
   * ConstraintLayout rather than this card.
   */
  @NonNull
  public final MaterialCardView cardContainerOnlinePharmacy;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageViewPharmacyLogo;

  private ItemRxOnlinePharmaciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContainerOnlinePharmacy, @NonNull ImageView imageView17,
      @NonNull ImageView imageViewPharmacyLogo) {
    this.rootView = rootView;
    this.cardContainerOnlinePharmacy = cardContainerOnlinePharmacy;
    this.imageView17 = imageView17;
    this.imageViewPharmacyLogo = imageViewPharmacyLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRxOnlinePharmaciesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so an ID placed on the root would not be found.
      id = R.id.cardContainerOnlinePharmacy;
      MaterialCardView cardContainerOnlinePharmacy = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerOnlinePharmacy == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageViewPharmacyLogo;
      ImageView imageViewPharmacyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPharmacyLogo == null) {
        break missingId;
      }

      // The cast trusts that rootView is a ConstraintLayout. A root of another type throws
      // ClassCastException even after all three lookups have succeeded.
      return new ItemRxOnlinePharmaciesBinding((ConstraintLayout) rootView,
          cardContainerOnlinePharmacy, imageView17, imageViewPharmacyLogo);
    }
    // id is the ID whose lookup returned null. For example, if only the logo image is missing, the
    // card and imageView17 lookups pass and the message names imageViewPharmacyLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
