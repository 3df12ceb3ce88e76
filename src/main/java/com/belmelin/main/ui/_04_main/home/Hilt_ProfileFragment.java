package com.belmelin.main.ui._04_main.home;

import com.belmelin.main.ui.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ProfileFragment: BaseFragment plus one-time field injection of ProfileFragment's own injector, which
 * replaces BaseFragment's.
 */
public abstract class Hilt_ProfileFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ProfileFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    // Later calls after the first do nothing.
    if (!injected) {
      injected = true;
      ((ProfileFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectProfileFragment(UnsafeCasts.<ProfileFragment>unsafeCast(this));
    }
  }
}
