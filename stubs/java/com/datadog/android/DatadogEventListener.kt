// Stand-in for Datadog's OkHttp event listener (com.datadog.android.DatadogEventListener, SDK v1),
// which no registry serves. Written from this app's caller only: NetworkModule passes
// DatadogEventListener.Factory() to OkHttpClient.Builder.eventListenerFactory. It records nothing:
// each call gets a listener that keeps OkHttp's no-op defaults.
package com.datadog.android

import okhttp3.Call
import okhttp3.EventListener

class DatadogEventListener : EventListener() {

    class Factory : EventListener.Factory {
        override fun create(call: Call): EventListener = DatadogEventListener()
    }
}
