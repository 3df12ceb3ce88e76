/*
 * Adds Hilt field injection to a BaseActivity subclass. The constructor forwards the tracking tag
 * and registers a listener for context availability. That listener invokes inject(), resolving the
 * activity's component and running its InsuranceCameraReadOutActivity injector against this
 * instance.
 */
package com.belmelin.main.ui._04_main.add_insurance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InsuranceCameraReadOutActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_InsuranceCameraReadOutActivity(String trackingTag) {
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
    // The injected flag keeps a second call, from the listener or the superclass, from repeating
    // injection.
    if (!injected) {
      injected = true;
      ((InsuranceCameraReadOutActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInsuranceCameraReadOutActivity((InsuranceCameraReadOutActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
