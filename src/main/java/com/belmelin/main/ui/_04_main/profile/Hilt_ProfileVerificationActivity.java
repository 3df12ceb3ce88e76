/*
 * Base class for ProfileVerificationActivity that injects its members once. The constructor
 * registers a context-available listener that triggers inject(). inject() casts the component to
 * ProfileVerificationActivity_GeneratedInjector and passes this activity to it.
 */
package com.belmelin.main.ui._04_main.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileVerificationActivity extends BaseActivity {

  private boolean injected = false;

  Hilt_ProfileVerificationActivity(String key) {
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
    // The casts assume the concrete object is a ProfileVerificationActivity; any other subclass
    // fails with ClassCastException here.
    if (!injected) {
      injected = true;
      ((ProfileVerificationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent())
          .injectProfileVerificationActivity((ProfileVerificationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
