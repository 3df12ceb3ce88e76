/*
 * Binds the premium service description layout, exposing a LinearLayout root, a container, two
 * image views and three text views. Only bind is offered, so callers must already hold the
 * inflated view tree. bind checks the six children in order and throws naming the first one it
 * cannot find.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class ActivityPremiumServiceDescriptionBinding implements ViewBinding {
  /**
   * Root cast from the view given to bind; it must be a LinearLayout, or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerGkvLastInfo;

  @NonNull
  public final AppCompatImageView insuranceLogo;

  @NonNull
  public final AppCompatTextView premiumAdvantageText1;

  @NonNull
  public final AppCompatTextView premiumAdvantageText2;

  @NonNull
  public final AppCompatTextView premiumAdvantageText3;

  @NonNull
  public final AppCompatImageView premiumIcon;

  /**
   * Stores references only and sets up no listener or state.
   */
  private ActivityPremiumServiceDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerGkvLastInfo, @NonNull AppCompatImageView insuranceLogo,
      @NonNull AppCompatTextView premiumAdvantageText1,
      @NonNull AppCompatTextView premiumAdvantageText2,
      @NonNull AppCompatTextView premiumAdvantageText3,
      @NonNull AppCompatImageView premiumIcon) {
    this.rootView = rootView;
    this.containerGkvLastInfo = containerGkvLastInfo;
    this.insuranceLogo = insuranceLogo;
    this.premiumAdvantageText1 = premiumAdvantageText1;
    this.premiumAdvantageText2 = premiumAdvantageText2;
    this.premiumAdvantageText3 = premiumAdvantageText3;
    this.premiumIcon = premiumIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method here. rootView must be the layout's top view, since
   * findChildViewById searches only its descendants and the root itself is cast, not searched.
   */
  @NonNull
  public static ActivityPremiumServiceDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this view is missing, the exception names it even when other views are missing too.
      id = R.id.containerGkvLastInfo;
      LinearLayout containerGkvLastInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerGkvLastInfo == null) {
        break missingId;
      }

      id = R.id.insuranceLogo;
      AppCompatImageView insuranceLogo = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLogo == null) {
        break missingId;
      }

      id = R.id.premiumAdvantageText1;
      AppCompatTextView premiumAdvantageText1 = ViewBindings.findChildViewById(rootView, id);
      if (premiumAdvantageText1 == null) {
        break missingId;
      }

      id = R.id.premiumAdvantageText2;
      AppCompatTextView premiumAdvantageText2 = ViewBindings.findChildViewById(rootView, id);
      if (premiumAdvantageText2 == null) {
        break missingId;
      }

      id = R.id.premiumAdvantageText3;
      AppCompatTextView premiumAdvantageText3 = ViewBindings.findChildViewById(rootView, id);
      if (premiumAdvantageText3 == null) {
        break missingId;
      }

      id = R.id.premiumIcon;
      AppCompatImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views, which is what lets every field
      // be marked @NonNull.
      return new ActivityPremiumServiceDescriptionBinding((LinearLayout) rootView,
          containerGkvLastInfo, insuranceLogo, premiumAdvantageText1, premiumAdvantageText2,
          premiumAdvantageText3, premiumIcon);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
