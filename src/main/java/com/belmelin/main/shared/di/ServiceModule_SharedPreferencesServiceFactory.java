/*
 * Creates the ISharedPreferencesService from an Android Context and an IEncryptor through
 * ServiceModule.sharedPreferencesService. The registration, tracking and user factories in this
 * package each take this service as an input, so it sits low in their dependency chains.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.belmelin.main.shared.IEncryptor;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_SharedPreferencesServiceFactory implements Factory<ISharedPreferencesService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IEncryptor> encryptorProvider;

  public ServiceModule_SharedPreferencesServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<IEncryptor> encryptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public ISharedPreferencesService get() {
    return sharedPreferencesService(module, contextProvider.get(), encryptorProvider.get());
  }

  public static ISharedPreferencesService sharedPreferencesService(ServiceModule instance,
      Context context, IEncryptor encryptor) {
    // The encryptor is passed straight through. How it is applied to stored values is decided by
    // the module and the service it builds.
    return Preconditions.checkNotNullFromProvides(instance.sharedPreferencesService(context, encryptor));
  }
}
