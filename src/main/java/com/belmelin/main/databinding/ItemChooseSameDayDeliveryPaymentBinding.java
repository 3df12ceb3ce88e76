/*
 * Creates and binds the view tree for one payment-method choice card, whose root MaterialCardView
 * is also exposed as containerPaymentMethod. inflate builds the layout from its resource and hands
 * the new root to bind. bind finds a guideline, a radio button and two text views by id. If any of
 * them is absent, bind throws NullPointerException naming that id; otherwise every field refers to
 * a view inside the inflated tree.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class ItemChooseSameDayDeliveryPaymentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView containerPaymentMethod;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final RadioButton radioPaymentMethod;

  @NonNull
  public final TextView textViewPaymentDescription;

  @NonNull
  public final TextView textViewPaymentMethod;

  private ItemChooseSameDayDeliveryPaymentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView containerPaymentMethod, @NonNull Guideline guideline8,
      @NonNull RadioButton radioPaymentMethod, @NonNull TextView textViewPaymentDescription,
      @NonNull TextView textViewPaymentMethod) {
    this.rootView = rootView;
    this.containerPaymentMethod = containerPaymentMethod;
    this.guideline8 = guideline8;
    this.radioPaymentMethod = radioPaymentMethod;
    this.textViewPaymentDescription = textViewPaymentDescription;
    this.textViewPaymentMethod = textViewPaymentMethod;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to inflate with attach set to false, so it only supplies layout
   * parameters for the root. The root is added to the parent only when attachToParent is true, and
   * in that case parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemChooseSameDayDeliveryPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_same_day_delivery_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSameDayDeliveryPaymentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast, not searched for, so containerPaymentMethod and rootView hold the same
      // card; a root that is not a MaterialCardView throws ClassCastException here, before any
      // lookup.
      MaterialCardView containerPaymentMethod = (MaterialCardView) rootView;

      // Lookups go guideline8, radioPaymentMethod, textViewPaymentDescription,
      // textViewPaymentMethod. A layout lacking both text views therefore reports
      // textViewPaymentDescription, the first one checked.
      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.radioPaymentMethod;
      RadioButton radioPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewPaymentDescription;
      TextView textViewPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentDescription == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethod;
      TextView textViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethod == null) {
        break missingId;
      }

      return new ItemChooseSameDayDeliveryPaymentBinding((MaterialCardView) rootView,
          containerPaymentMethod, guideline8, radioPaymentMethod, textViewPaymentDescription,
          textViewPaymentMethod);
    }
    // Reached only through a break, when id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
