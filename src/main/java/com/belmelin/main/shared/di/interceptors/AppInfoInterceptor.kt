/*
 * Stamps every outgoing request with app identity headers: the package name under tc-appid and
 * inside the User-Agent, plus a fixed version string and the platform name.
 */
package com.belmelin.main.shared.di.interceptors

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class AppInfoInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val appHeader = "tc-appid"
        val appName = context.packageName
        val userAgent = "Android(4.68.1;1942803655;$appName)"

        // addHeader appends rather than replaces, so a header the request already carries is sent
        // twice.
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader(appHeader, appName)
                .addHeader("User-Agent", userAgent)
                .addHeader("X-APP-VERSION", "4.68.1")
                .addHeader("X-APP-PLATFORM", "Android")
                .build()
        )
    }
}
