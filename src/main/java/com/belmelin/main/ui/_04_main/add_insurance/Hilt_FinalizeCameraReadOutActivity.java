/*
 * Adds Hilt field injection to a BaseActivity subclass. The constructor hands the tracking tag to
 * BaseActivity and then registers a context-available listener. That listener triggers inject(),
 * which fetches the activity's component and calls its FinalizeCameraReadOutActivity injector.
 */
package com.belmelin.main.ui._04_main.add_insurance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FinalizeCameraReadOutActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_FinalizeCameraReadOutActivity(String trackingTag) {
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
    // Only the first call injects, because the flag is set before the component lookup and never
    // cleared.
    if (!injected) {
      injected = true;
      ((FinalizeCameraReadOutActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFinalizeCameraReadOutActivity((FinalizeCameraReadOutActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
