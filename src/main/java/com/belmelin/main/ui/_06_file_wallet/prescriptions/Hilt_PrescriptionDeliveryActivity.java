/*
 * Base class that injects a PrescriptionDeliveryActivity through Hilt once its context is
 * available. The constructor registers a listener that calls inject(). That method casts this
 * activity to GeneratedComponentManagerHolder, gets the generated component and lets its
 * PrescriptionDeliveryActivity injector fill the fields, at most once per instance.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PrescriptionDeliveryActivity extends BaseActivity {
  /**
   * Guard flag; false until the first inject() call.
   */
  private boolean injected = false;

  Hilt_PrescriptionDeliveryActivity(String trackingTag) {
    super(trackingTag);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Updated before delegation, so a repeat call does nothing.
      injected = true;
      ((PrescriptionDeliveryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPrescriptionDeliveryActivity(UnsafeCasts.<PrescriptionDeliveryActivity>unsafeCast(this));
    }
  }
}
