/*
 * Binds a card whose root is a FrameLayout and exposes its single titleTextView child. There is no
 * inflate method, so callers inflate the layout themselves and pass its root to bind.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class CardInsuranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTextView;

  private CardInsuranceBinding(@NonNull FrameLayout rootView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInsuranceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID to report.
    int id;
    missingId: {
      id = R.id.titleTextView;
      // The search covers only the views below rootView. If the ID is absent, or rootView is not a
      // ViewGroup, the result is null and the block exits with id still set for the error message.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      return new CardInsuranceBinding((FrameLayout) rootView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
