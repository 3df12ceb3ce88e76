/*
 * Injects CreateSubAccountActivity's dependencies once its context becomes available. The
 * constructor registers a listener that calls inject(). inject() gets the activity's component
 * through GeneratedComponentManagerHolder and hands the activity to that component through the
 * injector interface.
 */
package com.belmelin.main.ui._14_family_management.sub_account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreateSubAccountActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CreateSubAccountActivity(String tag) {
    super(tag);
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
    // Only the first call injects; later calls, from the listener or from a subclass, do nothing.
    if (!injected) {
      injected = true;
      ((CreateSubAccountActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectCreateSubAccountActivity((CreateSubAccountActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
