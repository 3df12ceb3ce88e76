/*
 * Drives the prescription flows under Robolectric. Each test writes one prescription into the
 * backend's state and links it to the first treatment, signs in, and opens the prescription from
 * the documents card on the home screen. From there it moves screen to screen by building each
 * next activity from the last intent that the current screen started. One shared Started collects
 * all of these intents, so next() and the idle conditions read the same history. Map screens are
 * built directly through map(), because the app refuses to open them on this host. Assertions read
 * views and also the JsonObject the backend holds, which the app's requests change in place.
 */
package com.belmelin.main

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.main.ui._06_file_wallet.prescriptions.FaqActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.GreenPrescriptionOverviewActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.OnlinePharmacySelectionActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.ui._18_pharmacy_maps.PharmacyMapActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._19_prescription_status.PharmacyRedeemResultActivity
import com.belmelin.main.ui._19_prescription_status.PharmacyRedeemRxStatusActivity
import com.belmelin.main.ui._19_prescription_status.PharmacyRedeemStatusActivity
import com.belmelin.main.ui._19_prescription_status.PrescriptionQrCodeDialog
import com.belmelin.stubs.backend.Backend
import com.google.gson.JsonObject
import java.net.URL
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog

/** Pharmacy jobs 46 to 49: from the launcher, signed in, a prescription of the last treatment opened from the home, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PharmacyJobsTest {
    /**
     * JUnit creates a new instance for each test, so every test starts from the backend's initial
     * state plus its own prescription.
     */
    private val backend = Backend()

    /**
     * Runs after every test, failed ones included, so no app or backend outlives its test.
     */
    @After
    fun stop() = stopApp(backend)

    /**
     * The single intent collector for the whole test; next() and the idle conditions call
     * from(screen) on it before they read it.
     */
    private val started = Started()

    /** A prescription of Anna's last treatment, the only one it lists, as the backend holds it. */
    private fun prescription(type: Int, status: Int, change: JsonObject.() -> Unit = {}): JsonObject {
        // By default there is no pickup, transfer, pharmacy or QR code, and the expiry lies far in
        // the future. The change block edits the object before it is stored, so tests can override
        // fields such as pzn_1 or transferred_to_pharmacy.
        val prescription = Backend.GSON.toJsonTree(mapOf("id" to 1201, "owner" to "1", "uuid" to "rx-1201", "preview_id" to 0, "file_id" to 0,
            "status" to status, "pick_up_time" to null, "type" to type, "item_1" to "Ibuprofen 400", "item_2" to null, "item_3" to null,
            "qty_item_1" to 2, "qty_item_2" to 0, "qty_item_3" to 0, "pzn_1" to "07654321", "pzn_2" to null, "pzn_3" to null,
            "transmitted_at" to null, "signed_at" to "2026-11-02T09:14:00+0000", "created_at" to "2026-11-02T09:14:00+0000",
            "expiring_at" to "2099-01-01T00:00:00+0000", "created_by" to 31, "health_record" to 31, "transferred_to_pharmacy" to null,
            "message" to null, "pharmacy" to null, "marked_as_redeemed" to false, "accepted_automatically" to false, "qr_code_urls" to null,
            "same_day_delivery" to null)).asJsonObject.apply(change)
        // The stored object is also returned, so a test's later reads of it see whatever the
        // backend has changed.
        backend.state.list("prescriptions").add(prescription)
        // The treatment's summary copies the id, type, status and expiry at this moment, so later
        // edits to the stored status don't reach it. add on a JsonObject replaces any existing
        // prescriptions list.
        backend.state.objects("treatments").first().add("prescriptions", Backend.GSON.toJsonTree(listOf(mapOf("id" to 1201, "type" to type,
            "status" to status, "expiring_at" to prescription["expiring_at"].asString, "hidden" to false))))
        return prescription
    }

    /** Signs in and taps the prescription in the home's card of the last treatment's documents (after its e-sick note). */
    private fun openFromHome(main: MainActivity = signedIn(started)): PrescriptionDetailsActivity {
        fun documents() = main.findViewById<RecyclerView>(R.id.lastDocumentsRecyclerView)
        // The click targets row index 1, so it must wait until both rows are bound.
        idleUntil("the documents card's two rows") { frames(); documents()?.childCount == 2 }
        documents()!!.getChildAt(1).performClick()
        // The tap may forward beyond the details, as it does for the already transferred
        // prescriptions in the job 48 tests; callers then read on from the intents this activity
        // started.
        return next(main)
    }

    /**
     * For tests that stay on the details: waits until the prescription row is visible.
     */
    private fun details(): PrescriptionDetailsActivity = openFromHome().also { details ->
        idleUntil("the prescription's details") { details.findViewById<View>(R.id.prescriptionItem)?.isShown == true }
    }

    /**
     * Reified so that T::class.java names the activity; it gathers the screen's started intents,
     * then builds T from the newest one for T and runs setup().
     */
    private inline fun <reified T : android.app.Activity> next(screen: android.app.Activity): T =
        Robolectric.buildActivity(T::class.java, started.apply { from(screen) }.last(T::class.java)).setup().get()

    @Test
    fun `job 46 - a green prescription's medicine is bought from an online pharmacy that sells it`() {
        prescription(type = 2, status = 4)
        val details = details()
        details.findViewById<View>(R.id.mainPrescriptionButton)!!.performClick()
        val shops = next<OnlinePharmacySelectionActivity>(details)
        val list = shops.findViewById<RecyclerView>(R.id.recyclerviewOnlinePharmacies)!!
        // The second holder exists only once both rows are laid out.
        idleUntil("the online pharmacies") { frames(); list.findViewHolderForAdapterPosition(1) != null }
        // An adapter count of 2 means one shop plus the overview row.
        assertEquals(2, list.adapter!!.itemCount) // the shop and the overview of all mail-order pharmacies
        val shop = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Versandapotheke Beispiel", shop.findViewById<TextView>(R.id.textViewOnlinePharmacyName)!!.text.toString())
        shop.findViewById<View>(R.id.cardViewPharmacy)!!.performClick()
        // Tapping the card shows the open button only after a frame, so the test waits until the
        // button is visible before clicking it.
        idleUntil("the shop's button") { frames(); list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buttonOpenPharhmacy)!!.isShown }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buttonOpenPharhmacy)!!.performClick()
        // The open button starts an ACTION_VIEW intent whose data ends in the prescription's
        // pzn_1.
        val shopPage = started.from(shops).last { it.action == Intent.ACTION_VIEW }
        assertEquals("https://versandapotheke.example/pzn/07654321", shopPage.dataString)
    }

    @Test
    fun `job 46 - a medicine that no online pharmacy sells lists no pharmacy`() {
        // Replaces pzn_1 with a number that no shop lists.
        prescription(type = 2, status = 4) { addProperty("pzn_1", "99999999") }
        val details = details()
        details.findViewById<View>(R.id.mainPrescriptionButton)!!.performClick()
        val shops = next<OnlinePharmacySelectionActivity>(details)
        // The condition is constantly false, so only the count of 5 ends this call; the lookup
        // then has time to finish before the list is checked to be empty.
        idleUntil(5) { false }
        assertEquals(0, shops.findViewById<RecyclerView>(R.id.recyclerviewOnlinePharmacies)!!.adapter!!.itemCount)
    }

    /**
     * The map needs Google Play services, which this host lacks (the app checks for them before it opens the map):
     * the map is started with the extras the app gives it where they are, the prescription as the app reads it from the backend.
     */
    private fun map(from: android.app.Activity, stored: JsonObject, vararg extras: Pair<String, Any>): PharmacyMapActivity {
        // healthIdKey 31 matches the prescription's health_record and created_by. The prescription
        // goes in as a Prescription parsed from the same JSON the backend holds.
        val intent = Intent(from, PharmacyMapActivity::class.java).putExtra("healthIdKey", 31)
            .putExtra("prescriptionInfo", Backend.GSON.fromJson(stored, Prescription::class.java))
        // Only Int and Boolean extras are handled; a value of any other type fails the Boolean
        // cast.
        extras.forEach { (key, value) -> if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value as Boolean) }
        return Robolectric.buildActivity(PharmacyMapActivity::class.java, intent).setup().get()
    }

    @Test
    fun `job 47 - a green prescription's local pharmacy is picked on the map and shown in the overview`() {
        val stored = prescription(type = 2, status = 4)
        val details = details()
        details.findViewById<View>(R.id.secondaryPrescriptionButton)!!.performClick()
        val overview = next<GreenPrescriptionOverviewActivity>(details)
        // The overview shows item_1 of the stored prescription.
        assertEquals("Ibuprofen 400", overview.findViewById<TextView>(R.id.textViewMedicineFirst)!!.text.toString())
        overview.findViewById<View>(R.id.textViewOpenPharmacyMap)!!.performClick()
        // The tap only raises the missing-Play-services toast, which shows that the app checks for
        // the services before it would open the map.
        assertEquals(overview.getString(R.string.missing_play_services_desc), ShadowToast.getTextOfLatestToast())
        val map = map(overview, stored, "isPrescriptio nERx" to true)
        pickOnMap(map, "Dorotheen-Apotheke")
        map.findViewById<View>(R.id.selectPharmacyERx)!!.performClick()
        // Choosing a pharmacy sends the map to a new overview, which is built from the map's last
        // intent.
        val chosen = next<GreenPrescriptionOverviewActivity>(map)
        idleUntil("the chosen pharmacy in the overview") { chosen.findViewById<TextView>(R.id.textViewPharmacyName)?.text?.toString() == "Dorotheen-Apotheke" }
        assertEquals("Dorotheenstrasse 20, 10117 Berlin", chosen.findViewById<TextView>(R.id.textViewPharmacyAdress)!!.text.toString())
    }

    @Test
    fun `job 47 - a private prescription is sent to a local pharmacy once the privacy note is accepted`() {
        val stored = prescription(type = 1, status = 4)
        val details = details()
        details.findViewById<View>(R.id.secondaryPrescriptionButton)!!.performClick()
        // For this type the notice about missing services comes as a dialog; it is kept so that
        // the later order dialog can be told apart from it.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(details.getString(R.string.missing_play_services_desc), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        val map = map(details, stored, "prescriptionIdKey" to 1201)
        pickOnMap(map, "Apotheke am Gendarmenmarkt")
        map.findViewById<View>(R.id.orderButton)!!.performClick()
        // The first order is tapped with the privacy toggle off; after idling, the status must
        // still be 4.
        idleUntil(3) { false }
        assertEquals(4, stored["status"].asInt)
        map.findViewById<CompoundButton>(R.id.privacyAcceptToggle)!!.isChecked = true
        map.findViewById<View>(R.id.orderButton)!!.performClick()
        // Waits for a new AlertDialog that is showing, distinct from the earlier notice.
        idleUntil("the order's dialog") { ShadowDialog.getLatestDialog().let { it != dialog && it is AlertDialog && it.isShowing } }
        // The stored object now names the chosen pharmacy's id.
        assertEquals(701, stored["transferred_to_pharmacy"].asInt)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button leads back to the details, which forward to the redemption status
        // screen.
        val again = next<PrescriptionDetailsActivity>(map)
        idleUntil("PharmacyRedeemRxStatusActivity started from the details") { started.from(again).any { it.component?.className == PharmacyRedeemRxStatusActivity::class.java.name } }
        // Once the order is confirmed the backend has moved the status to 5.
        assertEquals(5, stored["status"].asInt)
    }

    @Test
    fun `job 48 - an e-prescription's redemption status shows its code for the pharmacy`() {
        // Gives one QR code URL under urls; the escaped dollar sign keeps Kotlin from treating it
        // as a template.
        prescription(type = 4, status = 14) { add("qr_code_urls", Backend.GSON.toJsonTree(mapOf("urls" to listOf("Task/160.000.000.000.001.01/\$accept?ac=777")))) }
        val details = details()
        details.findViewById<View>(R.id.secondaryPrescriptionButton)!!.performClick()
        // Kept as the controller so that the screen can be re-created later.
        val screen = Robolectric.buildActivity(PharmacyRedeemStatusActivity::class.java, started.apply { from(details) }.last(PharmacyRedeemStatusActivity::class.java)).setup()
        val status = screen.get()
        status.findViewById<View>(R.id.textViewOpenPrescription)!!.performClick()
        // The dialog's view exists only after its fragment transaction has run.
        idleUntil("the prescription's code") { status.supportFragmentManager.findFragmentByTag("PrescriptionQrCodeDialog")?.view != null }
        val code = status.supportFragmentManager.findFragmentByTag("PrescriptionQrCodeDialog") as PrescriptionQrCodeDialog
        // The code image must hold a generated bitmap; the cast fails if the drawable is of any
        // other kind.
        assertNotNull((code.requireView().findViewById<android.widget.ImageView>(R.id.imageViewQrCode)!!.drawable as android.graphics.drawable.BitmapDrawable).bitmap)
        // A rotation re-creates the screen; the sheet, whose code is not saved, closes.
        screen.recreate()
        idleUntil("the sheet closed after the rotation") { frames(); screen.get().supportFragmentManager.findFragmentByTag("PrescriptionQrCodeDialog") == null }
    }

    @Test
    fun `job 48 - a private prescription at a pharmacy shows it, is marked redeemed, and then opens as redeemed`() {
        // Already transferred and transmitted, so opening it from the home forwards past the
        // details.
        val stored = prescription(type = 1, status = 5) { addProperty("transferred_to_pharmacy", 701); addProperty("transmitted_at", "2026-11-03T10:00:00+0000") }
        // The same main activity is used twice, so the home can open the prescription again after
        // the change.
        val main = signedIn(started)
        val details = openFromHome(main)
        idleUntil("PharmacyRedeemRxStatusActivity started from the details") { started.from(details).any { it.component?.className == PharmacyRedeemRxStatusActivity::class.java.name } }
        val status = next<PharmacyRedeemRxStatusActivity>(details)
        idleUntil("the pharmacy in the redemption status") { status.findViewById<TextView>(R.id.textViewPharmacyName)?.text?.toString() == "Apotheke am Gendarmenmarkt" }
        assertEquals("Apotheke am Gendarmenmarkt", status.findViewById<TextView>(R.id.textViewPharmacyName)!!.text.toString())
        status.findViewById<CompoundButton>(R.id.switchRedeemed)!!.performClick()
        // The switch reaches the backend through a request, so the test waits for the stored flag
        // to flip.
        idleUntil("the prescription marked redeemed at the backend") { stored["marked_as_redeemed"].asBoolean }
        assertTrue(stored["marked_as_redeemed"].asBoolean)
        // The reopened details now see the flag set and forward to the result screen instead of
        // the status screen.
        val again = openFromHome(main)
        idleUntil("PharmacyRedeemResultActivity started from the details") { started.from(again).any { it.component?.className == PharmacyRedeemResultActivity::class.java.name } }
        val result = next<PharmacyRedeemResultActivity>(again)
        idleUntil("the pharmacy in the redemption result") { result.findViewById<TextView>(R.id.textViewPharmacyName)?.text?.toString() == "Apotheke am Gendarmenmarkt" }
        // The info line must start with the app's redeemed-on wording.
        assertTrue(result.findViewById<TextView>(R.id.textViewResultInfo)!!.text.startsWith("Rezept wurde am "))
    }

    @Test
    fun `job 48 - a private prescription the pharmacy has closed meanwhile can't be cancelled`() {
        val stored = prescription(type = 1, status = 5) { addProperty("transferred_to_pharmacy", 701) }
        val details = openFromHome()
        idleUntil("PharmacyRedeemRxStatusActivity started from the details") { started.from(details).any { it.component?.className == PharmacyRedeemRxStatusActivity::class.java.name } }
        val status = next<PharmacyRedeemRxStatusActivity>(details)
        idleUntil("the pharmacy in the redemption status") { status.findViewById<TextView>(R.id.textViewPharmacyName)?.text?.toString() == "Apotheke am Gendarmenmarkt" }
        // The backend's copy changes behind the open screen, so the cancel request meets status 8.
        stored.addProperty("status", 8)
        status.findViewById<View>(R.id.textViewCancelProcess)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The refused cancel ends in the generic error toast.
        idleUntil("the toast of the refused cancel") { ShadowToast.getTextOfLatestToast() == status.getString(R.string.something_wrong) }
        assertEquals(status.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast())
        // The refused cancel leaves the stored status unchanged.
        assertEquals(8, stored["status"].asInt)
    }

    @Test
    fun `job 48 - a pharmacy whose opening hours are one line shows in the redemption status`() {
        // The opening hours are one line, with no separate line for each day.
        backend.state.find("pharmacies", 701)!!.addProperty("opening_hours", "Mo-Fr: 08:00-18:00")
        prescription(type = 1, status = 5) { addProperty("transferred_to_pharmacy", 701) }
        // getDayOfWeek() (Monday 0) indexes the lines: one of these zones, 26 h apart, is never on a Monday.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(listOf("Pacific/Kiritimati", "Etc/GMT+12").map { TimeZone.getTimeZone(it) }.first { Calendar.getInstance(it).get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY })
        // The finally block restores the host's zone even when an assertion fails, so later tests
        // don't run in the swapped zone.
        try {
            val details = openFromHome()
            idleUntil("PharmacyRedeemRxStatusActivity started from the details") { started.from(details).any { it.component?.className == PharmacyRedeemRxStatusActivity::class.java.name } }
            val status = next<PharmacyRedeemRxStatusActivity>(details)
            idleUntil("the pharmacy in the redemption status") { status.findViewById<TextView>(R.id.textViewPharmacyName)?.text?.toString() == "Apotheke am Gendarmenmarkt" }
            // The single line is shown as it is stored.
            assertEquals("Mo-Fr: 08:00-18:00", status.findViewById<TextView>(R.id.textViewWorkingHours)!!.text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun `job 49 - the FAQ of a private prescription shows the page of the mobile configuration`() {
        prescription(type = 1, status = 4)
        val details = details()
        details.findViewById<View>(R.id.textViewFaq)!!.performClick()
        val faq = next<FaqActivity>(details)
        // The WebView's last loaded URL must be the prescriptions FAQ page under the mobile
        // configuration path.
        val page = shadowOf(faq.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl
        assertTrue(page, page.endsWith("/mobile-config/files/faq_prescriptions/faq-rx.html"))
        // Fetching that URL directly checks that the backend serves the page's content.
        assertTrue(URL(page).readText().contains("Private prescription"))
        faq.findViewById<View>(R.id.imageViewCloseFaq)!!.performClick()
        // The close icon must finish the FAQ screen.
        assertTrue(faq.isFinishing)
    }
}
