/*
 * Wires Hilt field injection into a BasePinCodeActivity subclass. The constructor registers a
 * listener that calls inject() once the activity's context becomes available. inject() then takes
 * the activity's component and hands the activity to that component's CheckPinCodeActivity
 * injector.
 */
package com.belmelin.main.ui._01_start;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckPinCodeActivity extends BasePinCodeActivity {
  /**
   * Guards against injecting twice when inject() is reached both from the listener and from
   * another caller.
   */
  private boolean injected = false;

  Hilt_CheckPinCodeActivity() {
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
      ((CheckPinCodeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCheckPinCodeActivity((CheckPinCodeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
