/*
 * Creates an ExoPlayer by passing a Context to MediaModule.provideExoPlayer and checking the
 * result for null.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideExoPlayerFactory implements Factory<ExoPlayer> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  public MediaModule_ProvideExoPlayerFactory(MediaModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayer get() {
    // Each call invokes the module method again, so any reuse of one player has to come from that
    // method or from a caching wrapper around this factory.
    return provideExoPlayer(module, contextProvider.get());
  }

  public static ExoPlayer provideExoPlayer(MediaModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideExoPlayer(context));
  }
}
