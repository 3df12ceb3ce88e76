/*
 * Binds an inflated ConstraintLayout to fourteen typed child views: text views, an image, a card,
 * a switch, a button, a fragment container and a plain view. bind searches for each child below
 * the root in a fixed order. The first lookup that returns null ends the search and raises a
 * NullPointerException carrying that view's resource name. When all are present, bind casts the
 * root and passes it, with the children, to the private constructor. The object's fields are final
 * and set once, and getRoot returns the bound root.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.belmeLin.belmeLin.R;

public final class IncludeBavarianTreatmentConfirmedScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView checklistTitle;

  @NonNull
  public final MaterialCardView consentCard;

  @NonNull
  public final AppCompatTextView consentText;

  @NonNull
  public final SwitchMaterial consentToggle;

  @NonNull
  public final View dividerPlaceholder;

  @NonNull
  public final AppCompatImageView doctorAvatar;

  @NonNull
  public final AppCompatTextView help;

  @NonNull
  public final MaterialButton joinCallButton;

  @NonNull
  public final FragmentContainerView notificationPermissionCard;

  @NonNull
  public final AppCompatTextView requestedDoctorName;

  @NonNull
  public final AppCompatTextView textViewChecklistClock;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvJoinChecklistIdCard;

  /**
   * Reachable only through bind, which has already rejected any null child, so the non-null fields
   * hold for the object's whole life.
   */
  private IncludeBavarianTreatmentConfirmedScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView checklistTitle,
      @NonNull MaterialCardView consentCard, @NonNull AppCompatTextView consentText,
      @NonNull SwitchMaterial consentToggle, @NonNull View dividerPlaceholder,
      @NonNull AppCompatImageView doctorAvatar, @NonNull AppCompatTextView help,
      @NonNull MaterialButton joinCallButton,
      @NonNull FragmentContainerView notificationPermissionCard,
      @NonNull AppCompatTextView requestedDoctorName,
      @NonNull AppCompatTextView textViewChecklistClock, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvJoinChecklistIdCard) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checklistTitle = checklistTitle;
    this.consentCard = consentCard;
    this.consentText = consentText;
    this.consentToggle = consentToggle;
    this.dividerPlaceholder = dividerPlaceholder;
    this.doctorAvatar = doctorAvatar;
    this.help = help;
    this.joinCallButton = joinCallButton;
    this.notificationPermissionCard = notificationPermissionCard;
    this.requestedDoctorName = requestedDoctorName;
    this.textViewChecklistClock = textViewChecklistClock;
    this.title = title;
    this.tvJoinChecklistIdCard = tvJoinChecklistIdCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBavarianTreatmentConfirmedScreenBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that the first missing view can be reported.
    int id;
    // id is rewritten before each lookup, so when a break leaves this block it names exactly the
    // view that was not found.
    missingId: {
      id = R.id.cancel;
      // findChildViewById looks only among the root's descendants; if the root is not a ViewGroup
      // it returns null, and bind fails at this first lookup.
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checklistTitle;
      AppCompatTextView checklistTitle = ViewBindings.findChildViewById(rootView, id);
      if (checklistTitle == null) {
        break missingId;
      }

      id = R.id.consentCard;
      // The found view is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException rather than taking the missing-view path.
      MaterialCardView consentCard = ViewBindings.findChildViewById(rootView, id);
      if (consentCard == null) {
        break missingId;
      }

      id = R.id.consentText;
      AppCompatTextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.consentToggle;
      SwitchMaterial consentToggle = ViewBindings.findChildViewById(rootView, id);
      if (consentToggle == null) {
        break missingId;
      }

      id = R.id.dividerPlaceholder;
      View dividerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (dividerPlaceholder == null) {
        break missingId;
      }

      id = R.id.doctorAvatar;
      AppCompatImageView doctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (doctorAvatar == null) {
        break missingId;
      }

      id = R.id.help;
      AppCompatTextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.joinCallButton;
      MaterialButton joinCallButton = ViewBindings.findChildViewById(rootView, id);
      if (joinCallButton == null) {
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

      id = R.id.textViewChecklistClock;
      AppCompatTextView textViewChecklistClock = ViewBindings.findChildViewById(rootView, id);
      if (textViewChecklistClock == null) {
        break missingId;
      }

      // The title id is read from a different R class from the other lookups here, so it is the
      // only one not resolved through the imported R.
      id = io.paperdb.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvJoinChecklistIdCard;
      AppCompatTextView tvJoinChecklistIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinChecklistIdCard == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded by this point; the cast then requires the root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown here.
      return new IncludeBavarianTreatmentConfirmedScreenBinding((ConstraintLayout) rootView, cancel,
          checklistTitle, consentCard, consentText, consentToggle, dividerPlaceholder, doctorAvatar,
          help, joinCallButton, notificationPermissionCard, requestedDoctorName,
          textViewChecklistClock, title, tvJoinChecklistIdCard);
    }
    // For example, if every view up to help is found but joinCallButton is absent, id holds the
    // joinCallButton id, and getResourceName turns it into its package:id/entry name for the
    // message. Only that first missing view is reported; the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
