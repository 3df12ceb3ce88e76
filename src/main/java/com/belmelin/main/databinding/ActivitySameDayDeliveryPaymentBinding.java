/*
 * Holds typed references to the views of the activity_same_day_delivery_payment layout, so callers
 * reach each view through a field instead of looking it up again. Instances come only from bind,
 * which both inflate overloads call after inflating the layout. bind resolves each required id in
 * a fixed order, wraps the included card layout in its own binding, and passes everything to the
 * private constructor. If an id is not found, bind stops at that id and throws a
 * NullPointerException naming it, so a returned binding never holds a null field.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.form.SmartClickableEditText;

/**
 * Immutable once built: every field is final and set only by the private constructor, so one
 * instance serves for the life of the inflated view tree it was bound to.
 */
public final class ActivitySameDayDeliveryPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonContinueOnlinePrescription;

  @NonNull
  public final MaterialCardView cardAddressInfo;

  /**
   * A nested binding rather than a View: bind finds the included layout's root under this id and
   * hands it to CardMedicineDeliveryBinding.bind, so the card's inner views are reached through
   * this object.
   */
  @NonNull
  public final CardMedicineDeliveryBinding cardMedicineDelivery;

  @NonNull
  public final CardView cardViewCheckContainer;

  @NonNull
  public final ConstraintLayout containerRoot;

  /**
   * A ConstraintLayout Group holds no children of its own but applies visibility changes to the
   * views it references; it is still looked up by id like the other views.
   */
  @NonNull
  public final Group groupAddress;

  @NonNull
  public final SmartClickableEditText phoneEditText;

  @NonNull
  public final CheckBox privacyAcceptToggle;

  @NonNull
  public final RecyclerView recyclerViewPaymentMethod;

  @NonNull
  public final ProgressBar sameDayDeliveryPaymentProgress;

  @NonNull
  public final TextView textViewAcceptInfo;

  @NonNull
  public final TextView textViewDeliveryAcceptance;

  @NonNull
  public final TextView textViewDeliveryAddress;

  @NonNull
  public final TextView textViewHeaderAddress;

  @NonNull
  public final TextView textViewHeaderSender;

  @NonNull
  public final TextView textViewPaymentMethod;

  @NonNull
  public final TextView textViewPharmacyAddress;

  @NonNull
  public final TextView textViewPharmacyInfo;

  @NonNull
  public final TextView textViewSameDayHeader;

  @NonNull
  public final TextView textViewSummaryHeader;

  @NonNull
  public final TextView textViewTelefonNumber;

  @NonNull
  public final TextView textViewUserAddressInfo;

  @NonNull
  public final TextView textViewUserNameInfo;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that only bind can build an instance, after it has checked every view; arguments
   * come in the order the fields are declared and are stored as given.
   */
  private ActivitySameDayDeliveryPaymentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonContinueOnlinePrescription,
      @NonNull MaterialCardView cardAddressInfo,
      @NonNull CardMedicineDeliveryBinding cardMedicineDelivery,
      @NonNull CardView cardViewCheckContainer, @NonNull ConstraintLayout containerRoot,
      @NonNull Group groupAddress, @NonNull SmartClickableEditText phoneEditText,
      @NonNull CheckBox privacyAcceptToggle, @NonNull RecyclerView recyclerViewPaymentMethod,
      @NonNull ProgressBar sameDayDeliveryPaymentProgress, @NonNull TextView textViewAcceptInfo,
      @NonNull TextView textViewDeliveryAcceptance, @NonNull TextView textViewDeliveryAddress,
      @NonNull TextView textViewHeaderAddress, @NonNull TextView textViewHeaderSender,
      @NonNull TextView textViewPaymentMethod, @NonNull TextView textViewPharmacyAddress,
      @NonNull TextView textViewPharmacyInfo, @NonNull TextView textViewSameDayHeader,
      @NonNull TextView textViewSummaryHeader, @NonNull TextView textViewTelefonNumber,
      @NonNull TextView textViewUserAddressInfo, @NonNull TextView textViewUserNameInfo,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonContinueOnlinePrescription = buttonContinueOnlinePrescription;
    this.cardAddressInfo = cardAddressInfo;
    this.cardMedicineDelivery = cardMedicineDelivery;
    this.cardViewCheckContainer = cardViewCheckContainer;
    this.containerRoot = containerRoot;
    this.groupAddress = groupAddress;
    this.phoneEditText = phoneEditText;
    this.privacyAcceptToggle = privacyAcceptToggle;
    this.recyclerViewPaymentMethod = recyclerViewPaymentMethod;
    this.sameDayDeliveryPaymentProgress = sameDayDeliveryPaymentProgress;
    this.textViewAcceptInfo = textViewAcceptInfo;
    this.textViewDeliveryAcceptance = textViewDeliveryAcceptance;
    this.textViewDeliveryAddress = textViewDeliveryAddress;
    this.textViewHeaderAddress = textViewHeaderAddress;
    this.textViewHeaderSender = textViewHeaderSender;
    this.textViewPaymentMethod = textViewPaymentMethod;
    this.textViewPharmacyAddress = textViewPharmacyAddress;
    this.textViewPharmacyInfo = textViewPharmacyInfo;
    this.textViewSameDayHeader = textViewSameDayHeader;
    this.textViewSummaryHeader = textViewSummaryHeader;
    this.textViewTelefonNumber = textViewTelefonNumber;
    this.textViewUserAddressInfo = textViewUserAddressInfo;
    this.textViewUserNameInfo = textViewUserNameInfo;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows ViewBinding's View return type to ScrollView, the type bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ActivitySameDayDeliveryPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container; this suits a caller that places the view itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySameDayDeliveryPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given: the parent still supplies
    // matching layout parameters for the root, and the call returns the layout's own root rather
    // than the parent, which is what bind needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_same_day_delivery_payment, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent as true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySameDayDeliveryPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block: each failed lookup breaks out of it, skipping the return and landing on the
    // throw below, while id still holds the resource id that was just looked up.
    missingId: {
      id = R.id.buttonContinueOnlinePrescription;
      // findChildViewById searches beneath rootView. The result takes the type of the variable it
      // is assigned to, so a view of another class under this id throws ClassCastException here
      // instead of yielding null.
      MaterialButton buttonContinueOnlinePrescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueOnlinePrescription == null) {
        break missingId;
      }

      id = R.id.cardAddressInfo;
      MaterialCardView cardAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardAddressInfo == null) {
        break missingId;
      }

      id = R.id.cardMedicineDelivery;
      // Typed as a plain View because it is the root of an included layout. It is null-checked
      // before being wrapped, so an absent include is reported under this id.
      View cardMedicineDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cardMedicineDelivery == null) {
        break missingId;
      }
      // Any exception thrown by CardMedicineDeliveryBinding.bind is not caught here and propagates
      // to the caller of this method.
      CardMedicineDeliveryBinding binding_cardMedicineDelivery = CardMedicineDeliveryBinding.bind(cardMedicineDelivery);

      id = R.id.cardViewCheckContainer;
      CardView cardViewCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCheckContainer == null) {
        break missingId;
      }

      id = R.id.containerRoot;
      ConstraintLayout containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.groupAddress;
      Group groupAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupAddress == null) {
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

      id = R.id.recyclerViewPaymentMethod;
      RecyclerView recyclerViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.sameDayDeliveryPaymentProgress;
      ProgressBar sameDayDeliveryPaymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (sameDayDeliveryPaymentProgress == null) {
        break missingId;
      }

      id = R.id.textViewAcceptInfo;
      TextView textViewAcceptInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcceptInfo == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryAcceptance;
      TextView textViewDeliveryAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryAcceptance == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryAddress;
      TextView textViewDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.textViewHeaderAddress;
      TextView textViewHeaderAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderAddress == null) {
        break missingId;
      }

      id = R.id.textViewHeaderSender;
      TextView textViewHeaderSender = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderSender == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethod;
      TextView textViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewPharmacyAddress;
      TextView textViewPharmacyAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewPharmacyAddress == null) {
        break missingId;
      }

      id = R.id.textViewPharmacyInfo;
      TextView textViewPharmacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPharmacyInfo == null) {
        break missingId;
      }

      id = R.id.textViewSameDayHeader;
      TextView textViewSameDayHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewSameDayHeader == null) {
        break missingId;
      }

      id = R.id.textViewSummaryHeader;
      TextView textViewSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewSummaryHeader == null) {
        break missingId;
      }

      id = R.id.textViewTelefonNumber;
      TextView textViewTelefonNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewTelefonNumber == null) {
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

      id = R.id.viewDivider;
      // Typed as a plain View, so any view class under this id is accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the layout root to be a
      // ScrollView; otherwise it throws ClassCastException even though all child views were found.
      return new ActivitySameDayDeliveryPaymentBinding((ScrollView) rootView,
          buttonContinueOnlinePrescription, cardAddressInfo, binding_cardMedicineDelivery,
          cardViewCheckContainer, containerRoot, groupAddress, phoneEditText, privacyAcceptToggle,
          recyclerViewPaymentMethod, sameDayDeliveryPaymentProgress, textViewAcceptInfo,
          textViewDeliveryAcceptance, textViewDeliveryAddress, textViewHeaderAddress,
          textViewHeaderSender, textViewPaymentMethod, textViewPharmacyAddress,
          textViewPharmacyInfo, textViewSameDayHeader, textViewSummaryHeader, textViewTelefonNumber,
          textViewUserAddressInfo, textViewUserNameInfo, viewDivider);
    }
    // Turns the numeric id into its resource name for the message. For example, if the checkbox
    // were absent, lookups would stop at privacyAcceptToggle, the sixteen lookups after it would
    // never run, and the message would name that id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly filled
    // binding. Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
