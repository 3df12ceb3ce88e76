package com.belmelin.main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.belmeLin.belmeLin.R
import com.belmelin.main.ui._01_start.LoadingActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._04_main.surveys.SurveysListActivity
import com.belmelin.stubs.backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.TimeUnit
import androidx.work.WorkManager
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
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 1 and 2: the app as the launcher starts it, through the real component, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val backend = Backend()

    /** The app's background requests finish before Robolectric resets the device for the next test. */
    @After
    fun stop() {
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork()
        var quiet = 0
        idleUntil {
            val busy = Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp") && it.state == Thread.State.RUNNABLE }
            quiet = if (busy) 0 else quiet + 1
            quiet > 25
        }
        backend.close()
    }

    /** Runs the main looper until [done] holds, while the app's background work and HTTP calls finish. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts LoadingActivity from the launcher, accepts the consent layer and opens the screen it starts. */
    private fun startApp(
        launch: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
    ): ActivityController<MainActivity> {
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(loading.get()).peekNextStartedActivity() != null }
        val next = shadowOf(loading.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    @Test
    fun `job 1 - consent from the launcher opens the main screen and reaches the backend`() {
        startApp()
        idleUntil { backend.state.objects("cmp_consents").isNotEmpty() }
        val consent = backend.state.objects("cmp_consents").single()
        assertTrue(consent["tc_string"].asString.isNotBlank())
    }

    @Test
    fun `job 2 - a guest gets the default tabs, and the home tab shows the guest home`() {
        val main = startApp().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.navigation)!!.menu
        idleUntil { tabs.size() > 0 }
        assertEquals(
            listOf(R.id.navigation_new_home, R.id.navigation_new_health, R.id.navigation_new_medicine, R.id.navigation_new_profile),
            (0 until tabs.size()).map { tabs.getItem(it).itemId },
        )
        idleUntil { main.findNavControllerId() == R.id.navigation_guest_homepage }
        assertEquals(R.id.navigation_guest_homepage, main.findNavControllerId())
    }

    private fun MainActivity.findNavControllerId(): Int? =
        androidx.navigation.Navigation.findNavController(this, R.id.navigationHostFragment).currentDestination?.id

    @Test
    fun `job 2 - a deep link the app was opened with is followed from the main screen`() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.belmelin.de/treatments-list"))
        val main = startApp(link).get()
        // The main screen also asks for the notification permission on its way.
        val started = ArrayList<Intent>()
        idleUntil {
            generateSequence { shadowOf(main).nextStartedActivity }.forEach { started += it }
            started.any { it.component != null }
        }
        assertEquals(SurveysListActivity::class.java.name, started.first { it.component != null }.component?.className)
    }
}
