/*
 * Wires Hilt field injection into a StartActivity subclass. The constructor passes the tracking
 * string up unchanged, then registers a context listener. That listener calls inject(), which lets
 * the component's ErrorMessageActivity injector fill the fields at most once.
 */
package com.belmelin.main.ui._01_start;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.StartActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ErrorMessageActivity extends StartActivity {
  private boolean injected = false;

  Hilt_ErrorMessageActivity(String trackingString) {
    super(trackingString);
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
    // The cast chain throws ClassCastException unless the runtime activity is a
    // GeneratedComponentManagerHolder whose component implements
    // ErrorMessageActivity_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((ErrorMessageActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectErrorMessageActivity((ErrorMessageActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
