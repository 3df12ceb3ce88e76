/*
 * Binds a LinearLayout holding a prompt text, an error text and a nested LinearLayout with four
 * character image views. bind looks up seven children in order: the prompt, the four character
 * images, their container and the error text. It throws a NullPointerException naming the first
 * one that is absent. The holder exposes each view through a final field and returns the outer
 * layout from getRoot, so any display state lives in the views, not in this holder.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class LayoutPinValidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enterPinText;

  /**
   * The holder exposes exactly four character images. A layout with more positions would need
   * matching fields, constructor parameters and lookups in bind.
   */
  @NonNull
  public final AppCompatImageView pinCharacter1;

  @NonNull
  public final AppCompatImageView pinCharacter2;

  @NonNull
  public final AppCompatImageView pinCharacter3;

  @NonNull
  public final AppCompatImageView pinCharacter4;

  /**
   * The character images are looked up from the outer root, not from this layout.
   * findChildViewById reaches nested descendants too.
   */
  @NonNull
  public final LinearLayout pinCharacters;

  @NonNull
  public final TextView pinWrongText;

  private LayoutPinValidationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView enterPinText, @NonNull AppCompatImageView pinCharacter1,
      @NonNull AppCompatImageView pinCharacter2, @NonNull AppCompatImageView pinCharacter3,
      @NonNull AppCompatImageView pinCharacter4, @NonNull LinearLayout pinCharacters,
      @NonNull TextView pinWrongText) {
    this.rootView = rootView;
    this.enterPinText = enterPinText;
    this.pinCharacter1 = pinCharacter1;
    this.pinCharacter2 = pinCharacter2;
    this.pinCharacter3 = pinCharacter3;
    this.pinCharacter4 = pinCharacter4;
    this.pinCharacters = pinCharacters;
    this.pinWrongText = pinWrongText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinValidationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup starts from the same outer root, so the order below only decides which missing
    // view gets reported first.
    missingId: {
      id = R.id.enterPinText;
      TextView enterPinText = ViewBindings.findChildViewById(rootView, id);
      if (enterPinText == null) {
        break missingId;
      }

      id = R.id.pinCharacter1;
      AppCompatImageView pinCharacter1 = ViewBindings.findChildViewById(rootView, id);
      if (pinCharacter1 == null) {
        break missingId;
      }

      id = R.id.pinCharacter2;
      AppCompatImageView pinCharacter2 = ViewBindings.findChildViewById(rootView, id);
      if (pinCharacter2 == null) {
        break missingId;
      }

      id = R.id.pinCharacter3;
      AppCompatImageView pinCharacter3 = ViewBindings.findChildViewById(rootView, id);
      if (pinCharacter3 == null) {
        break missingId;
      }

      id = R.id.pinCharacter4;
      AppCompatImageView pinCharacter4 = ViewBindings.findChildViewById(rootView, id);
      if (pinCharacter4 == null) {
        break missingId;
      }

      // The container is looked up after the four images, so a layout missing both the container
      // and an image reports the image.
      id = R.id.pinCharacters;
      LinearLayout pinCharacters = ViewBindings.findChildViewById(rootView, id);
      if (pinCharacters == null) {
        break missingId;
      }

      id = R.id.pinWrongText;
      TextView pinWrongText = ViewBindings.findChildViewById(rootView, id);
      if (pinWrongText == null) {
        break missingId;
      }

      // The cast expects the outer root to be a LinearLayout. It has the same type as
      // pinCharacters but is a different view.
      return new LayoutPinValidationBinding((LinearLayout) rootView, enterPinText, pinCharacter1,
          pinCharacter2, pinCharacter3, pinCharacter4, pinCharacters, pinWrongText);
    }
    // This line is reached only by a break, after id was set to the failed lookup's ID, so the
    // message always names the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
