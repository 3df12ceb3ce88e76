/*
 * Base class that injects SameDayDeliveryOrderActivity through Hilt. The constructor registers a
 * context-available listener that calls inject(). inject() asks this activity, cast to
 * GeneratedComponentManagerHolder, for its generated component and passes the activity to that
 * component's inject method. A boolean stops repeated injection.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SameDayDeliveryOrderActivity extends BaseActivity {
  /**
   * False until the first inject() call; checked to prevent re-injection.
   */
  private boolean injected = false;

  Hilt_SameDayDeliveryOrderActivity(String trackingTag) {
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
      // Set before the call so any later inject() is ignored.
      injected = true;
      ((SameDayDeliveryOrderActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSameDayDeliveryOrderActivity(UnsafeCasts.<SameDayDeliveryOrderActivity>unsafeCast(this));
    }
  }
}
