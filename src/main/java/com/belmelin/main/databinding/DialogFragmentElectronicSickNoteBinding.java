/*
 * Binds a ConstraintLayout dialog holding a card, a close icon, two further images, two texts and
 * a continue button. bind looks up seven children by id in a fixed order and fills one more field
 * straight from the root. It either builds the binding or throws a NullPointerException naming the
 * first id it could not find. No state is shared beyond the view references, and getRoot returns
 * the root bind received.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class DialogFragmentElectronicSickNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinueSickNote;

  @NonNull
  public final MaterialCardView cardViewEreceipt;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Holds the same object as rootView rather than a child. bind fills it by casting the root, so
   * it has no lookup and can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout containerElectronicReceiptStatus;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageViewReady;

  @NonNull
  public final AppCompatTextView textViewESickNoteHeading;

  @NonNull
  public final AppCompatTextView textViewInfo;

  /**
   * Several parameters share a type: three AppCompatImageView, two AppCompatTextView and two
   * ConstraintLayout. Swapping positions here or in bind's return would compile and silently bind
   * the wrong views.
   */
  private DialogFragmentElectronicSickNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinueSickNote,
      @NonNull MaterialCardView cardViewEreceipt, @NonNull AppCompatImageView close,
      @NonNull ConstraintLayout containerElectronicReceiptStatus,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageViewReady,
      @NonNull AppCompatTextView textViewESickNoteHeading, @NonNull AppCompatTextView textViewInfo) {
    this.rootView = rootView;
    this.buttonContinueSickNote = buttonContinueSickNote;
    this.cardViewEreceipt = cardViewEreceipt;
    this.close = close;
    this.containerElectronicReceiptStatus = containerElectronicReceiptStatus;
    this.imageView2 = imageView2;
    this.imageViewReady = imageViewReady;
    this.textViewESickNoteHeading = textViewESickNoteHeading;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentElectronicSickNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.buttonContinueSickNote;
      AppCompatButton buttonContinueSickNote = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueSickNote == null) {
        break missingId;
      }

      id = R.id.cardViewEreceipt;
      MaterialCardView cardViewEreceipt = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEreceipt == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // This cast sits between lookups and cannot break out of the block. If the root is not a
      // ConstraintLayout it throws ClassCastException here, after buttonContinueSickNote,
      // cardViewEreceipt and close were found but before imageView2 is checked.
      ConstraintLayout containerElectronicReceiptStatus = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewReady;
      AppCompatImageView imageViewReady = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReady == null) {
        break missingId;
      }

      id = R.id.textViewESickNoteHeading;
      AppCompatTextView textViewESickNoteHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewESickNoteHeading == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      AppCompatTextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned non-null. The cast repeats the one
      // made for containerElectronicReceiptStatus, so it cannot fail once that earlier cast has
      // passed.
      return new DialogFragmentElectronicSickNoteBinding((ConstraintLayout) rootView,
          buttonContinueSickNote, cardViewEreceipt, close, containerElectronicReceiptStatus,
          imageView2, imageViewReady, textViewESickNoteHeading, textViewInfo);
    }
    // The id here is the last one assigned before the break. For example, it is
    // R.id.imageViewReady when imageView2 was found but imageViewReady was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
