/*
 * Performs PharmacyRedeemRxStatusActivity's dependency injection once, when its context becomes
 * available. The constructor adds a listener that calls inject(), which reaches the activity's
 * component through GeneratedComponentManagerHolder and has it fill the activity via the injector
 * interface.
 */
package com.belmelin.main.ui._19_prescription_status;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PharmacyRedeemRxStatusActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_PharmacyRedeemRxStatusActivity(String tag) {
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
    // Setting the flag first makes any later call to inject() a no-op, so fields are assigned only
    // once.
    if (!injected) {
      injected = true;
      ((PharmacyRedeemRxStatusActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPharmacyRedeemRxStatusActivity((PharmacyRedeemRxStatusActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
