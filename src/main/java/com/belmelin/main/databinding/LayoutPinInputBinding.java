/*
 * Binds a GridLayout keypad made of ten digit buttons, a forgot-PIN button, a biometric image
 * button and a remove-character image button. bind resolves all thirteen children in a fixed
 * order, digits 0 to 9 first, and stops at the first missing one with a NullPointerException
 * naming it. Only after all thirteen are found is the root cast to GridLayout and the holder
 * built, so every public field is non-null for the holder's lifetime. The holder adds no behaviour
 * beyond these lookups.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class LayoutPinInputBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * The ten digit buttons are held as separate fields, not as an array, so code that treats them
   * alike must name each of button0 to button9.
   */
  @NonNull
  public final AppCompatButton button0;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final AppCompatButton button3;

  @NonNull
  public final AppCompatButton button4;

  @NonNull
  public final AppCompatButton button5;

  @NonNull
  public final AppCompatButton button6;

  @NonNull
  public final AppCompatButton button7;

  @NonNull
  public final AppCompatButton button8;

  @NonNull
  public final AppCompatButton button9;

  /**
   * This field is typed AppCompatImageButton, which is an ImageButton and so an ImageView. Unlike
   * the AppCompatButton fields, it has no setText.
   */
  @NonNull
  public final AppCompatImageButton buttonBiometric;

  @NonNull
  public final AppCompatButton buttonForgotPin;

  @NonNull
  public final AppCompatImageButton buttonRemoveCharacter;

  /**
   * The constructor is private, so a holder is made only by bind after all thirteen lookups
   * succeed.
   */
  private LayoutPinInputBinding(@NonNull GridLayout rootView, @NonNull AppCompatButton button0,
      @NonNull AppCompatButton button1, @NonNull AppCompatButton button2,
      @NonNull AppCompatButton button3, @NonNull AppCompatButton button4,
      @NonNull AppCompatButton button5, @NonNull AppCompatButton button6,
      @NonNull AppCompatButton button7, @NonNull AppCompatButton button8,
      @NonNull AppCompatButton button9, @NonNull AppCompatImageButton buttonBiometric,
      @NonNull AppCompatButton buttonForgotPin,
      @NonNull AppCompatImageButton buttonRemoveCharacter) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonBiometric = buttonBiometric;
    this.buttonForgotPin = buttonForgotPin;
    this.buttonRemoveCharacter = buttonRemoveCharacter;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup is a separate search of the root's children and their descendants, so one bind
    // call does thirteen searches.
    missingId: {
      id = R.id.button0;
      AppCompatButton button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      AppCompatButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      AppCompatButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      AppCompatButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      AppCompatButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      AppCompatButton button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      AppCompatButton button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      AppCompatButton button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      // This lookup is reached only when all ten digits exist. A layout without a biometric button
      // fails here even if that button is never used.
      id = R.id.buttonBiometric;
      AppCompatImageButton buttonBiometric = ViewBindings.findChildViewById(rootView, id);
      if (buttonBiometric == null) {
        break missingId;
      }

      id = R.id.buttonForgotPin;
      AppCompatButton buttonForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPin == null) {
        break missingId;
      }

      id = R.id.buttonRemoveCharacter;
      AppCompatImageButton buttonRemoveCharacter = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveCharacter == null) {
        break missingId;
      }

      // The ten digits share the AppCompatButton type, so passing them out of order would compile
      // but attach each field to the wrong key.
      return new LayoutPinInputBinding((GridLayout) rootView, button0, button1, button2, button3,
          button4, button5, button6, button7, button8, button9, buttonBiometric, buttonForgotPin,
          buttonRemoveCharacter);
    }
    // id holds the first ID whose lookup returned null. For example, if only buttonForgotPin is
    // missing, the eleven earlier lookups succeed and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
