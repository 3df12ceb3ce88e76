/*
 * Supplies an IClearDataService, assembled by ServiceModule.clearDataService from six inputs: a
 * Context, two separate databases (MyDatabase and AppDatabase), an IInsuranceService, an
 * ISharedPreferencesService and a RevokeTokenUseCase. All six are resolved through providers only
 * when get() runs, so requesting this service also pulls in whatever the insurance service and the
 * token use case need.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.belmelin.data_local.db.AppDatabase;
import com.belmelin.domain.usecase.authentication.RevokeTokenUseCase;
import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.network.services.IClearDataService;
import com.belmelin.main.shared.network.services.IInsuranceService;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ClearDataServiceFactory implements Factory<IClearDataService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  /**
   * MyDatabase and the AppDatabase below are different types from different packages; the module
   * method takes MyDatabase as its second argument and AppDatabase as its fifth.
   */
  private final Provider<MyDatabase> myDatabaseProvider;

  private final Provider<IInsuranceService> insuranceServiceProvider;

  private final Provider<ISharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<RevokeTokenUseCase> revokeTokenUseCaseProvider;

  public ServiceModule_ClearDataServiceFactory(ServiceModule module,
      Provider<Context> contextProvider,
      Provider<MyDatabase> myDatabaseProvider,
      Provider<IInsuranceService> insuranceServiceProvider,
      Provider<ISharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<RevokeTokenUseCase> revokeTokenUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myDatabaseProvider = myDatabaseProvider;
    this.insuranceServiceProvider = insuranceServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.databaseProvider = databaseProvider;
    this.revokeTokenUseCaseProvider = revokeTokenUseCaseProvider;
  }

  @Override
  public IClearDataService get() {
    // Arguments are evaluated left to right, so the Context is resolved first and the
    // RevokeTokenUseCase last; if an earlier provider throws, the later ones are never asked.
    return clearDataService(module, contextProvider.get(), myDatabaseProvider.get(), insuranceServiceProvider.get(), sharedPreferencesServiceProvider.get(), databaseProvider.get(), revokeTokenUseCaseProvider.get());
  }

  /**
   * The parameter named database is the MyDatabase and appDatabase is the AppDatabase; their types
   * differ, so swapping them would not compile. A null service from the module triggers an
   * exception.
   */
  public static IClearDataService clearDataService(ServiceModule instance, Context context, MyDatabase database,
      IInsuranceService insuranceService, ISharedPreferencesService sharedPreferencesService,
      AppDatabase appDatabase, RevokeTokenUseCase revokeTokenUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.clearDataService(context, database, insuranceService, sharedPreferencesService, appDatabase, revokeTokenUseCase));
  }
}
