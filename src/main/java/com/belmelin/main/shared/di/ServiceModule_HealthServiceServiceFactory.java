/*
 * Supplies an IHealthAccountService through ServiceModule.healthServiceService by combining the
 * HealthAccountRetrofit wrapper, a HealthRecordDao and an ISharedPreferencesService. The resulting
 * service is itself an input to ServiceModule_MyAccountsModelFactory, so that model can depend on
 * everything resolved here.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecordDao;
import com.belmelin.main.shared.network.retrofit.HealthAccountRetrofit;
import com.belmelin.main.shared.network.services.IHealthAccountService;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_HealthServiceServiceFactory implements Factory<IHealthAccountService> {
  private final ServiceModule module;

  private final Provider<HealthAccountRetrofit> retrofitProvider;

  /**
   * Supplies the HealthRecordDao that the module method takes as its second argument.
   */
  private final Provider<HealthRecordDao> healthRecordDaoProvider;

  private final Provider<ISharedPreferencesService> sharedPreferencesServiceProvider;

  public ServiceModule_HealthServiceServiceFactory(ServiceModule module,
      Provider<HealthAccountRetrofit> retrofitProvider,
      Provider<HealthRecordDao> healthRecordDaoProvider,
      Provider<ISharedPreferencesService> sharedPreferencesServiceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.healthRecordDaoProvider = healthRecordDaoProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public IHealthAccountService get() {
    // Providers resolve left to right: the wrapper, then the DAO, then the preferences service.
    return healthServiceService(module, retrofitProvider.get(), healthRecordDaoProvider.get(), sharedPreferencesServiceProvider.get());
  }

  /**
   * A null IHealthAccountService from the module causes an exception.
   */
  public static IHealthAccountService healthServiceService(ServiceModule instance,
      HealthAccountRetrofit healthAccountRetrofit, HealthRecordDao healthRecordDao,
      ISharedPreferencesService sharedPreferencesService) {
    return Preconditions.checkNotNullFromProvides(instance.healthServiceService(healthAccountRetrofit, healthRecordDao, sharedPreferencesService));
  }
}
