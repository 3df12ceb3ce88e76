/*
 * Supplies an IPrescriptionService to the Dagger graph by passing a PrescriptionsRetrofit, a
 * PrescriptionDao and a BackendPharmacyDao to ServiceModule.prescriptionService. The instance
 * get() reads the three providers and hands the values to the static prescriptionService, which a
 * caller that already holds the dependencies can also call directly.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionDao;
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacyDao;
import com.belmelin.main.shared.network.retrofit.PrescriptionsRetrofit;
import com.belmelin.main.shared.network.services.IPrescriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_PrescriptionServiceFactory implements Factory<IPrescriptionService> {
  private final ServiceModule module;

  private final Provider<PrescriptionsRetrofit> prescriptionsRetrofitProvider;

  private final Provider<PrescriptionDao> prescriptionDaoProvider;

  private final Provider<BackendPharmacyDao> backendPharmacyDaoProvider;

  public ServiceModule_PrescriptionServiceFactory(ServiceModule module,
      Provider<PrescriptionsRetrofit> prescriptionsRetrofitProvider,
      Provider<PrescriptionDao> prescriptionDaoProvider,
      Provider<BackendPharmacyDao> backendPharmacyDaoProvider) {
    this.module = module;
    this.prescriptionsRetrofitProvider = prescriptionsRetrofitProvider;
    this.prescriptionDaoProvider = prescriptionDaoProvider;
    this.backendPharmacyDaoProvider = backendPharmacyDaoProvider;
  }

  @Override
  public IPrescriptionService get() {
    // Java evaluates these arguments left to right, so the Retrofit wrapper is requested before
    // either DAO. If a provider throws, the providers after it are never asked and no service is
    // built.
    return prescriptionService(module, prescriptionsRetrofitProvider.get(), prescriptionDaoProvider.get(), backendPharmacyDaoProvider.get());
  }

  public static IPrescriptionService prescriptionService(ServiceModule instance,
      PrescriptionsRetrofit prescriptionsRetrofit, PrescriptionDao prescriptionDao,
      BackendPharmacyDao backendPharmacyDao) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so this factory never hands out a null service.
    return Preconditions.checkNotNullFromProvides(instance.prescriptionService(prescriptionsRetrofit, prescriptionDao, backendPharmacyDao));
  }
}
