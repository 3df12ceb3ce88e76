/*
 * Supplies the Gson from ServiceModule.gson, which takes no inputs; the anonymous, app-version and
 * mobile-config Retrofit factories take a Gson as input.
 */
package com.belmelin.main.shared.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_GsonFactory implements Factory<Gson> {
  private final ServiceModule module;

  public ServiceModule_GsonFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static Gson gson(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
