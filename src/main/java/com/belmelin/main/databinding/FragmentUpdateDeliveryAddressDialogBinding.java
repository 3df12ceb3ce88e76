/*
 * Holds typed references to the views of the delivery address dialog: a card of SmartEditText
 * address fields, a country text view, save and cancel controls, a progress bar and two
 * guidelines. A caller gets an instance from inflate, which inflates the layout and then hands its
 * root to bind, or calls bind directly on a view tree it already has. bind resolves every child by
 * id and builds the object only when all of them are found; otherwise it throws. As a result,
 * every instance holds a full set of non-null views, set once through the private constructor.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.form.SmartEditText;

public final class FragmentUpdateDeliveryAddressDialogBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it receives to ConstraintLayout,
   * so a root of any other type fails with ClassCastException when the instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartEditText additionalInfoEditText;

  /**
   * Typed as a TextView, not a Button like saveAddressButton, so only TextView and View methods
   * are available on the cancel control.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final SmartEditText cityEditText;

  @NonNull
  public final SmartEditText companyEditText;

  /**
   * Unlike the other address fields this is a plain TextView rather than a SmartEditText, so code
   * that fills or reads the form must use the TextView API for the country.
   */
  @NonNull
  public final TextView countryEditText;

  @NonNull
  public final ConstraintLayout deliveryAddressLayout;

  @NonNull
  public final SmartEditText firstNameEditText;

  @NonNull
  public final SmartEditText houseNumberEditText;

  @NonNull
  public final SmartEditText lastNameEditText;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final SmartEditText postalCodeEditText;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Button saveAddressButton;

  @NonNull
  public final SmartEditText streetEditText;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialCardView updateDeliveryAddressCardView;

  /**
   * Private, so instances come only from bind, which passes views already checked for null in
   * exactly this parameter order.
   */
  private FragmentUpdateDeliveryAddressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartEditText additionalInfoEditText, @NonNull TextView cancelButton,
      @NonNull SmartEditText cityEditText, @NonNull SmartEditText companyEditText,
      @NonNull TextView countryEditText, @NonNull ConstraintLayout deliveryAddressLayout,
      @NonNull SmartEditText firstNameEditText, @NonNull SmartEditText houseNumberEditText,
      @NonNull SmartEditText lastNameEditText, @NonNull Guideline leftGuideline,
      @NonNull SmartEditText postalCodeEditText, @NonNull ProgressBar progressView,
      @NonNull Guideline rightGuideline, @NonNull Button saveAddressButton,
      @NonNull SmartEditText streetEditText, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull MaterialCardView updateDeliveryAddressCardView) {
    this.rootView = rootView;
    this.additionalInfoEditText = additionalInfoEditText;
    this.cancelButton = cancelButton;
    this.cityEditText = cityEditText;
    this.companyEditText = companyEditText;
    this.countryEditText = countryEditText;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.firstNameEditText = firstNameEditText;
    this.houseNumberEditText = houseNumberEditText;
    this.lastNameEditText = lastNameEditText;
    this.leftGuideline = leftGuideline;
    this.postalCodeEditText = postalCodeEditText;
    this.progressView = progressView;
    this.rightGuideline = rightGuideline;
    this.saveAddressButton = saveAddressButton;
    this.streetEditText = streetEditText;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.updateDeliveryAddressCardView = updateDeliveryAddressCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: with attachToParent true, parent must be non-null, because the root is then
   * added through parent.addView.
   */
  @NonNull
  public static FragmentUpdateDeliveryAddressDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns the layout's own root rather
    // than the parent, and bind needs that root for its lookups and its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_update_delivery_address_dialog, parent, false);
    // Attaching is done here, after inflation, so the result of bind is the same whether or not
    // the view is placed in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. id is set before each lookup, so when one fails, id still names
   * the view that was just sought.
   */
  @NonNull
  public static FragmentUpdateDeliveryAddressDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, which
    // is when a view is missing.
    missingId: {
      id = R.id.additionalInfoEditText;
      SmartEditText additionalInfoEditText = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoEditText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      SmartEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.companyEditText;
      SmartEditText companyEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyEditText == null) {
        break missingId;
      }

      id = R.id.countryEditText;
      TextView countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.deliveryAddressLayout;
      ConstraintLayout deliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      SmartEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.houseNumberEditText;
      SmartEditText houseNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      SmartEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.postalCodeEditText;
      SmartEditText postalCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeEditText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.saveAddressButton;
      Button saveAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressButton == null) {
        break missingId;
      }

      id = R.id.streetEditText;
      SmartEditText streetEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetEditText == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.updateDeliveryAddressCardView;
      MaterialCardView updateDeliveryAddressCardView = ViewBindings.findChildViewById(rootView, id);
      if (updateDeliveryAddressCardView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast is unchecked until this point, so
      // a wrongly typed root is reported only after every child has been found.
      return new FragmentUpdateDeliveryAddressDialogBinding((ConstraintLayout) rootView,
          additionalInfoEditText, cancelButton, cityEditText, companyEditText, countryEditText,
          deliveryAddressLayout, firstNameEditText, houseNumberEditText, lastNameEditText,
          leftGuideline, postalCodeEditText, progressView, rightGuideline, saveAddressButton,
          streetEditText, subtitleTextView, titleTextView, updateDeliveryAddressCardView);
    }
    // Example: if only the city field is absent, the additional-info, cancel and company-free
    // earlier lookups pass, id holds R.id.cityEditText at the break, and the message ends with
    // that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
