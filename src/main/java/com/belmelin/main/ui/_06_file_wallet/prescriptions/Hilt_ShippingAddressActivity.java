/*
 * Base class that attaches Hilt injection to ShippingAddressActivity. The constructor adds a
 * context-available listener, and the listener calls inject(). inject() casts this activity to
 * GeneratedComponentManagerHolder, gets its generated component and has the
 * ShippingAddressActivity injector populate the fields, guarded by a one-time flag.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShippingAddressActivity extends BaseActivity {
  /**
   * Stays true after the first injection, so later calls skip it.
   */
  private boolean injected = false;

  Hilt_ShippingAddressActivity(String trackingTag) {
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
      // Set first so injection cannot repeat.
      injected = true;
      ((ShippingAddressActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectShippingAddressActivity(UnsafeCasts.<ShippingAddressActivity>unsafeCast(this));
    }
  }
}
