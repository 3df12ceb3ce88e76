/*
 * Starts the app from a launcher or link intent and checks where it leads: the consent record at
 * the Backend, the guest's tabs and home destination, and the activity a link opens. Each test
 * gets its own Backend, and stopApp tears it down afterwards. Each check is preceded by an
 * idleUntil wait on the same condition.
 */
package com.belmelin.main

import android.content.Intent
import android.net.Uri
import com.belmeLin.belmeLin.R
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._04_main.surveys.SurveysListActivity
import com.belmelin.stubs.backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 1 and 2: the app as the launcher starts it, through the real component, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty Backend.
     */
    private val backend = Backend()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun `job 1 - consent from the launcher opens the main screen and reaches the backend`() {
        startApp()
        idleUntil("the consent record at the backend") { backend.state.objects("cmp_consents").isNotEmpty() }
        // single() also asserts that exactly one consent record was stored.
        val consent = backend.state.objects("cmp_consents").single()
        assertTrue(consent["tc_string"].asString.isNotBlank())
    }

    @Test
    fun `job 2 - a guest gets the default tabs, and the home tab shows the guest home`() {
        val main = startApp().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.navigation)!!.menu
        // The tab menu may still be empty right after start, so the order check waits until it has
        // items.
        idleUntil("the tabs") { tabs.size() > 0 }
        // The order matters: home, health, medicine, profile.
        assertEquals(
            listOf(R.id.navigation_new_home, R.id.navigation_new_health, R.id.navigation_new_medicine, R.id.navigation_new_profile),
            (0 until tabs.size()).map { tabs.getItem(it).itemId },
        )
        idleUntil("the guest home") { main.findNavControllerId() == R.id.navigation_guest_homepage }
        assertEquals(R.id.navigation_guest_homepage, main.findNavControllerId())
    }

    /**
     * Null while the nav controller has no current destination.
     */
    private fun MainActivity.findNavControllerId(): Int? =
        androidx.navigation.Navigation.findNavController(this, R.id.navigationHostFragment).currentDestination?.id

    @Test
    fun `job 2 - a deep link the app was opened with is followed from the main screen`() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.belmelin.de/treatments-list"))
        val main = startApp(link).get()
        // The main screen also asks for the notification permission on its way.
        val started = ArrayList<Intent>()
        idleUntil("the deep link's screen") {
            // nextStartedActivity removes each intent it returns, so every check drains them all
            // into started, and none is lost between checks.
            generateSequence { shadowOf(main).nextStartedActivity }.forEach { started += it }
            started.any { it.component != null }
        }
        // The first intent that has a component is the link's target. Intents without a component
        // are passed over.
        assertEquals(SurveysListActivity::class.java.name, started.first { it.component != null }.component?.className)
    }

    @Test
    fun `job 2 - a prescription link whose id is not a number opens the treatments list`() {
        val first = startApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.belmelin.de/prescriptions/abc"))).get()
        val started = Started()
        // -1 is the default when the extra is missing, so only an intent carrying
        // navigationFragmentToOpen = 1 ends the wait.
        idleUntil("MainActivity started for the prescription link") { started.from(first).any { it.getIntExtra("navigationFragmentToOpen", -1) == 1 } }
        // That intent is used to build a new MainActivity by hand, which must land on the health
        // tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, started.last(MainActivity::class.java)).setup().get()
        assertEquals(R.id.navigation_new_health, main.findNavControllerId())
    }
}
