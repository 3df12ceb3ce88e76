// Stand-in for consentmanager's SDK entry point (net.consentmanager.sdk.CmpManager), which no registry
// serves. Written from this app's caller only (com.belmelin.main.TcCmpManager): createInstance(context,
// config), initialize(context), openConsentLayer(context), withErrorCallback(callback),
// withCloseListener { }, the properties enabledVendorList, enabledPurposeList and calledLast, and
// exportCmpString(), hasConsent(), hasPurposeConsent(id), hasVendorConsent(id).
// There is no consent server: the consent layer is a dialog built in code (ConsentLayerDialog), the
// answers are recorded on this device (ConsentRecord, SharedPreferences) and every query is answered
// from that record. Errors are posted to the main thread, because TcCmpManager registers its error
// callback and close listener right after calling openConsentLayer.
package net.consentmanager.sdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import net.consentmanager.sdk.common.CmpError
import net.consentmanager.sdk.common.callbacks.OnErrorCallback
import net.consentmanager.sdk.consentlayer.ConsentLayerDialog
import net.consentmanager.sdk.consentlayer.model.CmpConfig
import java.util.Date

class CmpManager private constructor(
    context: Context,
    private val domain: String,
    private val appName: String,
    private val language: String,
    private val id: String,
) {
    private val record = ConsentRecord(context, id)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var initialized = false
    private var errorCallback: OnErrorCallback? = null
    private var closeListener: (() -> Unit)? = null
    private var layer: ConsentLayerDialog? = null

    /** Checks the configuration; the consent layer opens only after a successful initialize. */
    fun initialize(context: Context) {
        initialized = id.isNotBlank() && domain.isNotBlank()
        if (!initialized) {
            reportError(CmpError.CONFIG_ERROR, "The consent configuration needs an id and a domain")
        }
    }

    fun openConsentLayer(context: Context) {
        if (!initialized) {
            reportError(CmpError.CONFIG_ERROR, "initialize() has not succeeded before openConsentLayer()")
            return
        }
        val activity = context as? Activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            reportError(CmpError.CONSENT_LAYER_ERROR, "The consent layer needs a live Activity to show on")
            return
        }
        if (layer?.isShowing == true) return
        layer = ConsentLayerDialog(activity, appName, record) {
            layer = null
            closeListener?.invoke()
        }.also { it.show() }
    }

    fun withErrorCallback(callback: OnErrorCallback): CmpManager {
        errorCallback = callback
        return this
    }

    fun withCloseListener(listener: () -> Unit): CmpManager {
        closeListener = listener
        return this
    }

    /** Vendors consented to on this device (with "Accept all": every vendor the app has asked about). */
    val enabledVendorList: List<String> get() = record.acceptedVendors()

    /** Purposes consented to on this device (with "Accept all": every purpose the app has asked about). */
    val enabledPurposeList: List<String> get() = record.acceptedPurposes()

    /** When the consent layer was last answered on this device; null before the first answer. */
    val calledLast: Date? get() = record.decidedAt

    /** The recorded answer as one string (URL-safe Base64 of its fields); null before the first answer. */
    fun exportCmpString(): String? {
        if (!record.decided) return null
        val text = listOf(
            "id=$id",
            "domain=$domain",
            "language=$language",
            "choice=${record.choice.name}",
            "purposes=${record.acceptedPurposes().joinToString(",")}",
            "vendors=${record.acceptedVendors().joinToString(",")}",
            "at=${record.decidedAt?.time}",
        ).joinToString(";")
        return Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /** True once the user has accepted all, or at least one purpose or vendor, in the consent layer. */
    fun hasConsent(): Boolean = when (record.choice) {
        ConsentRecord.Choice.ALL -> true
        ConsentRecord.Choice.NONE -> false
        ConsentRecord.Choice.CUSTOM -> record.acceptedPurposes().isNotEmpty() || record.acceptedVendors().isNotEmpty()
    }

    fun hasPurposeConsent(id: String): Boolean = record.hasPurpose(id)

    fun hasVendorConsent(id: String): Boolean = record.hasVendor(id)

    private fun reportError(type: CmpError, message: String) {
        mainHandler.post { errorCallback?.onErrorOccurred(type, message) }
    }

    companion object {
        @JvmStatic
        fun createInstance(context: Context, config: CmpConfig): CmpManager =
            CmpManager(context.applicationContext ?: context, config.domain, config.appName, config.language, config.id)
    }
}
