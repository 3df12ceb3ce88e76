/*
 * Declares a single method that accepts a CallNotificationActionReceiver instance for injection.
 */
package com.belmelin.main.shared.data._08_notifications;

public interface CallNotificationActionReceiver_GeneratedInjector {
  void injectCallNotificationActionReceiver(CallNotificationActionReceiver callNotificationActionReceiver);
}
