/*
 * Declares a single method that accepts a MyFirebaseMessagingService instance for injection.
 */
package com.belmelin.main.shared.data._08_notifications.firebase_push_notifications;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
