/*
 * Injects AppointmentCancelActivity's dependencies once: the constructor registers a listener that
 * calls inject when a context becomes available, and inject hands this activity to its component's
 * injector.
 */
package com.belmelin.main.ui._08_appointments;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppointmentCancelActivity extends BaseActivity {
  /**
   * True after the first inject, so later calls do nothing.
   */
  private boolean injected = false;

  Hilt_AppointmentCancelActivity(String tag) {
    super(tag);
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
      // Set before injecting so a re-entrant call skips; the component must implement
      // AppointmentCancelActivity_GeneratedInjector.
      injected = true;
      ((AppointmentCancelActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAppointmentCancelActivity(UnsafeCasts.<AppointmentCancelActivity>unsafeCast(this));
    }
  }
}
