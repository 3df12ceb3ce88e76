/*
 * Drives the app's treatment history, documentation, file and doctor screens for a signed-in
 * patient, and checks both what they show and what the Backend stores. Tests add treatments by
 * deep-copying the one seeded treatment and changing a few keys, then sign in and follow screen to
 * screen. Started records the intents an activity launched, and the next activity is built from
 * the last recorded intent of the wanted class. Each wait polls with idleUntil, and after every
 * test the app is stopped and FileProvider's static cache is cleared.
 */
package com.belmelin.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.ViewFlipper
import android.os.Environment
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.main.documentation_tab.view.DocumentationPermissionDialogFragment
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._06_file_wallet.documents.FilePreviewActivity
import com.belmelin.main.ui._06_file_wallet.documents.PatientUploadedFilesActivity
import com.belmelin.main.ui._16_treatments.RescheduleWebViewActivity
import com.belmelin.main.ui._07_doctors.doctor_profile.DoctorProfileActivity
import com.belmelin.main.ui._16_treatments.TreatmentHistoryDetailsActivity
import com.belmelin.stubs.backend.Backend
import java.io.File
import java.net.URL
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Treatment history and documents jobs 35 to 41: from the launcher, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {
    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own Backend and
     * its own seeded state.
     */
    private val backend = Backend()

    @After
    fun stop() {
        stopApp(backend)
        // FileProvider keeps the folders of the first device it saw; each test's device has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Records start intents: from(activity) collects what that activity started, and last picks
     * the newest one matching a class or predicate.
     */
    private val started = Started()

    /** Past treatments of Anna Berg beside the seeded one, older than it, with its documents. */
    private fun addPastTreatments(count: Int) {
        // single throws unless exactly one treatment is seeded, so this helper must run before any
        // test adds its own treatments.
        val seeded = backend.state.objects("treatments").single()
        // Copy n gets survey_id 400 - n and case_id 8000 - n. With count 2 the copies are 400/8000
        // and 399/7999, which is why job 36 finds its copy by survey_id 400 and job 40 expects
        // case 8000.
        repeat(count) { n ->
            backend.state.list("treatments").add(seeded.deepCopy().apply {
                addProperty("survey_id", 400 - n)
                addProperty("title", "Past treatment $n")
                addProperty("case_id", 8000 - n)
            })
        }
    }

    /** Opens the past treatment in the list's [position] (the first row is shown expanded in the list itself). */
    private fun openPastTreatment(main: MainActivity, list: RecyclerView, position: Int): TreatmentHistoryDetailsActivity {
        // Scrolls first because findViewHolderForAdapterPosition returns null for rows that are
        // not laid out, and the !! below would throw.
        list.scrollToPosition(position)
        frames()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The click starts the details screen from MainActivity, so the intents are taken from
        // main before the details activity is built from the last matching one.
        started.from(main)
        val details = Robolectric.buildActivity(TreatmentHistoryDetailsActivity::class.java, started.last(TreatmentHistoryDetailsActivity::class.java)).setup().get()
        idleUntil("the past treatment's details") { details.findViewById<View>(R.id.treatmentDetailsView)?.isShown == true }
        return details
    }

    @Test
    fun `job 35 - the treatments tab pages through the patient's treatments`() {
        // 24 copies plus the seeded treatment give 25 treatments. The wait for more than 20 rows
        // only ends after a later page has arrived.
        addPastTreatments(24)
        val list = treatmentsTab(signedIn(started))
        // Each poll scrolls to the current last row and draws frames, so the list keeps reaching
        // its end until rows beyond 20 show.
        idleUntil("the second page of treatments") { list.scrollToPosition(list.adapter!!.itemCount - 1); frames(); list.adapter!!.itemCount > 20 }
        assertEquals(25, list.adapter!!.itemCount)
    }

    @Test
    fun `job 36 - a past treatment opens with its details, and its documentation setting is stored`() {
        addPastTreatments(1)
        val main = signedIn(started)
        // Position 1, because row 0 is the seeded treatment shown expanded and the single copy is
        // older than it.
        val details = openPastTreatment(main, treatmentsTab(main), 1)
        assertEquals("Past treatment 0", details.findViewById<TextView>(R.id.expandedTreatmentName)!!.text.toString())
        assertEquals("Dr. Clara Vogt", details.findViewById<TextView>(R.id.treatmentDoctorName)!!.text.toString())
        // The click must make the app store support_can_access_documents for the copy with
        // survey_id 400.
        details.findViewById<CompoundButton>(R.id.grantSupportAccessToTreatmentCheckBox)!!.performClick()
        val treatment = backend.state.objects("treatments").single { it["survey_id"].asInt == 400 }
        // Polls the object fetched above, so the wait only ends if the Backend changes that same
        // object in place.
        idleUntil("the support's access stored at the backend") { treatment["support_can_access_documents"].asBoolean }
        assertTrue(treatment["support_can_access_documents"].asBoolean)
    }

    @Test
    fun `job 36 - a treatment link with a case the backend does not have closes the details with an error`() {
        val main = signedIn(started)
        // Case 4242 and healthIdKey 31 are ones the Backend does not hold, so fetching the details
        // must fail.
        val intent = Intent(main, TreatmentHistoryDetailsActivity::class.java).putExtra("id", 4242).putExtra("healthIdKey", 31)
        val details = Robolectric.buildActivity(TreatmentHistoryDetailsActivity::class.java, intent).setup().get()
        idleUntil("the details to finish") { details.isFinishing }
        assertTrue(details.isFinishing)
        // Compared with the resource string, so the check does not depend on the app's wording or
        // locale.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `job 39 - a file the backend does not have leaves the preview without a file`() {
        val main = signedIn(started)
        val intent = Intent(main, FilePreviewActivity::class.java).putExtra("fileIdKey", "4242").putExtra("healthIdKey", 31)
        val preview = Robolectric.buildActivity(FilePreviewActivity::class.java, intent).setup().get()
        // The condition is never true, so idleUntil(5) lets the app run for its whole bound before
        // the title is checked. The title must still be the generic files string, which shows that
        // no file name was set.
        idleUntil(5) { false }
        assertEquals(main.getString(R.string.files), preview.supportActionBar?.title.toString())
    }

    @Test
    fun `job 39 - a doctor's file opens in the preview, is shared and saved where the patient picks`() {
        addPastTreatments(1)
        val main = signedIn(started)
        val details = openPastTreatment(main, treatmentsTab(main), 1)
        val files = details.findViewById<RecyclerView>(R.id.attachedFilesList)!!
        // The first row is the treatment's e-sick note, the second the doctor's file.
        idleUntil("the doctor's file in the list") { frames(); files.findViewHolderForAdapterPosition(1) != null }
        files.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The preview was started from the details activity, so its intent is collected from
        // details, not from main.
        started.from(details)
        val preview = Robolectric.buildActivity(FilePreviewActivity::class.java, started.last(FilePreviewActivity::class.java)).setup().get()
        idleUntil("the preview of Referral.png") { preview.supportActionBar?.title == "Referral.png" }
        assertEquals("Referral.png", preview.supportActionBar?.title)

        shadowOf(preview).clickMenuItem(R.id.action_share)
        // Polls until the preview has started a chooser; its EXTRA_INTENT holds the wrapped intent
        // that must be ACTION_SEND.
        idleUntil("the share chooser") { started.from(preview).any { it.action == Intent.ACTION_CHOOSER } }
        val share = started.last { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)

        preview.findViewById<View>(R.id.downloadFab)!!.performClick()
        // The download button must ask for a create-document result. Below, that request is
        // answered with a temp file's URI as the place the patient picked.
        val pick = shadowOf(preview).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.intent.action)
        val target = File.createTempFile("saved", ".png")
        // Delivers the picked URI to the preview as if the document picker had returned it, and
        // the app then writes the file there.
        shadowOf(preview).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target)))
        idleUntil("the file saved") { target.length() > 0 }
        // The saved bytes must equal file 801's content, which the Backend keeps Base64-encoded
        // under _content.
        val seeded = Base64.getDecoder().decode(backend.state.find("files", 801)!!["_content"].asString)
        assertArrayEquals(seeded, target.readBytes())
    }

    @Test
    fun `job 38 - a Bavarian patient allows the documentation and sees the documents of past treatments`() {
        // A copy owned by account 2 with survey_id 502, so the second patient has a treatment for
        // the documentation tab to list.
        backend.state.list("treatments").add(backend.state.objects("treatments").single().deepCopy().apply {
            addProperty("_account", 2)
            addProperty("survey_id", 502)
        })
        val main = signedIn(started, "max.huber@example.org", "max-password")
        openTab(main, R.id.navigation_permission_consent)
        // Child 0 of viewSwitcher is the permission prompt and child 1 the documents list; the
        // later wait for child 1 relies on this.
        idleUntil("the documentation tab asking for the permission") { main.findViewById<ViewFlipper>(R.id.viewSwitcher)?.displayedChild == 0 }
        main.findViewById<View>(R.id.permissionButton)!!.performClick()
        // The tab shows the dialog in the navigation host's fragments.
        val tabs = main.supportFragmentManager.findFragmentById(R.id.navigationHostFragment)!!.childFragmentManager
        idleUntil("the documentation permission dialog") { tabs.findFragmentByTag(DocumentationPermissionDialogFragment.TAG)?.view != null }
        // requireView throws if the dialog has no view, which the wait above rules out.
        val dialog = tabs.findFragmentByTag(DocumentationPermissionDialogFragment.TAG)!!.requireView()
        dialog.findViewById<CompoundButton>(R.id.optionASwitch)!!.performClick()
        // The second switch only becomes enabled after the first one is on, hence the wait between
        // the two clicks.
        idleUntil("the past documents' switch enabled") { dialog.findViewById<View>(R.id.optionBSwitch)!!.isEnabled }
        dialog.findViewById<CompoundButton>(R.id.optionBSwitch)!!.performClick()
        dialog.findViewById<View>(R.id.saveButton)!!.performClick()
        // The tab asks for the documents as soon as it stores the permissions, which may be before
        // the backend has them: the patient comes back to the tab.
        idleUntil("the permissions stored at the backend") { backend.state.find("accounts", 2)!!.getAsJsonObject("_documentation_permissions")?.get("show_past_documents")?.asBoolean == true }
        // Switching to home and back rebuilds the tab, which now loads with the stored
        // permissions.
        openTab(main, R.id.navigation_new_home)
        openTab(main, R.id.navigation_permission_consent)
        idleUntil("the documentation tab's documents") { main.findViewById<ViewFlipper>(R.id.viewSwitcher)?.displayedChild == 1 }

        val list = main.findViewById<RecyclerView>(R.id.documentationList)!!
        idleUntil("the first documented treatment") { frames(); list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, main.findViewById<ViewFlipper>(R.id.viewSwitcher)!!.displayedChild)
        val permissions = backend.state.find("accounts", 2)!!.getAsJsonObject("_documentation_permissions")
        // Both the future and past document flags must be stored on account 2 after saving the
        // dialog.
        assertTrue(permissions["show_future_documents"].asBoolean && permissions["show_past_documents"].asBoolean)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CompoundButton>(R.id.grantSupportAccessToTreatmentCheckBox)!!.performClick()
        val treatment = backend.state.objects("treatments").single { it["survey_id"].asInt == 502 }
        idleUntil("the support's access stored at the backend") { treatment["support_can_access_documents"].asBoolean }
        assertTrue(treatment["support_can_access_documents"].asBoolean)
    }

    @Test
    fun `job 37 - a pending request is rescheduled on the web app's page, which hands the token only to its own origin`() {
        // A pending copy with a preferred date and show_reschedule true. The test expects it at
        // row 0, whose change-appointment button it clicks.
        backend.state.list("treatments").add(backend.state.objects("treatments").single().deepCopy().apply {
            addProperty("survey_id", 600)
            addProperty("treatment_state", "pending")
            addProperty("appointment_type", "preferred-date")
            addProperty("show_reschedule", true)
        })
        val main = signedIn(started)
        val list = treatmentsTab(main)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buttonChangeAppointment)!!.performClick()
        started.from(main)
        val reschedule = Robolectric.buildActivity(RescheduleWebViewActivity::class.java, started.last(RescheduleWebViewActivity::class.java)).setup().get()
        val web = shadowOf(reschedule.findViewById<WebView>(R.id.surveyWebView)!!)
        idleUntil("the reschedule page loaded") { web.lastLoadedUrl != null }
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("/web/reschedule?surveyId=600"))
        // The test fetches the page itself over HTTP because the WebView shadow loads nothing. The
        // page must contain the closeBrowser() call.
        assertTrue(URL(web.lastLoadedUrl).readText().contains("closeBrowser()"))
        val view = reschedule.findViewById<WebView>(R.id.surveyWebView)!!
        val page = web.lastLoadedUrl
        // A foreign origin is loaded and its resource reported. No script may be evaluated for it,
        // so no token is handed out.
        view.loadUrl("https://example.org/")
        web.webViewClient.onLoadResource(view, "https://example.org/")
        assertEquals(null, web.lastEvaluatedJavascript)
        // Back on the reschedule page's own URL, the client must evaluate a script that sets
        // ACCESS_TOKEN to a non-empty quoted string.
        view.loadUrl(page)
        web.webViewClient.onLoadResource(view, page)
        assertTrue(Regex("ACCESS_TOKEN = \"[^\"]+\"").containsMatchIn(web.lastEvaluatedJavascript))
        // Reports the submit-form URL under the same base as finished, as the page does after
        // sending. The app must then start MainActivity with forceUpdateTreatments true.
        web.webViewClient.onPageFinished(view, page.substringBefore("/web") + "/web/patient-mobile-submit-form")
        assertTrue(started.from(reschedule).any { it.component?.className == MainActivity::class.java.name && it.getBooleanExtra("forceUpdateTreatments", false) })
    }

    @Test
    fun `job 40 - a document picked for a past treatment is uploaded to it and listed`() {
        addPastTreatments(1)
        val main = signedIn(started)
        val details = openPastTreatment(main, treatmentsTab(main), 1)
        details.findViewById<View>(R.id.documents)!!.performClick()
        started.from(details)
        val uploads = Robolectric.buildActivity(PatientUploadedFilesActivity::class.java, started.last(PatientUploadedFilesActivity::class.java)).setup().get()
        uploads.findViewById<View>(R.id.fileFab)!!.performClick()
        val pick = shadowOf(uploads).nextStartedActivityForResult
        // The upload button opens a chooser. It is answered below with a content URI instead of a
        // real pick.
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.action)
        // What the system picker hands back: a content URI of the chosen document, its bytes from the picker's provider.
        val picked = FileProvider.getUriForFile(uploads, uploads.packageName, File(uploads.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "scan.png"))
        // Registers three bytes as the stream behind that URI, so the app reads exactly these
        // through its ContentResolver.
        shadowOf(uploads.contentResolver).registerInputStream(picked, java.io.ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(uploads).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        val list = uploads.findViewById<RecyclerView>(R.id.filesRecyclerView)!!
        idleUntil("the uploaded files' list") { (list.adapter?.itemCount ?: 0) > 0 }
        // single requires exactly one file created by account 1. Case 8000 is the case_id that
        // addPastTreatments(1) gives its copy.
        val uploaded = backend.state.objects("files").single { it["creator"].asInt == 1 }
        assertEquals(8000, uploaded["case"].asInt)
        assertArrayEquals(byteArrayOf(1, 2, 3), Base64.getDecoder().decode(uploaded["_content"].asString))
        assertEquals(2, list.adapter!!.itemCount) // the upload and the list's footer
    }

    @Test
    fun `job 41 - the doctor of a past treatment shows her profile, rating and reviews`() {
        addPastTreatments(1)
        val main = signedIn(started)
        val details = openPastTreatment(main, treatmentsTab(main), 1)
        details.findViewById<View>(R.id.doctorsLayout)!!.performClick()
        started.from(details)
        val profile = Robolectric.buildActivity(DoctorProfileActivity::class.java, started.last(DoctorProfileActivity::class.java)).setup().get()
        val reviews = profile.findViewById<RecyclerView>(R.id.ratingRecyclerView)!!
        // The reviews come in their own request, and the list shows them (below its header) once they are stored.
        idleUntil("the doctor's profile and the row of her review") {
            // Both conditions are needed: the name can show before the reviews request returns,
            // and two items are the header plus one review row.
            frames(); profile.findViewById<TextView>(R.id.doctorNameTextView)?.text?.toString() == "Dr. Clara Vogt" && reviews.adapter!!.itemCount == 2
        }
        assertEquals("Dr. Clara Vogt", profile.findViewById<TextView>(R.id.doctorNameTextView)!!.text.toString())
        assertEquals(2, reviews.adapter!!.itemCount)
        // The expected text goes through the same default-locale format, so 4.5 matches whether
        // the decimal separator is a point or a comma.
        assertEquals("%.1f".format(4.5), profile.findViewById<TextView>(R.id.doctorRatingText)!!.text.toString())
    }
}
