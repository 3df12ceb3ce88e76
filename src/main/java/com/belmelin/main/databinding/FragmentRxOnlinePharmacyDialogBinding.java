/*
 * Wraps an already inflated pharmacy-list dialog layout in an object with one final field per
 * required child view: a close image, a list, a card and a title under a ConstraintLayout root.
 * inflate builds the view tree from the layout resource and passes it to bind. bind looks up each
 * child by id in a fixed order and returns a filled binding, or throws naming the first id it
 * could not find. Callers reach the root through getRoot and the children through the public
 * fields.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

/**
 * A view binding class for the layout file `fragment_rx_online_pharmacy_dialog.xml`.
 * This class provides references to the views defined in the XML, enabling easy access and manipulation.
 */
public final class FragmentRxOnlinePharmacyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final RecyclerView recyclerViewOnlinePharmacies;

  @NonNull
  public final MaterialCardView rxOnlinePharmacyCardView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so the only way to get an instance is through bind, after all four children have been
   * found.
   */
  private FragmentRxOnlinePharmacyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull RecyclerView recyclerViewOnlinePharmacies,
      @NonNull MaterialCardView rxOnlinePharmacyCardView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.recyclerViewOnlinePharmacies = recyclerViewOnlinePharmacies;
    this.rxOnlinePharmacyCardView = rxOnlinePharmacyCardView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRxOnlinePharmacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is told not to attach, so the root gets layout parameters
    // suited to that parent; when attachToParent is true the root is added explicitly, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rx_online_pharmacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRxOnlinePharmacyDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. For
    // example, a layout without the list leaves id at recyclerViewOnlinePharmacies, and the
    // exception message names that resource.
    missingId: {
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewOnlinePharmacies;
      RecyclerView recyclerViewOnlinePharmacies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOnlinePharmacies == null) {
        break missingId;
      }

      id = R.id.rxOnlinePharmacyCardView;
      MaterialCardView rxOnlinePharmacyCardView = ViewBindings.findChildViewById(rootView, id);
      if (rxOnlinePharmacyCardView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentRxOnlinePharmacyDialogBinding((ConstraintLayout) rootView, imageViewClose,
          recyclerViewOnlinePharmacies, rxOnlinePharmacyCardView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
