/*
 * Base class for SurveysListActivity that injects its members when the activity's context becomes
 * available. The constructor registers the listener, and the listener calls inject(). inject()
 * passes the activity to SurveysListActivity_GeneratedInjector, taken from the activity's
 * component.
 */
package com.belmelin.main.ui._04_main.surveys;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SurveysListActivity extends BaseActivity {

  /**
   * Ensures at most one injection, however many times inject() is called.
   */
  private boolean injected = false;

  Hilt_SurveysListActivity(String key) {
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
      ((SurveysListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectSurveysListActivity((SurveysListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
