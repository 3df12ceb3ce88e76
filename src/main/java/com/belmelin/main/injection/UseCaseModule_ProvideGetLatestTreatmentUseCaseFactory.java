/*
 * Supplies an ObserveLatestDismissedTreatmentIdUseCase through the module method
 * provideGetLatestTreatmentUseCase, from a UseCase.Configuration and a TreatmentRepository. get
 * resolves both on each call, configuration first, and passes them to the static helper, which
 * forwards to UseCaseModule and rejects null.
 */
package com.belmelin.main.injection;

import com.belmelin.domain.repository.TreatmentRepository;
import com.belmelin.domain.usecase.UseCase;
import com.belmelin.domain.usecase.treatment.ObserveLatestDismissedTreatmentIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory name says GetLatestTreatment, but the bound type is
 * ObserveLatestDismissedTreatmentIdUseCase.
 */
public final class UseCaseModule_ProvideGetLatestTreatmentUseCaseFactory implements Factory<ObserveLatestDismissedTreatmentIdUseCase> {
  private final UseCaseModule module;

  private final Provider<UseCase.Configuration> useCaseConfigurationProvider;

  private final Provider<TreatmentRepository> treatmentRepositoryProvider;

  public UseCaseModule_ProvideGetLatestTreatmentUseCaseFactory(UseCaseModule module,
      Provider<UseCase.Configuration> useCaseConfigurationProvider,
      Provider<TreatmentRepository> treatmentRepositoryProvider) {
    this.module = module;
    this.useCaseConfigurationProvider = useCaseConfigurationProvider;
    this.treatmentRepositoryProvider = treatmentRepositoryProvider;
  }

  @Override
  public ObserveLatestDismissedTreatmentIdUseCase get() {
    // Both providers are queried anew on each request; this object caches nothing.
    return provideGetLatestTreatmentUseCase(module, useCaseConfigurationProvider.get(), treatmentRepositoryProvider.get());
  }

  public static ObserveLatestDismissedTreatmentIdUseCase provideGetLatestTreatmentUseCase(
      UseCaseModule instance, UseCase.Configuration useCaseConfiguration,
      TreatmentRepository treatmentRepository) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetLatestTreatmentUseCase(useCaseConfiguration, treatmentRepository));
  }
}
