/*
 * Hooks Hilt field injection into an AbstractAddInsuranceActivity subclass. The constructor
 * forwards the tracking tag, then registers a context listener. That listener's inject() call gets
 * the activity's component and has its AddPrivateInsuranceActivity injector fill the fields once.
 */
package com.belmelin.main.ui._04_main.add_insurance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddPrivateInsuranceActivity extends AbstractAddInsuranceActivity {
  private boolean injected = false;

  Hilt_AddPrivateInsuranceActivity(String trackingTag) {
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
    // The first caller wins; a later call from the listener or the superclass finds the flag set
    // and does nothing.
    if (!injected) {
      injected = true;
      ((AddPrivateInsuranceActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAddPrivateInsuranceActivity((AddPrivateInsuranceActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
