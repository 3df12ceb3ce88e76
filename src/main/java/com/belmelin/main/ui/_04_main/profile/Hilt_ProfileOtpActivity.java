/*
 * Base class for ProfileOtpActivity that defers member injection until the activity has a context.
 * The listener registered in the constructor calls inject(), which passes the activity to
 * ProfileOtpActivity_GeneratedInjector, taken from the activity's own component.
 */
package com.belmelin.main.ui._04_main.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileOtpActivity extends BaseActivity {

  private boolean injected = false;

  Hilt_ProfileOtpActivity(String key) {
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
      // The flag flips first, so a second call never injects twice.
      injected = true;
      ((ProfileOtpActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectProfileOtpActivity((ProfileOtpActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
