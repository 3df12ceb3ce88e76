/*
 * Binds the views of a dialog layout rooted in a ConstraintLayout: buttons, cards, an image and
 * six text views. bind looks up all fourteen children in field order, stops at the first one that
 * is absent, and then throws an exception naming it. If every lookup succeeds, the root is cast
 * and all the views go to the private constructor. Unlike some sibling bindings, it keeps no
 * second field for the root, so getRoot() is the only way to reach it.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class DialogFragmentLoginInformationBinding implements ViewBinding {
  /**
   * The view passed to bind, stored only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView authenticationRequiredCardView;

  /**
   * Declared as a plain TextView, so any TextView subclass in the layout under this id still
   * binds.
   */
  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonUseWithoutAccount;

  @NonNull
  public final Button buttonregister;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialCardView materialCardViewAccount;

  @NonNull
  public final TextView belmelinFeatureNoAccountTextview;

  @NonNull
  public final TextView belmelinFeatureNoAccountTextview2;

  @NonNull
  public final TextView belmelinFeatureNoAccountTextview3;

  @NonNull
  public final TextView belmelinFeatureTextview;

  @NonNull
  public final TextView belmelinFeatureTextview2;

  @NonNull
  public final TextView belmelinFeatureTextview3;

  /**
   * Private, so bind is the only caller, and it passes only non-null views.
   */
  private DialogFragmentLoginInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView authenticationRequiredCardView, @NonNull TextView buttonBack,
      @NonNull Button buttonLogin, @NonNull Button buttonUseWithoutAccount,
      @NonNull Button buttonregister, @NonNull ImageView infoImageView,
      @NonNull MaterialCardView materialCardView2,
      @NonNull MaterialCardView materialCardViewAccount,
      @NonNull TextView belmelinFeatureNoAccountTextview,
      @NonNull TextView belmelinFeatureNoAccountTextview2,
      @NonNull TextView belmelinFeatureNoAccountTextview3,
      @NonNull TextView belmelinFeatureTextview, @NonNull TextView belmelinFeatureTextview2,
      @NonNull TextView belmelinFeatureTextview3) {
    this.rootView = rootView;
    this.authenticationRequiredCardView = authenticationRequiredCardView;
    this.buttonBack = buttonBack;
    this.buttonLogin = buttonLogin;
    this.buttonUseWithoutAccount = buttonUseWithoutAccount;
    this.buttonregister = buttonregister;
    this.infoImageView = infoImageView;
    this.materialCardView2 = materialCardView2;
    this.materialCardViewAccount = materialCardViewAccount;
    this.belmelinFeatureNoAccountTextview = belmelinFeatureNoAccountTextview;
    this.belmelinFeatureNoAccountTextview2 = belmelinFeatureNoAccountTextview2;
    this.belmelinFeatureNoAccountTextview3 = belmelinFeatureNoAccountTextview3;
    this.belmelinFeatureTextview = belmelinFeatureTextview;
    this.belmelinFeatureTextview2 = belmelinFeatureTextview2;
    this.belmelinFeatureTextview3 = belmelinFeatureTextview3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout that holds all fourteen ids below. A missing id
   * ends in NullPointerException, and a root of the wrong type ends in ClassCastException.
   */
  @NonNull
  public static DialogFragmentLoginInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it holds the id that came back null.
      id = R.id.authenticationRequiredCardView;
      MaterialCardView authenticationRequiredCardView = ViewBindings.findChildViewById(rootView, id);
      if (authenticationRequiredCardView == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      // findChildViewById is generic, so the declared type is an unchecked cast. A view of an
      // unrelated class under this id throws ClassCastException on assignment rather than
      // returning null.
      TextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonUseWithoutAccount;
      Button buttonUseWithoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonUseWithoutAccount == null) {
        break missingId;
      }

      id = R.id.buttonregister;
      Button buttonregister = ViewBindings.findChildViewById(rootView, id);
      if (buttonregister == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.materialCardViewAccount;
      MaterialCardView materialCardViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewAccount == null) {
        break missingId;
      }

      // The six feature text views are looked up separately. With the first five present and
      // belmelinFeatureTextview3 absent, the exception names belmelinFeatureTextview3.
      id = R.id.belmelinFeatureNoAccountTextview;
      TextView belmelinFeatureNoAccountTextview = ViewBindings.findChildViewById(rootView, id);
      if (belmelinFeatureNoAccountTextview == null) {
        break missingId;
      }

      id = R.id.belmelinFeatureNoAccountTextview2;
      TextView belmelinFeatureNoAccountTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (belmelinFeatureNoAccountTextview2 == null) {
        break missingId;
      }

      id = R.id.belmelinFeatureNoAccountTextview3;
      TextView belmelinFeatureNoAccountTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (belmelinFeatureNoAccountTextview3 == null) {
        break missingId;
      }

      id = R.id.belmelinFeatureTextview;
      TextView belmelinFeatureTextview = ViewBindings.findChildViewById(rootView, id);
      if (belmelinFeatureTextview == null) {
        break missingId;
      }

      id = R.id.belmelinFeatureTextview2;
      TextView belmelinFeatureTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (belmelinFeatureTextview2 == null) {
        break missingId;
      }

      id = R.id.belmelinFeatureTextview3;
      TextView belmelinFeatureTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (belmelinFeatureTextview3 == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout gets through all
      // fourteen lookups and then throws ClassCastException.
      return new DialogFragmentLoginInformationBinding((ConstraintLayout) rootView,
          authenticationRequiredCardView, buttonBack, buttonLogin, buttonUseWithoutAccount,
          buttonregister, infoImageView, materialCardView2, materialCardViewAccount,
          belmelinFeatureNoAccountTextview, belmelinFeatureNoAccountTextview2,
          belmelinFeatureNoAccountTextview3, belmelinFeatureTextview, belmelinFeatureTextview2,
          belmelinFeatureTextview3);
    }
    // Turns the int id into its package:type/entry resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
