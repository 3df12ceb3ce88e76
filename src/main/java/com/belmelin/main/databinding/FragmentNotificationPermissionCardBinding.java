/*
 * Wraps a card layout whose root is a MaterialCardView and holds direct references to its reminder
 * button, message text and title text, so callers skip repeated view lookups. The static bind
 * method is the only way to build an instance. It casts the root, finds each required child by id
 * in a fixed order, and either returns a fully populated binding or throws naming the first id it
 * could not find. getRoot returns the same card that was passed to bind.
 */
package com.belmelin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.belmeLin.belmeLin.R;

public final class FragmentNotificationPermissionCardBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView. It comes from casting the root, not from a child lookup.
   */
  public final MaterialCardView notificationPermission;

  public final MaterialButton notificationPermissionReminderButton;

  public final AppCompatTextView notificationPermissionReminderMessage;

  public final AppCompatTextView notificationPermissionReminderTitle;

  private FragmentNotificationPermissionCardBinding(MaterialCardView rootView,
      MaterialCardView notificationPermission,
      MaterialButton notificationPermissionReminderButton,
      AppCompatTextView notificationPermissionReminderMessage,
      AppCompatTextView notificationPermissionReminderTitle) {
    this.rootView = rootView;
    this.notificationPermission = notificationPermission;
    this.notificationPermissionReminderButton = notificationPermissionReminderButton;
    this.notificationPermissionReminderMessage = notificationPermissionReminderMessage;
    this.notificationPermissionReminderTitle = notificationPermissionReminderTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // The covariant override narrows ViewBinding's View return type to MaterialCardView, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationPermissionCardBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
    // ClassCastException first. findChildViewById searches only below the root, which is why the
    // card itself is taken by cast.
    MaterialCardView notificationPermission = (MaterialCardView) rootView;

    int id;
    // id is reassigned before every lookup, so when a break reaches the throw it still holds the
    // id that returned null. For example, a layout lacking only the title ends with id equal to
    // R.id.notificationPermissionReminderTitle.
    missingId: {
      id = R.id.notificationPermissionReminderButton;
      MaterialButton notificationPermissionReminderButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionReminderButton == null) {
        break missingId;
      }

      id = R.id.notificationPermissionReminderMessage;
      AppCompatTextView notificationPermissionReminderMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionReminderMessage == null) {
        break missingId;
      }

      id = R.id.notificationPermissionReminderTitle;
      AppCompatTextView notificationPermissionReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionReminderTitle == null) {
        break missingId;
      }

      return new FragmentNotificationPermissionCardBinding((MaterialCardView) rootView,
          notificationPermission, notificationPermissionReminderButton,
          notificationPermissionReminderMessage, notificationPermissionReminderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
