/*
 * Adds device headers to each request: an id from getDeviceId, the model, the manufacturer and the
 * SDK level as a decimal string, for example 34.
 */
package com.belmelin.main.shared.di.interceptors

import android.content.Context
import android.os.Build
import com.belmelin.main.shared.network.services.getDeviceId
import okhttp3.Interceptor
import okhttp3.Response

class DeviceInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // getDeviceId is called again for every request rather than read once.
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("X-DEVICE-ID", getDeviceId(context))
                .addHeader("X-DEVICE-MODEL", Build.MODEL)
                .addHeader("X-DEVICE-MANUFACTURER", Build.MANUFACTURER)
                .addHeader("X-OS-VERSION", "${Build.VERSION.SDK_INT}")
                .build()
        )
    }
}
