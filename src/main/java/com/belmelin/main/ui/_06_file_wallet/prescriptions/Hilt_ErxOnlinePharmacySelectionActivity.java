/*
 * Base class that injects an ErxOnlinePharmacySelectionActivity's dependencies through Hilt. The
 * constructor registers a context-available listener. When the listener fires, inject() casts this
 * activity to GeneratedComponentManagerHolder, takes its generated component and passes the
 * activity to that component's inject method.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ErxOnlinePharmacySelectionActivity extends BaseActivity {
  /**
   * Keeps inject() to a single run per activity instance, however many times it is called.
   */
  private boolean injected = false;

  Hilt_ErxOnlinePharmacySelectionActivity(String trackingTag) {
    super(trackingTag);
    // Runs after super so the listener is added to a fully constructed BaseActivity.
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
      // Set before injecting, so any nested or repeated call returns without injecting twice.
      injected = true;
      ((ErxOnlinePharmacySelectionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectErxOnlinePharmacySelectionActivity(UnsafeCasts.<ErxOnlinePharmacySelectionActivity>unsafeCast(this));
    }
  }
}
