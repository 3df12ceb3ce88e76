/*
 * Supplies a GetCategoryProductsForSlotUseCase from three inputs: a
 * SuspendedUseCase.Configuration, an OtcRepository and another use case,
 * RefreshSlotCategoryProductsUseCase. get resolves all three from their providers on each call, in
 * that order, and hands them with the stored UseCaseModule to the static helper. The helper
 * forwards to the module and throws NullPointerException if it returns null.
 */
package com.belmelin.main.injection;

import com.belmelin.domain.repository.OtcRepository;
import com.belmelin.domain.usecase.SuspendedUseCase;
import com.belmelin.domain.usecase.otc.GetCategoryProductsForSlotUseCase;
import com.belmelin.domain.usecase.otc.RefreshSlotCategoryProductsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetCategoryProductsForSlotUseCaseFactory implements Factory<GetCategoryProductsForSlotUseCase> {
  private final UseCaseModule module;

  private final Provider<SuspendedUseCase.Configuration> useCaseConfigurationProvider;

  private final Provider<OtcRepository> otcRepositoryProvider;

  /**
   * One use case is fed into another here, so building this one also resolves a
   * RefreshSlotCategoryProductsUseCase through its own binding each time get runs.
   */
  private final Provider<RefreshSlotCategoryProductsUseCase> refreshSlotCategoryProductsUseCaseProvider;

  public UseCaseModule_ProvideGetCategoryProductsForSlotUseCaseFactory(UseCaseModule module,
      Provider<SuspendedUseCase.Configuration> useCaseConfigurationProvider,
      Provider<OtcRepository> otcRepositoryProvider,
      Provider<RefreshSlotCategoryProductsUseCase> refreshSlotCategoryProductsUseCaseProvider) {
    this.module = module;
    this.useCaseConfigurationProvider = useCaseConfigurationProvider;
    this.otcRepositoryProvider = otcRepositoryProvider;
    this.refreshSlotCategoryProductsUseCaseProvider = refreshSlotCategoryProductsUseCaseProvider;
  }

  @Override
  public GetCategoryProductsForSlotUseCase get() {
    // Providers are queried in order configuration, repository, refresh use case, matching the
    // helper's parameter order.
    return provideGetCategoryProductsForSlotUseCase(module, useCaseConfigurationProvider.get(), otcRepositoryProvider.get(), refreshSlotCategoryProductsUseCaseProvider.get());
  }

  /**
   * Static so a caller holding all three values can build the use case without providers.
   */
  public static GetCategoryProductsForSlotUseCase provideGetCategoryProductsForSlotUseCase(
      UseCaseModule instance, SuspendedUseCase.Configuration useCaseConfiguration,
      OtcRepository otcRepository,
      RefreshSlotCategoryProductsUseCase refreshSlotCategoryProductsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCategoryProductsForSlotUseCase(useCaseConfiguration, otcRepository, refreshSlotCategoryProductsUseCase));
  }
}
