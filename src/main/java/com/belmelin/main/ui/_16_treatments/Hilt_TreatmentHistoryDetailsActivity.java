/*
 * Runs dependency injection for TreatmentHistoryDetailsActivity a single time, triggered by the
 * context-available callback registered at construction. inject() reaches the activity's component
 * via GeneratedComponentManagerHolder and asks it, through the injector interface, to set the
 * activity's members.
 */
package com.belmelin.main.ui._16_treatments;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TreatmentHistoryDetailsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_TreatmentHistoryDetailsActivity(String tag) {
    super(tag);
    // Registered here so the listener exists before the activity's context is first made
    // available.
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
      ((TreatmentHistoryDetailsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectTreatmentHistoryDetailsActivity((TreatmentHistoryDetailsActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
