/*
 * Supplies a GetFaqsUseCase from a UseCase.Configuration and a FaqRepository. get resolves both on
 * each call, configuration first, and passes them to the static helper, which forwards to
 * UseCaseModule and rejects a null result.
 */
package com.belmelin.main.injection;

import com.belmelin.domain.repository.FaqRepository;
import com.belmelin.domain.usecase.UseCase;
import com.belmelin.domain.usecase.faq.GetFaqsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetFaqsUseCaseFactory implements Factory<GetFaqsUseCase> {
  private final UseCaseModule module;

  /**
   * Uses UseCase.Configuration, not the SuspendedUseCase one, matching the module method's
   * parameter.
   */
  private final Provider<UseCase.Configuration> useCaseConfigurationProvider;

  private final Provider<FaqRepository> faqRepositoryProvider;

  public UseCaseModule_ProvideGetFaqsUseCaseFactory(UseCaseModule module,
      Provider<UseCase.Configuration> useCaseConfigurationProvider,
      Provider<FaqRepository> faqRepositoryProvider) {
    this.module = module;
    this.useCaseConfigurationProvider = useCaseConfigurationProvider;
    this.faqRepositoryProvider = faqRepositoryProvider;
  }

  @Override
  public GetFaqsUseCase get() {
    // Nothing is cached; each call re-queries both providers.
    return provideGetFaqsUseCase(module, useCaseConfigurationProvider.get(), faqRepositoryProvider.get());
  }

  public static GetFaqsUseCase provideGetFaqsUseCase(UseCaseModule instance,
      UseCase.Configuration useCaseConfiguration, FaqRepository faqRepository) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFaqsUseCase(useCaseConfiguration, faqRepository));
  }
}
