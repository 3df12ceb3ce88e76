/*
 * Supplies a DismissTreatmentUseCase through the module method
 * provideDismissTreatmentDocumentsUseCase, from a SuspendedUseCase.Configuration and a
 * TreatmentRepository. get resolves both from their providers on each call and hands them to the
 * static helper, which forwards to UseCaseModule and rejects null.
 */
package com.belmelin.main.injection;

import com.belmelin.domain.repository.TreatmentRepository;
import com.belmelin.domain.usecase.SuspendedUseCase;
import com.belmelin.domain.usecase.treatment.DismissTreatmentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory and module method names mention documents, but the bound type is
 * DismissTreatmentUseCase.
 */
public final class UseCaseModule_ProvideDismissTreatmentDocumentsUseCaseFactory implements Factory<DismissTreatmentUseCase> {
  private final UseCaseModule module;

  private final Provider<SuspendedUseCase.Configuration> useCaseConfigurationProvider;

  private final Provider<TreatmentRepository> treatmentRepositoryProvider;

  public UseCaseModule_ProvideDismissTreatmentDocumentsUseCaseFactory(UseCaseModule module,
      Provider<SuspendedUseCase.Configuration> useCaseConfigurationProvider,
      Provider<TreatmentRepository> treatmentRepositoryProvider) {
    this.module = module;
    this.useCaseConfigurationProvider = useCaseConfigurationProvider;
    this.treatmentRepositoryProvider = treatmentRepositoryProvider;
  }

  @Override
  public DismissTreatmentUseCase get() {
    // Each request re-queries both providers, configuration first; this object caches nothing.
    return provideDismissTreatmentDocumentsUseCase(module, useCaseConfigurationProvider.get(), treatmentRepositoryProvider.get());
  }

  public static DismissTreatmentUseCase provideDismissTreatmentDocumentsUseCase(UseCaseModule instance,
      SuspendedUseCase.Configuration useCaseConfiguration,
      TreatmentRepository treatmentRepository) {
    // A null from the module surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDismissTreatmentDocumentsUseCase(useCaseConfiguration, treatmentRepository));
  }
}
