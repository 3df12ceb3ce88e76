/*
 * Binds an over-the-counter product detail layout with a ConstraintLayout root and exposes
 * twenty-four typed children. They are sixteen text views for prices, labels and links, two plain
 * border views, a ViewPager2 gallery with a TabLayout indicator, two nested ConstraintLayout cards
 * and two RecyclerViews. bind looks each child up by id in field order and stops at the first
 * absent one, throwing a NullPointerException that names its resource. When all are present, it
 * hands them with the root to the private constructor, whose final fields callers read directly.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belmeLin.belmeLin.R;

public final class IncludeOtcProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView avp;

  /**
   * The back control is a text view, not a Button; any click handling is attached by whoever holds
   * the binding, since this class sets none.
   */
  @NonNull
  public final AppCompatTextView backButton;

  @NonNull
  public final AppCompatTextView basePrice;

  /**
   * Both borders are typed as plain View, so their lookups accept a widget of any class with these
   * ids.
   */
  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  @NonNull
  public final AppCompatTextView dosageFormLabel;

  @NonNull
  public final AppCompatTextView dosageFormValue;

  @NonNull
  public final AppCompatTextView footer;

  /**
   * The gallery pager and the indicator tab strip are separate fields that this class never
   * connects; any pairing of pages with tabs is the caller's work.
   */
  @NonNull
  public final ViewPager2 gallery;

  /**
   * Unlike the root, this card and informationLinksCard are nested layouts found by id, so a
   * missing card fails like any other child.
   */
  @NonNull
  public final ConstraintLayout galleryCard;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ConstraintLayout informationLinksCard;

  @NonNull
  public final AppCompatTextView mandatoryInformationLink;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView packageLeafletDescription;

  @NonNull
  public final AppCompatTextView packageLeafletLink;

  @NonNull
  public final AppCompatTextView packagingSize;

  @NonNull
  public final AppCompatTextView price;

  /**
   * This class sets no adapter on either RecyclerView; whatever fills the product information and
   * usp lists is attached by the caller.
   */
  @NonNull
  public final RecyclerView productInformationRecyclerView;

  @NonNull
  public final AppCompatTextView pznLabel;

  @NonNull
  public final AppCompatTextView pznValue;

  @NonNull
  public final AppCompatTextView supplierLabel;

  @NonNull
  public final AppCompatTextView supplierValue;

  @NonNull
  public final RecyclerView uspRecyclerView;

  /**
   * Takes the root and twenty-four children in exactly the order bind passes them. Most parameters
   * share the AppCompatTextView type, so swapping two of them would still compile and silently
   * cross-wire fields; the argument order in bind and here must stay aligned.
   */
  private IncludeOtcProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView avp, @NonNull AppCompatTextView backButton,
      @NonNull AppCompatTextView basePrice, @NonNull View border1, @NonNull View border2,
      @NonNull AppCompatTextView dosageFormLabel, @NonNull AppCompatTextView dosageFormValue,
      @NonNull AppCompatTextView footer, @NonNull ViewPager2 gallery,
      @NonNull ConstraintLayout galleryCard, @NonNull TabLayout indicator,
      @NonNull ConstraintLayout informationLinksCard,
      @NonNull AppCompatTextView mandatoryInformationLink, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView packageLeafletDescription,
      @NonNull AppCompatTextView packageLeafletLink, @NonNull AppCompatTextView packagingSize,
      @NonNull AppCompatTextView price, @NonNull RecyclerView productInformationRecyclerView,
      @NonNull AppCompatTextView pznLabel, @NonNull AppCompatTextView pznValue,
      @NonNull AppCompatTextView supplierLabel, @NonNull AppCompatTextView supplierValue,
      @NonNull RecyclerView uspRecyclerView) {
    this.rootView = rootView;
    this.avp = avp;
    this.backButton = backButton;
    this.basePrice = basePrice;
    this.border1 = border1;
    this.border2 = border2;
    this.dosageFormLabel = dosageFormLabel;
    this.dosageFormValue = dosageFormValue;
    this.footer = footer;
    this.gallery = gallery;
    this.galleryCard = galleryCard;
    this.indicator = indicator;
    this.informationLinksCard = informationLinksCard;
    this.mandatoryInformationLink = mandatoryInformationLink;
    this.name = name;
    this.packageLeafletDescription = packageLeafletDescription;
    this.packageLeafletLink = packageLeafletLink;
    this.packagingSize = packagingSize;
    this.price = price;
    this.productInformationRecyclerView = productInformationRecyclerView;
    this.pznLabel = pznLabel;
    this.pznValue = pznValue;
    this.supplierLabel = supplierLabel;
    this.supplierValue = supplierValue;
    this.uspRecyclerView = uspRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static IncludeOtcProductDetailBinding bind(@NonNull View rootView) {
    // Holds the id last tried; a break leaves it on the view that was missing, which the code
    // after the block reports.
    int id;
    // With twenty-four lookups, the first null ends the block. For example, if gallery is missing,
    // id equals R.id.gallery, the lookups from galleryCard to uspRecyclerView never run, and the
    // only normal exit is the return at the end.
    missingId: {
      id = R.id.avp;
      AppCompatTextView avp = ViewBindings.findChildViewById(rootView, id);
      if (avp == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.basePrice;
      AppCompatTextView basePrice = ViewBindings.findChildViewById(rootView, id);
      if (basePrice == null) {
        break missingId;
      }

      id = R.id.border1;
      View border1 = ViewBindings.findChildViewById(rootView, id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border2;
      View border2 = ViewBindings.findChildViewById(rootView, id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.dosageFormLabel;
      AppCompatTextView dosageFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (dosageFormLabel == null) {
        break missingId;
      }

      id = R.id.dosageFormValue;
      AppCompatTextView dosageFormValue = ViewBindings.findChildViewById(rootView, id);
      if (dosageFormValue == null) {
        break missingId;
      }

      id = R.id.footer;
      AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.gallery;
      // The generic lookup casts its result to ViewPager2 at assignment, so a view of another
      // class with the gallery id fails with ClassCastException instead of the missing-view error.
      ViewPager2 gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.galleryCard;
      ConstraintLayout galleryCard = ViewBindings.findChildViewById(rootView, id);
      if (galleryCard == null) {
        break missingId;
      }

      id = R.id.indicator;
      // TabLayout is the Material components class; a plain tab widget from another library with
      // this id would fail the cast.
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.informationLinksCard;
      ConstraintLayout informationLinksCard = ViewBindings.findChildViewById(rootView, id);
      if (informationLinksCard == null) {
        break missingId;
      }

      id = R.id.mandatoryInformationLink;
      AppCompatTextView mandatoryInformationLink = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryInformationLink == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.packageLeafletDescription;
      AppCompatTextView packageLeafletDescription = ViewBindings.findChildViewById(rootView, id);
      if (packageLeafletDescription == null) {
        break missingId;
      }

      id = R.id.packageLeafletLink;
      AppCompatTextView packageLeafletLink = ViewBindings.findChildViewById(rootView, id);
      if (packageLeafletLink == null) {
        break missingId;
      }

      id = R.id.packagingSize;
      AppCompatTextView packagingSize = ViewBindings.findChildViewById(rootView, id);
      if (packagingSize == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productInformationRecyclerView;
      RecyclerView productInformationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productInformationRecyclerView == null) {
        break missingId;
      }

      id = R.id.pznLabel;
      AppCompatTextView pznLabel = ViewBindings.findChildViewById(rootView, id);
      if (pznLabel == null) {
        break missingId;
      }

      id = R.id.pznValue;
      AppCompatTextView pznValue = ViewBindings.findChildViewById(rootView, id);
      if (pznValue == null) {
        break missingId;
      }

      id = R.id.supplierLabel;
      AppCompatTextView supplierLabel = ViewBindings.findChildViewById(rootView, id);
      if (supplierLabel == null) {
        break missingId;
      }

      id = R.id.supplierValue;
      AppCompatTextView supplierValue = ViewBindings.findChildViewById(rootView, id);
      if (supplierValue == null) {
        break missingId;
      }

      id = R.id.uspRecyclerView;
      RecyclerView uspRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (uspRecyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // ConstraintLayout fails at this point and not during the lookups.
      return new IncludeOtcProductDetailBinding((ConstraintLayout) rootView, avp, backButton,
          basePrice, border1, border2, dosageFormLabel, dosageFormValue, footer, gallery,
          galleryCard, indicator, informationLinksCard, mandatoryInformationLink, name,
          packageLeafletDescription, packageLeafletLink, packagingSize, price,
          productInformationRecyclerView, pznLabel, pznValue, supplierLabel, supplierValue,
          uspRecyclerView);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message, and it
    // throws Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
