/*
 * Gives MyFirebaseMessagingService its component and fills its @Inject fields before it starts.
 * onCreate injects first and then calls super.onCreate. A service is created before it handles
 * anything, so onNewToken and onMessageReceived find the fields set.
 */
package com.belmelin.main.shared.data._08_notifications.firebase_push_notifications;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Root of MyFirebaseMessagingService: holds the service's component, made from the application's,
 * and injects MyFirebaseMessagingService's fields in onCreate, before any message arrives.
 */
public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * A plain boolean is enough because onCreate runs on the main thread. It is set before the
   * injector runs, so a nested or repeated call does nothing.
   */
  private boolean injected = false;

  Hilt_MyFirebaseMessagingService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Created once, on first use, from the application's component.
    if (componentManager == null) {
      // The field is double-checked: the volatile read lets later calls skip the lock, and the
      // second check under the lock keeps two threads from each building a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectMyFirebaseMessagingService(UnsafeCasts.<MyFirebaseMessagingService>unsafeCast(this));
    }
  }
}
