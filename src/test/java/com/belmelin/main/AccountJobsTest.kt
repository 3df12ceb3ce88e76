package com.belmelin.main

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.belmeLin.belmeLin.R
import com.belmelin.main.ui._03_login.SetPinCodeActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._12_webviews.AuthWebViewActivity
import com.belmelin.stubs.backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Account jobs 4 to 9: from the launcher, through the app's own screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val backend = Backend()

    @After
    fun stop() = stopApp(backend)

    private fun prefs() = (RuntimeEnvironment.getApplication() as MyApplication).sharedPreferencesService

    /** What the sign-in page does in a browser: posts the form and hands the bridge the message its script would. */
    private fun submitPage(url: String, fields: Map<String, String>): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { out ->
            out.write(fields.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
        }
        val page = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).readBytes().toString(Charsets.UTF_8)
        return Regex("Android\\.message\\('([^']*)'\\)").find(page)?.groupValues?.get(1) ?: error("no bridge message in $page")
    }

    /** From the guest profile tab, opens the sign-in (or sign-up) page and returns its activity. */
    private fun openAuthPage(main: MainActivity, signUp: Boolean): ActivityController<AuthWebViewActivity> {
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigation_new_profile
        val button = if (signUp) R.id.registerButton else R.id.loginButton
        idleUntil { main.findViewById<View>(button)?.isShown == true }
        main.findViewById<View>(button)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AuthWebViewActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(AuthWebViewActivity::class.java, intent).setup()
    }

    /** The activities started so far (and not yet taken) by the app, in order. */
    private val started = ArrayList<Intent>()
    private fun startedActivities(activity: android.app.Activity): List<Intent> {
        while (true) started += shadowOf(activity).nextStartedActivity ?: return started
    }

    private fun bridge(auth: AuthWebViewActivity): AuthWebViewActivity.JavaScriptInterface =
        shadowOf(auth.findViewById<WebView>(R.id.authWebView)!!).getJavascriptInterface("Android") as AuthWebViewActivity.JavaScriptInterface

    private fun logIn(main: MainActivity, email: String, password: String): AuthWebViewActivity {
        val auth = openAuthPage(main, signUp = false).get()
        val page = shadowOf(auth.findViewById<WebView>(R.id.authWebView)!!).lastLoadedUrl
        assertTrue(page, page.endsWith("/web/signin?metomic=false"))
        bridge(auth).message(submitPage(page, mapOf("email" to email, "password" to password)))
        idleUntil(60) { startedActivities(auth).any { it.component?.className == MainActivity::class.java.name } }
        return auth
    }

    @Test
    fun `job 5 - log in through the sign-in page and the bridge opens the main screen as the patient`() {
        val main = startApp().get()
        val auth = logIn(main, "anna.berg@example.org", "anna-password")
        assertTrue(startedActivities(auth).any { it.component?.className == MainActivity::class.java.name })
        assertEquals(1, prefs().userId())
        assertTrue(prefs().userIsAuthenticated())
    }

    @Test
    fun `job 5 - a refresh token the backend does not know leaves the patient a guest on the sign-in page`() {
        val main = startApp().get()
        val auth = openAuthPage(main, signUp = false).get()
        val viewModel = androidx.lifecycle.ViewModelProvider(auth)[com.belmelin.main.viewModels.AuthWebViewModel::class.java]
        bridge(auth).message("""{"refresh_token":"not-issued"}""")
        idleUntil(60) { viewModel.loginState.value != null }
        assertTrue(viewModel.loginState.value is com.belmelin.main.viewModels.viewState.LoginViewState.Error)
        assertTrue(startedActivities(auth).none { it.component?.className == MainActivity::class.java.name })
        assertTrue(!prefs().userIsAuthenticated())
    }

    @Test
    fun `job 2 - after a log in without a PIN the main screen's initial checks open the PIN setup`() {
        val auth = logIn(startApp().get(), "anna.berg@example.org", "anna-password")
        val main = Robolectric.buildActivity(MainActivity::class.java, startedActivities(auth).last { it.component?.className == MainActivity::class.java.name }).setup().get()
        idleUntil(30) { startedActivities(main).any { it.component?.className == SetPinCodeActivity::class.java.name } }
        assertTrue(started.any { it.component?.className == SetPinCodeActivity::class.java.name })
    }

    @Test
    fun `job 6 - a PIN entered twice is stored, and the app moves on`() {
        val auth = logIn(startApp().get(), "anna.berg@example.org", "anna-password")
        val main = Robolectric.buildActivity(MainActivity::class.java, startedActivities(auth).last { it.component?.className == MainActivity::class.java.name }).setup().get()
        idleUntil(30) { startedActivities(main).any { it.component?.className == SetPinCodeActivity::class.java.name } }
        val setPin = Robolectric.buildActivity(SetPinCodeActivity::class.java, started.last { it.component?.className == SetPinCodeActivity::class.java.name }).setup().get()
        val digits = listOf(R.id.button2, R.id.button5, R.id.button8, R.id.button0)
        val before = startedActivities(setPin).size
        repeat(2) { digits.forEach { setPin.findViewById<View>(it)!!.performClick(); idleUntil { true } } }
        assertEquals("2580", prefs().getPinCode())
        val next = startedActivities(setPin).drop(before).mapNotNull { it.component?.className }
        assertTrue(next.toString(), next.any { it == MainActivity::class.java.name || it.endsWith("SetBiometricActivity") })
    }
}
