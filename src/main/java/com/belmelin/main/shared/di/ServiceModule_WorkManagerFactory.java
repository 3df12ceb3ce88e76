/*
 * Exposes the androidx WorkManager through ServiceModule.workManager. Its only input is an Android
 * Context, taken from the provider on each get() call.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_WorkManagerFactory implements Factory<WorkManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_WorkManagerFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return workManager(module, contextProvider.get());
  }

  public static WorkManager workManager(ServiceModule instance, Context context) {
    // A null WorkManager from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.workManager(context));
  }
}
