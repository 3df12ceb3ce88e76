/*
 * Builds the OkHttp parts the app's HTTP clients are made from and assembles four clients from
 * them: an anonymous one, an authenticated one with a response cache interceptor, one for the
 * video backend, and one with optional certificate pinning. The parts are a logger that cuts text
 * from the access token onward, a Datadog interceptor for the app's own hosts, a 10 MB disk cache,
 * and device, app info, UTM and OAuth2 interceptors. Application interceptors run in the order
 * they are added, and the logging interceptor is added after the others in every client, so it
 * logs each request after they have changed it. Every client uses 10-second connect, write and
 * read timeouts.
 */
package com.belmelin.main.shared.di

import android.content.Context
import com.datadog.android.DatadogEventListener
import com.datadog.android.DatadogInterceptor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belmelin.domain.usecase.authentication.ObserveTokenUseCase
import com.belmelin.domain.usecase.authentication.RefreshTokenUseCase
import com.belmelin.main.shared.baseUrl
import com.belmelin.main.shared.mobileConfigBaseUrl
import com.belmelin.main.shared.patientAppUrl
import com.belmelin.main.shared.videoClientUrl
import com.belmelin.main.shared.di.interceptors.AppInfoInterceptor
import com.belmelin.main.shared.di.interceptors.CacheInterceptor
import com.belmelin.main.shared.di.interceptors.DeviceInterceptor
import com.belmelin.main.shared.di.interceptors.OAuth2Interceptor
import com.belmelin.main.shared.di.interceptors.UtmInterceptor
import com.belmelin.main.shared.extensions.helper.CustomTrust
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.security.GeneralSecurityException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

class NetworkModule {

    /**
     * Passes OkHttp log lines to the app's logMessage. At the BASIC level set below, only request
     * and response lines with their URLs are logged, so a token can reach this logger only through
     * a URL.
     */
    fun loggingInterceptor(): HttpLoggingInterceptor {
        val logger = object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                // Cut the message before the token so it never reaches the log
                if (message.contains("access_token"))
                    // For example, a line ending in "/x?access_token=abc" is logged only up to
                    // "/x?".
                    logMessage(message.substring(0, message.indexOf("access_token")))
                else
                    logMessage(message, 4)
            }

        }
        // BASIC logs only the method, URL, status, duration and size, with no headers or bodies.
        return HttpLoggingInterceptor(logger).setLevel(HttpLoggingInterceptor.Level.BASIC)
    }

    /**
     * These four hosts are passed as first-party hosts, so Datadog traces requests to them. Each
     * host comes from a helper that reads it from the context.
     */
    fun dataDogInterceptor(context: Context) = DatadogInterceptor(
        firstPartyHosts = listOf(
            baseUrl(context),
            mobileConfigBaseUrl(context),
            patientAppUrl(context),
            videoClientUrl(context)
        )
    )

    /**
     * The cache lives in the "tccache" subfolder of the app's cache directory.
     */
    fun cacheDir(context: Context): File = File(context.cacheDir, "tccache")

    /**
     * 10 * 1000 * 1000 is 10,000,000 bytes (about 9.5 MiB). OkHttp evicts the least recently used
     * entries once the cache grows past that size.
     */
    fun cache(cacheDir: File): Cache = Cache(cacheDir, 10 * 1000 * 1000)

    fun cacheInterceptor(): CacheInterceptor = CacheInterceptor()

    fun provideDeviceInterceptor(context: Context): DeviceInterceptor {
        return DeviceInterceptor(context)
    }

    fun provideAppInfoInterceptor(context: Context): AppInfoInterceptor {
        return AppInfoInterceptor(context)
    }

    fun provideUtmInterceptor(sharedPreferencesService: ISharedPreferencesService): UtmInterceptor {
        return UtmInterceptor(sharedPreferencesService)
    }

    fun provideOAuth2Interceptor(
        dispatcher: CoroutineDispatcher,
        refreshTokenUseCase: RefreshTokenUseCase,
        observeTokenUseCase: ObserveTokenUseCase,
    ): OAuth2Interceptor {
        return OAuth2Interceptor(dispatcher, refreshTokenUseCase, observeTokenUseCase)
    }

    /**
     * Builds the client for requests without a user: it has no OAuth2 interceptor, no disk cache
     * and no Datadog event listener. Device, app info and UTM run first, so Datadog and then
     * logging see the request with their changes.
     */
    fun provideAnonymousOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        datadogInterceptor: DatadogInterceptor,
        deviceInterceptor: DeviceInterceptor,
        appInfoInterceptor: AppInfoInterceptor,
        utmInterceptor: UtmInterceptor,
    ) = OkHttpClient
        .Builder()
        .addInterceptor(deviceInterceptor)
        .addInterceptor(appInfoInterceptor)
        .addInterceptor(utmInterceptor)
        .addInterceptor(datadogInterceptor)
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * Builds the authenticated client. OAuth2 is added first, so it wraps every later interceptor
     * and the network call. The cache interceptor is a network interceptor: it runs only when a
     * request goes past the cache to the network, and the response it returns is what the cache
     * stores.
     */
    fun okHttpClient(
        oAuth2Interceptor: OAuth2Interceptor,
        deviceInterceptor: DeviceInterceptor,
        appInfoInterceptor: AppInfoInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        datadogInterceptor: DatadogInterceptor,
        utmInterceptor: UtmInterceptor,
        cacheInterceptor: CacheInterceptor,
        cache: Cache
    ) = OkHttpClient
        .Builder()
        .addInterceptor(oAuth2Interceptor)
        .addInterceptor(deviceInterceptor)
        .addInterceptor(appInfoInterceptor)
        .addInterceptor(utmInterceptor)
        .addInterceptor(datadogInterceptor)
        .eventListenerFactory(DatadogEventListener.Factory())
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(loggingInterceptor)
        .addNetworkInterceptor(cacheInterceptor)
        .cache(cache)
        .build()

    /**
     * Builds the video backend client. It has no OAuth2 or UTM interceptor and no Datadog event
     * listener, but it has the network cache interceptor and the disk cache.
     */
    fun provideVideoBackendOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        datadogInterceptor: DatadogInterceptor,
        deviceInterceptor: DeviceInterceptor,
        appInfoInterceptor: AppInfoInterceptor,
        cacheInterceptor: CacheInterceptor,
        cache: Cache
    ) = OkHttpClient
        .Builder()
        .addInterceptor(deviceInterceptor)
        .addInterceptor(appInfoInterceptor)
        .addInterceptor(datadogInterceptor)
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(loggingInterceptor)
        .addNetworkInterceptor(cacheInterceptor)
        .cache(cache)
        .build()

    /**
     * Builds the authenticated client without the cache interceptor. The pinning choice is made
     * once, when this method runs, so a later change to the remote flag affects only clients built
     * after it.
     */
    fun secureOkHttpClient(
        oAuth2Interceptor: OAuth2Interceptor,
        deviceInterceptor: DeviceInterceptor,
        appInfoInterceptor: AppInfoInterceptor,
        utmInterceptor: UtmInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        datadogInterceptor: DatadogInterceptor,
        cache: Cache,
    ): OkHttpClient {
        // Reads the currently activated remote config value. Only the exact string "true" turns
        // pinning on; any other value takes the else branch.
        val ff = FirebaseRemoteConfig.getInstance().getString("ssl_pinning_enabled")

        return when {
            // Pin to the bundled certificates when the remote flag is on
            ff == "true" -> {
                try {
                    // The same trust manager goes into the SSLContext and into sslSocketFactory
                    // below, because OkHttp needs the trust manager that matches the factory.
                    val trustManager =
                        CustomTrust.trustManagerForCertificates(CustomTrust.trustedCertificatesInputStreamSec())
                    val sslContext = SSLContext.getInstance("TLS")
                    // Passing null key managers means no client certificate is sent, and a null
                    // SecureRandom leaves the default source in place.
                    sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
                    val sslSocketFactory = sslContext.socketFactory
                    OkHttpClient
                        .Builder()
                        .addInterceptor(oAuth2Interceptor)
                        .addInterceptor(deviceInterceptor)
                        .addInterceptor(appInfoInterceptor)
                        .addInterceptor(utmInterceptor)
                        .addInterceptor(datadogInterceptor)
                        .eventListenerFactory(DatadogEventListener.Factory())
                        .sslSocketFactory(sslSocketFactory, trustManager)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .addInterceptor(loggingInterceptor)
                        .cache(cache)
                        .build()
                } catch (e: GeneralSecurityException) {
                    // A failure while setting up pinning is rethrown unchecked, so building the
                    // client fails and never falls back to the unpinned builder.
                    throw RuntimeException(e)
                }
            }
            else -> {
                // Same chain as the pinned branch but without sslSocketFactory, so the platform's
                // default certificate checks apply.
                OkHttpClient
                    .Builder()
                    .addInterceptor(oAuth2Interceptor)
                    .addInterceptor(deviceInterceptor)
                    .addInterceptor(appInfoInterceptor)
                    .addInterceptor(utmInterceptor)
                    .addInterceptor(datadogInterceptor)
                    .eventListenerFactory(DatadogEventListener.Factory())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .cache(cache)
                    .build()
            }
        }
    }
}
