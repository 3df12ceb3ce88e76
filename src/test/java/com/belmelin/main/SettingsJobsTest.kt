package com.belmelin.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import com.belmeLin.belmeLin.R
import com.belmelin.main.ui._03_login.SetBiometricActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._98_settings.SettingsActivity
import com.belmelin.stubs.backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Settings job 14: from the launcher, through the app's own screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val backend = Backend()

    @After
    fun stop() = stopApp(backend)

    private val started = Started()

    private fun prefs() = (RuntimeEnvironment.getApplication() as MyApplication).sharedPreferencesService

    private fun profileTab(main: MainActivity, shown: Int = R.id.settingsCard): MainActivity {
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigation_new_profile
        idleUntil(20) { main.findViewById<View>(shown)?.isShown == true }
        return main
    }

    /** Clicks [view] of [activity] until the app starts an activity (the tab sets some listeners once its data is in) and returns it. */
    private fun open(activity: Activity, view: Int): Intent {
        val before = started.from(activity).size
        idleUntil(20) { activity.findViewById<View>(view)!!.performClick(); started.from(activity).size > before }
        return started.last()
    }

    private fun settings(main: MainActivity = signedIn(started)): SettingsActivity {
        profileTab(main)
        val intent = open(main, R.id.settingsCard)
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    }

    /** Confirms the dialog the settings show, and waits until the app starts again from the main screen. */
    private fun confirm(settings: SettingsActivity) {
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val before = started.from(settings).size
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil(30) { started.from(settings).drop(before).any { it.component?.className == MainActivity::class.java.name } }
        idleUntil { !prefs().userIsAuthenticated() }
        assertFalse(prefs().userIsAuthenticated())
    }

    private fun anna() = backend.state.find("accounts", 1)

    @Test
    fun `job 14 - settings register the device, open the notification settings, and deactivating signs the patient out`() {
        val settings = settings()
        idleUntil { backend.state.objects("devices").isNotEmpty() }
        assertEquals("1", backend.state.objects("devices").single()["owner"].asString)
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", open(settings, R.id.notifications).action)
        settings.findViewById<View>(R.id.deactivate)!!.performClick()
        confirm(settings)
        assertFalse(anna()!!["is_active"].asBoolean)
    }

    @Test
    fun `job 14 - the biometrics switch turns biometrics off or opens their setup, and deleting the account removes it`() {
        val main = signedIn(started)
        prefs().setBiometricUnlockAvailable(true)
        val settings = settings(main)
        val switch = settings.findViewById<CompoundButton>(R.id.biometricsSwitch)!!
        assertTrue(switch.isChecked)
        switch.performClick()
        idleUntil { !switch.isChecked }
        assertFalse(prefs().isBiometricUnlockAvailable())
        switch.performClick()
        val setup = started.from(settings).last()
        assertEquals(SetBiometricActivity::class.java.name, setup.component?.className)
        assertTrue(setup.getBooleanExtra("IS_FROM_SETTINGS", false))
        settings.findViewById<View>(R.id.deleteAccount)!!.performClick()
        confirm(settings)
        assertNull(anna())
    }
}
