// Stand-in for Datadog's OkHttp interceptor (com.datadog.android.DatadogInterceptor, SDK v1), which no
// registry serves. Written from this app's caller only: NetworkModule builds it with the named
// argument firstPartyHosts (hence Kotlin) and adds it to its OkHttp clients. Nothing is traced or
// sent anywhere: each request is passed on down the chain unchanged.
package com.datadog.android

import okhttp3.Interceptor
import okhttp3.Response

class DatadogInterceptor(firstPartyHosts: List<String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
