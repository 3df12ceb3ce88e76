/*
 * Walks the profile tab's personal data, mobile verification and child account screens under
 * Robolectric and checks the outcome in the Backend object's state. screenFromProfileTab signs in,
 * opens the profile tab, taps a card once it is shown and clickable, and builds the started
 * activity from the app's own intent. From there the tests pass results between screens with
 * receiveResult, as the system would, and read accounts, addresses, SMS tokens and health records
 * back from the backend. requestCode chains the profile, verification and number picker screens;
 * fill completes the child form, including its date popup.
 */
package com.belmelin.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.main.ui._04_main.add_insurance.SelectInsuranceActivity
import com.belmelin.main.ui._04_main.profile.ProfileActivity
import com.belmelin.main.ui._04_main.profile.ProfileOtpActivity
import com.belmelin.main.ui._04_main.profile.ProfileVerificationActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.AddressSelectionActivity
import com.belmelin.main.ui._08_appointments.confirmation.PhoneNumberActivity
import com.belmelin.main.ui._14_family_management.sub_account.CreateSubAccountActivity
import com.belmelin.main.ui._98_settings.TCDialogFragment
import com.belmelin.main.ui.custom_ui.form.SmartClickableEditText
import com.belmelin.main.ui.custom_ui.form.SmartEditText
import com.belmelin.stubs.backend.Backend
import com.google.gson.JsonParser
import com.hbb20.CountryCodePicker
import com.google.android.material.textfield.TextInputLayout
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

/** Profile jobs 10 to 12: from the launcher, signed in, through the profile tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * A new Backend for each test instance; tests add accounts and health records to its lists
     * before signing in, or close it so the app's later calls cannot reach it.
     */
    private val backend = Backend()

    /**
     * Hands the backend to stopApp after every test, since each one signs in again.
     */
    @After
    fun stop() = stopApp(backend)

    /**
     * Records the intents that activities start; from(activity) is called on the starting screen
     * before last reads an intent.
     */
    private val started = Started()

    /**
     * Returns the patient object, whose account and profile sub-objects hold the fields asserted
     * below; the !! fails when the id is absent.
     */
    private fun account(id: Int) = backend.state.find("accounts", id)!!.getAsJsonObject("patient")

    /** Signed in, opens the profile tab and taps [card] (a view of the tab), returning the activity it starts. */
    private inline fun <reified A : Activity> fromProfileTab(card: Int): A = screenFromProfileTab<A>(card).get()

    /** The same, keeping the screen's controller, for a case that re-creates it. */
    private inline fun <reified A : Activity> screenFromProfileTab(card: Int): ActivityController<A> {
        val main = signedIn(started)
        openTab(main, R.id.navigation_new_profile)
        // The card may be shown before it has a click listener, so the wait needs both;
        // getResourceEntryName only names the card in the wait's description.
        idleUntil("the profile tab's ${main.resources.getResourceEntryName(card)}") { main.findViewById<View>(card)?.let { it.isShown && it.hasOnClickListeners() } == true }
        main.findViewById<View>(card)!!.performClick()
        // Collects what the click started, so last can find the intent for A.
        started.from(main)
        // A is reified, so its class can be passed to Robolectric and to last.
        return Robolectric.buildActivity(A::class.java, started.last(A::class.java)).setup()
    }

    private fun Activity.field(id: Int) = findViewById<SmartEditText>(id)!!

    @Test
    fun `job 10 - personal data and the checked address are saved`() {
        val profile = fromProfileTab<ProfileActivity>(R.id.personalDataCard)
        // The edits below start only once the loaded first name is shown.
        idleUntil("Anna's personal data") { profile.field(R.id.firstNameEditText).text == "Anna" }
        // Switches the form to editing, then changes the first name and types a new address.
        shadowOf(profile).clickMenuItem(R.id.action_edit)
        profile.field(R.id.firstNameEditText).text = "Annika"
        profile.field(R.id.streetEditText).text = "Hauptstr."
        profile.field(R.id.houseNumberEditText).text = "5"
        profile.field(R.id.postCodeEditText).text = "10115"
        profile.field(R.id.cityEditText).text = "Berlin"
        // The check item submits the form; the typed address first goes to the selection screen.
        shadowOf(profile).clickMenuItem(R.id.action_check)
        idleUntil("AddressSelectionActivity asked for the typed address") { started.from(profile).any { it.component?.className == AddressSelectionActivity::class.java.name } }
        val asked = started.last(AddressSelectionActivity::class.java)
        val selection = Robolectric.buildActivity(AddressSelectionActivity::class.java, asked).setup().get()
        selection.findViewById<View>(R.id.useSuggestedSelection)!!.performClick()
        // Returns RESULT_OK with the selection screen's data, as the system would once it
        // finishes.
        shadowOf(profile).receiveResult(asked, Activity.RESULT_OK, shadowOf(selection).resultIntent)
        // Both records are read only after an address has been stored.
        idleUntil("the address stored at the backend") { backend.state.objects("addresses").isNotEmpty() }
        assertEquals("Annika", account(1).getAsJsonObject("account")["first_name"].asString)
        val address = backend.state.objects("addresses").single()
        // The route is the suggestion, not the typed abbreviation, and every value, the owner
        // included, is read as a string.
        assertEquals(listOf("Hauptstraße", "5", "10115", "DE", "1"), listOf("route", "street_number", "postal_code", "country", "owner").map { address[it].asString })
    }

    @Test
    fun `job 10 - switching to the child account shows the child's data`() {
        // Adds account 9 as a child of account 1, with its own health record, before sign-in so
        // the account selector lists it.
        backend.state.list("accounts").add(JsonParser.parseString("""{"id": 9, "main_account": 1, "patient": {"account": {"id": 9, "organization": 167,
            "first_name": "Paul", "last_name": "Berg"}, "profile": {"id": 19, "gender": "male"}, "subaccounts": []}}"""))
        backend.state.list("health_records").add(JsonParser.parseString("""{"id": 39, "owner": 9}"""))
        val profile = fromProfileTab<ProfileActivity>(R.id.personalDataCard)
        val selector = profile.findViewById<RecyclerView>(R.id.accountSelectorListView)!!
        // Scans every adapter position, forcing a measure and layout at each so its holder exists,
        // and returns the row showing the child's name, or null if none is bound.
        fun child() = (0 until selector.adapter!!.itemCount).map { selector.scrollToPosition(it); selector.measure(0, 0); selector.layout(0, 0, 1000, 200)
            selector.findViewHolderForAdapterPosition(it)?.itemView }.firstOrNull { it?.findViewById<TextView>(R.id.name)?.text == "Paul Berg" }
        idleUntil("the child in the account selector and Anna's data") { child() != null && profile.field(R.id.firstNameEditText).text == "Anna" }
        // Clicking the child's row reloads the form with the child's data.
        child()!!.performClick()
        idleUntil("the child's data") { profile.field(R.id.firstNameEditText).text == "Paul" }
    }

    @Test
    fun `job 10 - an emptied first name is reported on its field and nothing is saved`() {
        val profile = fromProfileTab<ProfileActivity>(R.id.personalDataCard)
        idleUntil("Anna's personal data") { profile.field(R.id.firstNameEditText).text == "Anna" }
        shadowOf(profile).clickMenuItem(R.id.action_edit)
        // A single space counts as empty, as the mandatory error below shows.
        profile.field(R.id.firstNameEditText).text = " "
        shadowOf(profile).clickMenuItem(R.id.action_check)
        // The condition never holds, so this call awaits no event; the asserts after it rely on
        // the check having been handled when it returns.
        idleUntil(2) { false }
        // The mandatory error is set on the field itself.
        assertEquals(profile.getString(R.string.mandatory), profile.field(R.id.firstNameEditText).error)
        // Neither the stored first name nor the address list changes.
        assertEquals("Anna", account(1).getAsJsonObject("account")["first_name"].asString)
        assertTrue(backend.state.objects("addresses").isEmpty())
    }

    /** From the profile screen's mobile number through the number picker (Germany, [number] typed) to the SMS code request. */
    private fun requestCode(profile: ProfileActivity, number: String): ProfileVerificationActivity {
        // Clicks the field inside the SmartClickableEditText, which starts the verification
        // screen.
        profile.findViewById<SmartClickableEditText>(R.id.mobileEditText)!!.field.performClick()
        started.from(profile)
        val verification = Robolectric.buildActivity(ProfileVerificationActivity::class.java, started.last(ProfileVerificationActivity::class.java)).setup().get()
        verification.findViewById<SmartClickableEditText>(R.id.editTextProfileMobileVerification)!!.field.performClick()
        started.from(verification)
        val asked = started.last(PhoneNumberActivity::class.java)
        val picker = Robolectric.buildActivity(PhoneNumberActivity::class.java, asked).setup().get()
        // Picks country calling code 49 before the national number is typed.
        picker.findViewById<CountryCodePicker>(R.id.ccp)!!.setCountryForPhoneCode(49)
        picker.findViewById<EditText>(R.id.editText_carrierNumber)!!.setText(number)
        picker.findViewById<View>(R.id.submitButton)!!.performClick()
        // Hands the picker's result back to the verification screen; continue then requests the
        // code.
        shadowOf(verification).receiveResult(asked, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        verification.findViewById<View>(R.id.buttonVerificationContinue)!!.performClick()
        // Callers wait on the returned screen, either for the code screen or for its error.
        return verification
    }

    /**
     * Types the whole code into the first child of the code view.
     */
    private fun ProfileOtpActivity.enter(code: String) {
        (findViewById<ViewGroup>(R.id.otpView)!!.getChildAt(0) as EditText).setText(code)
    }

    @Test
    fun `job 11 - the SMS code the backend issued verifies the new mobile number`() {
        val verification = requestCode(fromProfileTab(R.id.personalDataCard), "015199887766")
        idleUntil("ProfileOtpActivity started for the SMS code") { started.from(verification).any { it.component?.className == ProfileOtpActivity::class.java.name } }
        // The number is stored in international form once the code is requested, before it is
        // verified.
        assertEquals("+4915199887766", account(1).getAsJsonObject("profile")["mobile"].asString)
        val otp = Robolectric.buildActivity(ProfileOtpActivity::class.java, started.last(ProfileOtpActivity::class.java)).setup().get()
        // Enters the newest token the backend issued.
        otp.enter(backend.state.objects("sms_tokens").last()["token"].asString)
        idleUntil("the SMS code screen to finish") { otp.isFinishing }
        assertTrue(account(1).getAsJsonObject("profile")["mobile_verified"].asBoolean)
    }

    @Test
    fun `job 11 - no number is refused before a code is sent, and a wrong SMS code shows the error`() {
        val profile = fromProfileTab<ProfileActivity>(R.id.personalDataCard)
        // An empty number: the error appears and no SMS token is created.
        val error = requestCode(profile, "").findViewById<TextView>(R.id.textViewVerificationError)!!
        idleUntil("the number's error") { error.isShown }
        assertEquals("Nummer nicht gültig", error.text.toString())
        assertTrue(backend.state.objects("sms_tokens").isEmpty())

        // The same profile screen is used for a second request, now with a valid number.
        val verification = requestCode(profile, "015199887766")
        idleUntil("ProfileOtpActivity started for the SMS code") { started.from(verification).any { it.component?.className == ProfileOtpActivity::class.java.name } }
        val otp = Robolectric.buildActivity(ProfileOtpActivity::class.java, started.last(ProfileOtpActivity::class.java)).setup().get()
        val issued = backend.state.objects("sms_tokens").last()["token"].asString
        // Chooses whichever of the two codes differs from the issued token, so the entered code is
        // wrong in either case.
        otp.enter(if (issued == "000000") "111111" else "000000")
        idleUntil("the SMS code's error") { otp.findViewById<View>(R.id.textViewOtpError)!!.isShown }
        // A wrong code keeps the code screen open and leaves the number unverified.
        assertFalse(otp.isFinishing)
        assertFalse(account(1).getAsJsonObject("profile")["mobile_verified"].asBoolean)
    }

    @Test
    fun `job 11 - a mobile number the backend can't be reached to save shows the error`() {
        val profile = fromProfileTab<ProfileActivity>(R.id.personalDataCard)
        idleUntil("Anna's personal data") { profile.field(R.id.firstNameEditText).text == "Anna" }
        // Closing the backend after the data has loaded makes saving the number fail while the
        // screens still open.
        backend.close()
        val error = requestCode(profile, "015199887766").findViewById<TextView>(R.id.textViewVerificationError)!!
        idleUntil("the error of the unsaved number") { error.isShown }
        // The verification screen shows the generic error string.
        assertEquals(profile.getString(R.string.something_wrong), error.text.toString())
    }

    /** Fills the child's form: names, a birth date picked in the date popup, gender and the consent box. */
    private fun CreateSubAccountActivity.fill() {
        findViewById<EditText>(R.id.firstNameEditText)!!.setText("Paul")
        findViewById<EditText>(R.id.lastNameEditText)!!.setText("Berg")
        // Clicking the birth date field opens the date popup.
        findViewById<View>(R.id.dobEditText)!!.performClick()
        idleUntil("the birth date popup") { supportFragmentManager.fragments.any { it is DialogFragment } }
        // The first DialogFragment attached to the form is taken as the popup.
        val popup = (supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment).dialog!!
        // updateDate takes a zero-based month, so 4 is stored as month 05 in the birth date
        // asserted by job 12.
        popup.findViewById<DatePicker>(R.id.picker)!!.updateDate(2019, 4, 20)
        popup.findViewById<View>(R.id.mainAction)!!.performClick()
        // Gender and the consent box complete the form.
        findViewById<View>(R.id.maleRadio)!!.performClick()
        findViewById<View>(R.id.agbCheckBox)!!.performClick()
    }

    @Test
    fun `job 12 - a child account is created with its health record and the insurance step opens for it`() {
        // The controller is kept so the form can be re-created.
        val screen = screenFromProfileTab<CreateSubAccountActivity>(R.id.addChild)
        // A rotation re-creates the form; the birth date popup, whose data and listener are not saved, closes.
        fun popups() = screen.get().supportFragmentManager.fragments.filterIsInstance<TCDialogFragment>().filter { it.tag!!.startsWith("tcDialog_") }
        screen.get().findViewById<View>(R.id.dobEditText)!!.performClick()
        idleUntil("the birth date popup") { popups().isNotEmpty() }
        // The tag is kept to check that the restored instance is gone after the rotation.
        val tag = popups().single().tag
        screen.recreate()
        idleUntil("the restored popup closed after the rotation") { frames(); screen.get().supportFragmentManager.findFragmentByTag(tag) == null }
        // The form's view model asks for the picker again: a new popup, with its date, which the patient cancels.
        val again = popups().single()
        assertTrue(again.tcDialog != null)
        // otherAction cancels the popup.
        again.dialog!!.findViewById<View>(R.id.otherAction)!!.performClick()
        idleUntil("the new popup cancelled") { popups().isEmpty() }
        // Read from the controller, since recreate replaced the activity that was first built.
        val create = screen.get()
        create.fill()
        create.findViewById<View>(R.id.nextButton)!!.performClick()
        idleUntil("SelectInsuranceActivity started for the child") { started.from(create).any { it.component?.className == SelectInsuranceActivity::class.java.name } }
        // The newest account is the child; it must name account 1 as its main account.
        val child = backend.state.objects("accounts").last()
        assertEquals(1, child["main_account"].asInt)
        assertEquals(listOf("Paul", "2019-05-20", "male"), listOf(child.getAsJsonObject("patient").getAsJsonObject("account")["first_name"],
            child.getAsJsonObject("patient").getAsJsonObject("profile")["birth_date"], child.getAsJsonObject("patient").getAsJsonObject("profile")["gender"]).map { it.asString })
        val insurance = started.last(SelectInsuranceActivity::class.java)
        // The insurance step gets the child's id and the newest health record's id; the -1
        // defaults make a missing extra fail the compare.
        assertEquals(child["id"].asInt, insurance.getIntExtra("mUserId", -1))
        assertEquals(backend.state.objects("health_records").last()["id"].asInt, insurance.getIntExtra("healthIdKey", -1))
    }

    @Test
    fun `job 12 - an empty form marks its fields and creates no account`() {
        val create = fromProfileTab<CreateSubAccountActivity>(R.id.addChild)
        // Counting first makes any account created by the empty form show up.
        val before = backend.state.objects("accounts").size
        create.findViewById<View>(R.id.nextButton)!!.performClick()
        // The condition never holds, so this call awaits no event; the asserts after it rely on
        // the click having been handled when it returns.
        idleUntil(2) { false }
        // The mandatory error is set on the first name's TextInputLayout.
        assertEquals(create.getString(R.string.mandatory), create.findViewById<TextInputLayout>(R.id.firstNameTextInputLayout)!!.error)
        assertEquals(before, backend.state.objects("accounts").size)
        // No insurance step was started.
        assertTrue(started.from(create).none { it.component?.className == SelectInsuranceActivity::class.java.name })
    }
}
