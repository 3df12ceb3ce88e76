/*
 * Binds a dialog layout rooted in a ConstraintLayout that holds a card, a heading text and three
 * controls. bind searches for five views in a fixed order. It either builds the binding or throws
 * a NullPointerException naming the first absent id. The instance only holds these references and
 * returns the root from getRoot.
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

public final class DialogFragmentBayernInsuranceQuestionOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buttonBack and buttonNoInsurance are typed as TextView, while buttonHaveInsurance is a Button.
   * Because Button extends TextView, a Button under either TextView id still binds, but a plain
   * TextView under the buttonHaveInsurance id fails the cast with ClassCastException.
   */
  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final Button buttonHaveInsurance;

  @NonNull
  public final TextView buttonNoInsurance;

  @NonNull
  public final MaterialCardView cardViewBayernInsuranceQuestion;

  @NonNull
  public final TextView textViewInsuranceSelection;

  private DialogFragmentBayernInsuranceQuestionOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonBack, @NonNull Button buttonHaveInsurance,
      @NonNull TextView buttonNoInsurance, @NonNull MaterialCardView cardViewBayernInsuranceQuestion,
      @NonNull TextView textViewInsuranceSelection) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonHaveInsurance = buttonHaveInsurance;
    this.buttonNoInsurance = buttonNoInsurance;
    this.cardViewBayernInsuranceQuestion = cardViewBayernInsuranceQuestion;
    this.textViewInsuranceSelection = textViewInsuranceSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order below matters only for which id is named when several are absent. With both
   * buttonBack and textViewInsuranceSelection absent, buttonBack is reported.
   */
  @NonNull
  public static DialogFragmentBayernInsuranceQuestionOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.buttonBack;
      TextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonHaveInsurance;
      Button buttonHaveInsurance = ViewBindings.findChildViewById(rootView, id);
      if (buttonHaveInsurance == null) {
        break missingId;
      }

      id = R.id.buttonNoInsurance;
      TextView buttonNoInsurance = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoInsurance == null) {
        break missingId;
      }

      id = R.id.cardViewBayernInsuranceQuestion;
      MaterialCardView cardViewBayernInsuranceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBayernInsuranceQuestion == null) {
        break missingId;
      }

      id = R.id.textViewInsuranceSelection;
      TextView textViewInsuranceSelection = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsuranceSelection == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point. The cast of the root to ConstraintLayout is
      // the last check and throws ClassCastException if the root is another layout class.
      return new DialogFragmentBayernInsuranceQuestionOldBinding((ConstraintLayout) rootView,
          buttonBack, buttonHaveInsurance, buttonNoInsurance, cardViewBayernInsuranceQuestion,
          textViewInsuranceSelection);
    }
    // getResourceName yields the full resource name of the id left by the last attempted lookup,
    // which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
