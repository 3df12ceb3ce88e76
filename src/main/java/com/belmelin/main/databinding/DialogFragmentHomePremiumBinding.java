/*
 * Gives typed access to the children of a dialog layout whose root is a ConstraintLayout, so
 * callers reach each view through a field instead of doing their own lookups. The static bind
 * method is the only way to get an instance. It finds every required child under the given root in
 * a fixed order and passes them all to the private constructor. The result is either a binding
 * whose fields all hold non-null views or a thrown exception, so no caller ever holds a partly
 * bound object.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class DialogFragmentHomePremiumBinding implements ViewBinding {
  /**
   * Holds the view passed to bind so getRoot can return it; it is the same object as
   * premiumDialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView advantageImage1;

  @NonNull
  public final AppCompatImageView advantageImage2;

  @NonNull
  public final AppCompatImageView advantageImage3;

  @NonNull
  public final AppCompatTextView advantageText1;

  @NonNull
  public final AppCompatTextView advantageText2;

  @NonNull
  public final AppCompatTextView advantageText3;

  @NonNull
  public final AppCompatTextView description;

  /**
   * The four dividers are bound as plain View, so callers get only View methods on them unless
   * they cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Like start and top, this Guideline is found with an id read from an R class in another
   * package, not from this app's R.
   */
  @NonNull
  public final Guideline end;

  @NonNull
  public final AppCompatImageView insuranceLogo;

  /**
   * This is not a child view: bind fills it by casting the root itself, so it and getRoot() return
   * one object.
   */
  @NonNull
  public final ConstraintLayout premiumDialog;

  @NonNull
  public final MaterialCardView premiumDialogCard;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout; it
   * does not hold them as children.
   */
  @NonNull
  public final Group publicInsuranceGroup;

  @NonNull
  public final AppCompatImageView pullDownLine;

  @NonNull
  public final Guideline start;

  @NonNull
  public final Guideline top;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private DialogFragmentHomePremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView advantageImage1, @NonNull AppCompatImageView advantageImage2,
      @NonNull AppCompatImageView advantageImage3, @NonNull AppCompatTextView advantageText1,
      @NonNull AppCompatTextView advantageText2, @NonNull AppCompatTextView advantageText3,
      @NonNull AppCompatTextView description, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull Guideline end,
      @NonNull AppCompatImageView insuranceLogo, @NonNull ConstraintLayout premiumDialog,
      @NonNull MaterialCardView premiumDialogCard, @NonNull Group publicInsuranceGroup,
      @NonNull AppCompatImageView pullDownLine, @NonNull Guideline start, @NonNull Guideline top) {
    this.rootView = rootView;
    this.advantageImage1 = advantageImage1;
    this.advantageImage2 = advantageImage2;
    this.advantageImage3 = advantageImage3;
    this.advantageText1 = advantageText1;
    this.advantageText2 = advantageText2;
    this.advantageText3 = advantageText3;
    this.description = description;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.end = end;
    this.insuranceLogo = insuranceLogo;
    this.premiumDialog = premiumDialog;
    this.premiumDialogCard = premiumDialogCard;
    this.publicInsuranceGroup = publicInsuranceGroup;
    this.pullDownLine = pullDownLine;
    this.start = start;
    this.top = top;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each child of rootView by id in field order and builds the binding. The root must be
   * a ConstraintLayout, or the cast made for premiumDialog throws ClassCastException.
   */
  @NonNull
  public static DialogFragmentHomePremiumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and breaks out, id still holds
      // the missing view's id and no later view is looked up.
      id = R.id.advantageImage1;
      AppCompatImageView advantageImage1 = ViewBindings.findChildViewById(rootView, id);
      if (advantageImage1 == null) {
        break missingId;
      }

      id = R.id.advantageImage2;
      AppCompatImageView advantageImage2 = ViewBindings.findChildViewById(rootView, id);
      if (advantageImage2 == null) {
        break missingId;
      }

      id = R.id.advantageImage3;
      AppCompatImageView advantageImage3 = ViewBindings.findChildViewById(rootView, id);
      if (advantageImage3 == null) {
        break missingId;
      }

      id = R.id.advantageText1;
      AppCompatTextView advantageText1 = ViewBindings.findChildViewById(rootView, id);
      if (advantageText1 == null) {
        break missingId;
      }

      id = R.id.advantageText2;
      AppCompatTextView advantageText2 = ViewBindings.findChildViewById(rootView, id);
      if (advantageText2 == null) {
        break missingId;
      }

      id = R.id.advantageText3;
      AppCompatTextView advantageText3 = ViewBindings.findChildViewById(rootView, id);
      if (advantageText3 == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If both end and insuranceLogo are missing, only end is
      // reported.
      id = zendesk.chat.R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.insuranceLogo;
      AppCompatImageView insuranceLogo = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLogo == null) {
        break missingId;
      }

      // No lookup here. The root stands in as premiumDialog, and the cast throws
      // ClassCastException if the root is some other view type.
      ConstraintLayout premiumDialog = (ConstraintLayout) rootView;

      id = R.id.premiumDialogCard;
      MaterialCardView premiumDialogCard = ViewBindings.findChildViewById(rootView, id);
      if (premiumDialogCard == null) {
        break missingId;
      }

      id = R.id.publicInsuranceGroup;
      Group publicInsuranceGroup = ViewBindings.findChildViewById(rootView, id);
      if (publicInsuranceGroup == null) {
        break missingId;
      }

      id = R.id.pullDownLine;
      AppCompatImageView pullDownLine = ViewBindings.findChildViewById(rootView, id);
      if (pullDownLine == null) {
        break missingId;
      }

      id = zendesk.chat.R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = zendesk.chat.R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // field, which gives the same object as premiumDialog.
      return new DialogFragmentHomePremiumBinding((ConstraintLayout) rootView, advantageImage1,
          advantageImage2, advantageImage3, advantageText1, advantageText2, advantageText3,
          description, divider1, divider2, divider3, divider4, end, insuranceLogo, premiumDialog,
          premiumDialogCard, publicInsuranceGroup, pullDownLine, start, top);
    }
    // getResourceName returns the full package:type/entry form. A missing advantageImage3, for
    // example, gives a message ending in id/advantageImage3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller can end up with a binding that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
