/*
 * Binds a premium card view: a card with a logo, title, description, close icon and three further
 * icons, placed between start and end guidelines inside a root constraint layout. bind looks up
 * eleven children one by one and aliases the root as homePremiumCard. Only when every lookup
 * succeeds does it build the immutable binding through the private constructor. The first failed
 * lookup ends the labelled block and becomes an exception naming that view's resource.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;

public final class FragmentHomePremiumCardBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, and homePremiumCard refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView availabilityIcon;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Guideline end;

  @NonNull
  public final ConstraintLayout homePremiumCard;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final CardView logoContainer;

  @NonNull
  public final AppCompatImageView premiumBannerCostIcon;

  @NonNull
  public final AppCompatImageView shortWaitingTimeIcon;

  @NonNull
  public final Guideline start;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which passes every argument non-null. The fields
   * are final and never reassigned.
   */
  private FragmentHomePremiumCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView availabilityIcon, @NonNull CardView card,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView description,
      @NonNull Guideline end, @NonNull ConstraintLayout homePremiumCard,
      @NonNull AppCompatImageView logo, @NonNull CardView logoContainer,
      @NonNull AppCompatImageView premiumBannerCostIcon,
      @NonNull AppCompatImageView shortWaitingTimeIcon, @NonNull Guideline start,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.availabilityIcon = availabilityIcon;
    this.card = card;
    this.close = close;
    this.description = description;
    this.end = end;
    this.homePremiumCard = homePremiumCard;
    this.logo = logo;
    this.logoContainer = logoContainer;
    this.premiumBannerCostIcon = premiumBannerCostIcon;
    this.shortWaitingTimeIcon = shortWaitingTimeIcon;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose descendants carry all eleven ids. The
   * search skips rootView itself, so an id placed on the root does not count.
   */
  @NonNull
  public static FragmentHomePremiumCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: with both close and title missing, the break occurs at
      // close and the message names close.
      id = R.id.availabilityIcon;
      AppCompatImageView availabilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (availabilityIcon == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = zendesk.chat.R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      // This step cannot fail and assigns no id, so a later break still reports the id set by the
      // lookup that failed, never this field.
      ConstraintLayout homePremiumCard = (ConstraintLayout) rootView;

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      CardView logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.premiumBannerCostIcon;
      AppCompatImageView premiumBannerCostIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumBannerCostIcon == null) {
        break missingId;
      }

      id = R.id.shortWaitingTimeIcon;
      AppCompatImageView shortWaitingTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shortWaitingTimeIcon == null) {
        break missingId;
      }

      id = zendesk.chat.R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Five arguments share the
      // AppCompatImageView type and two share Guideline, so swapping two of those here would still
      // compile.
      return new FragmentHomePremiumCardBinding((ConstraintLayout) rootView, availabilityIcon, card,
          close, description, end, homePremiumCard, logo, logoContainer, premiumBannerCostIcon,
          shortWaitingTimeIcon, start, title);
    }
    // getResourceName returns the full package:type/entry form of the id, which is appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
