package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

/**
 * A view binding class for the layout file `fragment_same_day_delivery_dialog.xml`.
 * This class provides references to the views defined in the XML, enabling easy access and manipulation.
 */
public final class FragmentSameDayDeliveryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView addressCardView;

  @NonNull
  public final ImageView addressImageView;

  @NonNull
  public final LinearLayout addressTextContainer;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final Button buttonUseCurrentAddress;

  @NonNull
  public final Button changeAddressButton;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references in the layout, so one call can show or hide the whole "not found"
   * state together.
   */
  @NonNull
  public final Group groupNotFound;

  /**
   * The list is handed over with no adapter or layout manager set here; whoever uses the binding
   * has to supply both before items can appear.
   */
  @NonNull
  public final RecyclerView pharmaciesRecyclerView;

  @NonNull
  public final MaterialCardView sameDayDeliveryCardView;

  @NonNull
  public final TextView textViewNoPharmacyFound;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private and reached only from bind, so every field is non-null once a binding exists.
   */
  private FragmentSameDayDeliveryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView addressCardView, @NonNull ImageView addressImageView,
      @NonNull LinearLayout addressTextContainer, @NonNull TextView addressTextView,
      @NonNull TextView addressTitle, @NonNull Button buttonUseCurrentAddress,
      @NonNull Button changeAddressButton, @NonNull Group groupNotFound,
      @NonNull RecyclerView pharmaciesRecyclerView,
      @NonNull MaterialCardView sameDayDeliveryCardView, @NonNull TextView textViewNoPharmacyFound,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addressCardView = addressCardView;
    this.addressImageView = addressImageView;
    this.addressTextContainer = addressTextContainer;
    this.addressTextView = addressTextView;
    this.addressTitle = addressTitle;
    this.buttonUseCurrentAddress = buttonUseCurrentAddress;
    this.changeAddressButton = changeAddressButton;
    this.groupNotFound = groupNotFound;
    this.pharmaciesRecyclerView = pharmaciesRecyclerView;
    this.sameDayDeliveryCardView = sameDayDeliveryCardView;
    this.textViewNoPharmacyFound = textViewNoPharmacyFound;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The value comes from the private field, so the root cannot be swapped after construction.
    return rootView;
  }

  @NonNull
  public static FragmentSameDayDeliveryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but not attached by the inflater, which gives the
    // root layout parameters matching that parent. Attaching happens in the next step, and only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_same_day_delivery_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call has no target, so callers that attach
      // must pass a real parent.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws only after the root may already sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSameDayDeliveryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and id is updated before each one. The first null
    // result leaves the block, so only that one id is reported even if several views are absent.
    // For example, if addressCardView and addressImageView are found but addressTextContainer is
    // not, id holds addressTextContainer's id when control reaches the message.
    missingId: {
      id = R.id.addressCardView;
      MaterialCardView addressCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressCardView == null) {
        break missingId;
      }

      id = R.id.addressImageView;
      ImageView addressImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressImageView == null) {
        break missingId;
      }

      id = R.id.addressTextContainer;
      LinearLayout addressTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressTextContainer == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.buttonUseCurrentAddress;
      Button buttonUseCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonUseCurrentAddress == null) {
        break missingId;
      }

      id = R.id.changeAddressButton;
      Button changeAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressButton == null) {
        break missingId;
      }

      id = R.id.groupNotFound;
      Group groupNotFound = ViewBindings.findChildViewById(rootView, id);
      if (groupNotFound == null) {
        break missingId;
      }

      id = R.id.pharmaciesRecyclerView;
      RecyclerView pharmaciesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pharmaciesRecyclerView == null) {
        break missingId;
      }

      id = R.id.sameDayDeliveryCardView;
      MaterialCardView sameDayDeliveryCardView = ViewBindings.findChildViewById(rootView, id);
      if (sameDayDeliveryCardView == null) {
        break missingId;
      }

      id = R.id.textViewNoPharmacyFound;
      TextView textViewNoPharmacyFound = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoPharmacyFound == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast of the root to
      // ConstraintLayout is unchecked until now and throws ClassCastException if the layout's root
      // is of another type.
      return new FragmentSameDayDeliveryDialogBinding((ConstraintLayout) rootView, addressCardView,
          addressImageView, addressTextContainer, addressTextView, addressTitle,
          buttonUseCurrentAddress, changeAddressButton, groupNotFound, pharmaciesRecyclerView,
          sameDayDeliveryCardView, textViewNoPharmacyFound, titleTextView);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view's
    // id rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
