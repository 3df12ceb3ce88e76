/*
 * Supplies the IO CoroutineDispatcher: each get call builds a fresh DispatcherModule through
 * newInstance and asks it for the dispatcher.
 */
package com.belmelin.main.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher(newInstance());
  }

  public static CoroutineDispatcher provideIoDispatcher(DispatcherModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }

  public static DispatcherModule newInstance() {
    return new DispatcherModule();
  }
}
