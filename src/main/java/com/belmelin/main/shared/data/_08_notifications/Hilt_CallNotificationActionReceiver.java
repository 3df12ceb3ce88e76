/*
 * Injects CallNotificationActionReceiver's fields the first time a broadcast arrives, so the
 * subclass must call super.onReceive before it reads trackingService. A receiver has no component
 * of its own, so the injector is looked up through BroadcastReceiverComponentManager on the given
 * context.
 */
package com.belmelin.main.shared.data._08_notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Root of CallNotificationActionReceiver: injects the receiver's fields from the application's
 * component on the first onReceive, before the subclass reads them.
 */
public abstract class Hilt_CallNotificationActionReceiver extends BroadcastReceiver {
  /**
   * Volatile, so a thread that sees true also sees the injected fields. It is checked before
   * taking the lock, so later broadcasts skip the lock.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_CallNotificationActionReceiver() {
    super();
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((CallNotificationActionReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectCallNotificationActionReceiver(UnsafeCasts.<CallNotificationActionReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
