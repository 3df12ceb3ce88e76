/*
 * Copies stored UTM attribution values from shared preferences into five X-UTM headers, reading
 * them again on every request.
 */
package com.belmelin.main.shared.di.interceptors

import com.belmelin.main.shared.network.services.ISharedPreferencesService
import okhttp3.Interceptor
import okhttp3.Response

class UtmInterceptor(private val sharedPreferencesService: ISharedPreferencesService) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("X-UTM-MEDIUM", sharedPreferencesService.getString("utm_medium", "organic"))
                .addHeader("X-UTM-CAMPAIGN", sharedPreferencesService.getString("utm_campaign", "1036-apps-android-default"))
                .addHeader("X-UTM-SOURCE", sharedPreferencesService.getString("utm_source"))
                .addHeader("X-UTM-CONTENT", sharedPreferencesService.getString("utm_content"))
                .addHeader("X-UTM-TERM", sharedPreferencesService.getString("utm_term"))
                .build()
        )
    }
}
