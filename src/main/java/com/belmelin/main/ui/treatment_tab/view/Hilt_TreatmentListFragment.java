/*
 * Injects TreatmentListFragment's fields by overriding BaseFragment's inject(). The first call
 * takes this fragment as a GeneratedComponentManagerHolder and hands the fragment to its generated
 * component's injector, and the injected flag turns every later call into a no-op.
 */
package com.belmelin.main.ui.treatment_tab.view;

import com.belmelin.main.ui.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TreatmentListFragment: BaseFragment plus one-time field injection through
 * TreatmentListFragment's own injector, which replaces BaseFragment's.
 */
public abstract class Hilt_TreatmentListFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_TreatmentListFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TreatmentListFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectTreatmentListFragment(UnsafeCasts.<TreatmentListFragment>unsafeCast(this));
    }
  }
}
