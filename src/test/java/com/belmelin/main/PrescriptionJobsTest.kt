/*
 * Drives the prescription screens of a past treatment end to end under Robolectric, checking both
 * what they show and the records the Backend object holds afterwards. Each test signs in, opens a
 * row of the first treatment's files through prescriptionScreen, then follows the app screen by
 * screen: every next activity is built from the newest intent the previous one started, with
 * next() waiting until such an intent is recorded. Bottom sheets are reached through sheetRow and
 * shipping addresses through enterAddress, and prescription() reads the stored record back after
 * each step. stop() runs after every test.
 */
package com.belmelin.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._06_file_wallet.documents.FilePreviewActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.AddressSelectionActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.ErxOnlinePharmacySelectionActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDeliveryActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDeliveryResultActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.SameDayDeliveryOrderActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.SameDayDeliveryPaymentActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.ShippingAddressActivity
import com.belmelin.main.ui.custom_ui.form.SmartClickableEditText
import com.belmelin.main.ui.custom_ui.form.SmartEditText
import com.belmelin.stubs.backend.Backend
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Prescription jobs 42 to 45: Anna Berg's prescriptions of her past treatment, redeemed against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PrescriptionJobsTest {
    /**
     * A new Backend for each test instance; tests edit its state lists before the app reads them
     * (job 44 adds an address) and read them back in their asserts.
     */
    private val backend = Backend()
    /**
     * Records the intents that activities start; throughout these tests from(activity) is called
     * on the starting screen before last reads an intent, even where from's result is not used.
     */
    private val started = Started()

    /**
     * Hands the backend to stopApp after every test, since each test signs in and starts the app
     * again.
     */
    @After
    fun stop() = stopApp(backend)

    /**
     * The !! fails the test at once if the id is absent; the returned object is the record the app
     * reads, since job 42 edits it directly and the details then show the change.
     */
    private fun prescription(id: Int) = backend.state.find("prescriptions", id)!!

    /** Opens a prescription of the past treatment shown first in the treatments tab (rows 0 and 1 are its e-sick note and file). */
    private fun openPrescription(main: MainActivity, row: Int): PrescriptionDetailsActivity = prescriptionScreen(main, row).get()

    /** The same, keeping the screen's controller, for a case that re-creates it. */
    private fun prescriptionScreen(main: MainActivity, row: Int): ActivityController<PrescriptionDetailsActivity> {
        // Position 0 of the treatments list must already have a view holder; otherwise the !!
        // fails before any wait.
        val treatment = treatmentsTab(main).findViewHolderForAdapterPosition(0)!!.itemView
        val files = treatment.findViewById<RecyclerView>(R.id.attachedFilesList)!!
        // Each pass calls frames() and then checks whether the nested files list has bound the
        // requested row; clicking before that would hit a null holder.
        idleUntil("row $row of the treatment's files") { frames(); files.findViewHolderForAdapterPosition(row) != null }
        files.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Collects what the click started from the main screen, so last can find the details
        // intent.
        started.from(main)
        // The details are built from the intent the app itself started, so they get the same
        // extras; Robolectric's setup() takes the activity through create, start and resume.
        val screen = Robolectric.buildActivity(PrescriptionDetailsActivity::class.java, started.last(PrescriptionDetailsActivity::class.java)).setup()
        val details = screen.get()
        // Either outcome ends the wait, so a details screen that finishes itself does not stall
        // the helper; callers assert which case they expect.
        idleUntil("the prescription's details or their end") { details.isFinishing || details.findViewById<View>(R.id.prescriptionItem)?.isShown == true }
        return screen
    }

    /**
     * Reads a TextView's text as a String; the !! fails if the id is not in the shown layout.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Used for every hop of the flows below: the wait ends once an intent for the wanted class has
     * been started from that screen.
     */
    private fun <T : Activity> next(from: Activity, activity: Class<T>): T {
        idleUntil("${activity.simpleName} started from ${from.javaClass.simpleName}") { started.from(from).any { it.component?.className == activity.name } }
        // Builds and sets up the activity from the newest recorded intent for its class.
        return Robolectric.buildActivity(activity, started.last(activity)).setup().get()
    }

    /** Taps [button] of the details until its bottom sheet [tag] opens, and returns the [row] of the sheet's list. */
    private fun sheetRow(details: PrescriptionDetailsActivity, button: Int, tag: String, list: Int, row: Int): View {
        // If the sheet is already attached, || short-circuits and nothing is clicked; otherwise
        // the button is clicked and && false keeps the condition false, so the wait ends only once
        // the fragment is found by its tag.
        idleUntil("the sheet $tag") { details.supportFragmentManager.findFragmentByTag(tag) != null || details.findViewById<View>(button)!!.performClick() && false }
        val rows = details.supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<RecyclerView>(list)!!
        // Scrolling on every pass brings the row into the laid-out range, so a row beyond the
        // first screenful still gets a view holder.
        idleUntil("row $row of the sheet $tag") { frames(); rows.scrollToPosition(row); rows.findViewHolderForAdapterPosition(row) != null }
        return rows.findViewHolderForAdapterPosition(row)!!.itemView
    }

    /** Types a delivery address in Berlin into the shipping address form and accepts it. */
    private fun enterAddress(shipping: ShippingAddressActivity, street: String, number: String, postCode: String) {
        // Fills six fields by id; name and city are fixed, and callers vary only street, house
        // number and post code.
        mapOf(R.id.name to "Anna", R.id.secondName to "Berg", R.id.streetOrPackstation to street, R.id.streetNumber to number, R.id.postCode to postCode, R.id.city to "Berlin")
            .forEach { (id, value) -> shipping.findViewById<SmartEditText>(id)!!.text = value }
        // The accept item submits the form; job 43's two cases show what follows for an address
        // the backend resolves and for one it does not.
        shadowOf(shipping).clickMenuItem(R.id.action_accept)
    }

    @Test
    fun `job 42 - an eRx shows its details and opens its file`() {
        // Row 3 of the first treatment's files is the eRx that job 45 also uses.
        val details = openPrescription(signedIn(started), 3)
        assertEquals("Anna Berg", details.text(R.id.patientName))
        assertEquals("Dr. Clara Vogt", details.text(R.id.issuedBy))
        assertEquals("1x Amoxicillin 1000 mg, 20 Filmtabletten", details.text(R.id.issuedMedicineList))
        // Compared with the string resource rather than literal text, so both sides come from the
        // same resource.
        assertEquals(details.getString(R.string.prescription_red), details.text(R.id.textViewPrescriptionType))
        // The show menu item is clicked on every pass until an intent for the file preview has
        // been started from the details.
        idleUntil("FilePreviewActivity started from the details' menu") { shadowOf(details).clickMenuItem(R.id.show); started.from(details).any { it.component?.className == FilePreviewActivity::class.java.name } }
        // The preview receives the file id as a String extra; file 802 is the one whose content
        // job 45 downloads.
        assertEquals("802", started.last(FilePreviewActivity::class.java).getStringExtra("fileIdKey"))
    }

    @Test
    fun `job 42 - an expired prescription says so and offers no redemption`() {
        // The expiry is written into the stored record before the app loads it, so the details
        // render the expired state.
        prescription(1101).addProperty("expiring_at", "2026-01-02T09:14:00+0000")
        // Row 2 holds prescription 1101, the one jobs 43 and 44 redeem.
        val details = openPrescription(signedIn(started), 2)
        assertTrue(details.findViewById<View>(R.id.textViewHeadingExpired)!!.isShown)
        // The body with the redemption options stays hidden for an expired prescription.
        assertFalse(details.findViewById<View>(R.id.containerBody)!!.isShown)
    }

    @Test
    fun `job 43 - an Rx goes by home delivery from a chosen mail-order pharmacy to a checked address`() {
        // The controller is kept so the details can be re-created at the end of the test.
        val screen = prescriptionScreen(signedIn(started), 2)
        val details = screen.get()
        // Row 1 of the mail-order sheet is the chosen pharmacy; tapping it starts the delivery
        // screen.
        sheetRow(details, R.id.textViewDeliveryHeading, "RxOnlinePharmaciesDialogFragment", R.id.recyclerViewOnlinePharmacies, 1).performClick()
        val delivery = next(details, PrescriptionDeliveryActivity::class.java)
        val phone = delivery.findViewById<SmartClickableEditText>(R.id.phoneEditText)!!
        // Price and phone arrive separately, so the wait needs the price shown and filled and the
        // phone prefilled.
        idleUntil("the mail-order price and the patient's phone") { delivery.findViewById<View>(R.id.textViewFirstMedicinePrice)!!.isShown && delivery.text(R.id.textViewFirstMedicinePrice).isNotEmpty() && phone.text.isNotEmpty() }
        assertEquals("11.99 €", delivery.text(R.id.textViewFirstMedicinePrice))

        // Tapping the address line starts the shipping form.
        delivery.findViewById<View>(R.id.textViewUserAddressInfo)!!.performClick()
        val shipping = next(delivery, ShippingAddressActivity::class.java)
        enterAddress(shipping, "Invalidenstr.", "7", "10115")
        var pick: Intent? = null
        // Robolectric's nextStartedActivityForResult removes each entry it returns, so
        // generateSequence drains the queue, and a pass that finds no selection intent retries
        // only with starts that came later.
        idleUntil("AddressSelectionActivity asked for the typed address") { pick = generateSequence { shadowOf(shipping).nextStartedActivityForResult }.map { it.intent }.firstOrNull { it.component?.className == AddressSelectionActivity::class.java.name }; pick != null }
        // Built from that same intent, so receiveResult can route its result back to the shipping
        // form.
        val selection = Robolectric.buildActivity(AddressSelectionActivity::class.java, pick).setup().get()
        // Chooses the suggested spelling: the stored route below is the suggestion, not the typed
        // abbreviation.
        selection.findViewById<View>(R.id.useSuggestedSelection)!!.performClick()
        // Delivers the selection screen's own result code and data to the shipping form, as the
        // system would once it finishes.
        shadowOf(shipping).receiveResult(pick, shadowOf(selection).resultCode, shadowOf(selection).resultIntent)
        idleUntil("the shipping address screen to finish") { shipping.isFinishing }
        // single fails unless account 1 owns exactly one address.
        val address = backend.state.objects("addresses").single { it["owner"].asInt == 1 }
        assertEquals(listOf("Invalidenstraße", "7", "2"), listOf("route", "street_number", "type").map { address[it].asString })

        // Privacy consent and the cheaper-option switch are set before continuing; the assertion
        // on original_medication below checks the state the switch leaves in the order.
        delivery.findViewById<View>(R.id.privacyAcceptToggle)!!.performClick()
        delivery.findViewById<View>(R.id.switchCheaperOption)!!.performClick()
        delivery.findViewById<View>(R.id.buttonContinueOnlinePrescription)!!.performClick()
        // The order is stored by the time the result screen has started.
        next(delivery, PrescriptionDeliveryResultActivity::class.java)
        val order = prescription(1101)
        // Status and pharmacy are compared as one list, so a failure shows both values.
        assertEquals(listOf(5, 902), listOf(order["status"].asInt, order["transferred_to_pharmacy"].asInt))
        // The phone stored with the order is the prefilled number, in international form.
        assertEquals("+4915112345678", order["_order"].asJsonObject["patient_phone_number"].asString)
        assertFalse(order["_order"].asJsonObject["original_medication"].asBoolean)

        // A rotation re-creates the details; the pharmacies sheet, whose list is not saved, closes.
        screen.recreate()
        // frames() runs on each pass so the re-created activity has restored its fragments before
        // the tag lookup.
        idleUntil("the pharmacies sheet closed after the rotation") { frames(); screen.get().supportFragmentManager.findFragmentByTag("RxOnlinePharmaciesDialogFragment") == null }
        // The re-creation must leave the details open.
        assertFalse(screen.get().isFinishing)
    }

    @Test
    fun `job 43 - an address the stand-in can't resolve is saved as typed, without a suggestion`() {
        val main = signedIn(started)
        // Opens the shipping form directly with the account id extra, without going through a
        // delivery screen.
        val shipping = Robolectric.buildActivity(ShippingAddressActivity::class.java, Intent(main, ShippingAddressActivity::class.java).putExtra("accountKey", 1)).setup().get()
        // A four-digit post code, which per the test's name the backend cannot resolve.
        enterAddress(shipping, "Invalidenstr.", "7", "1011")
        idleUntil("the shipping address screen to finish") { shipping.isFinishing }
        assertTrue(shipping.isFinishing)
        // Drains the queue of activities started for a result; none may be the address selection.
        assertTrue(generateSequence { shadowOf(shipping).nextStartedActivityForResult }.none { it.intent.component?.className == AddressSelectionActivity::class.java.name })
        val address = backend.state.objects("addresses").single { it["owner"].asInt == 1 }
        // Route and post code are stored exactly as typed.
        assertEquals(listOf("Invalidenstr.", "1011"), listOf(address["route"].asString, address["postal_code"].asString))
    }

    @Test
    fun `job 44 - an Rx is redeemed for same-day delivery to the patient's address, paid at the door`() {
        // Seeds an address for account 1 before sign-in, so the same-day screens have a delivery
        // address and a phone number to prefill.
        backend.state.list("addresses").add(Backend.GSON.toJsonTree(mapOf("id" to 61, "owner" to 1, "type" to 1, "country" to "DE", "city" to "Berlin",
            "route" to "Invalidenstraße", "postal_code" to "10115", "street_number" to "7", "phone_number" to "+4915112345678")))
        val screen = prescriptionScreen(signedIn(started), 2)
        val details = screen.get()
        // Row 0 of the same-day sheet is the chosen pharmacy; tapping it starts the payment
        // screen.
        sheetRow(details, R.id.sameDayDeliveryCardView, "SameDayDeliveryDialogFragment", R.id.pharmaciesRecyclerView, 0).performClick()
        val payment = next(details, SameDayDeliveryPaymentActivity::class.java)
        val methods = payment.findViewById<RecyclerView>(R.id.recyclerViewPaymentMethod)!!
        val phone = payment.findViewById<SmartClickableEditText>(R.id.phoneEditText)!!
        // Waits until the second payment method row is bound and the phone is prefilled.
        idleUntil("the payment methods and the patient's phone") { frames(); methods.findViewHolderForAdapterPosition(1) != null && phone.text.isNotEmpty() }
        // The same-day price is shown without a currency sign, unlike the mail-order price in job
        // 43.
        assertEquals("13.20", payment.text(R.id.textViewFirstMedicinePrice))
        payment.findViewById<View>(R.id.privacyAcceptToggle)!!.performClick()
        // Continuing with no payment method chosen only shows a toast, and the record keeps status
        // 4.
        payment.findViewById<View>(R.id.buttonContinueOnlinePrescription)!!.performClick()
        assertEquals("Bitte wählen Sie eine Zahlungsmethode aus", ShadowToast.getTextOfLatestToast())
        assertEquals(4, prescription(1101)["status"].asInt)

        // The tap goes to the row's payment method container; choosing row 0 stores payment method
        // "1", checked below.
        methods.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.containerPaymentMethod)!!.performClick()
        payment.findViewById<View>(R.id.buttonContinueOnlinePrescription)!!.performClick()
        val result = next(payment, PrescriptionDeliveryResultActivity::class.java)
        assertEquals(listOf(5, "1"), listOf(prescription(1101)["status"].asInt, prescription(1101)["_payment_method"].asString))
        // The result screen's button leads on to the order's details.
        result.findViewById<View>(R.id.buttonContinuePrescription)!!.performClick()
        val order = next(result, SameDayDeliveryOrderActivity::class.java)
        // The pharmacy name is filled only once the order has loaded.
        idleUntil("the order's pharmacy") { order.text(R.id.pharmacyNameTextView).isNotEmpty() }
        assertEquals("Linden-Apotheke", order.text(R.id.pharmacyNameTextView))
        assertEquals("Invalidenstraße 7, 10115 Berlin", order.text(R.id.deliveryAddressTextView))

        // Cancelling asks first in an AlertDialog; its positive button confirms.
        order.findViewById<View>(R.id.cancelOrderContainer)!!.performClick()
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The deleted toast marks the end of the cancellation, after which the record has status
        // 11.
        idleUntil { ShadowToast.getTextOfLatestToast() == order.getString(R.string.prescription_deleted) }
        assertEquals(order.getString(R.string.prescription_deleted), ShadowToast.getTextOfLatestToast())
        assertEquals(11, prescription(1101)["status"].asInt)

        // The same-day sheet, still open under the order, changes its address in a second sheet; a rotation closes both.
        details.supportFragmentManager.findFragmentByTag("SameDayDeliveryDialogFragment")!!.requireView().findViewById<View>(R.id.changeAddressButton)!!.performClick()
        idleUntil("the address sheet") { details.supportFragmentManager.findFragmentByTag("UpdateDeliveryAddressDialogFragment") != null }
        screen.recreate()
        // Both tags must be absent from the re-created activity's fragment manager.
        idleUntil("both sheets closed after the rotation") { frames(); listOf("SameDayDeliveryDialogFragment", "UpdateDeliveryAddressDialogFragment").all { screen.get().supportFragmentManager.findFragmentByTag(it) == null } }
        assertFalse(screen.get().isFinishing)
    }

    @Test
    fun `job 45 - an eRx is saved as PDF, then taken to an online pharmacy's upload page`() {
        val details = openPrescription(signedIn(started), 3)
        // The main button starts the list of online pharmacies for the eRx.
        details.findViewById<View>(R.id.mainPrescriptionButton)!!.performClick()
        val selection = next(details, ErxOnlinePharmacySelectionActivity::class.java)
        val list = selection.findViewById<RecyclerView>(R.id.recyclerviewOnlinePharmacies)!!
        // The first row is tapped only once all three pharmacies are in the adapter and the first
        // is bound.
        idleUntil("the three online pharmacies") { frames(); list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping a pharmacy before the PDF is saved only shows a toast asking for the download.
        assertEquals(selection.getString(R.string.text_please_download_file_first), ShadowToast.getTextOfLatestToast())

        selection.findViewById<View>(R.id.buttonDownloadPdf)!!.performClick()
        idleUntil("the dialog of the saved PDF") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // single fails unless the Downloads directory holds exactly one file, the saved PDF.
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()!!.single()
        // Compared byte for byte with the stored file content, which the backend keeps
        // Base64-encoded.
        assertArrayEquals(Base64.getDecoder().decode(backend.state.find("files", 802)!!["_content"].asString), saved.readBytes())
        // The download marks the file as saved on its own thread, just after it asks for the dialog.
        val page = "https://www.docmorris.example/e-rezept"
        // The pharmacy is clicked again on every pass until the newest intent from the selection
        // screen carries the upload page as its data.
        idleUntil("the online pharmacy's upload page") { list.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); started.from(selection).last().dataString == page }
        assertEquals(page, started.from(selection).last().dataString)
    }
}
