/*
 * Sets up injection for StartActivity, and for subclasses that override inject(). The constructor
 * registers a listener that calls inject() when the activity dispatches context availability
 * during onCreate, so the fields are set once super.onCreate returns. inject() casts the lazily
 * built activity component to StartActivity's injector. getDefaultViewModelProviderFactory wraps
 * the default factory so view models from the component can be created.
 */
package com.belmelin.main.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Root of every activity: holds the activity's component and injects StartActivity's fields once
 * the context becomes available. Subclasses override inject() for their own injector.
 */
public abstract class Hilt_StartActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Not volatile, because the listener and inject() run on the main thread. Setting it before the
   * injector call makes any second call a no-op.
   */
  private boolean injected = false;

  Hilt_StartActivity() {
    super();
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
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Created once, on first use, from the application's component.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((StartActivity_GeneratedInjector) this.generatedComponent()).injectStartActivity(UnsafeCasts.<StartActivity>unsafeCast(this));
    }
  }

  /**
   * View models that the component does not provide still come from the superclass's factory
   * passed in here.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
