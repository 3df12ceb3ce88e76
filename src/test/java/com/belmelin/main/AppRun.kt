package com.belmelin.main

import android.content.DialogInterface
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.belmeLin.belmeLin.R
import com.belmelin.main.ui._01_start.LoadingActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._12_webviews.AuthWebViewActivity
import com.belmelin.main.ui._18_pharmacy_maps.PharmacyMapActivity
import com.belmelin.stubs.backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

// What the job tests share: running the app from its launcher activity under Robolectric.

/** The app's own preferences service, as the job tests read and set it. */
internal fun prefs() = (RuntimeEnvironment.getApplication() as MyApplication).sharedPreferencesService

/**
 * How long a wait for the app may take (its requests to the backend stand-in and what it does with the answers): enough
 * for a busy 2-core machine. A wait ends as soon as what it waits for holds, so a passing run is not slower for it.
 */
internal const val WAIT = 120L

/** Runs the main looper until [done] holds or [seconds] have passed, while the app's background work and HTTP calls finish; returns whether [done] held. */
internal fun idleUntil(seconds: Long = WAIT, done: () -> Boolean): Boolean {
    val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
    var held = done()
    while (!held && System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
        held = done()
    }
    shadowOf(Looper.getMainLooper()).idle()
    return held
}

/** Runs the main looper until [done] holds; fails naming [what] it waited for if [done] does not hold within [seconds]. */
internal fun idleUntil(what: String, seconds: Long = WAIT, done: () -> Boolean) {
    if (!idleUntil(seconds, done)) throw AssertionError("waited $seconds s for $what")
}

/**
 * Android names the app's process after its package; Robolectric (SDK 28 and later) leaves ApplicationInfo.processName
 * unset, and WorkManager then takes the app for a secondary process and runs no worker. WorkManager and
 * LocalBroadcastManager keep their instance in static fields, which outlive Robolectric's application of an earlier test
 * (with the receivers of its screens, which are never destroyed): each start gets its own, as a process does.
 */
internal fun nameProcess() {
    RuntimeEnvironment.getApplication().applicationInfo.processName = Application.getProcessName()
    listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
}

/** Starts LoadingActivity from the launcher, accepts the consent layer and opens the screen it starts. */
internal fun startApp(
    launch: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
): ActivityController<MainActivity> {
    nameProcess()
    val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup()
    idleUntil("the consent layer's dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idleUntil("LoadingActivity to start the main screen") { shadowOf(loading.get()).peekNextStartedActivity() != null }
    val next = shadowOf(loading.get()).nextStartedActivity
    assertEquals(MainActivity::class.java.name, next.component?.className)
    return Robolectric.buildActivity(MainActivity::class.java, next).setup()
}

/** The app's background requests finish before Robolectric resets the device for the next test. */
internal fun stopApp(backend: Backend) {
    WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork()
    var quiet = 0
    idleUntil {
        val busy = Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp") && it.state == Thread.State.RUNNABLE }
        quiet = if (busy) 0 else quiet + 1
        quiet > 25
    }
    backend.close()
}

/** The activities that the app started so far, in order, gathered from each activity's shadow. */
internal class Started : ArrayList<Intent>() {
    fun from(activity: Activity): List<Intent> {
        while (true) this += shadowOf(activity).nextStartedActivity ?: return this
    }

    fun last(activity: Class<*>): Intent = last { it.component?.className == activity.name }
}

/** What the sign-in page does in a browser: posts the form and hands the bridge the message its script would. */
internal fun submitPage(url: String, fields: Map<String, String>): String {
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
internal fun openAuthPage(main: MainActivity, signUp: Boolean): ActivityController<AuthWebViewActivity> {
    openTab(main, R.id.navigation_new_profile)
    val button = if (signUp) R.id.registerButton else R.id.loginButton
    idleUntil("the profile tab's ${main.resources.getResourceEntryName(button)}") { main.findViewById<View>(button)?.isShown == true }
    main.findViewById<View>(button)!!.performClick()
    val intent = shadowOf(main).nextStartedActivity
    assertEquals(AuthWebViewActivity::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(AuthWebViewActivity::class.java, intent).setup()
}

internal fun bridge(auth: AuthWebViewActivity): AuthWebViewActivity.JavaScriptInterface =
    shadowOf(auth.findViewById<WebView>(R.id.authWebView)!!).getJavascriptInterface("Android") as AuthWebViewActivity.JavaScriptInterface

/** Logs in through the sign-in page (Anna Berg of seed.json unless told) until the app starts MainActivity. */
internal fun logIn(main: MainActivity, started: Started, email: String = "anna.berg@example.org", password: String = "anna-password"): AuthWebViewActivity {
    val auth = openAuthPage(main, signUp = false).get()
    val page = shadowOf(auth.findViewById<WebView>(R.id.authWebView)!!).lastLoadedUrl
    assertTrue(page, page.endsWith("/web/signin?metomic=false"))
    bridge(auth).message(submitPage(page, mapOf("email" to email, "password" to password)))
    idleUntil("MainActivity started by the log-in of $email") { started.from(auth).any { it.component?.className == MainActivity::class.java.name } }
    return auth
}

/** Starts the app, logs in (Anna Berg unless told) and opens the main screen that the log-in starts. */
internal fun signedIn(started: Started, email: String = "anna.berg@example.org", password: String = "anna-password"): MainActivity =
    signedInScreen(started, email, password).get()

/** The same, keeping the main screen's controller, for a case that re-creates it. */
internal fun signedInScreen(started: Started, email: String = "anna.berg@example.org", password: String = "anna-password"): ActivityController<MainActivity> {
    logIn(startApp().get(), started, email, password)
    return Robolectric.buildActivity(MainActivity::class.java, started.last(MainActivity::class.java)).setup()
}

/** Lets the main looper draw frames, so that lists lay out and bind their rows. */
internal fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/** Opens a bottom tab once the home tab has taken the patient, guest or signed in, to their home screen. */
internal fun openTab(main: MainActivity, tab: Int) {
    val tabs = main.findViewById<BottomNavigationView>(R.id.navigation)!!
    val navigation = Navigation.findNavController(main, R.id.navigationHostFragment)
    idleUntil("the tab ${main.resources.getResourceEntryName(tab)} and the home tab's routing") { tabs.menu.findItem(tab) != null && navigation.currentDestination?.id != R.id.navigation_new_home }
    tabs.selectedItemId = tab
}

internal fun treatmentsTab(main: MainActivity): RecyclerView {
    openTab(main, R.id.navigation_new_health)
    idleUntil("the treatments tab's first row") { frames(); main.findViewById<RecyclerView>(R.id.treatmentCardsRecyclerView)?.findViewHolderForAdapterPosition(0) != null }
    return main.findViewById(R.id.treatmentCardsRecyclerView)!!
}

/** Taps the pharmacy in the map's list of the markers in view (the host's map draws no tiles). */
internal fun pickOnMap(map: PharmacyMapActivity, name: String) {
    val rows = (map.supportFragmentManager.findFragmentById(R.id.map)!!.requireView() as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
    fun row() = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.firstOrNull { it.text.startsWith(name) }
    idleUntil("$name in the map's list") { frames(); row() != null }
    row()!!.performClick()
    idleUntil("$name picked on the map") { map.findViewById<TextView>(R.id.name)?.text?.toString() == name }
}

/** A view of the screen the main navigation shows now. */
internal fun MainActivity.view(id: Int): View? =
    (supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment?.view?.findViewById(id)
