package com.belmelin.main

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.home_tab.treatment_flow.Permission
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._07_doctors.doctor_profile.DoctorProfileActivity
import com.belmelin.stubs.backend.Backend
import com.belmelin.stubs.backend.doctorAccepts
import com.belmelin.stubs.backend.openRequest
import com.belmelin.stubs.backend.requestFails
import com.belmelin.stubs.backend.treatment
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Treatment flow jobs 28 to 34: a request of Anna Berg's, moved on by the backend stand-in as its doctor would. */
@RunWith(RobolectricTestRunner::class)
class TreatmentJobsTest {
    private val backend = Backend()
    private val started = Started()

    @After
    fun stop() = stopApp(backend)

    /** Signs in with the camera and microphone allowed, as a patient does at the system prompt. */
    private fun signedIn(): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Permission.VIDEO_CALL)
        return signedIn(started)
    }

    private fun MainActivity.destination(): String? =
        Navigation.findNavController(this, R.id.navigationHostFragment).currentDestination?.id?.let(resources::getResourceEntryName)

    /** A view of the screen the main navigation shows now. */
    private fun MainActivity.view(id: Int): View? =
        (supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.view?.findViewById(id)

    private fun MainActivity.waitFor(destination: String, seconds: Long = 30, shown: Int? = null) {
        idleUntil(seconds) { destination() == destination && (shown == null || view(shown)?.isShown == true) }
        assertEquals(destination, destination())
    }

    private fun dialogButton(which: Int) {
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        when (val dialog: Dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.getButton(which).performClick()
            else -> (dialog as android.app.AlertDialog).getButton(which).performClick()
        }
        idleUntil { true }
    }

    private fun id(treatment: JsonObject) = treatment["survey_id"].asLong

    @Test
    fun `job 28 - a pending request is shown and cancelled`() {
        val request = id(backend.openRequest(1))
        val main = signedIn()
        main.waitFor("navigation_pending_treatment", shown = R.id.cancel)
        main.view(R.id.cancel)!!.performClick()
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        main.waitFor("navigation_treatment_cancelled")
        assertEquals("appointment_cancelled", backend.treatment(request)["case_state"].asString)
        main.view(R.id.button)!!.performClick()
        main.waitFor("navigation_regular_homepage")
    }

    @Test
    fun `job 28 - a cancel the backend refuses is reported, and the next poll shows the request expired`() {
        val request = id(backend.openRequest(1))
        val main = signedIn()
        main.waitFor("navigation_pending_treatment", shown = R.id.cancel)
        backend.requestFails(request, "expired")
        main.view(R.id.cancel)!!.performClick()
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(main.getString(R.string.error_message), ShadowToast.getTextOfLatestToast())
        main.waitFor("navigation_treatment_expired", seconds = 40)
    }

    @Test
    fun `job 29 - a confirmed appointment takes the video consent and offers the calendar and the doctor's profile`() {
        val request = backend.openRequest(1).also { backend.doctorAccepts(id(it), startsIn = 90) }
        val main = signedIn()
        main.waitFor("navigation_treatment_confirmed", shown = R.id.consentToggle)
        val join = main.view(R.id.joinCallButton)!!
        assertFalse(join.isEnabled)
        main.view(R.id.consentToggle)!!.performClick()
        idleUntil { main.view(R.id.joinCallButton)?.isEnabled == true }
        main.view(R.id.joinCallButton)!!.performClick()
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("navigation_treatment_confirmed", main.destination())

        main.view(R.id.addToCalendar)!!.performClick()
        val calendar = started.from(main).last { it.action == Intent.ACTION_INSERT }
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.data)
        val from = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(request["date_from"].asString)!!.time
        assertEquals(from, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))

        main.view(R.id.doctorGroup)!!.performClick()
        started.from(main)
        val profile = started.last(DoctorProfileActivity::class.java)
        assertEquals(31, profile.getIntExtra("doctotId", -1))
    }
}
