/*
 * Wraps a CardView item that holds a chevron icon and three text views for pharmacy name, delivery
 * time and delivery cost. bind searches the root's descendants for each ID in field order and
 * builds the holder only when all four exist. Any gap ends in a NullPointerException naming that
 * ID. The public final fields give direct access to each view, and getRoot returns the card
 * itself.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ItemSameDayDeliveryPharmacyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final TextView deliveryCostTextView;

  @NonNull
  public final TextView deliveryTimeTextView;

  @NonNull
  public final TextView pharmacyNameTextView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view for null.
   */
  private ItemSameDayDeliveryPharmacyBinding(@NonNull CardView rootView,
      @NonNull ImageView chevronIcon, @NonNull TextView deliveryCostTextView,
      @NonNull TextView deliveryTimeTextView, @NonNull TextView pharmacyNameTextView) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.deliveryCostTextView = deliveryCostTextView;
    this.deliveryTimeTextView = deliveryTimeTextView;
    this.pharmacyNameTextView = pharmacyNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSameDayDeliveryPharmacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById skips the root and searches its children, so an ID set on the card itself
    // would not satisfy any of these lookups.
    missingId: {
      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.deliveryCostTextView;
      TextView deliveryCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostTextView == null) {
        break missingId;
      }

      id = R.id.deliveryTimeTextView;
      TextView deliveryTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeTextView == null) {
        break missingId;
      }

      id = R.id.pharmacyNameTextView;
      TextView pharmacyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyNameTextView == null) {
        break missingId;
      }

      // Three of the arguments are TextViews. Passing two of them in swapped positions would
      // compile but wire the wrong views to the fields.
      return new ItemSameDayDeliveryPharmacyBinding((CardView) rootView, chevronIcon,
          deliveryCostTextView, deliveryTimeTextView, pharmacyNameTextView);
    }
    // This runs only after a break, when id holds the lookup that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
