/*
 * Injects this activity's Hilt dependencies once its context becomes available. The constructor
 * registers a context listener that calls inject. inject asks the activity's component for the
 * result-activity injector and passes it this activity.
 */
package com.belmelin.main.ui._21_otc_products;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OtcProductResultActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_OtcProductResultActivity(String trackingTag) {
    super(trackingTag);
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
    // The flag turns every later call into a no-op, so fields are injected at most once.
    if (!injected) {
      injected = true;
      ((OtcProductResultActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectOtcProductResultActivity(UnsafeCasts.<OtcProductResultActivity>unsafeCast(this));
    }
  }
}
