/*
 * Supplies a CancelTreatmentUseCase from a SuspendedUseCase.Configuration and a
 * TreatmentRepository. get pulls both from their providers on each request, configuration first,
 * then passes them to the static helper, which forwards to UseCaseModule and rejects a null
 * result.
 */
package com.belmelin.main.injection;

import com.belmelin.domain.repository.TreatmentRepository;
import com.belmelin.domain.usecase.SuspendedUseCase;
import com.belmelin.domain.usecase.treatment.CancelTreatmentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideCancelTreatmentUseCaseFactory implements Factory<CancelTreatmentUseCase> {
  private final UseCaseModule module;

  /**
   * Uses the SuspendedUseCase variant of the configuration, matching the module method's
   * parameter.
   */
  private final Provider<SuspendedUseCase.Configuration> useCaseConfigurationProvider;

  private final Provider<TreatmentRepository> treatmentRepositoryProvider;

  public UseCaseModule_ProvideCancelTreatmentUseCaseFactory(UseCaseModule module,
      Provider<SuspendedUseCase.Configuration> useCaseConfigurationProvider,
      Provider<TreatmentRepository> treatmentRepositoryProvider) {
    this.module = module;
    this.useCaseConfigurationProvider = useCaseConfigurationProvider;
    this.treatmentRepositoryProvider = treatmentRepositoryProvider;
  }

  @Override
  public CancelTreatmentUseCase get() {
    // Repeated calls resolve the configuration and repository again and call the module again.
    return provideCancelTreatmentUseCase(module, useCaseConfigurationProvider.get(), treatmentRepositoryProvider.get());
  }

  public static CancelTreatmentUseCase provideCancelTreatmentUseCase(UseCaseModule instance,
      SuspendedUseCase.Configuration useCaseConfiguration,
      TreatmentRepository treatmentRepository) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelTreatmentUseCase(useCaseConfiguration, treatmentRepository));
  }
}
