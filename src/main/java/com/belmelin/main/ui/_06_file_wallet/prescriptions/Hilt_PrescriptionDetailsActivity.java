/*
 * Base class that triggers Hilt injection for PrescriptionDetailsActivity when the activity's
 * context becomes available. inject() casts this activity to GeneratedComponentManagerHolder, gets
 * its generated component and calls injectPrescriptionDetailsActivity, which can set fields such
 * as firebaseConfigService. A flag allows only one injection.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PrescriptionDetailsActivity extends BaseActivity {
  /**
   * Ensures the injector runs once even if inject() is invoked again.
   */
  private boolean injected = false;

  Hilt_PrescriptionDetailsActivity(String trackingTag) {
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
      // Set before delegating, so a second call does nothing.
      injected = true;
      ((PrescriptionDetailsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPrescriptionDetailsActivity(UnsafeCasts.<PrescriptionDetailsActivity>unsafeCast(this));
    }
  }
}
