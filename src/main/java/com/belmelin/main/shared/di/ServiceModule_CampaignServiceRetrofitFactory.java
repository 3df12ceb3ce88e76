/*
 * Supplies a CampaignServiceRetroFit by letting ServiceModule.campaignServiceRetrofit wrap the
 * Retrofit obtained from the provider; the campaign event service factory takes this type.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.CampaignServiceRetroFit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_CampaignServiceRetrofitFactory implements Factory<CampaignServiceRetroFit> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_CampaignServiceRetrofitFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CampaignServiceRetroFit get() {
    // Each get() calls the module again, and nothing is stored here.
    return campaignServiceRetrofit(module, retrofitProvider.get());
  }

  /**
   * Fails with an exception when the module returns null.
   */
  public static CampaignServiceRetroFit campaignServiceRetrofit(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.campaignServiceRetrofit(retrofit));
  }
}
