/*
 * Base class that hooks Hilt injection for FaqActivity onto the moment its context becomes
 * available. inject() obtains the generated component from this activity, cast to
 * GeneratedComponentManagerHolder, and hands the activity to it. A flag limits injection to one
 * run per instance.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FaqActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_FaqActivity(String trackingTag) {
    super(trackingTag);
    _initHiltInternal();
  }

  /**
   * Defers injection until a context exists, instead of doing it inside the constructor.
   */
  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Flipped first, so a second call to inject() does nothing.
      injected = true;
      ((FaqActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFaqActivity(UnsafeCasts.<FaqActivity>unsafeCast(this));
    }
  }
}
