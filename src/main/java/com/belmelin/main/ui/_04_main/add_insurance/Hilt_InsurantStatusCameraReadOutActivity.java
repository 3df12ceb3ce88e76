/*
 * Brings Hilt field injection to a BaseActivity subclass. The constructor forwards the tracking
 * tag and registers a context listener. Once the context is available, that listener runs
 * inject(), which obtains the activity's component and invokes its
 * InsurantStatusCameraReadOutActivity injector.
 */
package com.belmelin.main.ui._04_main.add_insurance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InsurantStatusCameraReadOutActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_InsurantStatusCameraReadOutActivity(String trackingTag) {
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
    // The flag is set before the component call, so a repeated or re-entrant inject() returns
    // without touching the fields again.
    if (!injected) {
      injected = true;
      ((InsurantStatusCameraReadOutActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInsurantStatusCameraReadOutActivity((InsurantStatusCameraReadOutActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
