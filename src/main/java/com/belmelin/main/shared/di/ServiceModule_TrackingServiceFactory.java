/*
 * Supplies the ITrackingService, which ServiceModule.trackingService builds from a Context and the
 * ISharedPreferencesService. get() reads both providers in argument order and delegates to the
 * static trackingService, which rejects a null result.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.belmelin.main.shared.network.services.ISharedPreferencesService;
import com.belmelin.main.shared.network.services.ITrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_TrackingServiceFactory implements Factory<ITrackingService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ISharedPreferencesService> sharedPreferencesServiceProvider;

  public ServiceModule_TrackingServiceFactory(ServiceModule module,
      Provider<Context> contextProvider,
      Provider<ISharedPreferencesService> sharedPreferencesServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public ITrackingService get() {
    // The shared-preferences service comes through a provider, so it is fetched at each get() call
    // and not once when the factory is constructed.
    return trackingService(module, contextProvider.get(), sharedPreferencesServiceProvider.get());
  }

  public static ITrackingService trackingService(ServiceModule instance, Context context,
      ISharedPreferencesService sharedPreferencesService) {
    return Preconditions.checkNotNullFromProvides(instance.trackingService(context, sharedPreferencesService));
  }
}
