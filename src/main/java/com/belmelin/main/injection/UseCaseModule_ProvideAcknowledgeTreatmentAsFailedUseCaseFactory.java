/*
 * Supplies an AcknowledgeTreatmentAsFailedUseCase from a SuspendedUseCase.Configuration and a
 * TreatmentRepository. get resolves both from their providers on each call, configuration first,
 * and hands them with the stored UseCaseModule to the static helper. The helper forwards to the
 * module and throws NullPointerException if it returns null.
 */
package com.belmelin.main.injection;

import com.belmelin.domain.repository.TreatmentRepository;
import com.belmelin.domain.usecase.SuspendedUseCase;
import com.belmelin.domain.usecase.treatment.AcknowledgeTreatmentAsFailedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideAcknowledgeTreatmentAsFailedUseCaseFactory implements Factory<AcknowledgeTreatmentAsFailedUseCase> {
  private final UseCaseModule module;

  /**
   * Typed to SuspendedUseCase.Configuration, not UseCase.Configuration; the module method's
   * parameter fixes which binding is required.
   */
  private final Provider<SuspendedUseCase.Configuration> useCaseConfigurationProvider;

  private final Provider<TreatmentRepository> treatmentRepositoryProvider;

  public UseCaseModule_ProvideAcknowledgeTreatmentAsFailedUseCaseFactory(UseCaseModule module,
      Provider<SuspendedUseCase.Configuration> useCaseConfigurationProvider,
      Provider<TreatmentRepository> treatmentRepositoryProvider) {
    this.module = module;
    this.useCaseConfigurationProvider = useCaseConfigurationProvider;
    this.treatmentRepositoryProvider = treatmentRepositoryProvider;
  }

  @Override
  public AcknowledgeTreatmentAsFailedUseCase get() {
    // Both providers are called anew on every request; this object keeps no use case between
    // calls.
    return provideAcknowledgeTreatmentAsFailedUseCase(module, useCaseConfigurationProvider.get(), treatmentRepositoryProvider.get());
  }

  public static AcknowledgeTreatmentAsFailedUseCase provideAcknowledgeTreatmentAsFailedUseCase(
      UseCaseModule instance, SuspendedUseCase.Configuration useCaseConfiguration,
      TreatmentRepository treatmentRepository) {
    // Only the module's result is null-checked.
    return Preconditions.checkNotNullFromProvides(instance.provideAcknowledgeTreatmentAsFailedUseCase(useCaseConfiguration, treatmentRepository));
  }
}
