/*
 * Sends analytics to Mixpanel and Braze, checking consent through TcCmpManager before each
 * Mixpanel track and each Braze custom event. The Mixpanel instance and token come from the
 * application object, which is obtained by casting the injected context, so that context must be
 * the MyApplication instance. setUpTracking links the account id to both SDKs. The track methods
 * then send named events, with or without parameters. setupSuperProps registers properties on
 * Mixpanel directly.
 */
package com.belmelin.main.shared.network.services

import android.content.Context
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.belmelin.main.MyApplication
import com.belmelin.main.TcCmpManager
import com.belmelin.main.shared.Purpose
import com.belmelin.main.shared.Vendor
import com.belmelin.main.shared.extensions.logMessage
import java.util.Date
import org.json.JSONObject

class TrackingService(
    private val context:Context,
    private val sharedPreferencesService: ISharedPreferencesService
):ITrackingService {
    /**
     * The cast throws during construction if the context is not a MyApplication.
     */
    private val application = context as MyApplication
    override fun setUpTracking(
        accountId: Int,
        sharedPreferencesService: ISharedPreferencesService,
        application: MyApplication,
    ) {
        // This uses the application passed in, not the field. Braze is told the user id even when
        // Mixpanel consent is off.
        if (TcCmpManager.isConsentEnabled(Purpose.PRODUCT_ANALYSIS.purpose, Vendor.MIXPANEL.vendor)) application.identifyProfileInMixpanel(accountId)
        Braze.getInstance(context).changeUser("$accountId")
    }
    override fun track(s: String, mixPanel: Boolean) {
        if (mixPanel) {
            // An empty token skips tracking, and with mixPanel false the call does nothing at all.
            if (application.MIXPANEL_TOKEN.isNotEmpty()) {
                if (TcCmpManager.isConsentEnabled(Purpose.PRODUCT_ANALYSIS.purpose, Vendor.MIXPANEL.vendor)) application.mixpanel.track(s)
            }
        }
    }

    override fun trackMixpanel(s: String) {
        if (application.MIXPANEL_TOKEN.isNotEmpty()) {
            if (TcCmpManager.isConsentEnabled(Purpose.PRODUCT_ANALYSIS.purpose, Vendor.MIXPANEL.vendor)) application.mixpanel.track(s)
        }
    }

    override fun trackMixpanelWithParams(s: String, params: Map<String, String>) {
        if (application.MIXPANEL_TOKEN.isNotEmpty()) {
            if (TcCmpManager.isConsentEnabled(Purpose.PRODUCT_ANALYSIS.purpose, Vendor.MIXPANEL.vendor)) application.mixpanel.trackMap(s, params)
        }
    }

    override fun trackBraze(customEvent: String, params: Map<String, Any?>) {
        // This stays null when params is empty, so the event is logged without properties.
        var brazeProperties: BrazeProperties? = null
        if (params.isNotEmpty()) {
            brazeProperties = BrazeProperties()
            for ((key, value) in params) {
                // Only these six value types are copied. A null or any other value is logged and
                // skipped, and the event still goes out without that key.
                when (value) {
                    is Date -> brazeProperties.addProperty(key, value)
                    is String -> brazeProperties.addProperty(key, value)
                    is Int -> brazeProperties.addProperty(key, value)
                    is Long -> brazeProperties.addProperty(key, value)
                    is Double -> brazeProperties.addProperty(key, value)
                    is Boolean -> brazeProperties.addProperty(key, value)
                    else -> brazeProperties.logMessage("Attempt to add wrong Braze property type.")
                }
            }
        }
        // The properties are built before the consent check, which decides only whether the event
        // is sent.
        if (TcCmpManager.isConsentEnabled(Purpose.PRODUCT_ANALYSIS.purpose, Vendor.BRAZE_ESSENTIAL_TRACKING.vendor)) Braze.getInstance(context).logCustomEvent(customEvent, brazeProperties)
    }

    override fun setupSuperProps(props: JSONObject) {
        application.mixpanel.registerSuperProperties(props)
    }
}
