/*
 * Binds a CardView item layout to its one image child. bind looks that child up under the given
 * root and, on success, wraps the root and the child in a holder whose fields cannot be
 * reassigned; getRoot returns the card.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ItemOnlinePharmacyInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewOnlinePharmacy;

  private ItemOnlinePharmacyInfoBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewOnlinePharmacy) {
    this.rootView = rootView;
    this.imageViewOnlinePharmacy = imageViewOnlinePharmacy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlinePharmacyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path below while id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.imageViewOnlinePharmacy;
      ImageView imageViewOnlinePharmacy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOnlinePharmacy == null) {
        break missingId;
      }

      // The cast assumes the passed root is a CardView. Any other view type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ItemOnlinePharmacyInfoBinding((CardView) rootView, imageViewOnlinePharmacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
