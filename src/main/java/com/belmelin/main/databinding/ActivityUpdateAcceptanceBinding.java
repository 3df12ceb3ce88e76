/*
 * Binds the activity_update_acceptance layout: a ScrollView root with an accept button, a body
 * text and a title. Either inflate overload funnels into bind. bind checks the three children in
 * field order and either builds the binding or throws, naming the first absent id.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivityUpdateAcceptanceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as AppCompatButton, so the layout view with this id must be that class or a subclass for
   * the lookup's cast to succeed.
   */
  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final TextView agbBodyTextView;

  @NonNull
  public final TextView titleTextView;

  private ActivityUpdateAcceptanceBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton acceptButton, @NonNull TextView agbBodyTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.agbBodyTextView = agbBodyTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAcceptanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attachment, if wanted, is done by addView just
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_acceptance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAcceptanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    // The order of the checks decides which id appears in the exception. With both acceptButton
    // and titleTextView absent, the message names acceptButton because its break is reached first.
    missingId: {
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, R.id.acceptButton);
      if (acceptButton == null) {
        id = R.id.acceptButton;
        break missingId;
      }
      TextView agbBodyTextView = ViewBindings.findChildViewById(rootView, R.id.agbBodyTextView);
      if (agbBodyTextView == null) {
        id = R.id.agbBodyTextView;
        break missingId;
      }
      TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        id = R.id.titleTextView;
        break missingId;
      }
      // Every local here is non-null, matching the @NonNull fields. The root must be a ScrollView
      // or the cast fails.
      return new ActivityUpdateAcceptanceBinding((ScrollView) rootView, acceptButton, agbBodyTextView,
          titleTextView);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
