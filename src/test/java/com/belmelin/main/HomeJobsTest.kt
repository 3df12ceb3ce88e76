/*
 * Checks which home screen the app picks from the patient's account and latest treatment, and
 * exercises the home's cards, surveys, FAQs, support links and documents. Tests first edit the
 * JSON the Backend holds, then sign in and wait for the navigation controller's destination or for
 * views to appear. Screens started from the home are followed through Started. Survey pages are
 * completed by hand: the token the app injects is read from the evaluated script, the form is
 * posted with it, and then the submit-form URL is reported as finished.
 */
package com.belmelin.main

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.data_local.injection.getDatastore
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._04_main.surveys.SurveysListActivity
import com.belmelin.main.ui._12_webviews.SurveyWebViewActivity
import com.belmelin.main.ui._18_pharmacy_maps.PharmacyMapActivity
import com.belmelin.stubs.backend.Backend
import com.belmelin.stubs.backend.requestFails
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** Home tab jobs 3 and 23 to 27: from the launcher, through the app's own screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val backend = Backend()

    @After
    fun stop() = stopApp(backend)

    private val started = Started()

    /**
     * The navigation host controller's current destination, or null while it has none.
     */
    private fun MainActivity.destination(): Int? = Navigation.findNavController(this, R.id.navigationHostFragment).currentDestination?.id

    /** Logs in from the launcher and opens the main screen the log-in starts. */
    /** Anna's latest treatment as the backend holds it, changed by [change]. */
    private fun treatment(change: JsonObject.() -> Unit) = backend.state.objects("treatments").first().change()

    /**
     * Compares resource entry names rather than ids, so a failure shows a name such as
     * navigation_regular_homepage against the actual one instead of two integers.
     */
    private fun assertHome(expected: Int, main: MainActivity) {
        idleUntil(main.resources.getResourceEntryName(expected)) { main.destination() == expected }
        assertEquals(main.resources.getResourceEntryName(expected), main.destination()?.let { main.resources.getResourceEntryName(it) })
    }

    @Test
    fun `job 3 - a publicly insured patient living in Bavaria gets the Bavarian home`() {
        assertHome(R.id.navigation_bavarian_homepage, signedIn(started, "max.huber@example.org", "max-password"))
    }

    @Test
    fun `job 3 - a patient whose last treatment is over gets the regular home`() {
        assertHome(R.id.navigation_regular_homepage, signedIn(started))
    }

    @Test
    fun `job 3 - a pending request opens the pending treatment screen`() {
        // Pending with the doctor removed: add with null stores a JSON null under doctor.
        treatment { addProperty("treatment_state", "pending"); add("doctor", null) }
        assertHome(R.id.navigation_pending_treatment, signedIn(started))
    }

    @Test
    fun `job 3 - a rejected request opens the failed treatment screen`() {
        // Only case_state changes, so treatment_state keeps its seeded value and case_state alone
        // must select the screen.
        treatment { addProperty("case_state", "request_rejected") }
        assertHome(R.id.navigation_treatment_failed, signedIn(started))
    }

    @Test
    fun `job 3 - an expired request opens the expired treatment screen`() {
        treatment { addProperty("case_state", "expired") }
        assertHome(R.id.navigation_treatment_expired, signedIn(started))
    }

    /** Anna's treatment as an appointment with its doctor tomorrow, its video consultation in [status]. */
    private fun upcoming(status: Int) = treatment {
        // Tomorrow is now plus 86 400 000 ms, one day. Locale.ROOT keeps the formatted digits
        // ASCII whatever the default locale is.
        val tomorrow = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT).format(Date(System.currentTimeMillis() + 86_400_000))
        addProperty("treatment_state", "upcoming")
        addProperty("date_from", tomorrow)
        addProperty("date_to", tomorrow)
        // Status 0 must lead to the confirmed screen and status 1 to the doctor-is-waiting screen
        // in the two tests below.
        getAsJsonObject("video_consultation").addProperty("status", status)
    }

    @Test
    fun `job 3 - a confirmed appointment opens the confirmed treatment screen`() {
        upcoming(status = 0)
        assertHome(R.id.navigation_treatment_confirmed, signedIn(started))
    }

    @Test
    fun `job 3 - a consultation in progress opens the doctor-is-waiting screen`() {
        upcoming(status = 1)
        assertHome(R.id.navigation_doctor_is_waiting, signedIn(started))
    }

    /**
     * Depth-first, parent before children: the view itself, then each child's subtree in index
     * order.
     */
    private fun View.views(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).views() } } ?: emptySequence())

    /**
     * Returns the first view in that order whose text equals the given text exactly. Only
     * TextViews can match, and the result is null when none does.
     */
    private fun View.withText(text: String): View? = views().firstOrNull { (it as? TextView)?.text?.toString() == text }

    /** The regular home of the signed-in patient, once its content shows. */
    private fun regularHome(): MainActivity = signedIn(started).also { main ->
        assertHome(R.id.navigation_regular_homepage, main)
        idleUntil("the regular home's content") { main.findViewById<View>(R.id.page)?.isShown == true }
    }

    @Test
    fun `job 23 - Braze's content cards show in the popup and the slider, the popup's link opens the pharmacies, and once dismissed it stays away`() {
        // app is an ActivityController. get() returns its current activity, and pause, stop,
        // restart, resume and recreate drive its lifecycle.
        val app = startApp()
        // Lambdas, so after recreate each lookup runs on the new activity rather than holding a
        // view of the old one.
        val popup = { app.get().findViewById<View>(R.id.fragmentContentCardPopup) }
        val slider = { app.get().findViewById<View>(R.id.contentCardSlider) }
        idleUntil("the popup card and the slider card") { frames(); popup()?.isShown == true && slider()?.withText("Add your insurance") != null }
        assertTrue(popup()!!.withText("Redeem your e-prescription at a local pharmacy.") != null)
        // The pharmacies card must show in the popup but not in the slider.
        assertTrue(slider()!!.withText("Pharmacies near you") == null)
        popup()!!.withText("Show pharmacies")!!.performClick()
        assertTrue(started.from(app.get()).any { it.component?.className == PharmacyMapActivity::class.java.name })
        popup()!!.findViewById<View>(R.id.dismiss)!!.performClick()
        // The dismissal is stored in the DataStore under a key built from the card's id. The wait
        // reads the first emitted preferences.
        val dismissed = booleanPreferencesKey("content_card_dismissed_card-pharmacies")
        idleUntil("the dismissal stored") { runBlocking { app.get().getDatastore().data.first()[dismissed] } == true }
        // Leaving the app and coming back keeps it away.
        app.pause().stop().restart().resume()
        // The popup being shown is the condition, so the wait only ends early if the popup comes
        // back. Otherwise it runs out, and the next line asserts the popup stayed hidden.
        idleUntil(2) { frames(); popup()?.isShown == true }
        assertFalse(popup()!!.isShown)
        // recreate builds a new activity, so the dismissal can only come from the DataStore, not
        // from the old activity's state.
        app.recreate()
        idleUntil("the slider card after the restart") { frames(); slider()?.withText("Add your insurance") != null }
        idleUntil(2) { popup()?.isShown == true }
        // popup()?.isShown == false also fails when the popup view is absent, since null is not
        // false.
        assertTrue(slider()!!.withText("Add your insurance") != null && popup()?.isShown == false)
    }

    private fun surveysList(main: MainActivity): SurveysListActivity {
        main.findViewById<View>(R.id.searchFieldContainer)!!.findViewById<View>(R.id.card)!!.performClick()
        started.from(main)
        val list = Robolectric.buildActivity(SurveysListActivity::class.java, started.last(SurveysListActivity::class.java)).setup().get()
        // Waits until the list has laid out at least one row before returning it.
        idleUntil("the treatment types") { list.findViewById<RecyclerView>(R.id.servicesRecyclerView)!!.childCount > 0 }
        return list
    }

    @Test
    fun `job 25 - a treatment request sent from the survey of a treatment type opens the pending treatment`() {
        val list = surveysList(regularHome())
        // Clicks the matched text view's parent, the row around it.
        list.findViewById<View>(R.id.servicesRecyclerView)!!.withText("Cold and flu")!!.let { (it.parent as View).performClick() }
        // The survey intent is the last one the list started.
        val survey = started.from(list).last()
        val main = sendSurvey(survey, "survey/cold", "Cold and flu")
        // The form posted in sendSurvey must arrive as _complaint on a new treatment of account 1.
        assertTrue(backend.state.objects("treatments").any { it["_account"].asInt == 1 && it["_complaint"]?.asString == "Fever since yesterday" })
        assertHome(R.id.navigation_pending_treatment, main)
        // A second request: the treatments tab lists the first one below it. The main screen that the survey starts goes
        // back to the home tab once it has fetched the treatments, so the tab is opened again until its rows show.
        val again = sendSurvey(survey, "survey/cold", "Cold and flu")
        val tabs = again.findViewById<BottomNavigationView>(R.id.navigation)!!
        val rows = { again.findViewById<RecyclerView>(R.id.treatmentCardsRecyclerView) }
        idleUntil("the treatments tab's third row") {
            // Only sets the tab when it is not selected, so a poll does not reselect it every
            // round.
            if (tabs.selectedItemId != R.id.navigation_new_health) tabs.selectedItemId = R.id.navigation_new_health
            frames(); rows()?.findViewHolderForAdapterPosition(2) != null
        }
        // Three rows: the two requests sent here and the seeded treatment.
        assertEquals(3, rows()!!.adapter!!.itemCount)
    }

    @Test
    fun `job 25 - a search that matches no treatment type shows the empty result`() {
        val list = surveysList(regularHome())
        // The search view is the action view of the toolbar's search item. setQuery with false
        // sets the text without submitting it.
        val search = list.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("no such complaint", false)
        // Needs both the empty-result layout and an adapter with zero items, since either one
        // alone could be a passing moment.
        idleUntil("the empty result") { list.findViewById<View>(R.id.noResultsLayout)!!.isShown && list.findViewById<RecyclerView>(R.id.servicesRecyclerView)!!.adapter!!.itemCount == 0 }
        assertTrue(list.findViewById<View>(R.id.noResultsLayout)!!.isShown)
        assertEquals(0, list.findViewById<RecyclerView>(R.id.servicesRecyclerView)!!.adapter!!.itemCount)
    }

    @Test
    fun `job 25 - a service offering of the home lists the treatment types of its category`() {
        val main = regularHome()
        val offerings = { main.findViewById<View>(R.id.serviceOfferingList)?.findViewById<RecyclerView>(R.id.recyclerView) }
        idleUntil("the service offerings") { (offerings()?.childCount ?: 0) > 0 }
        offerings()!!.getChildAt(0).performClick()
        started.from(main)
        val intent = started.last(SurveysListActivity::class.java)
        // The first offering must pass its category as surveyCategory. The list built from that
        // intent then shows only the one type of that category.
        assertEquals("Arzttermin buchen", intent.getStringExtra("surveyCategory"))
        val rows = Robolectric.buildActivity(SurveysListActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.servicesRecyclerView)!!
        idleUntil("the category's treatment types") { rows.childCount > 0 }
        assertEquals(listOf("Video consultation"), rows.views().filter { it.id == R.id.serviceName }.map { (it as TextView).text.toString() }.toList())
    }

    @Test
    fun `job 24 - the home lists the FAQs, and the support block opens the support chat`() {
        val main = regularHome()
        val faqs = main.findViewById<View>(R.id.faqs)!!
        idleUntil("the FAQs") { faqs.withText("Who pays for my treatment?") != null }
        assertTrue(faqs.withText("How does a video consultation work?") != null)
        // A FAQ for Bavarians must not show on the regular home.
        assertTrue(faqs.withText("Is the service free for Bavarians?") == null)
        val support = main.findViewById<View>(R.id.homeSupport)!!.findViewById<TextView>(R.id.text)!!
        // Waits for exactly two clickable spans. The chat span is then picked by comparing its
        // spanned substring with the chat_support string.
        idleUntil("the support block's two links") { (support.text as? Spanned)?.getSpans(0, support.text.length, ClickableSpan::class.java)?.size == 2 }
        val text = support.text as Spanned
        val chat = text.getSpans(0, text.length, ClickableSpan::class.java).first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == main.getString(R.string.chat_support) }
        // Invokes the span's onClick directly with the support view.
        chat.onClick(support)
        idleUntil("the support chat") { started.from(main).any { it.component?.className == "zendesk.messaging.MessagingActivity" } }
        assertTrue(started.any { it.component?.className == "zendesk.messaging.MessagingActivity" })
    }

    /** Opens the survey of [intent], and does what its page does in a browser: the request is posted with the token the app injects, then closeBrowser() is called. */
    private fun sendSurvey(intent: android.content.Intent, path: String, title: String): MainActivity {
        val survey = Robolectric.buildActivity(SurveyWebViewActivity::class.java, intent).setup().get()
        val webView = survey.findViewById<WebView>(R.id.surveyWebView)!!
        idleUntil("the survey page loaded") { shadowOf(webView).lastLoadedUrl != null }
        val page = shadowOf(webView).lastLoadedUrl
        // The page must be the Backend's /web/ path of the survey, with metomic=false as its
        // query.
        assertEquals("http://localhost:${backend.port}/web/$path?metomic=false", page)
        // The test fetches the page itself because the WebView shadow loads nothing. The page must
        // contain the survey's title.
        assertTrue(URL(page).readText().contains(title))
        // Reporting the page's own resource must make the client evaluate the token script, which
        // is read back below.
        shadowOf(webView).webViewClient.onLoadResource(webView, page)
        // Group 1 is the token between the quotes. If no matching script was evaluated, find
        // returns null and the !! throws.
        val token = Regex("window.ACCESS_TOKEN = \"([^\"]+)\"").find(shadowOf(webView).lastEvaluatedJavascript)!!.groupValues[1]
        // HTTP 201 Created must come back for the form posted with that token.
        assertEquals(201, post(page, token, "complaint=Fever since yesterday"))
        // Reporting the submit-form URL finished must make the survey start MainActivity, whose
        // intent is the last one picked below.
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://localhost:${backend.port}/web/patient-mobile-submit-form")
        started.from(survey)
        return Robolectric.buildActivity(MainActivity::class.java, started.last(MainActivity::class.java)).setup().get()
    }

    @Test
    fun `job 26 - the Bavarian home header starts the video consultation survey, and its request waits as a Bavarian one`() {
        val main = signedIn(started, "max.huber@example.org", "max-password")
        assertHome(R.id.navigation_bavarian_homepage, main)
        // A tap on the header's card once the header knows the patient. The Bavarian home around it leaves to the home tab,
        // which builds it again, while its treatment arrives before the patient (BavarianHomeViewModel): on a busy host often.
        idleUntil("a tap on the Bavarian header's card") { main.findViewById<View>(R.id.bavarianGuestHeader)?.findViewById<View>(R.id.card)?.performClick() == true }
        started.from(main)
        val intent = started.last(SurveyWebViewActivity::class.java)
        // The header must start survey type 166, and sendSurvey then expects its page at info/166.
        assertEquals(166, intent.getIntExtra("surveyTypeId", 0))
        assertHome(R.id.navigation_bavarian_pending_treatment, sendSurvey(intent, "info/166", "Video consultation"))
        // The new treatment must belong to account 2 with the survey slug videoconsultation.
        assertTrue(backend.state.objects("treatments").any { it["_account"].asInt == 2 && it["survey_slug"].asString == "videoconsultation" })
    }

    @Test
    fun `job 32 - a temporary user's expired request clears the app's data and restarts the video consultation survey`() {
        // Marks account 2's patient as temporary; the next assertion expects the Bavarian guest
        // home.
        backend.state.find("accounts", 2)!!.getAsJsonObject("patient").getAsJsonObject("account").addProperty("is_temporary", true)
        val main = signedIn(started, "max.huber@example.org", "max-password")
        assertHome(R.id.navigation_bavarian_guest_homepage, main)
        idleUntil("a tap on the Bavarian header's card") { main.findViewById<View>(R.id.bavarianGuestHeader)?.findViewById<View>(R.id.card)?.performClick() == true }
        started.from(main)
        val home = sendSurvey(started.last(SurveyWebViewActivity::class.java), "info/166", "Video consultation")
        assertHome(R.id.navigation_bavarian_pending_treatment, home)
        // The last treatment in the Backend is the one just requested. requestFails gets its
        // survey_id and "expired", after which the home must move to the expired screen.
        backend.requestFails(backend.state.objects("treatments").last()["survey_id"].asLong, "expired")
        assertHome(R.id.navigation_treatment_expired, home)
        // Waits until the reschedule button has a click listener, because a click before that
        // would start nothing.
        idleUntil("the expired screen's reschedule button") { home.view(R.id.reschedule)?.hasOnClickListeners() == true }
        // The count lets the search below skip every intent started before the reschedule click.
        val before = started.from(home).size
        home.view(R.id.reschedule)!!.performClick()
        idleUntil("SurveyWebViewActivity started to reschedule") { started.from(home).drop(before).any { it.component?.className == SurveyWebViewActivity::class.java.name } }
        // The rescheduled survey must again be type 166, read from the last intent after that
        // count.
        assertEquals(166, started.drop(before).last().getIntExtra("surveyTypeId", -1))
        // After the reschedule click, prefs() must report the user as no longer authenticated.
        assertFalse(prefs().userIsAuthenticated())
    }

    @Test
    fun `job 27 - the documents card opens the sick note's PDF with the token, and the last treatment its details`() {
        // A file URL on the Backend's own port, so the test can fetch it directly below.
        val file = "http://localhost:${backend.port}/files/7101/sick-note.pdf"
        treatment {
            // One visible sick note and no prescriptions; the test expects two rows and clicks row
            // 1 to open the note.
            add("sick_notes", Backend.GSON.toJsonTree(listOf(mapOf("id" to 7101, "hidden" to false, "file_id" to 1, "file_url" to file))))
            add("prescriptions", Backend.GSON.toJsonTree(emptyList<Any>()))
        }
        val main = regularHome()
        val documents = main.findViewById<RecyclerView>(R.id.lastDocumentsRecyclerView)!!
        idleUntil("the documents card's two rows") { documents.childCount == 2 }
        documents.getChildAt(1).performClick()
        idleUntil("the sick note's PDF opened") { started.from(main).any { it.action == android.content.Intent.ACTION_VIEW } }
        val pdf = started.last { it.action == android.content.Intent.ACTION_VIEW }
        // The app must open the PDF with the access token appended as the access_token query
        // parameter.
        assertTrue(pdf.dataString!!, pdf.dataString!!.startsWith("$file?access_token="))
        assertTrue(URL(pdf.dataString).readText().startsWith("%PDF"))
        // The same URL without the token gets 401, so the fetch above only succeeds because of the
        // token the app added.
        assertEquals(401, (URL(file).openConnection() as HttpURLConnection).responseCode)
        main.findViewById<View>(R.id.treatmentDetails)!!.performClick()
        started.from(main)
        val details = started.last(com.belmelin.main.ui._16_treatments.TreatmentHistoryDetailsActivity::class.java)
        // The details intent must carry 501 as treatmentIdKey for the latest treatment.
        assertEquals(501, details.getIntExtra("treatmentIdKey", 0))
    }

    /** Posts a form with the patient's access token, as the survey page's script does. */
    private fun post(url: String, token: String, form: String): Int {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        // doOutput must be true before outputStream is requested, or getting the stream throws.
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // use closes the stream after writing. toByteArray encodes the form as UTF-8.
        connection.outputStream.use { it.write(form.toByteArray()) }
        // Reading responseCode sends the request and returns its status, such as the 201 that
        // sendSurvey expects.
        return connection.responseCode
    }
}
