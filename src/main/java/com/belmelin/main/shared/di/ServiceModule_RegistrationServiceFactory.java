/*
 * Assembles the IRegistrationService from a RegistrationRetrofit wrapper and an
 * ISharedPreferencesService. Values go from the two providers through get() to the static
 * registrationService, then on to ServiceModule.registrationService. The null check is applied to
 * whatever the module returns.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.RegistrationRetrofit;
import com.belmelin.main.shared.network.services.IRegistrationService;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_RegistrationServiceFactory implements Factory<IRegistrationService> {
  private final ServiceModule module;

  private final Provider<RegistrationRetrofit> registrationRetrofitProvider;

  private final Provider<ISharedPreferencesService> sharedPreferencesServiceProvider;

  public ServiceModule_RegistrationServiceFactory(ServiceModule module,
      Provider<RegistrationRetrofit> registrationRetrofitProvider,
      Provider<ISharedPreferencesService> sharedPreferencesServiceProvider) {
    this.module = module;
    this.registrationRetrofitProvider = registrationRetrofitProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public IRegistrationService get() {
    // Both providers are queried again on every call. Any reuse of the service therefore comes
    // from the scope of its binding and not from this factory.
    return registrationService(module, registrationRetrofitProvider.get(), sharedPreferencesServiceProvider.get());
  }

  public static IRegistrationService registrationService(ServiceModule instance,
      RegistrationRetrofit registrationRetrofit,
      ISharedPreferencesService sharedPreferencesService) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.registrationService(registrationRetrofit, sharedPreferencesService));
  }
}
