/*
 * Supplies a GetHomePremiumCardUseCase from a UseCase.Configuration, a PatientRepository and an
 * InsuranceProviderRepository. get resolves all three from their providers on each call, in that
 * order, and hands them to the static helper together with the stored UseCaseModule. The helper
 * forwards to the module and throws NullPointerException if it returns null.
 */
package com.belmelin.main.injection;

import com.belmelin.domain.repository.InsuranceProviderRepository;
import com.belmelin.domain.repository.PatientRepository;
import com.belmelin.domain.usecase.UseCase;
import com.belmelin.domain.usecase.insurance.GetHomePremiumCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetHomePremiumCardUseCaseFactory implements Factory<GetHomePremiumCardUseCase> {
  private final UseCaseModule module;

  private final Provider<UseCase.Configuration> useCaseConfigurationProvider;

  /**
   * Patient data and insurance provider data both feed this use case, so both repository bindings
   * are required.
   */
  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<InsuranceProviderRepository> insuranceProviderRepositoryProvider;

  public UseCaseModule_ProvideGetHomePremiumCardUseCaseFactory(UseCaseModule module,
      Provider<UseCase.Configuration> useCaseConfigurationProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<InsuranceProviderRepository> insuranceProviderRepositoryProvider) {
    this.module = module;
    this.useCaseConfigurationProvider = useCaseConfigurationProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.insuranceProviderRepositoryProvider = insuranceProviderRepositoryProvider;
  }

  @Override
  public GetHomePremiumCardUseCase get() {
    // Order is configuration, patient repository, insurance provider repository, matching the
    // helper's parameters; every call resolves all three again.
    return provideGetHomePremiumCardUseCase(module, useCaseConfigurationProvider.get(), patientRepositoryProvider.get(), insuranceProviderRepositoryProvider.get());
  }

  /**
   * Static so a caller holding all three values can build the use case without providers.
   */
  public static GetHomePremiumCardUseCase provideGetHomePremiumCardUseCase(UseCaseModule instance,
      UseCase.Configuration useCaseConfiguration, PatientRepository patientRepository,
      InsuranceProviderRepository insuranceProviderRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetHomePremiumCardUseCase(useCaseConfiguration, patientRepository, insuranceProviderRepository));
  }
}
