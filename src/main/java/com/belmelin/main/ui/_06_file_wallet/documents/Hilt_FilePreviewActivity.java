/*
 * Base class for FilePreviewActivity that injects its members once its context exists. The
 * constructor registers a listener that calls inject(). inject() fetches this activity's component
 * as FilePreviewActivity_GeneratedInjector and passes the activity in.
 */
package com.belmelin.main.ui._06_file_wallet.documents;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelin.main.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FilePreviewActivity extends BaseActivity {

  private boolean injected = false;

  Hilt_FilePreviewActivity(String key) {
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
      // Setting the flag before injecting means a throwing injection is not retried.
      injected = true;
      ((FilePreviewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectFilePreviewActivity((FilePreviewActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
