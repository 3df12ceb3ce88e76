/*
 * Exercises the settings screen and the profile tab's links and consent dialogs under Robolectric,
 * checking the intents the app starts and the state held by the Backend object and the
 * preferences. Tests sign in, wait for the main screen to start the PIN setup through
 * signedInPastPin, open the profile tab, and reach each screen through open(), which clicks a view
 * until a new intent is recorded and returns it. Actions that end the session go through confirm,
 * which accepts the dialog and waits for the main screen to start again and for prefs() to show
 * the sign-out. One case starts the app as a guest.
 */
package com.belmelin.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.documentation_tab.view.DocumentationPermissionDialogFragment
import com.belmelin.main.ui._03_login.SetBiometricActivity
import com.belmelin.main.ui._03_login.SetPinCodeActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._12_webviews.WebViewActivity
import com.belmelin.main.ui._98_settings.SettingsActivity
import com.belmelin.main.ui._98_settings.SupportActivity
import com.belmelin.main.viewModels.ProfileFragmentViewModel
import com.belmelin.main.viewModels.viewState.PreferencesViewState
import com.belmelin.stubs.backend.Backend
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings and profile tab jobs 14 and 15: from the launcher, through the app's own screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * A new Backend for each test instance, whose devices, accounts and remote configs are read in
     * the asserts.
     */
    private val backend = Backend()

    /**
     * Hands the backend to stopApp after every test, since each one starts the app again.
     */
    @After
    fun stop() = stopApp(backend)

    /**
     * Records the intents that activities start; open and confirm count what from returns to spot
     * new ones.
     */
    private val started = Started()

    /** Signed in, once the main screen's initial checks have started the PIN setup (the patient has no PIN yet). */
    private fun signedInPastPin(screen: ActivityController<MainActivity> = signedInScreen(started)): MainActivity = screen.get().also { main ->
        idleUntil("SetPinCodeActivity started by the main screen") { started.from(main).any { it.component?.className == SetPinCodeActivity::class.java.name } }
    }

    /**
     * shown is the view whose display marks the tab as ready; a guest's tab has no settings card,
     * so the guest case passes the login button.
     */
    private fun profileTab(main: MainActivity, shown: Int = R.id.settingsCard): MainActivity {
        openTab(main, R.id.navigation_new_profile)
        idleUntil("the profile tab's ${main.resources.getResourceEntryName(shown)}") { main.findViewById<View>(shown)?.isShown == true }
        return main
    }

    /** Clicks [view] of [activity] until the app starts an activity (the tab sets some listeners once its data is in) and returns it. */
    private fun open(activity: Activity, view: Int): Intent {
        // Counting the earlier intents means only a new one ends the wait; the view is clicked
        // again on every pass.
        val before = started.from(activity).size
        idleUntil("an activity started by ${activity.resources.getResourceEntryName(view)}") { activity.findViewById<View>(view)!!.performClick(); started.from(activity).size > before }
        // After the wait the newest recorded intent is the one just started.
        return started.last()
    }

    /**
     * Defaults to a new sign-in; job 14 passes its own main screen so it can set a preference
     * first.
     */
    private fun settings(main: MainActivity = signedInPastPin()): SettingsActivity {
        profileTab(main)
        val intent = open(main, R.id.settingsCard)
        // The settings card must start SettingsActivity; the screen is then built from that
        // intent.
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    }

    /** Confirms the dialog the settings show, and waits until the app starts again from the main screen. */
    private fun confirm(settings: SettingsActivity) {
        idleUntil("the confirmation dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // Counting first means only a main screen started after the confirmation ends the wait.
        val before = started.from(settings).size
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("MainActivity started again") { started.from(settings).drop(before).any { it.component?.className == MainActivity::class.java.name } }
        // The sign-out is checked after the main screen has started again.
        idleUntil("the patient signed out") { !prefs().userIsAuthenticated() }
        assertFalse(prefs().userIsAuthenticated())
    }

    /**
     * Returns null once the account is gone, which the delete case asserts.
     */
    private fun anna() = backend.state.find("accounts", 1)

    @Test
    fun `job 14 - settings register the device, open the notification settings, and deactivating signs the patient out`() {
        val settings = settings()
        // Opening the settings registers a device, which must belong to account 1.
        idleUntil("the device registered at the backend") { backend.state.objects("devices").isNotEmpty() }
        assertEquals("1", backend.state.objects("devices").single()["owner"].asString)
        // The notifications row starts the system's app notification settings.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", open(settings, R.id.notifications).action)
        settings.findViewById<View>(R.id.deactivate)!!.performClick()
        confirm(settings)
        // Deactivating keeps the account but marks it inactive.
        assertFalse(anna()!!["is_active"].asBoolean)
    }

    @Test
    fun `job 14 - the biometrics switch turns biometrics off or opens their setup, and deleting the account removes it`() {
        val main = signedInPastPin()
        // Set before the settings open, so the switch starts checked.
        prefs().setBiometricUnlockAvailable(true)
        val settings = settings(main)
        val switch = settings.findViewById<CompoundButton>(R.id.biometricsSwitch)!!
        assertTrue(switch.isChecked)
        switch.performClick()
        // Turning the switch off clears the preference.
        idleUntil("the biometrics switch off") { !switch.isChecked }
        assertFalse(prefs().isBiometricUnlockAvailable())
        // Turning it on again does not set the preference but starts the biometric setup, flagged
        // as coming from the settings.
        switch.performClick()
        val setup = started.from(settings).last()
        assertEquals(SetBiometricActivity::class.java.name, setup.component?.className)
        assertTrue(setup.getBooleanExtra("IS_FROM_SETTINGS", false))
        settings.findViewById<View>(R.id.deleteAccount)!!.performClick()
        confirm(settings)
        // Deleting the account removes its record from the backend.
        assertNull(anna())
    }

    @Test
    fun `job 15 - the profile tab opens the legal texts of the patient's organisation, the FAQ and support`() {
        val main = profileTab(signedInPastPin())
        // The profile tab is the nav host's primary fragment; its view model is reached through
        // it.
        val tab = (main.supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        val preferences = ViewModelProvider(tab)[ProfileFragmentViewModel::class.java].userPreferencesData
        // Either state ends the wait; the toast check then shows that no failure was reported.
        idleUntil("the profile tab's preferences") { preferences.value is PreferencesViewState.ShowData || preferences.value is PreferencesViewState.Error }
        assertFalse(ShadowToast.showedToast(main.getString(R.string.something_wrong)))
        // single fails unless the backend holds exactly one remote config, whose URLs the links
        // are compared with.
        val config = backend.state.objects("remote_configs").single()
        // The tab sets the legal links again once the patient's organisation is in: the last ones count.
        idleUntil("the AGB of the patient's organisation") { open(main, R.id.agb).data.toString() == config["tos_url"].asString }
        var legal: String? = null
        // The legal notice's URL is passed as a url extra, not as intent data.
        idleUntil("the legal notice of the patient's organisation") { legal = open(main, R.id.impressum).getStringExtra("url"); legal == config["legal_notice_url"].asString }
        assertEquals(config["legal_notice_url"].asString, legal)
        val faq = open(main, R.id.faqCard)
        assertEquals(WebViewActivity::class.java.name, faq.component?.className)
        // The FAQ opens in the app's WebViewActivity with the URL from its string resource.
        assertEquals(main.getString(R.string.faq_url), faq.getStringExtra("url"))
        assertEquals(SupportActivity::class.java.name, open(main, R.id.supportCard).component?.className)
    }

    @Test
    fun `job 15 - the document-sharing consent is stored by the backend, past documents only along with future ones`() {
        // The controller is kept for the rotation at the end.
        val screen = signedInScreen(started)
        val main = profileTab(signedInPastPin(screen))
        // Waits until the backend holds the permissions before the dialog is opened.
        idleUntil("Anna's documentation permissions at the backend") { anna()!!.has("_documentation_permissions") }
        main.findViewById<View>(R.id.documentsConsent)!!.performClick()
        idleUntil("the document-sharing dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.optionASwitch) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val future = dialog.findViewById<CompoundButton>(R.id.optionASwitch)!!
        val past = dialog.findViewById<CompoundButton>(R.id.optionBSwitch)!!
        // Past documents cannot be chosen while future ones are not.
        idleUntil("the past documents' switch disabled") { !past.isEnabled }
        assertFalse(past.isChecked || past.isEnabled)
        future.performClick()
        idleUntil("the past documents' switch enabled") { past.isEnabled }
        past.performClick()
        dialog.findViewById<View>(R.id.saveButton)!!.performClick()
        // The dialog closes once saving is done, after which both flags are stored as true.
        idleUntil("the dialog closed after saving") { !dialog.isShowing }
        val permissions = anna()!!.getAsJsonObject("_documentation_permissions")
        assertTrue(permissions["show_future_documents"].asBoolean && permissions["show_past_documents"].asBoolean)

        // A rotation re-creates the main screen; the dialog, whose consent and services are not saved, closes.
        fun sheet() = screen.get().supportFragmentManager.findFragmentById(R.id.navigationHostFragment)!!.childFragmentManager.findFragmentByTag(DocumentationPermissionDialogFragment.TAG)
        // Reopens the dialog; sheet() looks it up by tag in the nav host's child fragment manager
        // of the current activity.
        main.findViewById<View>(R.id.documentsConsent)!!.performClick()
        idleUntil("the document-sharing dialog again") { (sheet() as? DialogFragment)?.dialog?.isShowing == true }
        screen.recreate()
        // frames() runs on each pass so the re-created activity has restored its fragments before
        // the lookup.
        idleUntil("the dialog closed after the rotation") { frames(); sheet() == null }
        // The re-created profile tab must show the consent row again.
        idleUntil("the re-created profile tab") { screen.get().findViewById<View>(R.id.documentsConsent)?.isShown == true }
    }

    @Test
    fun `job 15 - a guest's profile tab has no settings or support, its legal texts are the service's own, and it opens the tracking consent`() {
        // startApp without sign-in gives a guest; the login button marks the tab as ready.
        val main = profileTab(startApp().get(), R.id.loginButton)
        assertFalse(main.findViewById<View>(R.id.settingsCard)!!.isShown || main.findViewById<View>(R.id.supportCard)!!.isShown)
        // A guest's terms link points to the service's own site, not to an organisation's.
        assertTrue(open(main, R.id.agb).data.toString().startsWith("https://www.health-portal.example/"))
        main.findViewById<View>(R.id.trackingLayout)!!.performClick()
        // Looks for the framework AlertDialog, not the AppCompat one, among the dialogs shown so
        // far.
        val layer = { ShadowDialog.getShownDialogs().lastOrNull { it is android.app.AlertDialog && it.isShowing } as android.app.AlertDialog? }
        idleUntil("the consent layer") { layer() != null }
        // The negative button refuses all tracking.
        layer()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The stored consent string is URL-safe Base64; decoding it lets the test look for the
        // refused choice.
        val answer = { String(android.util.Base64.decode(TcCmpManager.getCmpString(), android.util.Base64.URL_SAFE)) }
        idleUntil("the refused consent recorded") { "choice=NONE" in answer() }
        assertTrue(answer(), "choice=NONE" in answer())
    }
}
