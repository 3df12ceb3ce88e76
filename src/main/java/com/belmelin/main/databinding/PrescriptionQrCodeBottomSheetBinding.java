/*
 * Binds a ConstraintLayout root and five views below it: a MaterialCardView, two ImageViews and
 * two TextViews. bind looks each one up by id, stops at the first one missing and throws a
 * NullPointerException with that resource's name. If all five exist, it casts the root and builds
 * the binding, whose public fields are final and non-null.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class PrescriptionQrCodeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView authenticationRequiredCardView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewQrCode;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  /**
   * The two ImageView parameters share a type, as do the two TextView parameters. So bind must
   * pass imageViewClose before imageViewQrCode and textView29 before textView30 to match this
   * list.
   */
  private PrescriptionQrCodeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView authenticationRequiredCardView, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewQrCode, @NonNull TextView textView29,
      @NonNull TextView textView30) {
    this.rootView = rootView;
    this.authenticationRequiredCardView = authenticationRequiredCardView;
    this.imageViewClose = imageViewClose;
    this.imageViewQrCode = imageViewQrCode;
    this.textView29 = textView29;
    this.textView30 = textView30;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionQrCodeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so when it is missing the exception names it and no other id is looked up.
      id = R.id.authenticationRequiredCardView;
      MaterialCardView authenticationRequiredCardView = ViewBindings.findChildViewById(rootView, id);
      if (authenticationRequiredCardView == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewQrCode;
      ImageView imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrCode == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups succeed; any other root type
      // throws ClassCastException here.
      return new PrescriptionQrCodeBottomSheetBinding((ConstraintLayout) rootView,
          authenticationRequiredCardView, imageViewClose, imageViewQrCode, textView29, textView30);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
