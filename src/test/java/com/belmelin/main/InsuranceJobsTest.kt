/*
 * Drives the app's insurance screens end to end under Robolectric, signed in as the first account,
 * and checks what each job leaves in the backend's state. A test reaches a screen through a helper
 * chain: selectInsurance opens the profile's insurer picker, then pick, readFromFiles,
 * scanWithCamera, publicForm or privateForm build on it. Every next screen is built by the test
 * itself from the last intent the app started, so results and permissions are handed back by hand.
 * Checks read the same JSON state the app writes through membership() and account(), after
 * idleUntil conditions hold.
 */
package com.belmelin.main

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.host.HostCamera
import com.belmelin.main.home_tab.regular.authenticated.premium.HomePremiumCardFragment
import com.belmelin.main.shared.data._99_others_and_helpers.responses.InsuranceCardData
import com.belmelin.main.ui._01_start.LoadingActivity
import com.belmelin.main.ui._04_main.add_insurance.AddPrivateInsuranceActivity
import com.belmelin.main.ui._04_main.add_insurance.AddPublicInsuranceActivity
import com.belmelin.main.ui._04_main.add_insurance.FinalizeCameraReadOutActivity
import com.belmelin.main.ui._04_main.add_insurance.InsuranceCameraReadOutActivity
import com.belmelin.main.ui._04_main.add_insurance.InsurantStatusCameraReadOutActivity
import com.belmelin.main.ui._04_main.add_insurance.InsuranceSelectorActivity
import com.belmelin.main.ui._04_main.add_insurance.SelectInsuranceActivity
import com.belmelin.main.ui._04_main.add_insurance.ocr.GraphicOverlay
import com.belmelin.main.ui._04_main.add_insurance.ocr.ObjectGraphic
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._04_main.profile.ProfileActivity
import com.belmelin.main.ui.custom_ui.form.SmartClickableEditText
import com.belmelin.main.ui.custom_ui.form.SmartEditText
import com.belmelin.main.viewModels.AddInsuranceViewModel
import com.belmelin.main.viewModels.InsuranceCameraReadOutViewModel
import com.belmelin.stubs.backend.Backend
import com.google.gson.JsonObject
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** Insurance jobs 17 to 22: signed in as Anna Berg, through the app's own screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class InsuranceJobsTest {
    /**
     * Holds the backend state the app reads and writes. JUnit 4 makes a new instance of this class
     * for each test, so every test starts from freshly seeded state.
     */
    private val backend = Backend()

    /**
     * Runs after every test, pass or fail, so the next test does not meet a running app from this
     * one.
     */
    @After
    fun stop() = stopApp(backend)

    /**
     * Queried for the intents the app started, filtered by the activity that started them or by
     * target class; next, nextScreen and the restart checks rely on it.
     */
    private val started = Started()

    /**
     * Reads the patient of account 1. A missing key gives null through ?., and a JSON null is not
     * an object, so takeIf also gives null; a removed membership reads as null either way.
     */
    private fun membership(): JsonObject? =
        backend.state.find("accounts", 1)!!.getAsJsonObject("patient")["insurance_membership"]?.takeIf { it.isJsonObject }?.asJsonObject

    /**
     * The same patient's account object, where the premium consent shows up as is_premium_patient.
     */
    private fun account() = backend.state.find("accounts", 1)!!.getAsJsonObject("patient").getAsJsonObject("account")

    /**
     * Null when no dialog was shown yet or the latest one is not an appcompat AlertDialog, so
     * callers can poll it with ?. safely.
     */
    private fun dialog(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    /**
     * Unlike nextScreen, returns only the activity, for screens that are never re-created.
     */
    private fun <T : android.app.Activity> next(from: android.app.Activity, type: Class<T>): T = nextScreen(from, type).get()

    /** The same, keeping the screen's controller, for a case that re-creates it. */
    private fun <T : android.app.Activity> nextScreen(from: android.app.Activity, type: Class<T>): ActivityController<T> {
        // The condition matches by component class name among intents started from this very
        // activity, so an older intent to the same class from another screen does not count.
        idleUntil("${type.simpleName} started from ${from.javaClass.simpleName}") { started.from(from).any { it.component?.className == type.name } }
        // Builds the screen from the last intent started for that class, so the extras the app put
        // in arrive as in the app; setup() runs it through create, start and resume.
        return Robolectric.buildActivity(type, started.last(type)).setup()
    }

    /** Profile tab -> personal data -> the insurer field opens SelectInsuranceActivity with Anna's insurer. */
    private fun selectInsurance(): SelectInsuranceActivity {
        // The signed-in main screen is the root of every insurance flow in these tests.
        val main = signedIn(started)
        openTab(main, R.id.navigation_new_profile)
        // Clicking before the card is shown would hit a view not yet laid out or filled.
        idleUntil("the profile tab's personal data card") { main.findViewById<View>(R.id.personalDataCard)?.isShown == true }
        main.findViewById<View>(R.id.personalDataCard)!!.performClick()
        val profile = next(main, ProfileActivity::class.java)
        // The click goes to the inner field, which is the part of the SmartClickableEditText that
        // reacts to clicks.
        profile.findViewById<SmartClickableEditText>(R.id.insuranceCompanyField)!!.field.performClick()
        val select = next(profile, SelectInsuranceActivity::class.java)
        // The insurer field is filled only after the screen starts, so callers get the screen once
        // its text is non-empty.
        idleUntil("Anna's insurer") { insurer(select).isNotEmpty() }
        return select
    }

    /**
     * Shared by the picker and the forms, which all use the insuranceEditText id for the insurer
     * field.
     */
    private fun insurer(screen: Activity) = screen.findViewById<SmartClickableEditText>(R.id.insuranceEditText)!!.text

    /** Picks the insurer named [name] in the list that the insurer field opens. */
    private fun pick(select: SelectInsuranceActivity, name: String) {
        // Opens the insurer list for a result; the request is taken off the queue on the next line
        // so it can be replayed below.
        select.findViewById<SmartClickableEditText>(R.id.insuranceEditText)!!.field.performClick()
        val request = shadowOf(select).nextStartedActivityForResult
        // The list screen is built from the very intent the picker sent, so it sees the same
        // extras.
        val selector = Robolectric.buildActivity(InsuranceSelectorActivity::class.java, request.intent).setup().get()
        val list = selector.findViewById<RecyclerView>(R.id.insuranceListRecyclerView)!!
        idleUntil("the insurers' list") { (list.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView creates no child views until it is measured and laid out; a fixed 1000 by
        // 4000 pixel box gives it room for many rows, so the wanted row can be found among
        // childCount.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.titleTextView)?.text == name }.performClick()
        // The test built the list screen itself, so its result is handed back to the picker by
        // hand with the list's own result code and intent.
        shadowOf(select).receiveResult(request.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        // The pick counts only once the picker's field shows the name.
        idleUntil("$name picked") { insurer(select) == name }
    }

    @Test
    fun `job 17 - choose an insurer, then continue as self-payer removes the membership`() {
        val select = selectInsurance()
        // Before any pick, the field shows the insurer of the seeded membership.
        assertEquals("Techniker Krankenkasse", insurer(select))
        pick(select, "Premium Privat")
        // After picking a private insurer, the picker shows the continue-without-scan button.
        assertTrue(select.findViewById<View>(R.id.continueNoScanAvailable)!!.isShown)
        // Skipping continues as self-payer, which finishes the picker and removes the membership.
        select.findViewById<View>(R.id.skip)!!.performClick()
        idleUntil("the insurance screen to finish") { select.isFinishing }
        assertTrue(select.isFinishing)
        // Null covers both a removed key and a JSON null, as membership() reads them.
        assertEquals(null, membership())
    }

    @Test
    fun `job 17 - a membership with an open case stays, and the app says why`() {
        // Puts the first seeded treatment into the pending state, so the membership now has an
        // open case.
        backend.state.objects("treatments").first().addProperty("treatment_state", "pending")
        val select = selectInsurance()
        select.findViewById<View>(R.id.skip)!!.performClick()
        idleUntil("a dialog") { dialog()?.isShowing == true }
        // The dialog title must be the medical-case-attached error, read from the appcompat title
        // view.
        assertEquals(select.getString(R.string.add_insurance_error_medical_case_attached_title), dialog()!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        assertFalse(select.isFinishing)
        // The seeded membership keeps its id, so nothing was removed.
        assertEquals(21, membership()!!["id"].asInt)
    }

    /** A card photo as a PNG (or [type]) file: black lines of text on white, drawn on the host. */
    private fun card(vararg lines: String, type: String = "png"): Uri {
        // AWT must run headless to draw into a BufferedImage on a machine with no display.
        System.setProperty("java.awt.headless", "true")
        // TYPE_INT_RGB has no alpha channel, which the jpg writer needs; png works with it too.
        val image = BufferedImage(1280, 720, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run {
            color = java.awt.Color.WHITE
            fillRect(0, 0, 1280, 720)
            color = java.awt.Color.BLACK
            setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            font = Font(Font.SANS_SERIF, Font.PLAIN, 48)
            // Baselines sit 110 pixels apart from 120: four lines land at 120, 230, 340 and 450,
            // and six lines (up to 670) still fit in the 720-pixel height. With no lines the image
            // stays blank white.
            lines.forEachIndexed { i, line -> drawString(line, 60, 120 + 110 * i) }
        }
        // ImageIO writes the format named by type into a temp file whose suffix matches; the file
        // URI is what the app receives.
        return Uri.fromFile(File.createTempFile("card", ".$type").also { ImageIO.write(image, type, it) })
    }

    /** Scan card -> files, then hands the file chooser each photo in turn (the requests of earlier screens set aside first). */
    private fun readFromFiles(select: SelectInsuranceActivity, vararg photos: Uri) {
        // Drains every started-for-result request already queued, so the peek below sees only
        // requests made after the scan click.
        while (shadowOf(select).nextStartedActivityForResult != null) Unit
        select.findViewById<View>(R.id.scanCard)!!.performClick()
        // Item 1 of the scan chooser dialog is the files entry; scanWithCamera takes item 0 for
        // the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        photos.forEach { photo ->
            idleUntil("the file chooser") { shadowOf(select).peekNextStartedActivityForResult() != null }
            val request = shadowOf(select).nextStartedActivityForResult
            // Answers the request as a file chooser would: RESULT_OK with the photo's URI as data,
            // once per photo in order.
            shadowOf(select).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo))
        }
    }

    @Test
    fun `job 21 - an unreadable card photo offers the manual form`() {
        val select = selectInsurance()
        // A blank card, with no text to read.
        readFromFiles(select, card())
        idleUntil("a dialog") { dialog()?.isShowing == true }
        assertEquals(select.getString(R.string.image_is_unreadable), dialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button of the unreadable-image dialog leads to the manual form.
        dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        next(select, AddPublicInsuranceActivity::class.java)
    }

    @Test
    fun `job 21 - card photos read from files are stored, and both images uploaded`() {
        val select = selectInsurance()
        // The front is read first, then the back, in the order the chooser is answered.
        readFromFiles(select, card(*front), card(*back))
        storeReadOut(select)
    }

    /**
     * The front's lines in drawing order; storeReadOut expects index 2 as the insurant number and
     * index 1 as the IK number.
     */
    private val front = arrayOf("Techniker Krankenkasse", "101234561", "A123456780", "Anna Berg")
    /**
     * The back's second line is the expiry date that storeReadOut checks by year and month.
     */
    private val back = arrayOf("Versichertenkarte", "31/12/2030")

    /** The read-out card's status screen, opened from [from], is saved: the membership is stored and both card images uploaded. */
    private fun storeReadOut(from: Activity) {
        // Works for both the file and the camera path, since either leads to this status screen
        // from the given screen.
        val status = next(from, InsurantStatusCameraReadOutActivity::class.java)
        status.findViewById<View>(R.id.saveButton)!!.performClick()
        val finalize = next(status, FinalizeCameraReadOutActivity::class.java)
        // Waits for two stored files with classification 5 and a showing dialog together; uploads
        // and the dialog can finish in either order.
        idleUntil("both card images uploaded and a dialog") { backend.state.objects("files").count { it["classification"].asInt == 5 } == 2 && dialog()?.isShowing == true }
        // The confirmation must be the one for an insurer that is not a partner.
        assertEquals(finalize.getString(R.string.insurance_confirmation_gkv_not_partner_title), dialog()!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        assertEquals(2, backend.state.objects("files").count { it["classification"].asInt == 5 })
        val stored = membership()!!
        // Pairs the stored numbers as front[2] and front[1], checking both in one comparison.
        assertEquals("A123456780" to "101234561", stored["insurant_number"].asString to stored["ik_number"].asString)
        // The date is checked by prefix only, so the day and any time part the backend stores do
        // not matter.
        assertTrue(stored["insurance_card_expiration_date"].asString.startsWith("2030-12"))
    }

    @Test
    fun `job 18 - a public insurance entered by form is stored, then the app starts again`() {
        val form = publicForm()
        val number = form.findViewById<SmartEditText>(R.id.insuranceNumberEditText)!!
        // The form comes prefilled with the validity date of the stored membership.
        assertEquals("31.12.2030", form.findViewById<SmartClickableEditText>(R.id.insuranceValidityDate)!!.text)
        // Ten characters, a letter then nine digits, like the seeded number; this passes the
        // form's check and enables save.
        number.text = "T555555555"
        val save = form.findViewById<View>(R.id.saveButton)!!
        assertTrue(save.isEnabled)
        save.performClick()
        idleUntil("a dialog") { dialog()?.isShowing == true }
        // The positive button of the confirmation starts the app again.
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only an intent to LoadingActivity started from this form counts as the restart.
        idleUntil("LoadingActivity started again") { started.from(form).any { it.component?.className == LoadingActivity::class.java.name } }
        assertTrue(started.any { it.component?.className == LoadingActivity::class.java.name })
        // The new number is what the backend stored.
        assertEquals("T555555555", membership()!!["insurant_number"].asString)
    }

    @Test
    fun `job 19 - a premium private insurance is checked, stored and the premium consent sent`() {
        val form = privateForm()
        form.findViewById<View>(R.id.saveButton)!!.performClick()
        // With no showing dialog, toString() on the null text gives the string "null", so the
        // comparison fails without throwing.
        val title = { dialog()?.takeIf { it.isShowing }?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString() }
        idleUntil("the partner confirmation") { title() == form.getString(R.string.insurance_confirmation_valid_partner_title) }
        assertEquals(form.getString(R.string.insurance_confirmation_valid_partner_title), title())
        // The stored insurance id is that of the picked private provider, the same id the last
        // test gives a logo.
        assertEquals(162, membership()!!["insurance"].asInt)
        // The premium consent reaches the backend on its own, before the dialog is answered.
        idleUntil("the premium consent at the backend") { account()["is_premium_patient"].asBoolean }
        assertTrue(account()["is_premium_patient"].asBoolean)
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("LoadingActivity started again") { started.from(form).any { it.component?.className == LoadingActivity::class.java.name } }
        assertTrue(started.any { it.component?.className == LoadingActivity::class.java.name })
    }

    @Test
    fun `job 18 - an empty or malformed insurance number is not sent`() {
        val form = publicForm()
        val number = form.findViewById<SmartEditText>(R.id.insuranceNumberEditText)!!
        val save = form.findViewById<View>(R.id.saveButton)!!
        // An empty number leaves save disabled.
        number.text = ""
        assertFalse(save.isEnabled)
        // A five-digit number also leaves save disabled.
        number.text = "12345"
        assertFalse(save.isEnabled)
        // Clicking the disabled button must still send nothing.
        save.performClick()
        idleUntil(2) { false }
        // The field shows the number-format error.
        assertEquals(form.getString(R.string.add_insurance_insurance_number_regex_error), number.error?.toString())
        // The seeded number is unchanged, so nothing was sent.
        assertEquals("A123456789", membership()!!["insurant_number"].asString)
    }

    /** The form for Anna's insurer, once it has her number and the insurer whose rules it checks (the save sends nothing before). */
    private fun publicForm(): AddPublicInsuranceActivity {
        val select = selectInsurance()
        select.findViewById<View>(R.id.manualEntry)!!.performClick()
        val form = next(select, AddPublicInsuranceActivity::class.java)
        // Both the number and the insurer must be loaded; either alone leaves the form incomplete.
        idleUntil("Anna's number and insurer in the form") { form.findViewById<SmartEditText>(R.id.insuranceNumberEditText)!!.text == "A123456789" && insurer(form) == "Techniker Krankenkasse" }
        return form
    }

    /** The partner form, once the active partnerships are in: before them the save takes the insurer for no partner. */
    private fun privateForm(): AddPrivateInsuranceActivity {
        val select = selectInsurance()
        pick(select, "Premium Privat")
        // The continue-without-scan button leads to the private form for a private insurer.
        select.findViewById<View>(R.id.continueNoScanAvailable)!!.performClick()
        val form = next(select, AddPrivateInsuranceActivity::class.java)
        // ViewModelProvider on the activity returns the same AddInsuranceViewModel instance the
        // form uses, so its partner flag can be polled.
        idleUntil("the partnerships of Premium Privat") { insurer(form) == "Premium Privat" && ViewModelProvider(form)[AddInsuranceViewModel::class.java].isPartnerInsurance() }
        // An eight-digit number the form accepts for this insurer.
        form.findViewById<SmartEditText>(R.id.insuranceNumberEditText)!!.text = "12345678"
        return form
    }

    @Test
    fun `job 19 - too many premium checks are refused, and nothing is stored`() {
        // Seeds three earlier premium checks, so the check this save makes is refused as one too
        // many.
        repeat(3) { backend.state.list("premium_checks").add(1) }
        val form = privateForm()
        form.findViewById<View>(R.id.saveButton)!!.performClick()
        idleUntil("the too-many-attempts toast") { ShadowToast.getTextOfLatestToast() == form.getString(R.string.insurance_error_too_many_attempts) }
        assertEquals(form.getString(R.string.insurance_error_too_many_attempts), ShadowToast.getTextOfLatestToast())
        // The membership keeps the seeded insurance id 2, the same id the camera screen receives;
        // nothing was stored.
        assertEquals(2, membership()!!["insurance"].asInt)
    }

    @Test
    fun `job 22 - a partner insurer's premium sheet takes the consent, and the home shows the premium card`() {
        // AOK Bayern gets a logo, which the profile tab's premium sheet shows.
        backend.state.find("insurance_providers", 1)!!.addProperty("logo", card().toString())
        val select = selectInsurance()
        // This insurer is a partner and gets a premium sheet on save.
        pick(select, "AOK Bayern")
        select.findViewById<View>(R.id.manualEntry)!!.performClick()
        val form = next(select, AddPublicInsuranceActivity::class.java)
        // As in privateForm, the save is clicked only after the partnerships are loaded.
        idleUntil("the partnerships of AOK Bayern") { insurer(form) == "AOK Bayern" && ViewModelProvider(form)[AddInsuranceViewModel::class.java].isPartnerInsurance() }
        form.findViewById<SmartEditText>(R.id.insuranceNumberEditText)!!.text = "B123456789"
        form.findViewById<SmartClickableEditText>(R.id.insuranceValidityDate)!!.text = "31.12.2030"
        form.findViewById<View>(R.id.saveButton)!!.performClick()
        // The premium opt-in sheet opens from the form's fragment manager after the save.
        val sheet = sheet(form.supportFragmentManager, "PremiumBenefitsOptInDialogFragment")
        sheet.findViewById<View>(R.id.showStandardCareButton)!!.performClick()
        // After the standard-care switch only the standard card is shown, not the premium card.
        assertTrue(sheet.findViewById<View>(R.id.standardCareCard)!!.isShown && !sheet.findViewById<View>(R.id.premiumCareCard)!!.isShown)
        sheet.findViewById<View>(R.id.showPremiumCareButton)!!.performClick()
        sheet.findViewById<View>(R.id.selectPremiumCareButton)!!.performClick()
        // The consent sheet is opened by the opt-in sheet, so it lives in that sheet's child
        // fragment manager.
        val consent = sheet(form.supportFragmentManager.findFragmentByTag("PremiumBenefitsOptInDialogFragment")!!.childFragmentManager, "PremiumConsentDialogFragment")
        // Both terms boxes must be ticked before the continue button sends the consent.
        listOf(R.id.agbPrimaryConsentCheckBox, R.id.agbSecondaryConsentCheckBox).forEach { consent.findViewById<View>(it)!!.performClick() }
        consent.findViewById<View>(R.id.buttonContinueSelectivePartner)!!.performClick()
        idleUntil("the confirmation and the premium consent at the backend") { dialog()?.isShowing == true && account()["is_premium_patient"].asBoolean }
        // The stored membership points at insurer 1 with the premium opt-in set, checked as one
        // list.
        assertEquals(listOf(1, true), membership()!!.let { listOf(it["insurance"].asInt, it["premium_benefits_opt_in"].asBoolean) })
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The app starts again: the home shows the insurer's premium card, which opens the premium sheet and can be closed.
        idleUntil("LoadingActivity started again") { started.from(form).any { it.component?.className == LoadingActivity::class.java.name } }
        // The restart is built from the last LoadingActivity intent, which leads on to the main
        // screen.
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, started.last(LoadingActivity::class.java)).setup().get()
        // The controller is kept so the main screen can be re-created below.
        val screen = nextScreen(loading, MainActivity::class.java)
        val main = screen.get()
        idleUntil("the home's premium card") { main.findViewById<View>(R.id.homePremiumCard)?.isShown == true }
        val card = main.findViewById<View>(R.id.homePremiumCard)!!
        // The card's text is the premium home description filled with the insurer's name.
        assertEquals(main.getString(R.string.premium_home_description, "AOK Bayern"), card.findViewById<TextView>(R.id.description)!!.text.toString())
        card.performClick()
        // Collects every fragment depth first, children after their parent, since the premium card
        // fragment sits nested inside other fragments.
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val cardFragment = all(main.supportFragmentManager).first { it is HomePremiumCardFragment }
        // The card's sheet lives in the card fragment's child manager and shows the
        // public-insurance group.
        assertTrue(sheet(cardFragment.childFragmentManager, "HomePremiumDialogFragment").findViewById<View>(R.id.publicInsuranceGroup)!!.isShown)
        card.findViewById<View>(R.id.close)!!.performClick()
        // Closing hides the card.
        assertFalse(card.isShown)
        // The profile tab's premium button opens the premium description; a rotation shows it again, with the logo and the GKV-only block.
        openTab(main, R.id.navigation_new_profile)
        // The logo is set only after loading; frames() runs on every check of the condition.
        idleUntil("the profile tab's premium logo") { frames(); main.findViewById<ImageView>(R.id.premiumInsuranceLogo)?.drawable != null }
        main.findViewById<View>(R.id.premiumShowButton)!!.performClick()
        // Only waits for the premium description sheet to show; its view is not used.
        sheet(main.supportFragmentManager, "PREMIUM_SERVICE_FRAGMENT_TAG")
        // Re-creates the main screen, as a rotation does; screen.get() returns the new instance
        // afterwards.
        screen.recreate()
        // A lambda so that each call reads the re-created screen's fragment manager, not the
        // destroyed one.
        val premium = { sheet(screen.get().supportFragmentManager, "PREMIUM_SERVICE_FRAGMENT_TAG") }
        idleUntil("the premium sheet's logo after the rotation") { frames(); premium().findViewById<ImageView>(R.id.insuranceLogo)!!.drawable != null }
        // The GKV-only block shows after the rotation as well.
        assertTrue(premium().findViewById<View>(R.id.containerGkvLastInfo)!!.isShown)
    }

    @Test
    fun `job 22 - a private partner insurer's form opens the standard-benefits sheet, and a rotation shows it again with the logo`() {
        // Premium Privat gets a logo and the remote configuration of AOK Bayern: without one the form shows no premium information.
        backend.state.find("insurance_providers", 162)!!.apply { addProperty("logo", card().toString()); add("remote_config", backend.state.find("insurance_providers", 1)!!["remote_config"]) }
        val select = selectInsurance()
        pick(select, "Premium Privat")
        select.findViewById<View>(R.id.manualEntry)!!.performClick()
        // The controller is kept for the rotation below.
        val screen = nextScreen(select, AddPublicInsuranceActivity::class.java)
        // The link appears only once the copied remote configuration has been read.
        idleUntil("the standard-benefits link") { frames(); screen.get().findViewById<View>(R.id.textViewPremiumAnotherOption)?.isShown == true }
        screen.get().findViewById<View>(R.id.textViewPremiumAnotherOption)!!.performClick()
        // Looked up anew on every call, so after recreate it finds the sheet of the new screen.
        val logo = { sheet(screen.get().supportFragmentManager, "PREMIUM_SERVICE_FRAGMENT_TAG").findViewById<ImageView>(R.id.insuranceLogoWithoutPremium)!! }
        idleUntil("the sheet's logo") { frames(); logo().drawable != null }
        // A rotation re-creates the screen; the sheet, whose logo URL is in its arguments, shows again with the logo.
        screen.recreate()
        idleUntil("the sheet's logo after the rotation") { frames(); logo().drawable != null }
        // The logo view is shown after the rotation as well as loaded.
        assertTrue(logo().isShown)
    }

    /** The view of the bottom sheet that [manager] shows under [tag]. */
    private fun sheet(manager: FragmentManager, tag: String): View {
        // The fragment must exist, have a view and be shown; a fragment still being added has no
        // view yet.
        idleUntil("the sheet $tag") { manager.findFragmentByTag(tag)?.view?.isShown == true }
        return manager.findFragmentByTag(tag)!!.view!!
    }

    /** Scan card -> camera, allowed: the camera screen for Anna's insurer, with [picture] held before the camera. */
    private fun scanWithCamera(picture: Uri): InsuranceCameraReadOutActivity {
        val select = selectInsurance()
        select.findViewById<View>(R.id.scanCard)!!.performClick()
        // Item 0 of the scan chooser dialog is the camera entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val request = shadowOf(select).lastRequestedPermission
        // The camera entry asks for the camera permission alone.
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Granting on the application makes later permission checks pass; the request's answer is
        // delivered by hand on the next line.
        shadowOf(select.application).grantPermissions(Manifest.permission.CAMERA)
        select.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The photo the camera sees from now on; tests hold a new one before each further photo.
        HostCamera.hold(File(picture.path!!))
        ShadowEnvironment.addExternalDir("emulated") // a device's shared storage, where the photos go; Robolectric has none
        val camera = next(select, InsuranceCameraReadOutActivity::class.java)
        // The camera screen receives the seeded insurer's id 2 in its card data.
        assertEquals(2, camera.intent.getParcelableExtra<InsuranceCardData>("insuranceCardData")!!.insuranceId)
        return camera
    }

    /** Takes the photo of the card held before the camera, once the card's front has been read from it. */
    private fun photoOfFront(camera: InsuranceCameraReadOutActivity) {
        // The proceed button takes the photo.
        camera.findViewById<View>(R.id.proceedButton)!!.performClick()
        // The same view model instance the camera screen uses, whose card data is filled by the
        // read-out.
        val read = ViewModelProvider(camera)[InsuranceCameraReadOutViewModel::class.java].insuranceCardData
        idleUntil("the card's front read") { read.insurantNumber.isNotEmpty() }
        // front[2] and front[1] again, read from the photo this time.
        assertEquals("A123456780" to "101234561", read.insurantNumber to read.ikNumber)
    }

    @Test
    fun `job 20 - the card scanned with the camera is read, stored and both images uploaded`() {
        // The camera path uses jpg photos.
        val camera = scanWithCamera(card(*front, type = "jpg"))
        // The analysis hands each frame to the object detector, which boxes the card on the mask.
        val graphics = GraphicOverlay::class.java.getDeclaredField("graphics").apply { isAccessible = true }
        // The mask view is the GraphicOverlay; the card counts as boxed once an ObjectGraphic is
        // among its graphics.
        val boxed = { (graphics.get(camera.findViewById(R.id.maskView)) as List<*>).any { it is ObjectGraphic } }
        idleUntil("the card boxed on the mask", done = boxed)
        assertTrue(boxed())
        photoOfFront(camera)
        // The back is held before the second proceed, so the second photo is of the back.
        HostCamera.hold(File(card(*back, type = "jpg").path!!))
        camera.findViewById<View>(R.id.proceedButton)!!.performClick()
        // From here the camera path ends like the file path.
        storeReadOut(camera)
    }

    @Test
    fun `job 20 - an unreadable card photo is taken again`() {
        // A blank jpg, with no text to read.
        val camera = scanWithCamera(card(type = "jpg"))
        camera.findViewById<View>(R.id.proceedButton)!!.performClick()
        idleUntil("a dialog") { dialog()?.isShowing == true }
        assertEquals(camera.getString(R.string.image_is_unreadable), dialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The front is held before the retake, so the next photo can be read.
        HostCamera.hold(File(card(*front, type = "jpg").path!!))
        // The positive button of the unreadable-image dialog takes the photo again.
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        frames() // the camera runs again on the screen before the next photo is taken
        photoOfFront(camera)
    }
}
