/*
 * Supplies an IDoctorService that ServiceModule.doctorService builds from the DoctorRetrofit
 * wrapper and three DAOs: DoctorDao, SpecialityDao and TestimonialDao. SpecialityDao and
 * TestimonialDao are the types that RoomModule's speciality and testimonial factories produce from
 * MyDatabase, so resolving this service can reach the database as well as the network wrapper.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.data._02_people.doctors.doctor_model.DoctorDao;
import com.belmelin.main.shared.data._02_people.doctors.speciality_model.SpecialityDao;
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.TestimonialDao;
import com.belmelin.main.shared.network.retrofit.DoctorRetrofit;
import com.belmelin.main.shared.network.services.IDoctorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_DoctorServiceFactory implements Factory<IDoctorService> {
  private final ServiceModule module;

  private final Provider<DoctorRetrofit> retrofitProvider;

  private final Provider<DoctorDao> doctorDaoProvider;

  private final Provider<SpecialityDao> specialityDaoProvider;

  private final Provider<TestimonialDao> testimonialDaoProvider;

  public ServiceModule_DoctorServiceFactory(ServiceModule module,
      Provider<DoctorRetrofit> retrofitProvider,
      Provider<DoctorDao> doctorDaoProvider, Provider<SpecialityDao> specialityDaoProvider,
      Provider<TestimonialDao> testimonialDaoProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.doctorDaoProvider = doctorDaoProvider;
    this.specialityDaoProvider = specialityDaoProvider;
    this.testimonialDaoProvider = testimonialDaoProvider;
  }

  @Override
  public IDoctorService get() {
    // Providers are called in the order retrofit, DoctorDao, SpecialityDao, TestimonialDao, and a
    // provider that fails stops the rest.
    return doctorService(module, retrofitProvider.get(), doctorDaoProvider.get(), specialityDaoProvider.get(), testimonialDaoProvider.get());
  }

  /**
   * A null service from the module leads to an exception instead of a null injection.
   */
  public static IDoctorService doctorService(ServiceModule instance, DoctorRetrofit doctorRetrofit,
      DoctorDao doctorDao, SpecialityDao specialityDao, TestimonialDao testimonialDao) {
    return Preconditions.checkNotNullFromProvides(instance.doctorService(doctorRetrofit, doctorDao, specialityDao, testimonialDao));
  }
}
