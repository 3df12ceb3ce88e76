/*
 * Injects PharmacyRedeemResultActivity once its context becomes available. A listener registered
 * in the constructor calls inject(), which casts the activity to GeneratedComponentManagerHolder
 * to reach its component, then casts that component to the injector interface and passes it the
 * activity.
 */
package com.belmelin.main.ui._19_prescription_status;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PharmacyRedeemResultActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_PharmacyRedeemResultActivity(String tag) {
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
    // The flag is set before injecting, so only the first call sets the fields, whether it comes
    // from the listener or elsewhere.
    if (!injected) {
      injected = true;
      ((PharmacyRedeemResultActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPharmacyRedeemResultActivity((PharmacyRedeemResultActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
