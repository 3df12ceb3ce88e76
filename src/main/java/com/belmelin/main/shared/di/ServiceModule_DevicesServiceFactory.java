/*
 * Supplies an IDeviceService, which ServiceModule.devicesService builds from two network wrappers,
 * DevicesRetrofit and AwsStoredDataRetrofit, plus an ISharedPreferencesService and a Context.
 * DevicesRetrofit is the type that ServiceModule_DevicesRetrofitFactory produces, and
 * AwsStoredDataRetrofit is the type that the app-version factory produces, so this service draws
 * on both chains.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.belmelin.main.shared.network.retrofit.AwsStoredDataRetrofit;
import com.belmelin.main.shared.network.retrofit.DevicesRetrofit;
import com.belmelin.main.shared.network.services.IDeviceService;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_DevicesServiceFactory implements Factory<IDeviceService> {
  private final ServiceModule module;

  private final Provider<DevicesRetrofit> devicesRetrofitProvider;

  /**
   * The appointment service factory takes this same wrapper type.
   */
  private final Provider<AwsStoredDataRetrofit> awsStoredDataRetrofitProvider;

  private final Provider<ISharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<Context> contextProvider;

  public ServiceModule_DevicesServiceFactory(ServiceModule module,
      Provider<DevicesRetrofit> devicesRetrofitProvider,
      Provider<AwsStoredDataRetrofit> awsStoredDataRetrofitProvider,
      Provider<ISharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.devicesRetrofitProvider = devicesRetrofitProvider;
    this.awsStoredDataRetrofitProvider = awsStoredDataRetrofitProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDeviceService get() {
    // Evaluation order is DevicesRetrofit, then AwsStoredDataRetrofit, then the preferences
    // service, then the Context.
    return devicesService(module, devicesRetrofitProvider.get(), awsStoredDataRetrofitProvider.get(), sharedPreferencesServiceProvider.get(), contextProvider.get());
  }

  /**
   * Direct callers pass the arguments straight through in the order the module method expects; a
   * null IDeviceService causes an exception.
   */
  public static IDeviceService devicesService(ServiceModule instance, DevicesRetrofit devicesRetrofit,
      AwsStoredDataRetrofit awsStoredDataRetrofit,
      ISharedPreferencesService sharedPreferencesService, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.devicesService(devicesRetrofit, awsStoredDataRetrofit, sharedPreferencesService, context));
  }
}
