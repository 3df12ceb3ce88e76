/*
 * Connects a StartActivity subclass to Hilt injection. Its constructor forwards the tracking
 * string, then registers a context listener. When that listener fires, inject() obtains the
 * activity's component and passes the activity to the component's SetBiometricActivity injector
 * exactly once.
 */
package com.belmelin.main.ui._03_login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.StartActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SetBiometricActivity extends StartActivity {
  private boolean injected = false;

  Hilt_SetBiometricActivity(String trackingString) {
    super(trackingString);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SetBiometricActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSetBiometricActivity((SetBiometricActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
