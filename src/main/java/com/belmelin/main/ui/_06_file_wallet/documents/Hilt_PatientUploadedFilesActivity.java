/*
 * Base class for PatientUploadedFilesActivity that injects its members once the context is
 * available. The constructor registers a listener that calls inject(). inject() passes the
 * activity to PatientUploadedFilesActivity_GeneratedInjector, taken from the activity's own
 * component.
 */
package com.belmelin.main.ui._06_file_wallet.documents;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PatientUploadedFilesActivity extends BaseActivity {

  /**
   * Makes inject() run its body only on the first call.
   */
  private boolean injected = false;

  Hilt_PatientUploadedFilesActivity(String key) {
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
      ((PatientUploadedFilesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent())
          .injectPatientUploadedFilesActivity((PatientUploadedFilesActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
