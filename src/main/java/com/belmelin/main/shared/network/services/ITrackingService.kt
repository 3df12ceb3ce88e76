/*
 * Sends analytics events to Mixpanel and Braze, sets super properties and sets up tracking for an
 * account.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.MyApplication
import org.json.JSONObject

interface ITrackingService {

    /**
     * When callers leave out mixPanel, it defaults to true.
     */
    fun track(eventName: String, mixPanel: Boolean = true)

    fun trackMixpanel(eventName: String)

    fun trackBraze(customEvent: String, params: Map<String, Any?>)

    fun trackMixpanelWithParams(eventName: String, params: Map<String, String>)

    fun setupSuperProps(props: JSONObject)

    fun setUpTracking(accountId: Int, sharedPreferencesService: ISharedPreferencesService, application: MyApplication)
}
