/*
 * Supplies a DismissPremiumCardUseCase from a SuspendedUseCase.Configuration and an
 * InsuranceProviderRepository. The constructor only stores the module and providers; get resolves
 * both values on every call, configuration first, and hands them to the static helper. The helper
 * forwards to UseCaseModule and throws NullPointerException on a null result.
 */
package com.belmelin.main.injection;

import com.belmelin.domain.repository.InsuranceProviderRepository;
import com.belmelin.domain.usecase.SuspendedUseCase;
import com.belmelin.domain.usecase.insurance.DismissPremiumCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideDismissPremiumCardUseCaseFactory implements Factory<DismissPremiumCardUseCase> {
  private final UseCaseModule module;

  private final Provider<SuspendedUseCase.Configuration> useCaseConfigurationProvider;

  /**
   * The use case depends on the insurance provider repository rather than any treatment or content
   * card repository.
   */
  private final Provider<InsuranceProviderRepository> insuranceProviderRepositoryProvider;

  public UseCaseModule_ProvideDismissPremiumCardUseCaseFactory(UseCaseModule module,
      Provider<SuspendedUseCase.Configuration> useCaseConfigurationProvider,
      Provider<InsuranceProviderRepository> insuranceProviderRepositoryProvider) {
    this.module = module;
    this.useCaseConfigurationProvider = useCaseConfigurationProvider;
    this.insuranceProviderRepositoryProvider = insuranceProviderRepositoryProvider;
  }

  @Override
  public DismissPremiumCardUseCase get() {
    return provideDismissPremiumCardUseCase(module, useCaseConfigurationProvider.get(), insuranceProviderRepositoryProvider.get());
  }

  /**
   * Static so a caller that already has both values can build the use case without providers.
   */
  public static DismissPremiumCardUseCase provideDismissPremiumCardUseCase(UseCaseModule instance,
      SuspendedUseCase.Configuration useCaseConfiguration,
      InsuranceProviderRepository insuranceProviderRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDismissPremiumCardUseCase(useCaseConfiguration, insuranceProviderRepository));
  }
}
