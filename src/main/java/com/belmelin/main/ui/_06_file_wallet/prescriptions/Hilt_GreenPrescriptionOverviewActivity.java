/*
 * Base class that injects a GreenPrescriptionOverviewActivity through Hilt. A listener is
 * registered in the constructor and calls inject() once the activity's context is available.
 * inject() casts this activity to GeneratedComponentManagerHolder, fetches the generated component
 * and calls its GreenPrescriptionOverviewActivity inject method, guarded by a flag.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GreenPrescriptionOverviewActivity extends BaseActivity {
  /**
   * True after the first inject() call; later calls skip injection.
   */
  private boolean injected = false;

  Hilt_GreenPrescriptionOverviewActivity(String trackingTag) {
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
      // Marks injection as done before delegating, so repeated calls are ignored.
      injected = true;
      ((GreenPrescriptionOverviewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectGreenPrescriptionOverviewActivity(UnsafeCasts.<GreenPrescriptionOverviewActivity>unsafeCast(this));
    }
  }
}
