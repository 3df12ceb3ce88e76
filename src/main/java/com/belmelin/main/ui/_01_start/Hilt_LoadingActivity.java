/*
 * Connects a StartActivity subclass to Hilt. Once the activity's context exists, the registered
 * listener calls inject(). inject() looks up the component and asks its LoadingActivity injector
 * to set the auth, WorkManager and clear-data fields.
 */
package com.belmelin.main.ui._01_start;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.StartActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoadingActivity extends StartActivity {
  private boolean injected = false;

  Hilt_LoadingActivity(String trackingString) {
    super(trackingString);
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
    // The flag is set before the lookup, so later calls return at once even if this first attempt
    // throws.
    if (!injected) {
      injected = true;
      ((LoadingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoadingActivity((LoadingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
