/*
 * Binds a layout rooted at a LinearLayout that holds an image view and three text views. Unlike
 * the sibling bindings it has no inflate methods, so a caller must already hold the inflated root
 * and pass it to bind. bind resolves the four children in order and either returns a binding whose
 * fields are all non-null or throws, naming the first missing id.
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

public final class ActivityUserWantWithoutPremiumDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the layout view with this id must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView insuranceLogoWithoutPremium;

  @NonNull
  public final TextView premiumAdvantageText1WithoutPremium;

  @NonNull
  public final TextView premiumAdvantageText2WithoutPremium;

  @NonNull
  public final TextView premiumAdvantageText3WithoutPremium;

  /**
   * Private, so bind is the only way to obtain an instance and the presence checks cannot be
   * skipped.
   */
  private ActivityUserWantWithoutPremiumDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView insuranceLogoWithoutPremium,
      @NonNull TextView premiumAdvantageText1WithoutPremium,
      @NonNull TextView premiumAdvantageText2WithoutPremium,
      @NonNull TextView premiumAdvantageText3WithoutPremium) {
    this.rootView = rootView;
    this.insuranceLogoWithoutPremium = insuranceLogoWithoutPremium;
    this.premiumAdvantageText1WithoutPremium = premiumAdvantageText1WithoutPremium;
    this.premiumAdvantageText2WithoutPremium = premiumAdvantageText2WithoutPremium;
    this.premiumAdvantageText3WithoutPremium = premiumAdvantageText3WithoutPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserWantWithoutPremiumDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    // The checks follow the numeric order of the advantage texts. If text 2 and text 3 are both
    // absent, the message names premiumAdvantageText2WithoutPremium.
    missingId: {
      AppCompatImageView insuranceLogoWithoutPremium = ViewBindings.findChildViewById(rootView, R.id.insuranceLogoWithoutPremium);
      if (insuranceLogoWithoutPremium == null) {
        id = R.id.insuranceLogoWithoutPremium;
        break missingId;
      }
      TextView premiumAdvantageText1WithoutPremium = ViewBindings.findChildViewById(rootView, R.id.premiumAdvantageText1WithoutPremium);
      if (premiumAdvantageText1WithoutPremium == null) {
        id = R.id.premiumAdvantageText1WithoutPremium;
        break missingId;
      }
      TextView premiumAdvantageText2WithoutPremium = ViewBindings.findChildViewById(rootView, R.id.premiumAdvantageText2WithoutPremium);
      if (premiumAdvantageText2WithoutPremium == null) {
        id = R.id.premiumAdvantageText2WithoutPremium;
        break missingId;
      }
      TextView premiumAdvantageText3WithoutPremium = ViewBindings.findChildViewById(rootView, R.id.premiumAdvantageText3WithoutPremium);
      if (premiumAdvantageText3WithoutPremium == null) {
        id = R.id.premiumAdvantageText3WithoutPremium;
        break missingId;
      }
      // The root must be a LinearLayout; a root of another type throws ClassCastException even
      // when all four children were found.
      return new ActivityUserWantWithoutPremiumDescriptionBinding((LinearLayout) rootView,
          insuranceLogoWithoutPremium, premiumAdvantageText1WithoutPremium,
          premiumAdvantageText2WithoutPremium, premiumAdvantageText3WithoutPremium);
    }
    // The message is the fixed prefix followed by the package:type/entry resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
