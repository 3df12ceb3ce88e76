/*
 * Entry screen that decides where a launch goes next. onCreate finishes at once when a plain
 * launcher start lands on top of an existing task, and otherwise runs the rooted-device check.
 * Each onResume then either shows the consent screen and moves on to MainActivity when it closes,
 * or goes straight to MainActivity. The idling-resource counter goes up in onCreate and down in
 * onDestroy, so tests wait while this screen exists.
 */
package com.belmelin.main.ui._01_start

import android.content.Intent
import android.os.Bundle

import androidx.work.WorkManager

import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.TcCmpManager
import com.belmelin.main.shared.extensions.checkForRootedDevice
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.network.services.IAuthService
import com.belmelin.main.shared.network.services.IClearDataService
import com.belmelin.main.ui._04_main.home.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class LoadingActivity: Hilt_LoadingActivity(null) {

    @Inject
    lateinit var clearDataService: IClearDataService
    @Inject
    lateinit var authService: IAuthService
    @Inject
    lateinit var workManager: WorkManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EspressoIdlingResource.increment()
        val intentParams = intent.extras?.keySet()
        // True when the extras hold any of the keys "opcode", "url" or "uri", so an intent that
        // carries them is not dropped as a plain relaunch.
        val specialStartup = intentParams?.contains("opcode") == true || intentParams?.contains("url") == true || intentParams?.contains("uri") == true
        // A plain launcher start on top of an existing task just returns to that task
        if(!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action.equals(Intent.ACTION_MAIN) && !specialStartup) {
            // Finishing inside onCreate skips onStart and onResume, so openConsent is not reached
            // on this path.
            finish()
            return
        }

        checkForRootedDevice()
    }

    override fun shouldBeLockedWithPinCode() = false

    override fun onDestroy() {
        EspressoIdlingResource.decrement()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        openConsent()
    }

    private fun openConsent() {
        val prefsName = "application"
        val prefs = this.application.getSharedPreferences(prefsName, MODE_PRIVATE)
        // Consent is shown only while the "application" preferences hold at most one key, the
        // service asks for the GDPR screen, and the activity is still alive. If any of these
        // fails, the flow goes straight on to MainActivity.
        if (prefs.all.keys.size <= 1 && sharedPreferencesService.shouldGDPRConsentScreenBeShown() && !isDestroyed && !isFinishing) {
            TcCmpManager.showConsentAndUpdate(this) {
                cleanStart(MainActivity::class.java)
            }
        } else {
            cleanStart(MainActivity::class.java)
        }
    }

}
