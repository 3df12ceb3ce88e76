/*
 * Gives typed access to the views of a pending screen with cancel and reschedule buttons, a status
 * image and an FAQ text, under a ConstraintLayout root. The static bind method checks twenty child
 * IDs one after another and keeps the ID it is currently trying. It throws as soon as one is
 * absent, naming that view. Otherwise it hands the found views and the root to the private
 * constructor. The result is fixed once built: fields are final, and getRoot returns the same root
 * passed to bind.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

/**
 * Callers read the public final fields directly; each holds a non-null view found by bind and
 * cannot be reassigned.
 */
public final class IncludePendingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a MaterialButton, so the cancel view in this layout must be one. Any other class
   * fails the cast in bind.
   */
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatTextView doctorName;

  @NonNull
  public final AppCompatTextView faq;

  @NonNull
  public final AppCompatTextView help;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final MaterialCardView insuranceCardAndIdReminderCard;

  @NonNull
  public final AppCompatImageView insuranceCardAndIdReminderIcon;

  @NonNull
  public final AppCompatTextView message;

  /**
   * Typed as a plain View, so any view class with this ID is accepted; bind checks only that it
   * exists. The same holds for separator.
   */
  @NonNull
  public final View midSpacer;

  /**
   * Holds only the container view; nothing here touches the fragment it may host.
   */
  @NonNull
  public final FragmentContainerView notificationPermissionCard;

  @NonNull
  public final MaterialButton reschedule;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView treatmentImage;

  @NonNull
  public final AppCompatTextView treatmentName;

  @NonNull
  public final MaterialCardView treatmentPendingCard;

  @NonNull
  public final AppCompatTextView yourTreatmentTitle;

  /**
   * Private, so bind is the way to obtain an instance. It receives twenty-one references, the root
   * first, and stores them unchanged without checking them again.
   */
  private IncludePendingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull AppCompatTextView doctorName,
      @NonNull AppCompatTextView faq, @NonNull AppCompatTextView help,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView imageBackground,
      @NonNull MaterialCardView insuranceCardAndIdReminderCard,
      @NonNull AppCompatImageView insuranceCardAndIdReminderIcon,
      @NonNull AppCompatTextView message, @NonNull View midSpacer,
      @NonNull FragmentContainerView notificationPermissionCard,
      @NonNull MaterialButton reschedule, @NonNull View separator,
      @NonNull AppCompatImageView statusImage, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView treatmentImage,
      @NonNull AppCompatTextView treatmentName, @NonNull MaterialCardView treatmentPendingCard,
      @NonNull AppCompatTextView yourTreatmentTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.doctorName = doctorName;
    this.faq = faq;
    this.help = help;
    this.image = image;
    this.imageBackground = imageBackground;
    this.insuranceCardAndIdReminderCard = insuranceCardAndIdReminderCard;
    this.insuranceCardAndIdReminderIcon = insuranceCardAndIdReminderIcon;
    this.message = message;
    this.midSpacer = midSpacer;
    this.notificationPermissionCard = notificationPermissionCard;
    this.reschedule = reschedule;
    this.separator = separator;
    this.statusImage = statusImage;
    this.time = time;
    this.title = title;
    this.treatmentImage = treatmentImage;
    this.treatmentName = treatmentName;
    this.treatmentPendingCard = treatmentPendingCard;
    this.yourTreatmentTitle = yourTreatmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block lets each failed lookup jump straight to the error path with id still set to
   * the ID that failed. For example, if reschedule is missing, the earlier eleven lookups succeed,
   * id becomes R.id.reschedule, the lookup returns null, and the message names reschedule.
   */
  @NonNull
  public static IncludePendingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      // A null result means no view under the root has this ID. A view with the ID but of another
      // class throws ClassCastException at this assignment rather than reaching the break.
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.doctorName;
      AppCompatTextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.faq;
      AppCompatTextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.help;
      AppCompatTextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = io.paperdb.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.insuranceCardAndIdReminderCard;
      MaterialCardView insuranceCardAndIdReminderCard = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCardAndIdReminderCard == null) {
        break missingId;
      }

      id = R.id.insuranceCardAndIdReminderIcon;
      AppCompatImageView insuranceCardAndIdReminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCardAndIdReminderIcon == null) {
        break missingId;
      }

      id = io.paperdb.R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.midSpacer;
      // Any View subclass passes here, so this step can fail only when the ID is absent.
      View midSpacer = ViewBindings.findChildViewById(rootView, id);
      if (midSpacer == null) {
        break missingId;
      }

      id = R.id.notificationPermissionCard;
      FragmentContainerView notificationPermissionCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionCard == null) {
        break missingId;
      }

      id = R.id.reschedule;
      MaterialButton reschedule = ViewBindings.findChildViewById(rootView, id);
      if (reschedule == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.statusImage;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = io.paperdb.R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.treatmentImage;
      AppCompatImageView treatmentImage = ViewBindings.findChildViewById(rootView, id);
      if (treatmentImage == null) {
        break missingId;
      }

      id = R.id.treatmentName;
      AppCompatTextView treatmentName = ViewBindings.findChildViewById(rootView, id);
      if (treatmentName == null) {
        break missingId;
      }

      id = R.id.treatmentPendingCard;
      MaterialCardView treatmentPendingCard = ViewBindings.findChildViewById(rootView, id);
      if (treatmentPendingCard == null) {
        break missingId;
      }

      id = R.id.yourTreatmentTitle;
      AppCompatTextView yourTreatmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourTreatmentTitle == null) {
        break missingId;
      }

      // The root cast runs only once all twenty lookups have passed. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      return new IncludePendingScreenBinding((ConstraintLayout) rootView, cancel, doctorName, faq,
          help, image, imageBackground, insuranceCardAndIdReminderCard, insuranceCardAndIdReminderIcon,
          message, midSpacer, notificationPermissionCard, reschedule, separator, statusImage, time,
          title, treatmentImage, treatmentName, treatmentPendingCard, yourTreatmentTitle);
    }
    // Runs only after a break, never after a successful return. When several views are missing,
    // only the first in lookup order is named, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
