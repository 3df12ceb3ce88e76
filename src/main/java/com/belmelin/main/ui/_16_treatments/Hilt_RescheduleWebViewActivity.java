/*
 * Gives RescheduleWebViewActivity its dependencies as soon as the activity's context is available.
 * A listener added in the constructor calls inject(), which casts the activity to reach its
 * component, casts that component to RescheduleWebViewActivity_GeneratedInjector and lets it fill
 * the activity.
 */
package com.belmelin.main.ui._16_treatments;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RescheduleWebViewActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_RescheduleWebViewActivity(String tag) {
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
    // The flag is set before injecting, so a second call never injects twice.
    if (!injected) {
      injected = true;
      ((RescheduleWebViewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectRescheduleWebViewActivity((RescheduleWebViewActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
