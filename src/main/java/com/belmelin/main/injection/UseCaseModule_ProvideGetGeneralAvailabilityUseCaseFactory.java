/*
 * Supplies a GetGeneralAvailabilityUseCase from a UseCase.Configuration and a
 * TreatmentTypeRepository. get resolves both from their providers on every call, configuration
 * first, and hands them with the stored UseCaseModule to the static helper. The helper forwards to
 * the module and turns a null result into a NullPointerException.
 */
package com.belmelin.main.injection;

import com.belmelin.domain.repository.TreatmentTypeRepository;
import com.belmelin.domain.usecase.UseCase;
import com.belmelin.domain.usecase.treatment_types.GetGeneralAvailabilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetGeneralAvailabilityUseCaseFactory implements Factory<GetGeneralAvailabilityUseCase> {
  private final UseCaseModule module;

  private final Provider<UseCase.Configuration> useCaseConfigurationProvider;

  /**
   * Held as a provider, so the repository is resolved only when get runs.
   */
  private final Provider<TreatmentTypeRepository> treatmentTypeRepositoryProvider;

  public UseCaseModule_ProvideGetGeneralAvailabilityUseCaseFactory(UseCaseModule module,
      Provider<UseCase.Configuration> useCaseConfigurationProvider,
      Provider<TreatmentTypeRepository> treatmentTypeRepositoryProvider) {
    this.module = module;
    this.useCaseConfigurationProvider = useCaseConfigurationProvider;
    this.treatmentTypeRepositoryProvider = treatmentTypeRepositoryProvider;
  }

  @Override
  public GetGeneralAvailabilityUseCase get() {
    // Each call re-queries both providers; nothing is kept between calls.
    return provideGetGeneralAvailabilityUseCase(module, useCaseConfigurationProvider.get(), treatmentTypeRepositoryProvider.get());
  }

  public static GetGeneralAvailabilityUseCase provideGetGeneralAvailabilityUseCase(
      UseCaseModule instance, UseCase.Configuration useCaseConfiguration,
      TreatmentTypeRepository treatmentTypeRepository) {
    // Only the module's result is null-checked, not the arguments.
    return Preconditions.checkNotNullFromProvides(instance.provideGetGeneralAvailabilityUseCase(useCaseConfiguration, treatmentTypeRepository));
  }
}
