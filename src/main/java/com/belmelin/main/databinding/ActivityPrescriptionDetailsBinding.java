/*
 * Binds the prescription-details screen, whose root is a ScrollView, holding one final field per
 * view the screen uses. It also holds two nested bindings for included layouts: the prescription
 * footer and the item-details card. Inflation goes through inflate to bind, and bind looks up each
 * view by id in a fixed order. It hands the two included subtrees to their own bind methods, so a
 * missing view anywhere in the tree stops construction with an exception naming it. Once built,
 * the object only exposes these references and keeps no other state.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class ActivityPrescriptionDetailsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; every field below is found inside it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton cancelPrescriptionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout containerBody;

  /**
   * A nested binding rather than a view: its own fields reach the views inside the included
   * footer.
   */
  @NonNull
  public final ContainerPrescriptionFooterBinding containerErxFooter;

  @NonNull
  public final MaterialCardView containerRxFaq;

  /**
   * ConstraintLayout Group: setting its visibility applies to each view it references, so a whole
   * section toggles with one call. groupDelivery below works the same way.
   */
  @NonNull
  public final Group groupApotheke;

  @NonNull
  public final Group groupDelivery;

  @NonNull
  public final ImageView imageViewIconDelivery;

  @NonNull
  public final ImageView imageViewIconMap;

  /**
   * Held as plain View, so only View methods are reachable without a cast; the same holds for
   * secondaryPrescriptionButton and view2.
   */
  @NonNull
  public final View mainPrescriptionButton;

  /**
   * Binding for the included item card, built by ActivityPrescriptionItemDetailsBinding.bind on
   * the view found under this id.
   */
  @NonNull
  public final ActivityPrescriptionItemDetailsBinding prescriptionItem;

  @NonNull
  public final SkeletonLayout prescriptionItemSkeleton;

  @NonNull
  public final MaterialCardView sameDayDeliveryCardView;

  @NonNull
  public final ImageView sameDayDeliveryImageView;

  @NonNull
  public final TextView sameDayDeliverySubtitleTextView;

  @NonNull
  public final TextView sameDayDeliveryTitleTextView;

  @NonNull
  public final View secondaryPrescriptionButton;

  @NonNull
  public final TextView textViewApotekheInfo;

  @NonNull
  public final TextView textViewApothekeDesc;

  @NonNull
  public final TextView textViewApothekeHeading;

  @NonNull
  public final TextView textViewDeliveryDesc;

  @NonNull
  public final TextView textViewDeliveryHeading;

  @NonNull
  public final TextView textViewFaq;

  @NonNull
  public final TextView textViewHeading;

  @NonNull
  public final TextView textViewHeadingExpired;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final View view2;

  /**
   * Private: only bind creates instances, and only after every lookup succeeded, which is what
   * keeps all the NonNull fields true.
   */
  private ActivityPrescriptionDetailsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton cancelPrescriptionButton, @NonNull CardView cardView,
      @NonNull ConstraintLayout containerBody,
      @NonNull ContainerPrescriptionFooterBinding containerErxFooter,
      @NonNull MaterialCardView containerRxFaq, @NonNull Group groupApotheke,
      @NonNull Group groupDelivery, @NonNull ImageView imageViewIconDelivery,
      @NonNull ImageView imageViewIconMap, @NonNull View mainPrescriptionButton,
      @NonNull ActivityPrescriptionItemDetailsBinding prescriptionItem,
      @NonNull SkeletonLayout prescriptionItemSkeleton,
      @NonNull MaterialCardView sameDayDeliveryCardView, @NonNull ImageView sameDayDeliveryImageView,
      @NonNull TextView sameDayDeliverySubtitleTextView,
      @NonNull TextView sameDayDeliveryTitleTextView, @NonNull View secondaryPrescriptionButton,
      @NonNull TextView textViewApotekheInfo, @NonNull TextView textViewApothekeDesc,
      @NonNull TextView textViewApothekeHeading, @NonNull TextView textViewDeliveryDesc,
      @NonNull TextView textViewDeliveryHeading, @NonNull TextView textViewFaq,
      @NonNull TextView textViewHeading, @NonNull TextView textViewHeadingExpired,
      @NonNull TextView textViewInfo, @NonNull View view2) {
    this.rootView = rootView;
    this.cancelPrescriptionButton = cancelPrescriptionButton;
    this.cardView = cardView;
    this.containerBody = containerBody;
    this.containerErxFooter = containerErxFooter;
    this.containerRxFaq = containerRxFaq;
    this.groupApotheke = groupApotheke;
    this.groupDelivery = groupDelivery;
    this.imageViewIconDelivery = imageViewIconDelivery;
    this.imageViewIconMap = imageViewIconMap;
    this.mainPrescriptionButton = mainPrescriptionButton;
    this.prescriptionItem = prescriptionItem;
    this.prescriptionItemSkeleton = prescriptionItemSkeleton;
    this.sameDayDeliveryCardView = sameDayDeliveryCardView;
    this.sameDayDeliveryImageView = sameDayDeliveryImageView;
    this.sameDayDeliverySubtitleTextView = sameDayDeliverySubtitleTextView;
    this.sameDayDeliveryTitleTextView = sameDayDeliveryTitleTextView;
    this.secondaryPrescriptionButton = secondaryPrescriptionButton;
    this.textViewApotekheInfo = textViewApotekheInfo;
    this.textViewApothekeDesc = textViewApothekeDesc;
    this.textViewApothekeHeading = textViewApothekeHeading;
    this.textViewDeliveryDesc = textViewDeliveryDesc;
    this.textViewDeliveryHeading = textViewDeliveryHeading;
    this.textViewFaq = textViewFaq;
    this.textViewHeading = textViewHeading;
    this.textViewHeadingExpired = textViewHeadingExpired;
    this.textViewInfo = textViewInfo;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrowed to ScrollView, so callers can use scroll methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityPrescriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root's layout attributes are not turned into layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout parameters for the root, and
    // addView below does the attaching. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_prescription_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrescriptionDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be read after
    // the block.
    int id;
    // Every id is assigned before its lookup and every break comes after that assignment. When
    // control leaves this block early, id holds the resource id of the first missing view. Views
    // are checked in the order listed, and later ones are not looked up.
    missingId: {
      id = R.id.cancelPrescriptionButton;
      // findChildViewById searches the root's descendants and returns null when nothing under the
      // root has this id.
      AppCompatButton cancelPrescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPrescriptionButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.containerBody;
      ConstraintLayout containerBody = ViewBindings.findChildViewById(rootView, id);
      if (containerBody == null) {
        break missingId;
      }

      id = R.id.containerErxFooter;
      // Found as a plain View because it is handed to the footer binding, which checks its own
      // children.
      View containerErxFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerErxFooter == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If a view inside the footer is missing, the nested bind
      // throws its own exception naming that inner id, and the outer lookups below never run.
      ContainerPrescriptionFooterBinding binding_containerErxFooter = ContainerPrescriptionFooterBinding.bind(containerErxFooter);

      id = R.id.containerRxFaq;
      MaterialCardView containerRxFaq = ViewBindings.findChildViewById(rootView, id);
      if (containerRxFaq == null) {
        break missingId;
      }

      id = R.id.groupApotheke;
      Group groupApotheke = ViewBindings.findChildViewById(rootView, id);
      if (groupApotheke == null) {
        break missingId;
      }

      id = R.id.groupDelivery;
      Group groupDelivery = ViewBindings.findChildViewById(rootView, id);
      if (groupDelivery == null) {
        break missingId;
      }

      id = R.id.imageViewIconDelivery;
      ImageView imageViewIconDelivery = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconDelivery == null) {
        break missingId;
      }

      id = R.id.imageViewIconMap;
      ImageView imageViewIconMap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconMap == null) {
        break missingId;
      }

      id = R.id.mainPrescriptionButton;
      View mainPrescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (mainPrescriptionButton == null) {
        break missingId;
      }

      id = R.id.prescriptionItem;
      // Same pattern as the footer: the included card is fetched as a View and passed to the item
      // binding.
      View prescriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionItem == null) {
        break missingId;
      }
      // The item binding casts this view to MaterialCardView first, so a different root type here
      // gives a ClassCastException rather than the missing-view message.
      ActivityPrescriptionItemDetailsBinding binding_prescriptionItem = ActivityPrescriptionItemDetailsBinding.bind(prescriptionItem);

      id = R.id.prescriptionItemSkeleton;
      SkeletonLayout prescriptionItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionItemSkeleton == null) {
        break missingId;
      }

      id = R.id.sameDayDeliveryCardView;
      MaterialCardView sameDayDeliveryCardView = ViewBindings.findChildViewById(rootView, id);
      if (sameDayDeliveryCardView == null) {
        break missingId;
      }

      id = R.id.sameDayDeliveryImageView;
      ImageView sameDayDeliveryImageView = ViewBindings.findChildViewById(rootView, id);
      if (sameDayDeliveryImageView == null) {
        break missingId;
      }

      id = R.id.sameDayDeliverySubtitleTextView;
      TextView sameDayDeliverySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sameDayDeliverySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.sameDayDeliveryTitleTextView;
      TextView sameDayDeliveryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sameDayDeliveryTitleTextView == null) {
        break missingId;
      }

      id = R.id.secondaryPrescriptionButton;
      View secondaryPrescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPrescriptionButton == null) {
        break missingId;
      }

      id = R.id.textViewApotekheInfo;
      TextView textViewApotekheInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewApotekheInfo == null) {
        break missingId;
      }

      id = R.id.textViewApothekeDesc;
      TextView textViewApothekeDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewApothekeDesc == null) {
        break missingId;
      }

      id = R.id.textViewApothekeHeading;
      TextView textViewApothekeHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewApothekeHeading == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryDesc;
      TextView textViewDeliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryHeading;
      TextView textViewDeliveryHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryHeading == null) {
        break missingId;
      }

      id = R.id.textViewFaq;
      TextView textViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaq == null) {
        break missingId;
      }

      id = R.id.textViewHeading;
      TextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      id = R.id.textViewHeadingExpired;
      TextView textViewHeadingExpired = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadingExpired == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws ClassCastException if bind is handed a different
      // root. The two nested bindings are passed in place of their raw views.
      return new ActivityPrescriptionDetailsBinding((ScrollView) rootView,
          cancelPrescriptionButton, cardView, containerBody, binding_containerErxFooter,
          containerRxFaq, groupApotheke, groupDelivery, imageViewIconDelivery, imageViewIconMap,
          mainPrescriptionButton, binding_prescriptionItem, prescriptionItemSkeleton,
          sameDayDeliveryCardView, sameDayDeliveryImageView, sameDayDeliverySubtitleTextView,
          sameDayDeliveryTitleTextView, secondaryPrescriptionButton, textViewApotekheInfo,
          textViewApothekeDesc, textViewApothekeHeading, textViewDeliveryDesc,
          textViewDeliveryHeading, textViewFaq, textViewHeading, textViewHeadingExpired,
          textViewInfo, view2);
    }
    // Reached only by a break. getResourceName gives the package-qualified name, so when
    // textViewInfo is absent the message ends in id/textViewInfo.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing required view; the message carries the
    // name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
