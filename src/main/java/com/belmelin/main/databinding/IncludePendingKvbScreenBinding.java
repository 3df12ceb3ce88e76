/*
 * Holds typed references to the views of a pending screen whose root is a ConstraintLayout, so
 * callers read views as fields instead of looking each one up. The static bind method searches the
 * given root for each required ID in a fixed order and stops at the first one it cannot find. If
 * all are found, it passes them and the root to the private constructor. The object never changes
 * after that: every field is final, and getRoot returns the root given to bind. Callers must
 * already have the inflated layout and pass its root view to bind.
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

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

/**
 * Implementing ViewBinding lets generic code reach any binding's root through getRoot. Fields are
 * public and final, so callers use the views directly but cannot replace them.
 */
public final class IncludePendingKvbScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatImageView doctorAvatar;

  @NonNull
  public final AppCompatTextView doctorName;

  @NonNull
  public final AppCompatTextView help;

  @NonNull
  public final MaterialCardView insuranceCardAndIdReminderCard;

  @NonNull
  public final AppCompatImageView insuranceCardAndIdReminderIcon;

  @NonNull
  public final AppCompatTextView message;

  /**
   * Typed as a FragmentContainerView; the binding holds only the container view, not any fragment
   * placed inside it.
   */
  @NonNull
  public final FragmentContainerView notificationPermissionCard;

  @NonNull
  public final AppCompatTextView requestedDoctorName;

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
  public final AppCompatTextView waitingTime;

  @NonNull
  public final AppCompatTextView yourTreatmentTitle;

  /**
   * Private, so instances come from bind, which has already checked every argument for null. The
   * constructor itself does no checks and only stores the references.
   */
  private IncludePendingKvbScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatImageView doctorAvatar,
      @NonNull AppCompatTextView doctorName, @NonNull AppCompatTextView help,
      @NonNull MaterialCardView insuranceCardAndIdReminderCard,
      @NonNull AppCompatImageView insuranceCardAndIdReminderIcon,
      @NonNull AppCompatTextView message, @NonNull FragmentContainerView notificationPermissionCard,
      @NonNull AppCompatTextView requestedDoctorName, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView treatmentImage,
      @NonNull AppCompatTextView treatmentName, @NonNull MaterialCardView treatmentPendingCard,
      @NonNull AppCompatTextView waitingTime, @NonNull AppCompatTextView yourTreatmentTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.doctorAvatar = doctorAvatar;
    this.doctorName = doctorName;
    this.help = help;
    this.insuranceCardAndIdReminderCard = insuranceCardAndIdReminderCard;
    this.insuranceCardAndIdReminderIcon = insuranceCardAndIdReminderIcon;
    this.message = message;
    this.notificationPermissionCard = notificationPermissionCard;
    this.requestedDoctorName = requestedDoctorName;
    this.time = time;
    this.title = title;
    this.treatmentImage = treatmentImage;
    this.treatmentName = treatmentName;
    this.treatmentPendingCard = treatmentPendingCard;
    this.waitingTime = waitingTime;
    this.yourTreatmentTitle = yourTreatmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only when all sixteen required children are present. The local id always
   * holds the ID currently being tried. A null lookup breaks out of the labeled block with id
   * still naming that view. For example, if help is absent, id is R.id.help, and the exception
   * text ends with that resource's name.
   */
  @NonNull
  public static IncludePendingKvbScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      // Returns null when no view under the root has this ID. The result is cast to the declared
      // type at assignment, so a view of another class with this ID throws ClassCastException
      // instead of taking the break.
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.doctorAvatar;
      AppCompatImageView doctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (doctorAvatar == null) {
        break missingId;
      }

      id = R.id.doctorName;
      AppCompatTextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.help;
      AppCompatTextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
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

      id = R.id.notificationPermissionCard;
      FragmentContainerView notificationPermissionCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionCard == null) {
        break missingId;
      }

      id = R.id.requestedDoctorName;
      AppCompatTextView requestedDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (requestedDoctorName == null) {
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

      id = R.id.waitingTime;
      AppCompatTextView waitingTime = ViewBindings.findChildViewById(rootView, id);
      if (waitingTime == null) {
        break missingId;
      }

      id = R.id.yourTreatmentTitle;
      AppCompatTextView yourTreatmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourTreatmentTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new IncludePendingKvbScreenBinding((ConstraintLayout) rootView, cancel, doctorAvatar,
          doctorName, help, insuranceCardAndIdReminderCard, insuranceCardAndIdReminderIcon, message,
          notificationPermissionCard, requestedDoctorName, time, title, treatmentImage,
          treatmentName, treatmentPendingCard, waitingTime, yourTreatmentTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message. Only the first missing view in lookup order is reported, even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
