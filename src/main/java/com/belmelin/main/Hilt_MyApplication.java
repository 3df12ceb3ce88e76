/*
 * Hilt's base class for the application. A component manager holds a supplier that builds
 * DaggerMyApplication_HiltComponents_SingletonC around this instance, and generatedComponent
 * forwards to that manager. onCreate then casts the component to MyApplication_GeneratedInjector
 * to fill MyApplication's fields.
 */
package com.belmelin.main;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MyApplication: creates the singleton component on first use, hands it out from
 * generatedComponent(), and injects the application's fields before its onCreate body runs.
 */
public abstract class Hilt_MyApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new DaggerMyApplication_HiltComponents_SingletonC(Hilt_MyApplication.this);
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // MyApplication.onCreate calls super.onCreate() before it uses sharedPreferencesService, so
    // its fields are set by the time its own body runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns every later call into a no-op, so the fields are written at most once.
    if (!injected) {
      injected = true;
      ((MyApplication_GeneratedInjector) generatedComponent()).injectMyApplication(UnsafeCasts.<MyApplication>unsafeCast(this));
    }
  }
}
