/*
 * Holds one consent-management SDK instance for the whole process and routes consent queries
 * through it. init sets the SDK's shared config from the constants, creates and initializes the
 * instance, and keeps the preferences service. Every other method reaches the SDK through the
 * nullable instance. Before init they therefore open nothing and return empty lists, null, false
 * or the current time.
 */
package com.belmelin.main

import android.content.Context

import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.extensions.toServerString
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.network.services.ISharedPreferencesService

import java.util.Calendar

import net.consentmanager.sdk.CmpManager
import net.consentmanager.sdk.consentlayer.model.CmpConfig
import net.consentmanager.sdk.common.CmpError
import net.consentmanager.sdk.common.callbacks.OnErrorCallback

object TcCmpManager {
    private const val TC_DOMAIN = "delivery.consentmanager.net"
    private const val TC_APP_NAME = "SampleMed Android"
    private const val TC_LANGUAGE = "DE"
    private const val TC_ID = "YOUR_CMP_ID"
    private const val TC_STRING = "CP-Vw4gP-Vw4gAfcoBDEAzEgAAAAAAAAAAigAAAAAAAA"

    private var sharedPreferencesService: ISharedPreferencesService? = null
    private var tcCmpManager: CmpManager? = null

    fun init(context: Context, sharedPreferences: ISharedPreferencesService) {
        // CmpConfig is used directly rather than constructed, so these assignments change the
        // SDK's shared configuration values, not a new local object.
        val config = CmpConfig.apply {
            domain = TC_DOMAIN
            appName = TC_APP_NAME
            language = TC_LANGUAGE
            id = TC_ID
        }
        tcCmpManager = CmpManager.createInstance(context, config)
        sharedPreferencesService = sharedPreferences
        // initialize runs on the stored instance, so a failed or null creation simply makes it a
        // no-op.
        tcCmpManager?.initialize(context)
    }

    fun showConsent(context: Context) {
        tcCmpManager?.openConsentLayer(context)
    }

    fun showConsentAndUpdate(context: Context, runAfter: () -> Unit) {
        tcCmpManager?.openConsentLayer(context)
        // The callbacks are registered after the layer is opened. runAfter is called from two
        // places: from the error callback, after logging and a toast, and from the close listener.
        tcCmpManager?.withErrorCallback(object : OnErrorCallback{
            override fun onErrorOccurred(type: CmpError, message: String) {
                // 6 = error log level
                logMessage("TcCmpManager $type $message", 6)
                context.toast(message)
                runAfter()
            }
        })
        tcCmpManager?.withCloseListener {
            runAfter()
        }
    }

    fun getVendors(): List<String> {
        return tcCmpManager?.enabledVendorList ?: emptyList()
    }

    fun getPurposes(): List<String> {
        return tcCmpManager?.enabledPurposeList ?: emptyList()
    }

    fun getCmpString(): String? {
        return tcCmpManager?.exportCmpString()
    }

    fun getTcString() = TC_STRING

    /**
     * Formats calledLast with toServerString. The current time is formatted instead when there is
     * no instance, when calledLast is null or when toCalendar yields null. So in practice the
     * result is non-null despite the nullable return type.
     */
    fun getLastConsentRequest(): String? {
        return tcCmpManager?.calledLast?.let {
            it.toCalendar()?.let { calendar ->
                calendar.toServerString()
            }?:Calendar.getInstance().toServerString()
        } ?:Calendar.getInstance().toServerString()
    }

    /**
     * Returns true only when general, purpose and vendor consent all report true; a missing
     * instance yields false at the first check.
     */
    fun isConsentEnabled(purpose:String, vendor:String):Boolean {
        if (tcCmpManager?.hasConsent() == true) {
            if (tcCmpManager?.hasPurposeConsent(purpose) == true) {
                if (tcCmpManager?.hasVendorConsent(vendor) == true) {
                    return true
                }
            }
        }
        return false
    }
}
