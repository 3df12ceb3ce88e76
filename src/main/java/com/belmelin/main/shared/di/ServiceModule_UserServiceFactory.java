/*
 * Assembles the IUserService from the most inputs of any factory here: a UserRetrofit, five DAOs
 * and the ISharedPreferencesService. The DAOs cover account, profile, preferences, remote config
 * and address. get() reads all seven providers and passes the values, in the same order, to the
 * static userService. That method calls ServiceModule.userService and rejects a null result.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.data._02_people.users.account_model.AccountDao;
import com.belmelin.main.shared.data._02_people.users.address_model.AddressDao;
import com.belmelin.main.shared.data._02_people.users.preferences_model.PreferencesDao;
import com.belmelin.main.shared.data._02_people.users.profile_model.ProfileDao;
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfigDao;
import com.belmelin.main.shared.network.retrofit.UserRetrofit;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;
import com.belmelin.main.shared.network.services.IUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_UserServiceFactory implements Factory<IUserService> {
  private final ServiceModule module;

  /**
   * UserRetrofit is the wrapper type that ServiceModule_UsersRetrofitFactory produces from a
   * Retrofit.
   */
  private final Provider<UserRetrofit> userRetrofitProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<ProfileDao> profileDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<RemoteConfigDao> remoteConfigDaoProvider;

  private final Provider<AddressDao> addressDaoProvider;

  private final Provider<ISharedPreferencesService> sharedPreferencesServiceProvider;

  /**
   * The constructor takes the providers in the same order that get() reads them and that the
   * static userService expects its arguments.
   */
  public ServiceModule_UserServiceFactory(ServiceModule module,
      Provider<UserRetrofit> userRetrofitProvider, Provider<AccountDao> accountDaoProvider,
      Provider<ProfileDao> profileDaoProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<RemoteConfigDao> remoteConfigDaoProvider, Provider<AddressDao> addressDaoProvider,
      Provider<ISharedPreferencesService> sharedPreferencesServiceProvider) {
    this.module = module;
    this.userRetrofitProvider = userRetrofitProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.remoteConfigDaoProvider = remoteConfigDaoProvider;
    this.addressDaoProvider = addressDaoProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public IUserService get() {
    // The seven get() calls run left to right, so the UserRetrofit is obtained first and the
    // shared-preferences service last. If any provider throws, the later ones are not called and
    // no service is built.
    return userService(module, userRetrofitProvider.get(), accountDaoProvider.get(), profileDaoProvider.get(), preferencesDaoProvider.get(), remoteConfigDaoProvider.get(), addressDaoProvider.get(), sharedPreferencesServiceProvider.get());
  }

  public static IUserService userService(ServiceModule instance, UserRetrofit userRetrofit,
      AccountDao accountDao, ProfileDao profileDao, PreferencesDao preferencesDao,
      RemoteConfigDao remoteConfigDao, AddressDao addressDao,
      ISharedPreferencesService sharedPreferencesService) {
    // The argument order must match ServiceModule.userService. Most parameters have distinct
    // types, so swapping two of them would not type-check instead of silently passing the wrong
    // DAO.
    return Preconditions.checkNotNullFromProvides(instance.userService(userRetrofit, accountDao, profileDao, preferencesDao, remoteConfigDao, addressDao, sharedPreferencesService));
  }
}
