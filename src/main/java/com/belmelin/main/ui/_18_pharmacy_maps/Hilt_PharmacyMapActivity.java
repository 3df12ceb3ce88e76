/*
 * Makes PharmacyMapActivity receive its dependencies when its context first becomes available. The
 * constructor adds a listener whose inject() call obtains the activity's component through
 * GeneratedComponentManagerHolder and has it fill the activity via
 * PharmacyMapActivity_GeneratedInjector.
 */
package com.belmelin.main.ui._18_pharmacy_maps;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PharmacyMapActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_PharmacyMapActivity(String tag) {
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
    // The injected flag keeps repeat calls from injecting again.
    if (!injected) {
      injected = true;
      ((PharmacyMapActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPharmacyMapActivity((PharmacyMapActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
