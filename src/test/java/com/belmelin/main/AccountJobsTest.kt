package com.belmelin.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.belmelin.main.ui._01_start.CheckPinCodeActivity
import com.belmelin.main.ui._03_login.SetBiometricActivity
import com.belmelin.main.ui._98_settings.SettingsActivity
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelin.main.home_tab.regular.guest.GuestHomeFragment
import com.belmelin.main.home_tab.regular.guest.dialog.InsuranceSelectionDialogFragment
import com.belmelin.main.home_tab.regular.guest.dialog.LoginRegisterGuestSessionDialogFragment
import com.belmelin.main.home_tab.regular.guest.dialog.SelectHaveInsuranceDialog
import com.belmelin.main.home_tab.regular.guest.dialog.SelectStateDialogFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.ui._03_login.SetPinCodeActivity
import com.belmelin.main.ui._04_main.add_insurance.InsuranceSelectorActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._10_help.UpdateAcceptanceActivity
import com.belmelin.main.ui._12_webviews.WebViewActivity
import com.belmelin.stubs.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Account jobs 4 to 9, 13 and 16: from the launcher, through the app's own screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own backend
     * with its own data.
     */
    private val backend = Backend()

    /**
     * Cancels the app's work and waits until no OkHttp thread has run for more than 25 polls, so
     * no request from this test meets the next test's reset device.
     */
    @After
    fun stop() = stopApp(backend)

    /**
     * Started holds only what from() has drained. A test must call from on an activity before
     * last() can see the intents that activity started.
     */
    private val started = Started()

    @Test
    fun `job 4 - a guest picks Bavaria and a public insurer and goes on without an account, and gets the Bavarian guest home`() {
        // startApp accepts the consent layer and sets up the main screen. For a guest, the home
        // tab routes on its own to the guest home.
        val main = startApp().get()
        val nav = androidx.navigation.Navigation.findNavController(main, R.id.navigationHostFragment)
        idleUntil("the guest home") { nav.currentDestination?.id == R.id.navigation_guest_homepage }
        val host = main.supportFragmentManager.findFragmentById(R.id.navigationHostFragment)!!
        // The guest home shows its sheets in its own child fragment manager. That fragment is the
        // navigation host's primary navigation fragment.
        val sheets = (host.childFragmentManager.primaryNavigationFragment as GuestHomeFragment).childFragmentManager
        // The sheets follow one another: state, then whether there is an insurance, then the
        // insurer list, then log in or go on as a guest.
        sheets.click<SelectStateDialogFragment>(R.id.buttonBayern)
        sheets.click<SelectHaveInsuranceDialog>(R.id.buttonHaveInsurance)
        val insurers = sheets.open<InsuranceSelectionDialogFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil("the insurers") { insurers.childCount > 0 }
        (0 until insurers.childCount).map { insurers.getChildAt(it) }.first { it.findViewById<TextView>(R.id.name)!!.text == "AOK Bayern" }.performClick()
        sheets.click<LoginRegisterGuestSessionDialogFragment>(R.id.buttonUseWithoutAccount)
        idleUntil("the Bavarian guest home") { nav.currentDestination?.id == R.id.navigation_bavarian_guest_homepage }
        assertEquals(R.id.navigation_bavarian_guest_homepage, nav.currentDestination?.id)
    }

    /**
     * Waits until a sheet of type T is attached and shown, then returns it; single throws if two
     * sheets of that type are attached.
     */
    private inline fun <reified T : DialogFragment> FragmentManager.open(): T {
        idleUntil("the sheet ${T::class.java.simpleName}") { fragments.any { it is T && it.view?.isShown == true } }
        return fragments.filterIsInstance<T>().single()
    }

    /**
     * Waits until no fragment of type T remains, so the next sheet is looked up only once this one
     * has gone.
     */
    private inline fun <reified T : DialogFragment> FragmentManager.click(button: Int) {
        open<T>().requireView().findViewById<View>(button)!!.performClick()
        idleUntil("the sheet ${T::class.java.simpleName} closed") { fragments.none { it is T } }
    }

    @Test
    fun `job 5 - log in through the sign-in page and the bridge opens the main screen as the patient`() {
        val main = startApp().get()
        // Posts the form to the backend, hands the bridge the message from the page, and waits for
        // MainActivity.
        val auth = logIn(main, started)
        assertTrue(started.from(auth).any { it.component?.className == MainActivity::class.java.name })
        assertEquals(1, prefs().userId())
        assertTrue(prefs().userIsAuthenticated())
    }

    @Test
    fun `job 5 - a refresh token the backend does not know leaves the patient a guest on the sign-in page`() {
        val main = startApp().get()
        val auth = openAuthPage(main, signUp = false).get()
        val viewModel = androidx.lifecycle.ViewModelProvider(auth)[com.belmelin.main.viewModels.AuthWebViewModel::class.java]
        // Hands the bridge a token the backend never issued, without posting any form.
        bridge(auth).message("""{"refresh_token":"not-issued"}""")
        idleUntil("the log-in's error") { viewModel.loginState.value is com.belmelin.main.viewModels.viewState.LoginViewState.Error }
        assertTrue(viewModel.loginState.value is com.belmelin.main.viewModels.viewState.LoginViewState.Error)
        // The sign-in page stays open for another try.
        assertTrue(!auth.isFinishing)
        assertTrue(!prefs().userIsAuthenticated())
    }

    @Test
    fun `job 2 - after a log in without a PIN the main screen's initial checks open the PIN setup`() {
        val main = signedIn(started)
        // With no PIN stored, the main screen's checks start SetPinCodeActivity; from(main) drains
        // that intent into started.
        idleUntil("SetPinCodeActivity started by the main screen") { started.from(main).any { it.component?.className == SetPinCodeActivity::class.java.name } }
        assertTrue(started.any { it.component?.className == SetPinCodeActivity::class.java.name })
    }

    @Test
    fun `job 6 - a confirmation that differs is refused, and a PIN entered twice is stored and the app moves on`() {
        val main = signedIn(started)
        idleUntil("SetPinCodeActivity started by the main screen") { started.from(main).any { it.component?.className == SetPinCodeActivity::class.java.name } }
        // Built from the recorded intent, so the screen gets the extras the main screen gave it.
        val setPin = Robolectric.buildActivity(SetPinCodeActivity::class.java, started.last(SetPinCodeActivity::class.java)).setup().get()
        val digits = listOf(R.id.button2, R.id.button5, R.id.button8, R.id.button0)
        // idleUntil { true } checks once and runs the looper once, so each tap's work is done
        // before the next tap.
        val enter = { pin: List<Int> -> pin.forEach { setPin.findViewById<View>(it)!!.performClick(); idleUntil { true } } }
        enter(digits)
        // The confirmation 1111 differs from 2580: the screen shows its error and returns to its
        // first step.
        enter(List(4) { R.id.button1 })
        val error = setPin.findViewById<android.widget.TextView>(R.id.pinWrongText)!!
        assertTrue(error.isShown && error.text == setPin.getString(R.string.pin_codes_different_error))
        assertEquals(setPin.getString(R.string.pin_code_step1_title), setPin.findViewById<android.widget.TextView>(R.id.pinCodeTitle)!!.text.toString())
        // Counts what the PIN screen has started so far, so only intents after the matching PIN
        // are looked at.
        val before = started.from(setPin).size
        // The first entry picks the PIN, the second confirms it.
        repeat(2) { enter(digits) }
        assertEquals("2580", prefs().getPinCode())
        val next = started.from(setPin).drop(before).mapNotNull { it.component?.className }
        // The next screen is either the main screen or the biometric setup; the list is the
        // failure message.
        assertTrue(next.toString(), next.any { it == MainActivity::class.java.name || it.endsWith("SetBiometricActivity") })
    }

    @Test
    fun `job 7 - a fingerprint after the PIN turns biometric unlock on, and the settings switch turns it off`() {
        // Set before the PIN setup, so the app finds biometrics available and the PIN screen goes
        // on to SetBiometricActivity. Otherwise started.last would find no such intent and throw.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val setPin = withPin(signedIn(started))
        // Drains what the PIN screen started, so last() can find SetBiometricActivity.
        started.from(setPin)
        val setBiometric = Robolectric.buildActivity(SetBiometricActivity::class.java, started.last(SetBiometricActivity::class.java)).setup().get()
        setBiometric.findViewById<View>(R.id.setBiometricsButton)!!.performClick()
        idleUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // The shadow reports a successful fingerprint to the prompt's callback.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idleUntil("MainActivity started after the fingerprint") { started.from(setBiometric).any { it.component?.className == MainActivity::class.java.name } }
        assertTrue(prefs().isBiometricUnlockAvailable())
        val main = Robolectric.buildActivity(MainActivity::class.java, started.last(MainActivity::class.java)).setup().get()
        main.profileItem(R.id.settingsCard).performClick()
        // Drains the settings intent started by the tap on the settings card.
        started.from(main)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started.last(SettingsActivity::class.java)).setup().get()
        val switch = settings.findViewById<CompoundButton>(R.id.biometricsSwitch)!!
        assertTrue(switch.isChecked)
        // The switch is expected to clear the preference at once, with no looper run in between.
        switch.performClick()
        assertTrue(!prefs().isBiometricUnlockAvailable() && !switch.isChecked)
    }

    @Test
    fun `job 8 - after the time-out the next start of the app asks for the PIN, and the right PIN unlocks`() {
        val lock = lockedAfterTimeOut()
        enter(lock, PIN)
        assertTrue(prefs().isPinCodeValidatedForThisSession())
        // The right PIN either finishes the lock screen or starts the main screen.
        assertTrue(lock.isFinishing || started.from(lock).any { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun `job 8 - wrong PINs are counted, and the third one resets the app and logs the patient out`() {
        val lock = lockedAfterTimeOut()
        // Two wrong entries leave the counter at 2; the third opens the reset dialog that
        // assertLoggedOut confirms.
        repeat(2) { enter(lock, "1111") }
        assertEquals(2, prefs().getIncorrectPinInputs())
        enter(lock, "1111")
        assertLoggedOut(lock)
    }

    @Test
    fun `job 8 - forgot PIN resets the app and logs the patient out`() {
        val lock = lockedAfterTimeOut()
        // Forgot PIN opens the same reset dialog as the third wrong PIN.
        lock.findViewById<View>(R.id.buttonForgotPin)!!.performClick()
        assertLoggedOut(lock)
    }

    @Test
    fun `job 9 - log out from the profile tab revokes the token at the backend, clears the app's data and leaves a guest`() {
        val main = signedIn(started)
        // A token exists before the log-out, so the emptiness check in assertLoggedOut shows the
        // log-out revoked it.
        assertTrue(backend.state.refreshTokensOf(1).isNotEmpty())
        main.profileItem(R.id.logout).performClick()
        assertLoggedOut(main)
    }

    @Test
    fun `job 13 - terms updated after the patient's acceptance open the acceptance screen with their two links, and once accepted it does not come again`() {
        // The terms update is set later than the patient's own acceptance time. Timestamps of the
        // same ISO format compare as strings in time order.
        val config = backend.state.objects("remote_configs").single { it["organization"].asInt == 100 }
        config.addProperty("acceptance_updated_at", "2025-03-01T08:00:00Z")
        config.addProperty("acceptance_url", "http://localhost:8765/web/acceptance")
        val preferences = backend.state.find("accounts", 1)!!.getAsJsonObject("patient").getAsJsonObject("preferences")
        preferences.addProperty("acceptance_updated_at", "2024-06-01T08:00:00Z")
        // Signs in, sets the PIN and drains what the PIN screen started, so last(MainActivity) is
        // the main screen after the PIN.
        started.from(withPin(signedIn(started)))
        val main = Robolectric.buildActivity(MainActivity::class.java, started.last(MainActivity::class.java)).setup().get()
        idleUntil("UpdateAcceptanceActivity started") { started.from(main).any { it.component?.className == UpdateAcceptanceActivity::class.java.name } }
        val accept = Robolectric.buildActivity(UpdateAcceptanceActivity::class.java, started.last(UpdateAcceptanceActivity::class.java)).setup().get()
        val body = accept.findViewById<TextView>(R.id.agbBodyTextView)!!
        (body.text as Spanned).let { text -> text.getSpans(0, text.length, ClickableSpan::class.java).forEach { it.onClick(body) } }
        val links = started.from(accept).filter { it.component?.className == WebViewActivity::class.java.name }.map { it.getStringExtra("url") }
        // Exactly the two links are expected, the config's acceptance_url and ps_url; as a set,
        // their order does not matter.
        assertEquals(setOf(config["acceptance_url"].asString, config["ps_url"].asString), links.toSet())
        accept.findViewById<View>(R.id.acceptButton)!!.performClick()
        idleUntil("the accepted terms stored") { accept.isFinishing }
        // Accepting makes the backend store a time later than the update, again compared as ISO
        // strings.
        assertTrue(preferences["acceptance_updated_at"].asString > "2025-03-01T08:00:00Z")
        // Counts over every intent drained so far, from all screens.
        val shown = { started.count { it.component?.className == UpdateAcceptanceActivity::class.java.name } }
        val before = shown()
        // Taken before the next start, so the wait below looks only at that start's requests.
        val served = backend.served.size
        val next = Robolectric.buildActivity(MainActivity::class.java, started.last(MainActivity::class.java)).setup().get()
        // The next start's checks fetch the preferences again: the acceptance screen would follow within moments.
        idleUntil("the next start's preferences request") { backend.served.drop(served).contains("GET /v3/mobile/account-preferences/1/") }
        // Without a message this wait does not fail. It watches the new main screen for 5 seconds,
        // and in a passing run it runs out, because no acceptance screen comes.
        idleUntil(5) { started.from(next); shown() > before }
        assertEquals(before, shown())
    }

    @Test
    fun `job 16 - a guest's Bavarian pick of a public insurer opens the guest sheet, of a partner the consent sheet, and a rotation closes either`() {
        // Sets up the process name, the consent and the app's state; its main screen is not used
        // here.
        startApp()
        // No screen of the app opens the Bavarian pick today: it is started as its intent would be.
        val screen = Robolectric.buildActivity(InsuranceSelectorActivity::class.java, Intent(RuntimeEnvironment.getApplication(), InsuranceSelectorActivity::class.java).putExtra("isCameFromBayern", true)).setup()
        // Each pair names an insurer to search for and the tag of the sheet its pick should open.
        for ((name, tag) in listOf("Techniker Krankenkasse" to "SelectLoginRegisterGuestDialog", "AOK Bayern" to "SelectivePartnerConsentDialog")) {
            // Fetched each round: after recreate, screen.get() returns the new activity, and the
            // old views are gone.
            val list = screen.get().findViewById<RecyclerView>(R.id.insuranceListRecyclerView)!!
            // Waits for the loaded list first, or the typed text would filter an empty list.
            idleUntil("the insurers") { (list.adapter?.itemCount ?: 0) > 0 }
            screen.get().findViewById<EditText>(R.id.insuranceEditableEditText)!!.setText(name)
            // frames() lets the filtered list lay out. Exactly one row, with that title, must
            // remain.
            idleUntil("the row of $name") { frames(); list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.titleTextView)!!.text == name }
            list.getChildAt(0).performClick()
            idleUntil("the sheet $tag") { screen.get().supportFragmentManager.findFragmentByTag(tag)?.view?.isShown == true }
            // A rotation re-creates the screen; the sheet, whose services and data are not saved, closes.
            screen.recreate()
            // After the rotation, the sheet's tag must be gone from the new activity's fragment
            // manager.
            idleUntil("the sheet $tag closed after the rotation") { frames(); screen.get().supportFragmentManager.findFragmentByTag(tag) == null }
        }
    }

    /** Confirms the reset or log-out dialog; the app clears its data and starts the main screen again, as a guest. */
    private fun assertLoggedOut(activity: Activity) {
        // Drains first, so before counts only the intents started before the confirmation.
        started.from(activity)
        val before = started.size
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("MainActivity started again") { started.from(activity).drop(before).any { it.component?.className == MainActivity::class.java.name } }
        assertTrue(started.drop(before).any { it.component?.className == MainActivity::class.java.name })
        // The log-out or reset revoked every refresh token of account 1 at the backend.
        assertTrue(backend.state.refreshTokensOf(1).isEmpty())
        // After the app's data is cleared, the wrong-PIN counter reads -1.
        assertTrue(!prefs().userIsAuthenticated() && prefs().getIncorrectPinInputs() == -1)
    }

    /** Sets [PIN] on the PIN screen that the signed-in main screen opens; returns that screen. */
    private fun withPin(main: MainActivity): SetPinCodeActivity {
        idleUntil("SetPinCodeActivity started by the main screen") { started.from(main).any { it.component?.className == SetPinCodeActivity::class.java.name } }
        val setPin = Robolectric.buildActivity(SetPinCodeActivity::class.java, started.last(SetPinCodeActivity::class.java)).setup().get()
        // The first entry picks the PIN, the second confirms it; the screen then moves on.
        repeat(2) { enter(setPin, PIN) }
        return setPin
    }

    /** A PIN is set; an hour later the app starts again (a new session) and its main screen opens the lock. */
    private fun lockedAfterTimeOut(): CheckPinCodeActivity {
        val setPin = withPin(signedIn(started))
        // Drains what the PIN screen started, so main is the main screen opened after the PIN.
        started.from(setPin)
        val main = started.last(MainActivity::class.java)
        // The app reads the wall clock, which Robolectric does not move: the last unlock is put an hour back instead.
        prefs().putLong("timeWhenAppWasUnlocked", prefs().getTimeWhenAppWasUnlocked() - 61 * 60_000L, false)
        // Runs the application's onCreate again, as a new app start would, before a fresh main
        // screen is built from the earlier intent.
        RuntimeEnvironment.getApplication().onCreate()
        val next = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        idleUntil("CheckPinCodeActivity started by the main screen") { started.from(next).any { it.component?.className == CheckPinCodeActivity::class.java.name } }
        return Robolectric.buildActivity(CheckPinCodeActivity::class.java, started.last(CheckPinCodeActivity::class.java)).setup().get()
    }

    /**
     * digit - '0' turns a character into its index in DIGITS: '5' - '0' = 5, so the tap goes to
     * R.id.button5.
     */
    private fun enter(activity: Activity, pin: String) = pin.forEach { digit ->
        activity.findViewById<View>(DIGITS[digit - '0'])!!.performClick()
        idleUntil { true }
    }

    private fun MainActivity.profileItem(id: Int): View {
        // openTab waits until the home tab has routed before it switches to the profile tab.
        openTab(this, R.id.navigation_new_profile)
        idleUntil("the profile tab's ${resources.getResourceEntryName(id)}") { findViewById<View>(id)?.isShown == true }
        return findViewById(id)!!
    }

    private companion object {
        const val PIN = "2580"
        /**
         * Ordered 0 to 9, so each button's index equals its digit.
         */
        val DIGITS = listOf(R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9)
    }
}
