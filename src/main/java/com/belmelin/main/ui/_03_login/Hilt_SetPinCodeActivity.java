/*
 * Wires Hilt field injection into a BasePinCodeActivity subclass through a no-argument
 * constructor. That constructor registers a listener calling inject() when the context becomes
 * available. inject() then resolves the component and invokes its SetPinCodeActivity injector on
 * this activity.
 */
package com.belmelin.main.ui._03_login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui._01_start.BasePinCodeActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SetPinCodeActivity extends BasePinCodeActivity {
  private boolean injected = false;

  Hilt_SetPinCodeActivity() {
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
      // The flag flips before the injector runs, so re-entrant or repeated calls never inject
      // twice.
      injected = true;
      ((SetPinCodeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSetPinCodeActivity((SetPinCodeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
