/*
 * Brings Hilt field injection to a BaseActivity subclass. Its constructor passes the tracking tag
 * upward and then registers a context listener. That listener calls inject(), which resolves the
 * component and hands the activity to the component's InsuranceSelectorActivity injector.
 */
package com.belmelin.main.ui._04_main.add_insurance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InsuranceSelectorActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_InsuranceSelectorActivity(String trackingTag) {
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
    // Both casts are unchecked here, so a mismatched component only fails at the interface cast
    // with ClassCastException.
    if (!injected) {
      injected = true;
      ((InsuranceSelectorActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInsuranceSelectorActivity((InsuranceSelectorActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
