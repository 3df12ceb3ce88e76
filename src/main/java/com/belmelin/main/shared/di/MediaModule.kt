package com.belmelin.main.shared.di

import android.content.Context
import coil.ImageLoader
import com.belmelin.main.shared.di.interceptors.OAuth2Interceptor
import com.google.android.exoplayer2.ExoPlayer
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class MediaModule {

    /**
     * Loads images that need the user's token, such as files stored in the backend.
     */
    fun provideAuthenticatedImageLoader(
        context: Context,
        loggingInterceptor: HttpLoggingInterceptor,
        oAuth2Interceptor: OAuth2Interceptor
    ): ImageLoader = ImageLoader.Builder(context)
        .okHttpClient {
            OkHttpClient.Builder()
                .addInterceptor(oAuth2Interceptor)
                .addInterceptor(loggingInterceptor)
                .build()
        }
        .build()

    /**
     * Loads public images, such as icons and logos; requests carry no token.
     */
    fun provideAnonymousImageLoader(
        context: Context,
        loggingInterceptor: HttpLoggingInterceptor
    ): ImageLoader = ImageLoader.Builder(context)
        .okHttpClient {
            OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build()
        }
        .build()

    /**
     * Each call builds a new player; its user must release it.
     */
    fun provideExoPlayer(context: Context): ExoPlayer = ExoPlayer.Builder(context).build()
}
