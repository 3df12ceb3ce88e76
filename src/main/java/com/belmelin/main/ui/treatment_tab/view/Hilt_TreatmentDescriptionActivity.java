/*
 * Injects TreatmentDescriptionActivity's fields through a listener that the constructor registers
 * after handing the tracking tag to BaseActivity. When the context becomes available, the callback
 * calls inject(). inject() takes this activity as a GeneratedComponentManagerHolder, asks it for
 * its generated component and passes the activity to that component's injector.
 */
package com.belmelin.main.ui.treatment_tab.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TreatmentDescriptionActivity: BaseActivity plus one-time field injection when the
 * context becomes available.
 */
public abstract class Hilt_TreatmentDescriptionActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_TreatmentDescriptionActivity(String trackingTag) {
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
    // The flag is set before the injector runs, so injection happens once, whether inject() is
    // called by the context listener or by any other caller.
    if (!injected) {
      injected = true;
      ((TreatmentDescriptionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectTreatmentDescriptionActivity(UnsafeCasts.<TreatmentDescriptionActivity>unsafeCast(this));
    }
  }
}
