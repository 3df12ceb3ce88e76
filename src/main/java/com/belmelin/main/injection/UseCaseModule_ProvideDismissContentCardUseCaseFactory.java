/*
 * Supplies a DismissContentCardUseCase from a SuspendedUseCase.Configuration and a
 * ContentCardRepository. get resolves both through their providers on each call and passes them,
 * with the stored UseCaseModule, to the static helper, which forwards to the module and refuses
 * null.
 */
package com.belmelin.main.injection;

import com.belmelin.domain.repository.ContentCardRepository;
import com.belmelin.domain.usecase.SuspendedUseCase;
import com.belmelin.domain.usecase.content_card.DismissContentCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideDismissContentCardUseCaseFactory implements Factory<DismissContentCardUseCase> {
  private final UseCaseModule module;

  private final Provider<SuspendedUseCase.Configuration> useCaseConfigurationProvider;

  /**
   * Held as a provider so the repository is only resolved when a use case is requested.
   */
  private final Provider<ContentCardRepository> contentCardRepositoryProvider;

  public UseCaseModule_ProvideDismissContentCardUseCaseFactory(UseCaseModule module,
      Provider<SuspendedUseCase.Configuration> useCaseConfigurationProvider,
      Provider<ContentCardRepository> contentCardRepositoryProvider) {
    this.module = module;
    this.useCaseConfigurationProvider = useCaseConfigurationProvider;
    this.contentCardRepositoryProvider = contentCardRepositoryProvider;
  }

  @Override
  public DismissContentCardUseCase get() {
    // Configuration is fetched before the repository; nothing is cached between calls.
    return provideDismissContentCardUseCase(module, useCaseConfigurationProvider.get(), contentCardRepositoryProvider.get());
  }

  public static DismissContentCardUseCase provideDismissContentCardUseCase(UseCaseModule instance,
      SuspendedUseCase.Configuration useCaseConfiguration,
      ContentCardRepository contentCardRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDismissContentCardUseCase(useCaseConfiguration, contentCardRepository));
  }
}
