package com.belmelin.main

import android.app.Activity
import android.view.View
import com.belmeLin.belmeLin.R
import com.belmelin.main.ui._04_main.profile.ProfileActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.AddressSelectionActivity
import com.belmelin.main.ui.custom_ui.form.SmartEditText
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

/** Profile jobs 10 to 12: from the launcher, signed in, through the profile tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val backend = Backend()

    @After
    fun stop() = stopApp(backend)

    private val started = Started()

    private fun account(id: Int) = backend.state.find("accounts", id)!!.getAsJsonObject("patient")

    /** Signed in, opens the profile tab and taps [card] (a view of the tab), returning the activity it starts. */
    private inline fun <reified A : Activity> fromProfileTab(card: Int): A {
        val main = signedIn(started)
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigation_new_profile
        idleUntil(30) { main.findViewById<View>(card)?.let { it.isShown && it.hasOnClickListeners() } == true }
        main.findViewById<View>(card)!!.performClick()
        started.from(main)
        return Robolectric.buildActivity(A::class.java, started.last(A::class.java)).setup().get()
    }

    private fun Activity.field(id: Int) = findViewById<SmartEditText>(id)!!

    @Test
    fun `job 10 - personal data and the checked address are saved`() {
        val profile = fromProfileTab<ProfileActivity>(R.id.personalDataCard)
        idleUntil(30) { profile.field(R.id.firstNameEditText).text == "Anna" }
        shadowOf(profile).clickMenuItem(R.id.action_edit)
        profile.field(R.id.firstNameEditText).text = "Annika"
        profile.field(R.id.streetEditText).text = "Hauptstr."
        profile.field(R.id.houseNumberEditText).text = "5"
        profile.field(R.id.postCodeEditText).text = "10115"
        profile.field(R.id.cityEditText).text = "Berlin"
        shadowOf(profile).clickMenuItem(R.id.action_check)
        idleUntil(30) { started.from(profile).any { it.component?.className == AddressSelectionActivity::class.java.name } }
        val asked = started.last(AddressSelectionActivity::class.java)
        val selection = Robolectric.buildActivity(AddressSelectionActivity::class.java, asked).setup().get()
        selection.findViewById<View>(R.id.useSuggestedSelection)!!.performClick()
        shadowOf(profile).receiveResult(asked, Activity.RESULT_OK, shadowOf(selection).resultIntent)
        idleUntil(30) { backend.state.objects("addresses").isNotEmpty() }
        assertEquals("Annika", account(1).getAsJsonObject("account")["first_name"].asString)
        val address = backend.state.objects("addresses").single()
        assertEquals(listOf("Hauptstraße", "5", "10115", "DE", "1"), listOf("route", "street_number", "postal_code", "country", "owner").map { address[it].asString })
    }

    @Test
    fun `job 10 - an emptied first name is reported on its field and nothing is saved`() {
        val profile = fromProfileTab<ProfileActivity>(R.id.personalDataCard)
        idleUntil(30) { profile.field(R.id.firstNameEditText).text == "Anna" }
        shadowOf(profile).clickMenuItem(R.id.action_edit)
        profile.field(R.id.firstNameEditText).text = " "
        shadowOf(profile).clickMenuItem(R.id.action_check)
        idleUntil(2) { false }
        assertEquals(profile.getString(R.string.mandatory), profile.field(R.id.firstNameEditText).error)
        assertEquals("Anna", account(1).getAsJsonObject("account")["first_name"].asString)
        assertTrue(backend.state.objects("addresses").isEmpty())
    }
}
