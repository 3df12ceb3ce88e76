/*
 * Binds the settings screen: a LinearLayout root with a biometrics row (container, icon, switch
 * and a slim divider include), a build-and-version text and four NavigationListItem entries. bind
 * resolves the nine ids in field order and wraps the divider include in DividerSlimBinding. It
 * stops at the first missing id with a NullPointerException naming that id. The binding is
 * constructed only after every lookup succeeds, so callers never get an object with a null field.
 */
package com.belmelin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmeLin.belmeLin.R;
import com.belmelin.main.ui.custom_ui.components.NavigationListItem;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout biometrics;

  @NonNull
  public final ImageView biometricsIcon;

  /**
   * Held as the included divider's own binding object, built in bind from the view found under the
   * biometricsSeparator id.
   */
  @NonNull
  public final DividerSlimBinding biometricsSeparator;

  @NonNull
  public final SwitchCompat biometricsSwitch;

  @NonNull
  public final TextView buildAndVersionNumber;

  @NonNull
  public final NavigationListItem deactivate;

  @NonNull
  public final NavigationListItem debugCustomUrl;

  @NonNull
  public final NavigationListItem deleteAccount;

  @NonNull
  public final NavigationListItem notifications;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout biometrics, @NonNull ImageView biometricsIcon,
      @NonNull DividerSlimBinding biometricsSeparator, @NonNull SwitchCompat biometricsSwitch,
      @NonNull TextView buildAndVersionNumber, @NonNull NavigationListItem deactivate,
      @NonNull NavigationListItem debugCustomUrl, @NonNull NavigationListItem deleteAccount,
      @NonNull NavigationListItem notifications) {
    this.rootView = rootView;
    this.biometrics = biometrics;
    this.biometricsIcon = biometricsIcon;
    this.biometricsSeparator = biometricsSeparator;
    this.biometricsSwitch = biometricsSwitch;
    this.buildAndVersionNumber = buildAndVersionNumber;
    this.deactivate = deactivate;
    this.debugCustomUrl = debugCustomUrl;
    this.deleteAccount = deleteAccount;
    this.notifications = notifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is set, the root is added to the parent by
    // hand, so the return value is always this layout's own root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields and the first null wins; for example, if both
      // biometrics and notifications are missing, the message names biometrics only.
      id = R.id.biometrics;
      ConstraintLayout biometrics = ViewBindings.findChildViewById(rootView, id);
      if (biometrics == null) {
        break missingId;
      }

      id = R.id.biometricsIcon;
      ImageView biometricsIcon = ViewBindings.findChildViewById(rootView, id);
      if (biometricsIcon == null) {
        break missingId;
      }

      id = R.id.biometricsSeparator;
      // Fetched as a plain View because only the included layout's binding needs a concrete type.
      View biometricsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (biometricsSeparator == null) {
        break missingId;
      }
      // A view missing inside the divider layout makes this nested bind throw before the switch
      // lookup runs.
      DividerSlimBinding binding_biometricsSeparator = DividerSlimBinding.bind(biometricsSeparator);

      id = R.id.biometricsSwitch;
      SwitchCompat biometricsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricsSwitch == null) {
        break missingId;
      }

      id = R.id.buildAndVersionNumber;
      TextView buildAndVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (buildAndVersionNumber == null) {
        break missingId;
      }

      id = R.id.deactivate;
      NavigationListItem deactivate = ViewBindings.findChildViewById(rootView, id);
      if (deactivate == null) {
        break missingId;
      }

      id = R.id.debugCustomUrl;
      NavigationListItem debugCustomUrl = ViewBindings.findChildViewById(rootView, id);
      if (debugCustomUrl == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      NavigationListItem deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.notifications;
      NavigationListItem notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the divider is passed as its binding, not as a
      // view.
      return new ActivitySettingsBinding((LinearLayout) rootView, biometrics, biometricsIcon,
          binding_biometricsSeparator, biometricsSwitch, buildAndVersionNumber, deactivate,
          debugCustomUrl, deleteAccount, notifications);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
