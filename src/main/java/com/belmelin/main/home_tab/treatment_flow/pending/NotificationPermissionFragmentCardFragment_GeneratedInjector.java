/*
 * Declares the single method through which a NotificationPermissionFragmentCardFragment instance
 * is handed over for injection.
 */
package com.belmelin.main.home_tab.treatment_flow.pending;

public interface NotificationPermissionFragmentCardFragment_GeneratedInjector {
  void injectNotificationPermissionFragmentCardFragment(
      NotificationPermissionFragmentCardFragment notificationPermissionFragmentCardFragment);
}
