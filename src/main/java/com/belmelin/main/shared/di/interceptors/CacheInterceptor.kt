/*
 * Rewrites responses after the network returns them so an OkHttp cache can reuse them briefly.
 * intercept first runs the request, then asks both shouldCache overloads, and only replaces the
 * Cache-Control header when both agree.
 */
package com.belmelin.main.shared.di.interceptors

import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks successful responses as cacheable for 5 seconds,
 * unless they already carry a Cache-Control header.
 */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)

        // Both checks must pass; a 200 from a URL containing v3/mobile/treatment/ comes back
        // unchanged.
        if (!shouldCache(originalResponse)
            || !shouldCache(request.url)
        ) return originalResponse

        val maxAge = 5
        // Renders as max-age=5 when written into the header.
        val cacheControl = CacheControl.Builder()
            .maxAge(maxAge, TimeUnit.SECONDS)
            .build()

        return originalResponse.newBuilder()
            .header("Cache-Control", cacheControl.toString())
            .build()
    }

    private fun shouldCache(response: Response): Boolean {
        // isSuccessful covers 200 to 299, so the extra code check also excludes responses such as
        // 204 or 206.
        if (!response.isSuccessful || response.code != 200) {
            return false
        }

        // Header names are lowercased before comparing, so Cache-Control in any casing counts.
        val hasCacheControlHeader =
            response.headers.any { it.first.lowercase(Locale.ROOT) == "cache-control" }
        if (hasCacheControlHeader) {
            // if it does, don't override
            return false
        }

        return true
    }

    private fun shouldCache(url: HttpUrl): Boolean {
        // Substring match on the whole URL string, so the path text appearing anywhere in it
        // excludes caching.
        return !url.toString().contains("v3/mobile/treatment/")
    }
}
