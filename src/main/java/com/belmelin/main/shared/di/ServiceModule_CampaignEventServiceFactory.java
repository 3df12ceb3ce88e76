/*
 * Supplies an ICampaignEventService by passing a CampaignServiceRetroFit and an
 * ISharedPreferencesService to ServiceModule.campaignEventService. CampaignServiceRetroFit is the
 * type that ServiceModule_CampaignServiceRetrofitFactory builds from a base Retrofit, so this
 * service sits one step above that wrapper.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.CampaignServiceRetroFit;
import com.belmelin.main.shared.network.services.ICampaignEventService;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_CampaignEventServiceFactory implements Factory<ICampaignEventService> {
  private final ServiceModule module;

  /**
   * The wrapper is resolved only inside get(), so building this factory does not request it.
   */
  private final Provider<CampaignServiceRetroFit> campaignServiceRetroFitProvider;

  private final Provider<ISharedPreferencesService> sharedPreferencesServiceProvider;

  public ServiceModule_CampaignEventServiceFactory(ServiceModule module,
      Provider<CampaignServiceRetroFit> campaignServiceRetroFitProvider,
      Provider<ISharedPreferencesService> sharedPreferencesServiceProvider) {
    this.module = module;
    this.campaignServiceRetroFitProvider = campaignServiceRetroFitProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public ICampaignEventService get() {
    // Because Java evaluates arguments left to right, the wrapper is obtained first and the
    // preferences service second.
    return campaignEventService(module, campaignServiceRetroFitProvider.get(), sharedPreferencesServiceProvider.get());
  }

  /**
   * Null results from the module are turned into an exception.
   */
  public static ICampaignEventService campaignEventService(ServiceModule instance,
      CampaignServiceRetroFit campaignServiceRetroFit,
      ISharedPreferencesService sharedPreferencesService) {
    return Preconditions.checkNotNullFromProvides(instance.campaignEventService(campaignServiceRetroFit, sharedPreferencesService));
  }
}
