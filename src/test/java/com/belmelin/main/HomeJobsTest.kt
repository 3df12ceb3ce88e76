package com.belmelin.main

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._04_main.surveys.SurveysListActivity
import com.belmelin.main.ui._12_webviews.SurveyWebViewActivity
import com.belmelin.stubs.backend.Backend
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Home tab jobs 3 and 23 to 27: from the launcher, through the app's own screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val backend = Backend()

    @After
    fun stop() = stopApp(backend)

    private val started = Started()

    private fun MainActivity.destination(): Int? = Navigation.findNavController(this, R.id.navigationHostFragment).currentDestination?.id

    /** Logs in from the launcher and opens the main screen the log-in starts. */
    private fun home(email: String = "anna.berg@example.org", password: String = "anna-password"): MainActivity {
        logIn(startApp().get(), started, email, password)
        return Robolectric.buildActivity(MainActivity::class.java, started.last(MainActivity::class.java)).setup().get()
    }

    /** Anna's latest treatment as the backend holds it, changed by [change]. */
    private fun treatment(change: JsonObject.() -> Unit) = backend.state.objects("treatments").first().change()

    private fun assertHome(expected: Int, main: MainActivity) {
        idleUntil(60) { main.destination() == expected }
        assertEquals(main.resources.getResourceEntryName(expected), main.destination()?.let { main.resources.getResourceEntryName(it) })
    }

    @Test
    fun `job 3 - a publicly insured patient living in Bavaria gets the Bavarian home`() {
        assertHome(R.id.navigation_bavarian_homepage, home("max.huber@example.org", "max-password"))
    }

    @Test
    fun `job 3 - a patient whose last treatment is over gets the regular home`() {
        assertHome(R.id.navigation_regular_homepage, home())
    }

    @Test
    fun `job 3 - a pending request opens the pending treatment screen`() {
        treatment { addProperty("treatment_state", "pending"); add("doctor", null) }
        assertHome(R.id.navigation_pending_treatment, home())
    }

    @Test
    fun `job 3 - a rejected request opens the failed treatment screen`() {
        treatment { addProperty("case_state", "request_rejected") }
        assertHome(R.id.navigation_treatment_failed, home())
    }

    @Test
    fun `job 3 - an expired request opens the expired treatment screen`() {
        treatment { addProperty("case_state", "expired") }
        assertHome(R.id.navigation_treatment_expired, home())
    }

    /** Anna's treatment as an appointment with its doctor tomorrow, its video consultation in [status]. */
    private fun upcoming(status: Int) = treatment {
        val tomorrow = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT).format(Date(System.currentTimeMillis() + 86_400_000))
        addProperty("treatment_state", "upcoming")
        addProperty("date_from", tomorrow)
        addProperty("date_to", tomorrow)
        getAsJsonObject("video_consultation").addProperty("status", status)
    }

    @Test
    fun `job 3 - a confirmed appointment opens the confirmed treatment screen`() {
        upcoming(status = 0)
        assertHome(R.id.navigation_treatment_confirmed, home())
    }

    @Test
    fun `job 3 - a consultation in progress opens the doctor-is-waiting screen`() {
        upcoming(status = 1)
        assertHome(R.id.navigation_doctor_is_waiting, home())
    }
}
