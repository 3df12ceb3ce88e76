/*
 * Base class for ProfileActivity that injects its members once the activity's context is
 * available. The constructor registers a listener that calls inject(). inject() casts this
 * activity's component to ProfileActivity_GeneratedInjector and hands it the activity.
 */
package com.belmelin.main.ui._04_main.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileActivity extends BaseActivity {

  /**
   * Guards inject(), so only the first call, from the listener or elsewhere, performs injection.
   */
  private boolean injected = false;

  Hilt_ProfileActivity(String key) {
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
      ((ProfileActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectProfileActivity((ProfileActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
