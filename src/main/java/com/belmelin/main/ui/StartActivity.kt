/*
 * Base activity that handles deep links, the PIN lock, Play in-app updates and tracking. Each
 * onResume gathers a redirect URL from a Firebase dynamic link, the "url" extra, the intent data
 * or the "uri" extra, and saves it through sharedPreferencesService. It then either opens
 * CheckPinCodeActivity or calls the subclass hook doWhenActivityNotLockedWithPinCode. Subclasses
 * call checkForAppUpdates to start the update flow. The update flow shares appUpdateManager and
 * appUpdatedListener with onAppUpdateComplete, onActivityResult and onStop. onPause disposes the
 * subscriptions and dismisses any progress dialog.
 */
package com.belmelin.main.ui

import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentSender.SendIntentException
import android.content.pm.ActivityInfo
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.belmeLin.belmeLin.R
import com.belmelin.main.shared.isDeepLink
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.timeToLock
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.logName
import com.belmelin.main.shared.logThrowable
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITeleConsultationsService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.ui._01_start.CheckPinCodeActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

@AndroidEntryPoint
abstract class StartActivity(private val trackingString: String?) : Hilt_StartActivity() {
    @Inject lateinit var sharedPreferencesService: ISharedPreferencesService
    @Inject lateinit var trackingService: ITrackingService
    @Inject lateinit var appointmentService: ITeleConsultationsService
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a disposable added while onPause is
     * looping does not throw.
     */
    val subscriptions = CopyOnWriteArrayList<Disposable>()
    var progress: ProgressDialog? = null
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * lazy keeps one listener instance, so registerListener and unregisterListener act on the same
     * object.
     */
    private val appUpdatedListener by lazy {
        InstallStateUpdatedListener { state ->
            onAppUpdateComplete(state)
        }
    }

    override fun onStart() {
        super.onStart()
        setPortraitOrientation()
        // A null trackingString means this activity sends no Mixpanel event on start.
        if (trackingString != null) {
            trackMixpanel(trackingString)
        }
    }

    open fun setPortraitOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    override fun onResume() {
        // The dynamic-link result comes back asynchronously. The redirect URL it stores is
        // therefore not sure to be saved before the PIN check further down reads it.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    // Get deep link from result (may be null if no link is found)
                    if (pendingDynamicLinkData != null) {
                        val deepLink = pendingDynamicLinkData.link
                        Log.w(logName(), "deep link url $deepLink")
                        sharedPreferencesService.redirectUrl(deepLink.toString())
                    }
                }
                .addOnFailureListener(this) { e -> Log.w(logName(), "getDynamicLink:onFailure", e) }
        // The "url" extra takes priority over the other sources. It is removed after it is stored,
        // so a later resume with the same intent does not store it again.
        if (intent.hasExtra("url")) {
            try {
                val uri = Uri.parse(URLDecoder.decode(intent.getStringExtra("url"), "UTF-8"))
                sharedPreferencesService.redirectUrl(uri.toString())
                intent.removeExtra("url")
            } catch (e: Exception) {
                logThrowable(this, e)
            }
        } else {
            try {
                val data = intent.data
                // The intent data is used only when isDeepLink accepts it; otherwise the "uri"
                // extra is used. Neither source is removed from the intent, so every resume stores
                // it again.
                if (isDeepLink(data?.toString())) {
                    val uri = Uri.parse(URLDecoder.decode(intent.dataString, "UTF-8"))
                    sharedPreferencesService.redirectUrl(uri.toString())
                } else if (intent.hasExtra("uri")) {
                    val bundle = intent.extras
                    val uri = Uri.parse(URLDecoder.decode(bundle?.get("uri").toString(), "UTF-8"))
                    sharedPreferencesService.redirectUrl(uri.toString())
                }
            } catch (e: Exception) {
                logThrowable(this, e)
            }
        }
        if (shouldBeLockedWithPinCode()) {

            // The PIN screen opens only when all three hold: no redirect URL is pending, the PIN
            // has not been validated this session, and the unlock has timed out. In every other
            // case the subclass hook runs.
            if (sharedPreferencesService.redirectUrl().isNullOrEmpty() && !(sharedPreferencesService.isPinCodeValidatedForThisSession()) && isPinCodeTimeOut(sharedPreferencesService.getTimeWhenAppWasUnlocked())) {
                this.start(CheckPinCodeActivity::class.java)
            } else {
                doWhenActivityNotLockedWithPinCode()
            }
        } else {
            doWhenActivityNotLockedWithPinCode()
        }
        super.onResume()
        // BrazeInappMessageManager onResume methods must be removed in each class they've been added to.
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    /**
     * Subclasses return false here to skip the PIN check entirely and always run
     * doWhenActivityNotLockedWithPinCode.
     */
    protected open fun shouldBeLockedWithPinCode(): Boolean {
        return true
    }

    private fun isPinCodeTimeOut(timeWhenAppWasLastUnlocked: Long): Boolean {

        // A stored unlock time of 0 or less never counts as timed out, and neither does an empty
        // PIN. For example, an unlock at time T times out only once the current time passes T +
        // timeToLock.
        return timeWhenAppWasLastUnlocked > 0 &&
                timeWhenAppWasLastUnlocked + timeToLock < System.currentTimeMillis() &&
                sharedPreferencesService.getPinCode().isNotEmpty()

    }

    /**
     * Hook for subclasses, called from onResume whenever the PIN screen is not opened.
     */
    protected open fun doWhenActivityNotLockedWithPinCode() {}

    override fun onPause() {
        for (disposable in subscriptions) {
            disposable?.dispose()
        }
        // The dialog is dismissed here so it does not stay on screen after the activity leaves the
        // foreground.
        if (progress != null) {
            progress!!.dismiss()
        }
        super.onPause()
    }

    /**
     * This only shows the Up arrow; the tap itself is handled as back in onOptionsItemSelected.
     */
    fun enableBack() = supportActionBar?.setDisplayHomeAsUpEnabled(true)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (Up) item acts like Back, and super is still called afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    //if update_availability: true then an app has higher version on the play store
    //if update_status: 11 then a user has downloaded newer version but hasn't restarted the app yet to install it
    //if update_status: 4 a user has newer version installed in device and used the app
    protected fun checkForAppUpdates() {
        // The manager is kept in the field so that onAppUpdateComplete, onActivityResult and
        // onStop use the same one.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupForAppCompleteUpdate()
                return@addOnSuccessListener
            }
            // The per-session flag limits the prompt to one check per session; it is set at the
            // end of this listener.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && !sharedPreferencesService.isAppUpdateCheckFetchedForSession()) {
                // Play priority maps to the flow type: 4 or 5 gives IMMEDIATE, 3 gives FLEXIBLE,
                // and 0 to 2 returns early without setting the session flag, so the next call
                // checks again.
                val updateType: Int = if (appUpdateInfo.updatePriority() >= 4) {
                    AppUpdateType.IMMEDIATE
                } else if (appUpdateInfo.updatePriority() >= 3) {
                    AppUpdateType.FLEXIBLE
                } else {
                    return@addOnSuccessListener
                }

                if (updateType == AppUpdateType.FLEXIBLE) {
                    // A flexible update downloads in the background, so the listener is needed to
                    // learn when the download has finished.
                    appUpdateManager?.registerListener(appUpdatedListener)
                }

                try {
                    // The request code is the constant AppUpdateType.IMMEDIATE, which
                    // onActivityResult compares against.
                    appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateType,
                            this,
                            AppUpdateType.IMMEDIATE
                    )
                } catch (e: SendIntentException) {
                    logThrowable(this, e)
                }
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {

                //if update is stalled but requested install again
                try {
                    appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            AppUpdateType.IMMEDIATE
                    )
                } catch (e: SendIntentException) {
                    logThrowable(this, e)
                }
            }

            // This is reached after an update prompt, after the stalled-update branch, or when no
            // update exists. The early returns above skip it.
            sharedPreferencesService.setAppUpdateCheckFetchedForSession(true)
        }
    }

    private fun onAppUpdateComplete(installState: InstallState) {
        // DOWNLOADED offers the restart prompt; INSTALLED ends listening; any other status is only
        // logged.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            popupForAppCompleteUpdate()
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            appUpdateManager?.unregisterListener(appUpdatedListener)
        } else {
            logMessage("InstallStateUpdatedListener: state: " + installState.installStatus())
        }
    }

    private fun popupForAppCompleteUpdate() {
        // completeUpdate, called from the positive button, installs the downloaded update and
        // restarts the app.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        this.showSimpleDialog(
                R.string.app_update_finished_dialog_title,
                R.string.app_update_finished_dialog_body,
                R.string.app_update_finished_dialog_positive,
                {
                    appUpdateManager.completeUpdate() },
                R.string.app_update_finished_dialog_negative
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both update flows use the IMMEDIATE request code, so a cancelled or failed flexible flow
        // also lands here. Only priority 5 reopens the update prompt.
        if (requestCode == AppUpdateType.IMMEDIATE && resultCode != RESULT_OK) {
            logMessage("on Activity Result: app download failed")
            appUpdateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
            appUpdateInfoTask?.addOnSuccessListener { result ->
                if (result.updatePriority() >= 5) {
                    try {
                        appUpdateManager?.startUpdateFlowForResult(
                                result,
                                AppUpdateType.IMMEDIATE,
                                this,
                                AppUpdateType.IMMEDIATE
                        )
                    } catch (e: SendIntentException) {
                        logThrowable(this, e)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStop() {
        // Unregistering on stop means flexible-download progress is reported only while the
        // activity is started.
        appUpdateManager?.unregisterListener(appUpdatedListener)
        super.onStop()
    }

    /**
     * These helpers pass calls straight to trackingService and add no behavior of their own.
     */
    fun track(event: String, mixPanel: Boolean = true) {
        trackingService.track(event, mixPanel)
    }

    fun trackMixpanel(event: String) {
        trackingService.trackMixpanel(event)
    }

    fun trackMixpanelWithParams(event: String, params: Map<String, String>) {
        trackingService.trackMixpanelWithParams(event, params)
    }

    fun trackBraze(event: String, params: Map<String, Any> = emptyMap()) {
        trackingService.trackBraze(event, params)
    }
}
