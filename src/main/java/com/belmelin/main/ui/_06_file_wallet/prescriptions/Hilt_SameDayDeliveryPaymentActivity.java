/*
 * Base class that runs Hilt injection for SameDayDeliveryPaymentActivity when its context becomes
 * available. A listener registered in the constructor calls inject(). inject() casts this activity
 * to GeneratedComponentManagerHolder, takes the generated component and invokes its
 * SameDayDeliveryPaymentActivity injector, only once per instance.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SameDayDeliveryPaymentActivity extends BaseActivity {
  /**
   * Single-run guard for inject().
   */
  private boolean injected = false;

  Hilt_SameDayDeliveryPaymentActivity(String trackingTag) {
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
      // Marked before delegating so repeat calls return at once.
      injected = true;
      ((SameDayDeliveryPaymentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSameDayDeliveryPaymentActivity(UnsafeCasts.<SameDayDeliveryPaymentActivity>unsafeCast(this));
    }
  }
}
