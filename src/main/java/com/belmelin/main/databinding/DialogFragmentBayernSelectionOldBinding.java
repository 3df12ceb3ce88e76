/*
 * Binds a ConstraintLayout dialog with a card, a state-selection text and three controls to final
 * fields. bind looks up each child by id in the order listed. The first one not found stops the
 * search and is reported by name in a NullPointerException. Otherwise the root is cast and stored
 * with the five children.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class DialogFragmentBayernSelectionOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBayern;

  /**
   * Typed as TextView, while buttonBayern and buttonNotBayern are Button. A Button in the layout
   * still binds here because Button extends TextView, but only TextView members are available
   * without a cast.
   */
  @NonNull
  public final TextView buttonHaveAnAccount;

  @NonNull
  public final Button buttonNotBayern;

  /**
   * Looked up under R.id.card. The search runs beneath the root only, so the root itself cannot
   * satisfy this lookup.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView textViewStateSelection;

  private DialogFragmentBayernSelectionOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBayern, @NonNull TextView buttonHaveAnAccount,
      @NonNull Button buttonNotBayern, @NonNull MaterialCardView card,
      @NonNull TextView textViewStateSelection) {
    this.rootView = rootView;
    this.buttonBayern = buttonBayern;
    this.buttonHaveAnAccount = buttonHaveAnAccount;
    this.buttonNotBayern = buttonNotBayern;
    this.card = card;
    this.textViewStateSelection = textViewStateSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBayernSelectionOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.buttonBayern;
      Button buttonBayern = ViewBindings.findChildViewById(rootView, id);
      if (buttonBayern == null) {
        break missingId;
      }

      id = R.id.buttonHaveAnAccount;
      TextView buttonHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonHaveAnAccount == null) {
        break missingId;
      }

      id = R.id.buttonNotBayern;
      Button buttonNotBayern = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotBayern == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.textViewStateSelection;
      TextView textViewStateSelection = ViewBindings.findChildViewById(rootView, id);
      if (textViewStateSelection == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout and is reached only after all five
      // lookups succeed.
      return new DialogFragmentBayernSelectionOldBinding((ConstraintLayout) rootView, buttonBayern,
          buttonHaveAnAccount, buttonNotBayern, card, textViewStateSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
