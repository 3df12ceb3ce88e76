/*
 * Binds the views of a dialog layout rooted in a ConstraintLayout. It has the same ids as the
 * login-information binding, but the text and image views are typed as their AppCompat classes,
 * and it adds a field that refers to the root. bind looks up each child in field order and breaks
 * out at the first missing one to throw an exception naming it. If all are found, it passes them
 * with the root to the private constructor. Instances are immutable once built, and no code path
 * here yields a binding with a null field.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class DialogFragmentLoginRegisterGuestSessionBinding implements ViewBinding {
  /**
   * The view passed to bind; loginRegisterGuestSessionDialog refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView authenticationRequiredCardView;

  /**
   * Typed as AppCompatTextView, so a plain TextView in the layout under this id would throw
   * ClassCastException during bind.
   */
  @NonNull
  public final AppCompatTextView buttonBack;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonUseWithoutAccount;

  @NonNull
  public final Button buttonregister;

  @NonNull
  public final AppCompatImageView infoImageView;

  /**
   * Filled from the root rather than by lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout loginRegisterGuestSessionDialog;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialCardView materialCardViewAccount;

  @NonNull
  public final AppCompatTextView belmelinFeatureNoAccountTextview;

  @NonNull
  public final AppCompatTextView belmelinFeatureNoAccountTextview2;

  @NonNull
  public final AppCompatTextView belmelinFeatureNoAccountTextview3;

  @NonNull
  public final AppCompatTextView belmelinFeatureTextview;

  @NonNull
  public final AppCompatTextView belmelinFeatureTextview2;

  @NonNull
  public final AppCompatTextView belmelinFeatureTextview3;

  /**
   * Private and called only by bind, which has already rejected any null view.
   */
  private DialogFragmentLoginRegisterGuestSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView authenticationRequiredCardView,
      @NonNull AppCompatTextView buttonBack, @NonNull Button buttonLogin,
      @NonNull Button buttonUseWithoutAccount, @NonNull Button buttonregister,
      @NonNull AppCompatImageView infoImageView,
      @NonNull ConstraintLayout loginRegisterGuestSessionDialog,
      @NonNull MaterialCardView materialCardView2,
      @NonNull MaterialCardView materialCardViewAccount,
      @NonNull AppCompatTextView belmelinFeatureNoAccountTextview,
      @NonNull AppCompatTextView belmelinFeatureNoAccountTextview2,
      @NonNull AppCompatTextView belmelinFeatureNoAccountTextview3,
      @NonNull AppCompatTextView belmelinFeatureTextview,
      @NonNull AppCompatTextView belmelinFeatureTextview2,
      @NonNull AppCompatTextView belmelinFeatureTextview3) {
    this.rootView = rootView;
    this.authenticationRequiredCardView = authenticationRequiredCardView;
    this.buttonBack = buttonBack;
    this.buttonLogin = buttonLogin;
    this.buttonUseWithoutAccount = buttonUseWithoutAccount;
    this.buttonregister = buttonregister;
    this.infoImageView = infoImageView;
    this.loginRegisterGuestSessionDialog = loginRegisterGuestSessionDialog;
    this.materialCardView2 = materialCardView2;
    this.materialCardViewAccount = materialCardViewAccount;
    this.belmelinFeatureNoAccountTextview = belmelinFeatureNoAccountTextview;
    this.belmelinFeatureNoAccountTextview2 = belmelinFeatureNoAccountTextview2;
    this.belmelinFeatureNoAccountTextview3 = belmelinFeatureNoAccountTextview3;
    this.belmelinFeatureTextview = belmelinFeatureTextview;
    this.belmelinFeatureTextview2 = belmelinFeatureTextview2;
    this.belmelinFeatureTextview3 = belmelinFeatureTextview3;
  }

  /**
   * Returns the root from bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout containing every id checked below. A missing id
   * ends in NullPointerException; a root of another type ends in ClassCastException at the
   * loginRegisterGuestSessionDialog step.
   */
  @NonNull
  public static DialogFragmentLoginRegisterGuestSessionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before the lookup, so a break leaves it naming the missing view.
      id = R.id.authenticationRequiredCardView;
      MaterialCardView authenticationRequiredCardView = ViewBindings.findChildViewById(rootView, id);
      if (authenticationRequiredCardView == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      // The declared AppCompat type is an unchecked generic cast. A mismatch fails at this
      // assignment, not in a null check.
      AppCompatTextView buttonBack = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      // Cast after the first six lookups. A FrameLayout root, for example, passes those six and
      // then throws ClassCastException here.
      ConstraintLayout loginRegisterGuestSessionDialog = (ConstraintLayout) rootView;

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

      // Each of the six feature text views is checked on its own. If the first is missing, the
      // exception names belmelinFeatureNoAccountTextview and the other five are never looked up.
      id = R.id.belmelinFeatureNoAccountTextview;
      AppCompatTextView belmelinFeatureNoAccountTextview = ViewBindings.findChildViewById(rootView, id);
      if (belmelinFeatureNoAccountTextview == null) {
        break missingId;
      }

      id = R.id.belmelinFeatureNoAccountTextview2;
      AppCompatTextView belmelinFeatureNoAccountTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (belmelinFeatureNoAccountTextview2 == null) {
        break missingId;
      }

      id = R.id.belmelinFeatureNoAccountTextview3;
      AppCompatTextView belmelinFeatureNoAccountTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (belmelinFeatureNoAccountTextview3 == null) {
        break missingId;
      }

      id = R.id.belmelinFeatureTextview;
      AppCompatTextView belmelinFeatureTextview = ViewBindings.findChildViewById(rootView, id);
      if (belmelinFeatureTextview == null) {
        break missingId;
      }

      id = R.id.belmelinFeatureTextview2;
      AppCompatTextView belmelinFeatureTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (belmelinFeatureTextview2 == null) {
        break missingId;
      }

      id = R.id.belmelinFeatureTextview3;
      AppCompatTextView belmelinFeatureTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (belmelinFeatureTextview3 == null) {
        break missingId;
      }

      // Reached only when all fifteen fields hold non-null views. The second cast of rootView is
      // the same object as loginRegisterGuestSessionDialog.
      return new DialogFragmentLoginRegisterGuestSessionBinding((ConstraintLayout) rootView,
          authenticationRequiredCardView, buttonBack, buttonLogin, buttonUseWithoutAccount,
          buttonregister, infoImageView, loginRegisterGuestSessionDialog, materialCardView2,
          materialCardViewAccount, belmelinFeatureNoAccountTextview,
          belmelinFeatureNoAccountTextview2, belmelinFeatureNoAccountTextview3,
          belmelinFeatureTextview, belmelinFeatureTextview2, belmelinFeatureTextview3);
    }
    // Builds the package:type/entry name from the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller has to check the result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
