/*
 * Base class that wires Hilt injection into OnlinePharmacySelectionActivity. The constructor adds
 * a context-available listener whose callback runs inject(). inject() reads the generated
 * component from this activity, cast to GeneratedComponentManagerHolder, and passes the activity
 * to its inject method. A boolean flag makes injection happen only once.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnlinePharmacySelectionActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_OnlinePharmacySelectionActivity(String trackingTag) {
    super(trackingTag);
    // Registration happens during construction, so the listener is in place before any context
    // arrives.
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
      // Set ahead of the call, so injection never repeats on this instance.
      injected = true;
      ((OnlinePharmacySelectionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectOnlinePharmacySelectionActivity(UnsafeCasts.<OnlinePharmacySelectionActivity>unsafeCast(this));
    }
  }
}
