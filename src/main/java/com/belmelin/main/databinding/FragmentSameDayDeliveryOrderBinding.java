package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

/**
 * A view binding class for the layout file `fragment_same_day_delivery_order.xml`.
 * This class provides references to the views defined in the XML, enabling easy access and manipulation.
 */
public final class FragmentSameDayDeliveryOrderBinding implements ViewBinding {
  /**
   * This is the object getRoot returns; bind passes the same root into
   * fragmentSameDayDeliveryOrder, so both fields refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView callPharmacyCardView;

  @NonNull
  public final ConstraintLayout cancelOrderContainer;

  @NonNull
  public final ImageView cancelOrderImageView;

  @NonNull
  public final TextView cancelOrderTextView;

  @NonNull
  public final TextView deliveryAddressTextView;

  @NonNull
  public final TextView deliveryAddressTitleTextView;

  @NonNull
  public final TextView deliveryTimeTextView;

  @NonNull
  public final TextView deliveryTimeTitleTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is another name for the
   * object held in rootView.
   */
  @NonNull
  public final CoordinatorLayout fragmentSameDayDeliveryOrder;

  @NonNull
  public final TextView moreInformationTextView;

  @NonNull
  public final TextView pharmacyAddressTextView;

  @NonNull
  public final MaterialCardView pharmacyCardView;

  @NonNull
  public final TextView pharmacyNameTextView;

  @NonNull
  public final ConstraintLayout prescriptionItemContainer;

  @NonNull
  public final ConstraintLayout privatePrescriptionContainer;

  /**
   * Holds a nested binding rather than a View: the included layout's root is found by id and then
   * bound by IncludePrivatePrescriptionBinding, so its inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final IncludePrivatePrescriptionBinding privatePrescriptionLayout;

  @NonNull
  public final ProgressBar progressDeliveryOrder;

  @NonNull
  public final ConstraintLayout publicPrescriptionContainer;

  /**
   * Same arrangement as the private prescription layout, using IncludePublicPrescriptionBinding
   * for the public prescription sub-layout.
   */
  @NonNull
  public final IncludePublicPrescriptionBinding publicPrescriptionLayout;

  @NonNull
  public final ConstraintLayout reportProblemsContainer;

  @NonNull
  public final ImageView reportProblemsImageView;

  @NonNull
  public final TextView reportProblemsTextView;

  /**
   * Unlike the root, this FrameLayout is found by id, so it is a separate view inside the
   * CoordinatorLayout.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView wasSubmittedHereTextView;

  /**
   * Private; bind is the only caller in this class, so a binding only exists once every view and
   * both nested bindings have been resolved.
   */
  private FragmentSameDayDeliveryOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView callPharmacyCardView,
      @NonNull ConstraintLayout cancelOrderContainer, @NonNull ImageView cancelOrderImageView,
      @NonNull TextView cancelOrderTextView, @NonNull TextView deliveryAddressTextView,
      @NonNull TextView deliveryAddressTitleTextView, @NonNull TextView deliveryTimeTextView,
      @NonNull TextView deliveryTimeTitleTextView, @NonNull TextView descriptionTextView,
      @NonNull CoordinatorLayout fragmentSameDayDeliveryOrder,
      @NonNull TextView moreInformationTextView, @NonNull TextView pharmacyAddressTextView,
      @NonNull MaterialCardView pharmacyCardView, @NonNull TextView pharmacyNameTextView,
      @NonNull ConstraintLayout prescriptionItemContainer,
      @NonNull ConstraintLayout privatePrescriptionContainer,
      @NonNull IncludePrivatePrescriptionBinding privatePrescriptionLayout,
      @NonNull ProgressBar progressDeliveryOrder,
      @NonNull ConstraintLayout publicPrescriptionContainer,
      @NonNull IncludePublicPrescriptionBinding publicPrescriptionLayout,
      @NonNull ConstraintLayout reportProblemsContainer, @NonNull ImageView reportProblemsImageView,
      @NonNull TextView reportProblemsTextView, @NonNull FrameLayout rootContainer,
      @NonNull TextView titleTextView, @NonNull TextView wasSubmittedHereTextView) {
    this.rootView = rootView;
    this.callPharmacyCardView = callPharmacyCardView;
    this.cancelOrderContainer = cancelOrderContainer;
    this.cancelOrderImageView = cancelOrderImageView;
    this.cancelOrderTextView = cancelOrderTextView;
    this.deliveryAddressTextView = deliveryAddressTextView;
    this.deliveryAddressTitleTextView = deliveryAddressTitleTextView;
    this.deliveryTimeTextView = deliveryTimeTextView;
    this.deliveryTimeTitleTextView = deliveryTimeTitleTextView;
    this.descriptionTextView = descriptionTextView;
    this.fragmentSameDayDeliveryOrder = fragmentSameDayDeliveryOrder;
    this.moreInformationTextView = moreInformationTextView;
    this.pharmacyAddressTextView = pharmacyAddressTextView;
    this.pharmacyCardView = pharmacyCardView;
    this.pharmacyNameTextView = pharmacyNameTextView;
    this.prescriptionItemContainer = prescriptionItemContainer;
    this.privatePrescriptionContainer = privatePrescriptionContainer;
    this.privatePrescriptionLayout = privatePrescriptionLayout;
    this.progressDeliveryOrder = progressDeliveryOrder;
    this.publicPrescriptionContainer = publicPrescriptionContainer;
    this.publicPrescriptionLayout = publicPrescriptionLayout;
    this.reportProblemsContainer = reportProblemsContainer;
    this.reportProblemsImageView = reportProblemsImageView;
    this.reportProblemsTextView = reportProblemsTextView;
    this.rootContainer = rootContainer;
    this.titleTextView = titleTextView;
    this.wasSubmittedHereTextView = wasSubmittedHereTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSameDayDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSameDayDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout parameters but attachToRoot is false, so the
    // root is not yet in the hierarchy.
    View root = inflater.inflate(R.layout.fragment_same_day_delivery_order, parent, false);
    if (attachToParent) {
      // The view is added only when the caller asks; this step needs a non-null parent, which the
      // one-argument overload never triggers because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSameDayDeliveryOrderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out of this block on null, so after a break id names
    // the view that failed. For example, if all views up to descriptionTextView exist but
    // moreInformationTextView does not, the block ends there and the message reports
    // moreInformationTextView. Views listed later are not checked.
    missingId: {
      id = R.id.callPharmacyCardView;
      MaterialCardView callPharmacyCardView = ViewBindings.findChildViewById(rootView, id);
      if (callPharmacyCardView == null) {
        break missingId;
      }

      id = R.id.cancelOrderContainer;
      ConstraintLayout cancelOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderContainer == null) {
        break missingId;
      }

      id = R.id.cancelOrderImageView;
      ImageView cancelOrderImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderImageView == null) {
        break missingId;
      }

      id = R.id.cancelOrderTextView;
      TextView cancelOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderTextView == null) {
        break missingId;
      }

      id = R.id.deliveryAddressTextView;
      TextView deliveryAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTextView == null) {
        break missingId;
      }

      id = R.id.deliveryAddressTitleTextView;
      TextView deliveryAddressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTitleTextView == null) {
        break missingId;
      }

      id = R.id.deliveryTimeTextView;
      TextView deliveryTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeTextView == null) {
        break missingId;
      }

      id = R.id.deliveryTimeTitleTextView;
      TextView deliveryTimeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeTitleTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Filled by casting instead of looking up by id, because the view lookup searches the root's
      // descendants. The cast throws ClassCastException if the root is not a CoordinatorLayout,
      // before any of the later lookups run.
      CoordinatorLayout fragmentSameDayDeliveryOrder = (CoordinatorLayout) rootView;

      id = R.id.moreInformationTextView;
      TextView moreInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreInformationTextView == null) {
        break missingId;
      }

      id = R.id.pharmacyAddressTextView;
      TextView pharmacyAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyAddressTextView == null) {
        break missingId;
      }

      id = R.id.pharmacyCardView;
      MaterialCardView pharmacyCardView = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyCardView == null) {
        break missingId;
      }

      id = R.id.pharmacyNameTextView;
      TextView pharmacyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyNameTextView == null) {
        break missingId;
      }

      id = R.id.prescriptionItemContainer;
      ConstraintLayout prescriptionItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionItemContainer == null) {
        break missingId;
      }

      id = R.id.privatePrescriptionContainer;
      ConstraintLayout privatePrescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (privatePrescriptionContainer == null) {
        break missingId;
      }

      id = R.id.privatePrescriptionLayout;
      // Looked up as a plain View because only its id is known here. The typed access comes from
      // the nested binding created on the next line.
      View privatePrescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (privatePrescriptionLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include root is found, before the later lookups. A
      // failure inside it comes from that binding and does not go through this method's missing-id
      // message, and id is not updated for it.
      IncludePrivatePrescriptionBinding binding_privatePrescriptionLayout = IncludePrivatePrescriptionBinding.bind(privatePrescriptionLayout);

      id = R.id.progressDeliveryOrder;
      ProgressBar progressDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (progressDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.publicPrescriptionContainer;
      ConstraintLayout publicPrescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (publicPrescriptionContainer == null) {
        break missingId;
      }

      id = R.id.publicPrescriptionLayout;
      // Handled like the private include: found as a plain View first, then bound so its children
      // are available as typed fields.
      View publicPrescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicPrescriptionLayout == null) {
        break missingId;
      }
      IncludePublicPrescriptionBinding binding_publicPrescriptionLayout = IncludePublicPrescriptionBinding.bind(publicPrescriptionLayout);

      id = R.id.reportProblemsContainer;
      ConstraintLayout reportProblemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemsContainer == null) {
        break missingId;
      }

      id = R.id.reportProblemsImageView;
      ImageView reportProblemsImageView = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemsImageView == null) {
        break missingId;
      }

      id = R.id.reportProblemsTextView;
      TextView reportProblemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemsTextView == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.wasSubmittedHereTextView;
      TextView wasSubmittedHereTextView = ViewBindings.findChildViewById(rootView, id);
      if (wasSubmittedHereTextView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast again here; by now the earlier
      // cast has already confirmed it is a CoordinatorLayout.
      return new FragmentSameDayDeliveryOrderBinding((CoordinatorLayout) rootView,
          callPharmacyCardView, cancelOrderContainer, cancelOrderImageView, cancelOrderTextView,
          deliveryAddressTextView, deliveryAddressTitleTextView, deliveryTimeTextView,
          deliveryTimeTitleTextView, descriptionTextView, fragmentSameDayDeliveryOrder,
          moreInformationTextView, pharmacyAddressTextView, pharmacyCardView, pharmacyNameTextView,
          prescriptionItemContainer, privatePrescriptionContainer, binding_privatePrescriptionLayout,
          progressDeliveryOrder, publicPrescriptionContainer, binding_publicPrescriptionLayout,
          reportProblemsContainer, reportProblemsImageView, reportProblemsTextView, rootContainer,
          titleTextView, wasSubmittedHereTextView);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
