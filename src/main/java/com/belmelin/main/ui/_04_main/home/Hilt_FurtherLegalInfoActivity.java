/*
 * Base class for FurtherLegalInfoActivity that makes sure its members are injected once. The
 * constructor registers a context-available listener, and that listener calls inject(). inject()
 * gets the component from this activity and passes the activity to
 * FurtherLegalInfoActivity_GeneratedInjector.
 */
package com.belmelin.main.ui._04_main.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.StartActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FurtherLegalInfoActivity extends StartActivity {

  /**
   * Set before the injector call, so later inject() calls do nothing, even if the first one threw.
   */
  private boolean injected = false;

  Hilt_FurtherLegalInfoActivity(String key) {
    super(key);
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
    if (!injected) {
      injected = true;
      ((FurtherLegalInfoActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent())
          .injectFurtherLegalInfoActivity((FurtherLegalInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
