/*
 * Hooks Hilt field injection into an AbstractAddInsuranceActivity subclass. After passing the
 * tracking tag up, the constructor registers a listener that runs inject() when the context
 * appears. inject() resolves the component and calls its AddPublicInsuranceActivity injector.
 */
package com.belmelin.main.ui._04_main.add_insurance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddPublicInsuranceActivity extends AbstractAddInsuranceActivity {
  private boolean injected = false;

  Hilt_AddPublicInsuranceActivity(String trackingTag) {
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
    // Requires that the runtime activity hold a component implementing
    // AddPublicInsuranceActivity_GeneratedInjector; otherwise the casts throw ClassCastException.
    if (!injected) {
      injected = true;
      ((AddPublicInsuranceActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAddPublicInsuranceActivity((AddPublicInsuranceActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
