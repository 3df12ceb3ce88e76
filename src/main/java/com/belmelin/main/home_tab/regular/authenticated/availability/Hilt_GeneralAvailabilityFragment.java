/*
 * Gives GeneralAvailabilityFragment Hilt-injected fields. Each attach runs the base onAttach,
 * creates the context wrapper, and calls inject(), which fills the fields from the fragment's
 * component only once per instance. That component is obtained from a manager created on first use
 * with double-checked locking. This fragment's contexts and layout inflaters are wrapped so they
 * lead back to it, and the default ViewModel factory comes from Hilt with the base factory passed
 * in.
 */
package com.belmelin.main.home_tab.regular.authenticated.availability;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Root of GeneralAvailabilityFragment: holds the fragment's component, made from its activity's, and injects
 * GeneralAvailabilityFragment's fields when the fragment is attached.
 */
public abstract class Hilt_GeneralAvailabilityFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Private to this instance, so only componentManager() synchronizes on it.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only a class in this package can extend it.
   */
  Hilt_GeneralAvailabilityFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    // Only after the base call returns is super.getContext() set, and the wrapper depends on it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The wrapper lets views inflated by this fragment find the fragment's component.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // When the base context is null the fragment is detached, and null is returned unwrapped.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Any call here, or an inject(), builds the manager if it does not yet exist.
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Created once, on first use, from the activity's component.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Reached by at most one thread per instance, because of the locked second check.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Later calls after the first do nothing.
    if (!injected) {
      // Set before the injector runs, so a repeated or nested inject() does nothing.
      injected = true;
      ((GeneralAvailabilityFragment_GeneratedInjector) this.generatedComponent()).injectGeneralAvailabilityFragment(UnsafeCasts.<GeneralAvailabilityFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
