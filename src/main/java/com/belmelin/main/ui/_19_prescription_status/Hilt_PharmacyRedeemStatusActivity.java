/*
 * Injects PharmacyRedeemStatusActivity's dependencies a single time, at the moment its context
 * becomes available. A listener added in the constructor calls inject(), which casts the activity
 * to get its component and passes the activity to it through
 * PharmacyRedeemStatusActivity_GeneratedInjector.
 */
package com.belmelin.main.ui._19_prescription_status;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PharmacyRedeemStatusActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_PharmacyRedeemStatusActivity(String tag) {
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
    // Only the first call reaches the component; later calls, from the listener or a subclass,
    // return at once.
    if (!injected) {
      injected = true;
      ((PharmacyRedeemStatusActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPharmacyRedeemStatusActivity((PharmacyRedeemStatusActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
