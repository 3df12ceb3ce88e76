/*
 * Supplies an IInsuranceService through ServiceModule.insuranceService from the InsuranceRetrofit
 * wrapper and three DAOs: InsuranceProviderDao, AccountDao and UserInsuranceDao. UserInsuranceDao
 * is the type that RoomModule's user-insurance factory supplies from MyDatabase. The clear-data
 * and my-accounts factories in this package both take the resulting service as input.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.data._02_people.users.account_model.AccountDao;
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.UserInsuranceDao;
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProviderDao;
import com.belmelin.main.shared.network.retrofit.InsuranceRetrofit;
import com.belmelin.main.shared.network.services.IInsuranceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_InsuranceServiceFactory implements Factory<IInsuranceService> {
  private final ServiceModule module;

  private final Provider<InsuranceRetrofit> retrofitProvider;

  /**
   * Supplies the InsuranceProviderDao passed second; AccountDao and UserInsuranceDao follow in
   * that order.
   */
  private final Provider<InsuranceProviderDao> providerDaoProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<UserInsuranceDao> userInsuranceDaoProvider;

  public ServiceModule_InsuranceServiceFactory(ServiceModule module,
      Provider<InsuranceRetrofit> retrofitProvider,
      Provider<InsuranceProviderDao> providerDaoProvider, Provider<AccountDao> accountDaoProvider,
      Provider<UserInsuranceDao> userInsuranceDaoProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.providerDaoProvider = providerDaoProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.userInsuranceDaoProvider = userInsuranceDaoProvider;
  }

  @Override
  public IInsuranceService get() {
    // Each provider is queried in argument order on every call, and no copies are stored.
    return insuranceService(module, retrofitProvider.get(), providerDaoProvider.get(), accountDaoProvider.get(), userInsuranceDaoProvider.get());
  }

  /**
   * A null result from the module triggers an exception.
   */
  public static IInsuranceService insuranceService(ServiceModule instance, InsuranceRetrofit insuranceRetrofit,
      InsuranceProviderDao insuranceProviderDao, AccountDao accountDao, UserInsuranceDao userInsuranceDao) {
    return Preconditions.checkNotNullFromProvides(instance.insuranceService(insuranceRetrofit, insuranceProviderDao, accountDao, userInsuranceDao));
  }
}
