/*
 * Binds the pending-request card: a MaterialCardView root, also exposed as pendingSurveyCard,
 * containing appointment date, time and title texts, a change-appointment button, three divider
 * views, two LinearLayouts, and an included documents section wrapped in
 * DocumentsButtonLayoutBinding. bind looks up the children in a fixed order and binds the included
 * section through its own binding class as soon as it is found. It then returns a binding with
 * every field set. A missing child stops the sequence and throws NullPointerException with that
 * view's resource name.
 */
package com.belmelin.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class ItemHealthProfilePendingRequestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView appointmentDate;

  @NonNull
  public final TextView appointmentTime;

  @NonNull
  public final TextView appointmentTitle;

  @NonNull
  public final AppCompatButton buttonChangeAppointment;

  /**
   * cancelRequestDivider, documentsDivider and timeDivider are typed as plain View, so a view of
   * any class with the matching id satisfies the lookup.
   */
  @NonNull
  public final View cancelRequestDivider;

  @NonNull
  public final View documentsDivider;

  @NonNull
  public final LinearLayout pendingRequestContent;

  /**
   * Holds a nested binding, not a view; its root is the view found under the
   * pendingRequestDocuments id.
   */
  @NonNull
  public final DocumentsButtonLayoutBinding pendingRequestDocuments;

  @NonNull
  public final MaterialCardView pendingSurveyCard;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final LinearLayout timeLayout;

  private ItemHealthProfilePendingRequestBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView appointmentDate, @NonNull TextView appointmentTime,
      @NonNull TextView appointmentTitle, @NonNull AppCompatButton buttonChangeAppointment,
      @NonNull View cancelRequestDivider, @NonNull View documentsDivider,
      @NonNull LinearLayout pendingRequestContent,
      @NonNull DocumentsButtonLayoutBinding pendingRequestDocuments,
      @NonNull MaterialCardView pendingSurveyCard, @NonNull View timeDivider,
      @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.appointmentDate = appointmentDate;
    this.appointmentTime = appointmentTime;
    this.appointmentTitle = appointmentTitle;
    this.buttonChangeAppointment = buttonChangeAppointment;
    this.cancelRequestDivider = cancelRequestDivider;
    this.documentsDivider = documentsDivider;
    this.pendingRequestContent = pendingRequestContent;
    this.pendingRequestDocuments = pendingRequestDocuments;
    this.pendingSurveyCard = pendingSurveyCard;
    this.timeDivider = timeDivider;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Nine children are looked up by id, and the first one missing, in order from appointmentDate to
   * timeLayout, is the one reported. A layout lacking only timeLayout therefore runs every other
   * lookup, including the nested documents bind, before it fails.
   */
  @NonNull
  public static ItemHealthProfilePendingRequestBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appointmentDate;
      TextView appointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDate == null) {
        break missingId;
      }

      id = R.id.appointmentTime;
      TextView appointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTime == null) {
        break missingId;
      }

      id = R.id.appointmentTitle;
      TextView appointmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTitle == null) {
        break missingId;
      }

      id = R.id.buttonChangeAppointment;
      AppCompatButton buttonChangeAppointment = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeAppointment == null) {
        break missingId;
      }

      id = R.id.cancelRequestDivider;
      View cancelRequestDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancelRequestDivider == null) {
        break missingId;
      }

      id = R.id.documentsDivider;
      View documentsDivider = ViewBindings.findChildViewById(rootView, id);
      if (documentsDivider == null) {
        break missingId;
      }

      id = R.id.pendingRequestContent;
      LinearLayout pendingRequestContent = ViewBindings.findChildViewById(rootView, id);
      if (pendingRequestContent == null) {
        break missingId;
      }

      // The included documents layout is found as a plain View and then handed to
      // DocumentsButtonLayoutBinding.bind. An exception from that call leaves this method
      // directly, without the missing-view message built below.
      id = R.id.pendingRequestDocuments;
      View pendingRequestDocuments = ViewBindings.findChildViewById(rootView, id);
      if (pendingRequestDocuments == null) {
        break missingId;
      }
      DocumentsButtonLayoutBinding binding_pendingRequestDocuments = DocumentsButtonLayoutBinding.bind(pendingRequestDocuments);

      // The root is reused as pendingSurveyCard instead of being looked up; this cast and the one
      // in the constructor call apply to the same object.
      MaterialCardView pendingSurveyCard = (MaterialCardView) rootView;

      id = R.id.timeDivider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      return new ItemHealthProfilePendingRequestBinding((MaterialCardView) rootView, appointmentDate,
          appointmentTime, appointmentTitle, buttonChangeAppointment, cancelRequestDivider,
          documentsDivider, pendingRequestContent, binding_pendingRequestDocuments,
          pendingSurveyCard, timeDivider, timeLayout);
    }
    // id here is the lookup that just returned null, which is the first missing view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
