/*
 * Gives a BaseActivity subclass Hilt field injection. Its constructor passes the tracking tag on
 * and then registers a context listener. That listener calls inject(), which looks up the
 * component and applies its SelectInsuranceActivity injector to this activity.
 */
package com.belmelin.main.ui._04_main.add_insurance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelectInsuranceActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SelectInsuranceActivity(String trackingTag) {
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
    // Later invocations, whether from the listener or from the superclass, skip injection because
    // this flag is already set.
    if (!injected) {
      injected = true;
      ((SelectInsuranceActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSelectInsuranceActivity((SelectInsuranceActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
