/*
 * Supplies a GetFrequentTreatmentTypesUseCase from a UseCase.Configuration, a
 * TreatmentTypeRepository and a PatientRepository. The constructor only stores the module and the
 * three providers; get resolves all three values on every call, in that order, then passes them to
 * the static helper. The helper forwards to UseCaseModule and throws NullPointerException on a
 * null result.
 */
package com.belmelin.main.injection;

import com.belmelin.domain.repository.PatientRepository;
import com.belmelin.domain.repository.TreatmentTypeRepository;
import com.belmelin.domain.usecase.UseCase;
import com.belmelin.domain.usecase.treatment_types.GetFrequentTreatmentTypesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetFrequentTreatmentTypesUseCaseFactory implements Factory<GetFrequentTreatmentTypesUseCase> {
  private final UseCaseModule module;

  /**
   * Uses the plain UseCase configuration, matching the module method's parameter.
   */
  private final Provider<UseCase.Configuration> useCaseConfigurationProvider;

  private final Provider<TreatmentTypeRepository> treatmentTypeRepositoryProvider;

  /**
   * The use case draws on two repositories, so both bindings must be available for this factory to
   * resolve.
   */
  private final Provider<PatientRepository> patientRepositoryProvider;

  public UseCaseModule_ProvideGetFrequentTreatmentTypesUseCaseFactory(UseCaseModule module,
      Provider<UseCase.Configuration> useCaseConfigurationProvider,
      Provider<TreatmentTypeRepository> treatmentTypeRepositoryProvider,
      Provider<PatientRepository> patientRepositoryProvider) {
    this.module = module;
    this.useCaseConfigurationProvider = useCaseConfigurationProvider;
    this.treatmentTypeRepositoryProvider = treatmentTypeRepositoryProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
  }

  @Override
  public GetFrequentTreatmentTypesUseCase get() {
    // Resolution order is configuration, treatment type repository, patient repository; each call
    // resolves all three again.
    return provideGetFrequentTreatmentTypesUseCase(module, useCaseConfigurationProvider.get(), treatmentTypeRepositoryProvider.get(), patientRepositoryProvider.get());
  }

  /**
   * Static so a caller already holding the three values can skip the providers and keep the null
   * check.
   */
  public static GetFrequentTreatmentTypesUseCase provideGetFrequentTreatmentTypesUseCase(
      UseCaseModule instance, UseCase.Configuration useCaseConfiguration,
      TreatmentTypeRepository treatmentTypeRepository,
      PatientRepository patientRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetFrequentTreatmentTypesUseCase(useCaseConfiguration, treatmentTypeRepository, patientRepository));
  }
}
