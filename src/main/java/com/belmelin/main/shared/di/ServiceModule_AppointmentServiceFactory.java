/*
 * Supplies an ITeleConsultationsService, bound here under the name appointmentService, from an
 * AwsStoredDataRetrofit and an AppointmentTypesDao. Both come from providers at get() time and are
 * handed unchanged to ServiceModule.appointmentService.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentTypesDao;
import com.belmelin.main.shared.network.retrofit.AwsStoredDataRetrofit;
import com.belmelin.main.shared.network.services.ITeleConsultationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_AppointmentServiceFactory implements Factory<ITeleConsultationsService> {
  private final ServiceModule module;

  /**
   * AwsStoredDataRetrofit is also the type that the appVersionRetrofit factory produces.
   */
  private final Provider<AwsStoredDataRetrofit> awsStoredDataRetrofitProvider;

  private final Provider<AppointmentTypesDao> appointmentTypesDaoProvider;

  public ServiceModule_AppointmentServiceFactory(ServiceModule module,
      Provider<AwsStoredDataRetrofit> awsStoredDataRetrofitProvider,
      Provider<AppointmentTypesDao> appointmentTypesDaoProvider) {
    this.module = module;
    this.awsStoredDataRetrofitProvider = awsStoredDataRetrofitProvider;
    this.appointmentTypesDaoProvider = appointmentTypesDaoProvider;
  }

  @Override
  public ITeleConsultationsService get() {
    // The Retrofit wrapper is fetched before the DAO. This class keeps no copy, so each get()
    // calls the module method again.
    return appointmentService(module, awsStoredDataRetrofitProvider.get(), appointmentTypesDaoProvider.get());
  }

  /**
   * Throws instead of returning if the module yields null.
   */
  public static ITeleConsultationsService appointmentService(ServiceModule instance,
      AwsStoredDataRetrofit awsStoredDataRetrofit, AppointmentTypesDao appointmentTypesDao) {
    return Preconditions.checkNotNullFromProvides(instance.appointmentService(awsStoredDataRetrofit, appointmentTypesDao));
  }
}
