/*
 * Signs in a patient and follows one treatment request through the app. Between steps the Backend
 * is changed as its doctor would change it: accepted, call started, failed, expired or cancelled.
 * Most checks compare the current navigation destination by its entry name through waitFor().
 * Activities started outside MainActivity are found through the shared Started record, then built
 * with Robolectric. Results are checked both on screen and in the JSON the Backend keeps, read
 * through treatment() with the survey_id that id() returns.
 */
package com.belmelin.main

import android.app.Activity
import android.app.Dialog
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.main.home_tab.treatment_flow.Permission
import com.belmelin.main.shared.data._08_notifications.firebase_push_notifications.MyFirebaseMessagingService
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._08_appointments.AppointmentCancelActivity
import com.belmelin.main.ui._07_doctors.doctor_profile.DoctorProfileActivity
import com.belmelin.main.ui._09_communication.video.DoctorFeedbackActivity
import com.belmelin.main.ui._09_communication.video.DoctorFeedbackAdapter
import com.belmelin.main.ui._09_communication.video.VideoCallRingingActivity
import com.belmelin.stubs.backend.Backend
import com.belmelin.stubs.backend.doctorAccepts
import com.belmelin.stubs.backend.doctorStartsCall
import com.belmelin.stubs.backend.openRequest
import com.belmelin.stubs.backend.requestFails
import com.belmelin.stubs.backend.treatment
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import org.jitsi.meet.sdk.JitsiMeetActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Treatment flow jobs 28 to 34: a request of Anna Berg's, moved on by the backend stand-in as its doctor would. */
@RunWith(RobolectricTestRunner::class)
class TreatmentJobsTest {
    private val backend = Backend()
    /**
     * Shared by the helpers and the tests, which read the intents the app started from it.
     */
    private val started = Started()

    @After
    fun stop() = stopApp(backend)

    /** Signs in with the camera and microphone allowed, as a patient does at the system prompt. */
    private fun signedIn(): MainActivity {
        // The video-call permissions are granted on the application before sign-in, so the app
        // already holds them when it checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Permission.VIDEO_CALL)
        return signedIn(started)
    }

    /**
     * Turns the destination id into its entry name, for example navigation_waiting_room. Null
     * before any destination is set.
     */
    private fun MainActivity.destination(): String? =
        Navigation.findNavController(this, R.id.navigationHostFragment).currentDestination?.id?.let(resources::getResourceEntryName)

    private fun MainActivity.waitFor(destination: String, seconds: Long = WAIT, shown: Int? = null) {
        // The label reads, for example, "navigation_pending_treatment showing cancel". When shown
        // is given, that view must be shown, not merely exist.
        idleUntil(destination + (shown?.let { " showing " + resources.getResourceEntryName(it) } ?: ""), seconds) { destination() == destination && (shown == null || view(shown)?.isShown == true) }
        // Repeated as an assertion so that a mismatch reports both the expected and the actual
        // name.
        assertEquals(destination, destination())
    }

    private fun dialogButton(which: Int) {
        idleUntil("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // AppCompat dialogs are clicked directly. Any other dialog is cast to the framework
        // AlertDialog, which throws ClassCastException for other kinds.
        when (val dialog: Dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.getButton(which).performClick()
            else -> (dialog as android.app.AlertDialog).getButton(which).performClick()
        }
        // The condition is always true, so this returns as soon as idleUntil first checks it.
        idleUntil { true }
    }

    /**
     * survey_id is the id the Backend helpers take as the request. asLong fails if the field is
     * missing or not a number.
     */
    private fun id(treatment: JsonObject) = treatment["survey_id"].asLong

    @Test
    fun `job 28 - a pending request is shown and cancelled`() {
        val request = id(backend.openRequest(1))
        val main = signedIn()
        main.waitFor("navigation_pending_treatment", shown = R.id.cancel)
        main.view(R.id.cancel)!!.performClick()
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        main.waitFor("navigation_treatment_cancelled")
        // The cancel must reach the Backend, not only the screen.
        assertEquals("appointment_cancelled", backend.treatment(request)["case_state"].asString)
        // R.id.button on the cancelled screen leads back to the regular home.
        main.view(R.id.button)!!.performClick()
        main.waitFor("navigation_regular_homepage")
    }

    @Test
    fun `job 28 - a cancel the backend refuses is reported, and the next poll shows the request expired`() {
        val request = id(backend.openRequest(1))
        val main = signedIn()
        main.waitFor("navigation_pending_treatment", shown = R.id.cancel)
        // Set before the click, so the Backend refuses this cancel.
        backend.requestFails(request, "expired")
        main.view(R.id.cancel)!!.performClick()
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // The refusal shows up as the generic error toast.
        idleUntil("the toast of the refused cancel") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_message) }
        assertEquals(main.getString(R.string.error_message), ShadowToast.getTextOfLatestToast())
        main.waitFor("navigation_treatment_expired")
    }

    @Test
    fun `job 29 - a confirmed appointment takes the video consent and offers the calendar and the doctor's profile`() {
        val request = backend.openRequest(1).also { backend.doctorAccepts(id(it), startsIn = 90) }
        val main = signedIn()
        main.waitFor("navigation_treatment_confirmed", shown = R.id.consentToggle)
        val join = main.view(R.id.joinCallButton)!!
        // Joining stays disabled until the video consent is given.
        assertFalse(join.isEnabled)
        main.view(R.id.consentToggle)!!.performClick()
        idleUntil("the join button enabled by the consent") { main.view(R.id.joinCallButton)?.isEnabled == true }
        main.view(R.id.joinCallButton)!!.performClick()
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("navigation_treatment_confirmed", main.destination())

        main.view(R.id.addToCalendar)!!.performClick()
        // The last insert intent is taken as the calendar entry, so earlier intents of other kinds
        // are skipped.
        val calendar = started.from(main).last { it.action == Intent.ACTION_INSERT }
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.data)
        // date_from must carry a numeric zone offset such as +0100, as the Z pattern requires. Its
        // millis must equal the event's begin time, and 0 would mean the extra is missing.
        val from = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(request["date_from"].asString)!!.time
        assertEquals(from, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))

        // The doctor row can only be clicked once it has a listener, which can come after the
        // screen is shown.
        idleUntil("the appointment's doctor") { main.view(R.id.doctorGroup)?.hasOnClickListeners() == true }
        main.view(R.id.doctorGroup)!!.performClick()
        started.from(main)
        val profile = started.last(DoctorProfileActivity::class.java)
        // The extra is read under the name doctotId exactly as written. 31 is also the staff id
        // that the feedback in job 34 is stored for.
        assertEquals(31, profile.getIntExtra("doctotId", -1))
    }

    /** From the confirmed appointment: consent to the video consultation, then join; the waiting room opens. */
    private fun enterWaitingRoom(main: MainActivity) {
        main.waitFor("navigation_treatment_confirmed", shown = R.id.consentToggle)
        main.view(R.id.consentToggle)!!.performClick()
        idleUntil("the join button enabled by the consent") { main.view(R.id.joinCallButton)?.isEnabled == true }
        main.view(R.id.joinCallButton)!!.performClick()
        main.waitFor("navigation_waiting_room")
    }

    /** Waits in the waiting room until the doctor starts the call and the Jitsi call screen opens; returns it. */
    private fun joinJitsiCall(main: MainActivity, request: Long): JitsiMeetActivity {
        enterWaitingRoom(main)
        backend.doctorStartsCall(request)
        // The app starts the call screen itself. The test waits for that intent and builds the
        // activity from it.
        idleUntil("JitsiMeetActivity started from the waiting room") { started.from(main).any { it.component?.className == JitsiMeetActivity::class.java.name } }
        assertEquals("navigation_jitsi_video_consultation", main.destination())
        val call = Robolectric.buildActivity(JitsiMeetActivity::class.java, started.last(JitsiMeetActivity::class.java)).setup().get()
        // Read only once, so the wait below can only end if the Backend updates this same JSON
        // object in place.
        val consultation = backend.treatment(request).getAsJsonObject("video_consultation")
        idleUntil("the patient joined at the backend") { consultation.has("_patient_joined") }
        assertTrue(consultation.has("_patient_joined"))
        return call
    }

    private fun leave(call: JitsiMeetActivity) {
        // Collects every Button below view, depth-first. single() then requires the call screen to
        // have exactly one.
        fun buttons(view: View): List<Button> =
            if (view is Button) listOf(view) else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { buttons(group.getChildAt(it)) } }.orEmpty()
        buttons(call.window.decorView).single().performClick()
    }

    @Test
    fun `job 30 - a Jitsi consultation is joined from the waiting room and finished`() {
        val request = id(backend.openRequest(1)).also { backend.doctorAccepts(it) }
        val main = signedIn()
        leave(joinJitsiCall(main, request))
        val consultation = backend.treatment(request).getAsJsonObject("video_consultation")
        // Waits on the object read inside joinJitsiCall's caller here, which the Backend must
        // change in place to reach status 7.
        idleUntil("the consultation completed at the backend") { consultation["status"].asInt == 7 }
        assertEquals(7, consultation["status"].asInt)
        main.waitFor("navigation_regular_homepage")
        // Checked again after the home returns, so going home must not change the status.
        assertEquals(7, consultation["status"].asInt)
    }

    @Test
    fun `job 30 - a Vonage consultation waits while the backend refuses the join, then is joined and ended`() {
        // The same flow with the other video backend that videoBackend names.
        val request = id(backend.openRequest(1, videoBackend = "vonage")).also { backend.doctorAccepts(it) }
        val main = signedIn()
        enterWaitingRoom(main)
        // The condition never holds, so this spends the whole wait of 7, and the app must still be
        // in the waiting room afterwards.
        idleUntil(7) { false }
        assertEquals("navigation_waiting_room", main.destination())
        backend.doctorStartsCall(request)
        main.waitFor("navigation_vonage_video_consultation", shown = R.id.buttonCloseCall)
        main.view(R.id.buttonCloseCall)!!.performClick()
        // Closing the call asks for confirmation in a framework AlertDialog, which is taken
        // without waiting.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.waitFor("navigation_regular_homepage")
    }

    @Test
    fun `treatment lifecycle - pending, confirmed, in progress and failed follow the backend through the app's polls`() {
        val request = id(backend.openRequest(1))
        val main = signedIn()
        // No user action follows a Backend change, so the app must reach each next destination
        // through its own polling.
        main.waitFor("navigation_pending_treatment")
        backend.doctorAccepts(request, startsIn = 90)
        main.waitFor("navigation_treatment_confirmed")
        backend.doctorStartsCall(request)
        main.waitFor("navigation_doctor_is_waiting")
        backend.requestFails(request, "request_rejected")
        main.waitFor("navigation_treatment_failed")
    }

    @Test
    fun `job 32 - an expired request is acknowledged and the home returns`() {
        // The request fails before sign-in, so the first treatment screen is already the expired
        // one.
        backend.requestFails(id(backend.openRequest(1)), "expired")
        val main = signedIn()
        main.waitFor("navigation_treatment_expired")
        // abort is pressed only after the spinner is hidden.
        idleUntil("the expired screen loaded") { main.view(R.id.loadingSpinner)?.isShown == false }
        main.view(R.id.abort)!!.performClick()
        main.waitFor("navigation_regular_homepage")
    }

    @Test
    fun `job 33 - an upcoming appointment is cancelled from its card in the treatments tab`() {
        val request = id(backend.openRequest(1)).also { backend.doctorAccepts(it, startsIn = 90) }
        val main = signedIn()
        val list = treatmentsTab(main)
        frames()
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // fails if the list has not drawn its first card.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cancelAppointmentButton)!!.performClick()
        started.from(main)
        val cancel = Robolectric.buildActivity(AppointmentCancelActivity::class.java, started.last(AppointmentCancelActivity::class.java)).setup().get()
        cancel.findViewById<View>(R.id.cancelAppointmentButton)!!.performClick()
        // The cancel screen reports success through RESULT_OK, and the Backend must show the case
        // as cancelled too.
        idleUntil("the cancel screen's result") { shadowOf(cancel).resultCode == Activity.RESULT_OK }
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).resultCode)
        assertEquals("appointment_cancelled", backend.treatment(request)["case_state"].asString)
    }

    @Test
    fun `job 34 - after a consultation of a minute the doctor and the app are rated`() {
        val request = id(backend.openRequest(1)).also { backend.doctorAccepts(it) }
        val main = signedIn()
        val call = joinJitsiCall(main, request)
        // The condition never holds, so this waits out all of 61 and the call lasts over a minute
        // before it is left.
        idleUntil(61) { false }
        leave(call)
        idleUntil("DoctorFeedbackActivity started after the call") { started.from(main).any { it.component?.className == DoctorFeedbackActivity::class.java.name } }
        val feedback = Robolectric.buildActivity(DoctorFeedbackActivity::class.java, started.last(DoctorFeedbackActivity::class.java)).setup().get()
        val questions = feedback.findViewById<RecyclerView>(R.id.ratingRecycler)!!
        idleUntil("the feedback questions") { (questions.adapter?.itemCount ?: 0) > 0 }
        feedback.findViewById<View>(R.id.reviewButton)!!.performClick()
        for (position in 0 until questions.adapter!!.itemCount) {
            // RecyclerView binds only rows in view, so each question is scrolled to and waited for
            // before its holder is read.
            questions.scrollToPosition(position)
            idleUntil("feedback question $position") { questions.findViewHolderForAdapterPosition(position) != null }
            val question = questions.findViewHolderForAdapterPosition(position) as DoctorFeedbackAdapter.RatingViewHolder
            // A choice question takes its first card and a stars question takes five stars. Any
            // other question gets the text that is later checked as the description.
            when {
                question.containerChoice.isShown -> question.selectionFirstCard.performClick()
                question.containerStars.isShown -> question.reviewButton5.performClick()
                else -> question.reviewEditText.setText("Friendly and quick")
            }
        }
        feedback.findViewById<View>(R.id.sendReviewButton)!!.performClick()
        idleUntil("the feedback sent") { feedback.findViewById<View>(R.id.doneLayout)!!.isShown }
        val testimonial = backend.state.objects("testimonials").single()
        assertEquals(31, testimonial["staff"].asInt)
        assertEquals(backend.treatment(request)["video_consultation"].asJsonObject["id"].asInt, testimonial["consultation"].asInt)
        // All four ratings are expected at 5.
        assertEquals(listOf(5, 5, 5, 5), listOf("rating_friendliness", "rating_competence", "rating_deadlines", "rating_sound_video_quality").map { testimonial[it].asInt })
        assertEquals("Friendly and quick", testimonial["description"].asString)
        // The app rating is stored apart from the testimonial, also at 5.
        assertEquals(5, backend.state.objects("app_ratings").single()["app_rating"].asInt)
    }

    @Test
    fun `job 31 - a video call push rings until it is declined, and the ringing screen waits for the call`() {
        // The consultation id comes from the accepted request's video_consultation.
        val consultation = backend.openRequest(1).also { backend.doctorAccepts(id(it)) }["video_consultation"].asJsonObject["id"].asInt
        signedIn()
        // The data as a push carries it, with the id as a string.
        val push = Bundle().apply { putString("type", "video_call"); putString("teleconsultation_id", "$consultation") }
        // The service is created and given the message directly, without a real push.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // The ringing notification is looked up under id 1001. Its full-screen intent must open
        // the ringing screen for this consultation.
        val ringing = notifications.getNotification(1001)
        val screen = shadowOf(ringing.fullScreenIntent).savedIntent
        assertEquals(VideoCallRingingActivity::class.java.name, screen.component?.className)
        assertEquals(consultation, screen.getIntExtra("consultationId", -1))
        // The keyguard is locked before the ringing screen is built.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val ringer = Robolectric.buildActivity(VideoCallRingingActivity::class.java, screen).setup().get()
        // The wait of 5 must end without the screen finishing, so it stays open and waits for the
        // call.
        idleUntil(5) { ringer.isFinishing }
        assertFalse(ringer.isFinishing)

        // The notification's second action declines the call, after which the notification must be
        // cancelled.
        ringing.actions[1].actionIntent.send()
        idleUntil("the ringing notification gone") { notifications.getNotification(1001) == null }
        assertNull(notifications.getNotification(1001))
    }
}
