/*
 * Holds typed references to the views of the activity_prescription_new layout, so callers can
 * reach them without their own lookups. Callers get an instance from inflate, which inflates that
 * layout and passes its root to bind, or they call bind on a view tree already inflated from it.
 * bind looks up each required id below the root in a fixed order and stops at the first absent
 * one, throwing an exception that names it. If every lookup succeeds, it hands the found views to
 * the private constructor. The included delivery card is wrapped in its own binding, and the root
 * itself must be a ScrollView.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.form.SmartClickableEditText;

/**
 * Instances are immutable after construction: every field is final and is set once from the views
 * that bind found, so a binding keeps pointing at one inflated tree and must be recreated if the
 * layout is inflated again.
 */
public final class ActivityPrescriptionNewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the view it is given to ScrollView, so
   * binding a tree whose root is any other type fails with a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonContinueOnlinePrescription;

  @NonNull
  public final MaterialCardView cardCheaperOption;

  @NonNull
  public final MaterialCardView cardDocMorrisInfo;

  /**
   * Not a view but a nested binding over the included card, so its inner views are reached as
   * cardMedicineDelivery.someField rather than as fields of this class.
   */
  @NonNull
  public final CardMedicineDeliveryBinding cardMedicineDelivery;

  @NonNull
  public final CardView cardViewCheckContainer;

  @NonNull
  public final CardView cardViewSavingContainer;

  @NonNull
  public final ConstraintLayout containerRoot;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of every view it references, so it is bound here like any other view only to give callers that
   * switch.
   */
  @NonNull
  public final Group groupAddress;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageViewAddressContinue;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * Typed as the app's own SmartClickableEditText, so the layout element with this id must be that
   * class or a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final SmartClickableEditText phoneEditText;

  @NonNull
  public final CheckBox privacyAcceptToggle;

  @NonNull
  public final Switch switchCheaperOption;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textViewAcceptInfo;

  @NonNull
  public final TextView textViewBillingAddressInfo;

  @NonNull
  public final TextView textViewOnlinePharmacyName;

  @NonNull
  public final TextView textViewSavingInformation;

  @NonNull
  public final TextView textViewUserAddressInfo;

  @NonNull
  public final TextView textViewUserNameInfo;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every
   * argument was found and is non-null before any field is set.
   */
  private ActivityPrescriptionNewBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonContinueOnlinePrescription, @NonNull MaterialCardView cardCheaperOption,
      @NonNull MaterialCardView cardDocMorrisInfo,
      @NonNull CardMedicineDeliveryBinding cardMedicineDelivery,
      @NonNull CardView cardViewCheckContainer, @NonNull CardView cardViewSavingContainer,
      @NonNull ConstraintLayout containerRoot, @NonNull Group groupAddress,
      @NonNull ImageView imageView3, @NonNull ImageView imageView7,
      @NonNull ImageView imageViewAddressContinue, @NonNull ImageView imageViewLogo,
      @NonNull SmartClickableEditText phoneEditText, @NonNull CheckBox privacyAcceptToggle,
      @NonNull Switch switchCheaperOption, @NonNull TextView textView14,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView4,
      @NonNull TextView textView6, @NonNull TextView textViewAcceptInfo,
      @NonNull TextView textViewBillingAddressInfo, @NonNull TextView textViewOnlinePharmacyName,
      @NonNull TextView textViewSavingInformation, @NonNull TextView textViewUserAddressInfo,
      @NonNull TextView textViewUserNameInfo, @NonNull View view7, @NonNull View view8) {
    this.rootView = rootView;
    this.buttonContinueOnlinePrescription = buttonContinueOnlinePrescription;
    this.cardCheaperOption = cardCheaperOption;
    this.cardDocMorrisInfo = cardDocMorrisInfo;
    this.cardMedicineDelivery = cardMedicineDelivery;
    this.cardViewCheckContainer = cardViewCheckContainer;
    this.cardViewSavingContainer = cardViewSavingContainer;
    this.containerRoot = containerRoot;
    this.groupAddress = groupAddress;
    this.imageView3 = imageView3;
    this.imageView7 = imageView7;
    this.imageViewAddressContinue = imageViewAddressContinue;
    this.imageViewLogo = imageViewLogo;
    this.phoneEditText = phoneEditText;
    this.privacyAcceptToggle = privacyAcceptToggle;
    this.switchCheaperOption = switchCheaperOption;
    this.textView14 = textView14;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textViewAcceptInfo = textViewAcceptInfo;
    this.textViewBillingAddressInfo = textViewBillingAddressInfo;
    this.textViewOnlinePharmacyName = textViewOnlinePharmacyName;
    this.textViewSavingInformation = textViewSavingInformation;
    this.textViewUserAddressInfo = textViewUserAddressInfo;
    this.textViewUserNameInfo = textViewUserNameInfo;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that was passed to bind; callers such as an activity hand this
    // view to setContentView to display the layout.
    return rootView;
  }

  @NonNull
  public static ActivityPrescriptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so layout_
    // attributes on the root element are ignored until the caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build the root's LayoutParams
    // from the parent's type without adding it yet, so the root is ready to be added with the
    // right params.
    View root = inflater.inflate(R.layout.activity_prescription_new, parent, false);
    if (attachToParent) {
      // Adding the view here, rather than letting inflate do it, keeps root pointing at the
      // inflated layout root; inflate with attachment returns the parent instead, which bind could
      // not use.
      parent.addView(root);
    }
    // bind does the id lookups, so a layout missing any required view fails here at inflation
    // time, not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityPrescriptionNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the exception
    // code; id is declared outside it so that, after the jump, it still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.buttonContinueOnlinePrescription;
      // findChildViewById searches below rootView and its generic result is cast to the declared
      // type; if a view with this id exists but has another type, a ClassCastException is thrown
      // instead of taking the missing-id path.
      Button buttonContinueOnlinePrescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueOnlinePrescription == null) {
        break missingId;
      }

      id = R.id.cardCheaperOption;
      MaterialCardView cardCheaperOption = ViewBindings.findChildViewById(rootView, id);
      if (cardCheaperOption == null) {
        break missingId;
      }

      id = R.id.cardDocMorrisInfo;
      MaterialCardView cardDocMorrisInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardDocMorrisInfo == null) {
        break missingId;
      }

      id = R.id.cardMedicineDelivery;
      // The included card is first found as a plain View, because only its binding class knows
      // what it contains.
      View cardMedicineDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cardMedicineDelivery == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included view, so a view missing there
      // throws from CardMedicineDeliveryBinding with that view's name, before the remaining ids of
      // this layout are checked.
      CardMedicineDeliveryBinding binding_cardMedicineDelivery = CardMedicineDeliveryBinding.bind(cardMedicineDelivery);

      id = R.id.cardViewCheckContainer;
      CardView cardViewCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCheckContainer == null) {
        break missingId;
      }

      id = R.id.cardViewSavingContainer;
      CardView cardViewSavingContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSavingContainer == null) {
        break missingId;
      }

      id = R.id.containerRoot;
      ConstraintLayout containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.groupAddress;
      // Found by the same search as ordinary views, so the Group element in the layout must carry
      // this id.
      Group groupAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageViewAddressContinue;
      ImageView imageViewAddressContinue = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddressContinue == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      SmartClickableEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.privacyAcceptToggle;
      CheckBox privacyAcceptToggle = ViewBindings.findChildViewById(rootView, id);
      if (privacyAcceptToggle == null) {
        break missingId;
      }

      id = R.id.switchCheaperOption;
      Switch switchCheaperOption = ViewBindings.findChildViewById(rootView, id);
      if (switchCheaperOption == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textViewAcceptInfo;
      TextView textViewAcceptInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcceptInfo == null) {
        break missingId;
      }

      id = R.id.textViewBillingAddressInfo;
      TextView textViewBillingAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewBillingAddressInfo == null) {
        break missingId;
      }

      id = R.id.textViewOnlinePharmacyName;
      TextView textViewOnlinePharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnlinePharmacyName == null) {
        break missingId;
      }

      id = R.id.textViewSavingInformation;
      TextView textViewSavingInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewSavingInformation == null) {
        break missingId;
      }

      id = R.id.textViewUserAddressInfo;
      TextView textViewUserAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserAddressInfo == null) {
        break missingId;
      }

      id = R.id.textViewUserNameInfo;
      TextView textViewUserNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserNameInfo == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the argument order must match the
      // constructor's parameter order, since many parameters share a type such as TextView and a
      // swap would still compile.
      return new ActivityPrescriptionNewBinding((ScrollView) rootView, buttonContinueOnlinePrescription,
          cardCheaperOption, cardDocMorrisInfo, binding_cardMedicineDelivery, cardViewCheckContainer,
          cardViewSavingContainer, containerRoot, groupAddress, imageView3, imageView7,
          imageViewAddressContinue, imageViewLogo, phoneEditText, privacyAcceptToggle,
          switchCheaperOption, textView14, textView17, textView18, textView19, textView20,
          textView21, textView4, textView6, textViewAcceptInfo, textViewBillingAddressInfo,
          textViewOnlinePharmacyName, textViewSavingInformation, textViewUserAddressInfo,
          textViewUserNameInfo, view7, view8);
    }
    // getResourceName turns the integer id into its full name, in the form package:type/entry; for
    // example, if view8 were absent, id would be R.id.view8 and the message would end in a name
    // ending with id/view8.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it, and a
    // broken layout surfaces as a crash that names the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
