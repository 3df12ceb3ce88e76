/*
 * Base class that attaches Hilt injection to PrescriptionDeliveryResultActivity. A
 * context-available listener, added in the constructor, triggers inject(). inject() takes the
 * generated component held by this activity, cast to GeneratedComponentManagerHolder, and calls
 * its PrescriptionDeliveryResultActivity inject method. Only the first call injects, because a
 * flag is set.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PrescriptionDeliveryResultActivity extends BaseActivity {
  /**
   * Records whether inject() has already run for this instance.
   */
  private boolean injected = false;

  Hilt_PrescriptionDeliveryResultActivity(String trackingTag) {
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
      // Set first, so overlapping or later calls cannot inject again.
      injected = true;
      ((PrescriptionDeliveryResultActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPrescriptionDeliveryResultActivity(UnsafeCasts.<PrescriptionDeliveryResultActivity>unsafeCast(this));
    }
  }
}
