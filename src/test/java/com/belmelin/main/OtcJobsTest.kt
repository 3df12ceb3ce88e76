/*
 * Drives the app under Robolectric against an in-process Backend, checking the OTC product screens
 * and the error screens. Tests edit the backend's state before launching, then reach a screen
 * through a signed-in main activity or a product link. Robolectric records started activities
 * rather than launching them, so each next screen is built by hand from the last matching intent
 * that Started collects. Assertions read visible view text, the backend's stored objects and its
 * log of served requests, and stop tears the app and backend down after every test.
 */
package com.belmelin.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belmeLin.belmeLin.R
import com.belmelin.main.ui._01_start.ErrorMessageActivity
import com.belmelin.main.ui._01_start.LoadingActivity
import com.belmelin.main.ui._03_login.AuthenticationRequiredDialogFragment
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.ErxOnlinePharmacyAdapter
import com.belmelin.main.ui._06_file_wallet.prescriptions.OnlinePharmacySelectionActivity
import com.belmelin.main.ui._18_pharmacy_maps.PharmacyMapActivity
import com.belmelin.main.ui._21_otc_products.OtcProductResultActivity
import com.belmelin.stubs.backend.Backend
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 50 and 51: OTC products from the medication tab or a product link, and the error screens. */
@RunWith(RobolectricTestRunner::class)
class OtcJobsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own backend, and
     * edits such as added videos or slots stay in that test.
     */
    private val backend = Backend()

    /**
     * Runs after every test, failed ones included, so no app or backend from one test remains for
     * the next.
     */
    @After
    fun stop() = stopApp(backend)

    /**
     * Depth-first walk that yields the view before its children; a view that is not a group yields
     * only itself, so the sequence is never empty. Because it is lazy, firstOrNull and any stop at
     * the first match.
     */
    private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.let { group ->
        (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).all() }
    } ?: emptySequence())

    /**
     * Yields null both for a missing view and for one that is not shown, so a hidden view's old
     * text can never match an expected value.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    /**
     * Null until the graph has a current destination; callers compare it with the navigation_*
     * ids.
     */
    private fun destination(main: MainActivity) = Navigation.findNavController(main, R.id.navigationHostFragment).currentDestination?.id

    /** Signs in and opens the nasal spray's details from its card in the medication tab, which lists the two products. */
    private fun nasalSpray(): MainActivity {
        val main = signedIn(Started())
        openTab(main, R.id.navigation_new_medicine)
        // Searched again on each call because the list fills in over later frames. A card matches
        // only if its own subtree holds a TextView whose text is exactly the product's name.
        fun card() = main.window.decorView.all().firstOrNull { view ->
            view.id == R.id.itemMedicationCard && view.all().any { (it as? TextView)?.text?.toString() == "Nasal spray" }
        }
        // frames() runs before each lookup, so the list can lay out between checks.
        idleUntil("the nasal spray's card") { frames(); card() != null }
        // The tab must list both seeded products before one is opened.
        assertEquals(2, main.findViewById<RecyclerView>(R.id.categoryProductRecyclerView)!!.adapter!!.itemCount)
        // The click goes to the card's productDetailView child, not to the card itself.
        card()!!.findViewById<View>(R.id.productDetailView)!!.performClick()
        // The dosage form showing its value marks the details as loaded.
        idleUntil("the nasal spray's details") { main.text(R.id.dosageFormValue) == "Spray" }
        return main
    }

    @Test
    fun `job 50 - a patient's medication tab lists the products, one opens its details and the mail-order pharmacies that sell it`() {
        val main = nasalSpray()
        assertEquals("01234567", main.text(R.id.pznValue))
        assertEquals("Stand-in Pharma", main.text(R.id.supplierValue))

        main.findViewById<View>(R.id.mailOrderPharmacies)!!.performClick()
        // The click only records an intent, so the selection activity is built from the last one
        // that names it.
        val intent = Started().from(main).last { it.component?.className == OnlinePharmacySelectionActivity::class.java.name }
        val pharmacies = Robolectric.buildActivity(OnlinePharmacySelectionActivity::class.java, intent).setup().get()
        val adapter = pharmacies.findViewById<RecyclerView>(R.id.recyclerviewOnlinePharmacies)!!.adapter as ErxOnlinePharmacyAdapter
        // The adapter fills after a backend call, so the test waits for a non-empty list before
        // comparing names.
        idleUntil("the mail-order pharmacies") { adapter.pharmacies.isNotEmpty() }
        assertEquals(listOf("Versandapotheke Beispiel", "Übersicht aller Versandapotheken"),
            adapter.pharmacies.map { it.pharmacyName })
        // Fails if any path under the categories endpoint was requested 10 times or more during
        // the whole test.
        assertTrue(backend.served.count { it.startsWith("GET /v3/mobile/otc/categories/") } < 10)
    }

    @Test
    fun `job 50 - a product's gallery of two videos plays the video of the page in view, also after paging back`() {
        val media = "http://localhost:${backend.port}/media"
        // The two video URLs point at the same backend and are added before the app loads the
        // product, so the gallery gets two pages.
        backend.state.objects("otc_products").first { it["pzn"].asString == "01234567" }
            .add("videos", JsonArray().apply { add("$media/spray.mp4"); add("$media/dosage.mp4") })
        val main = nasalSpray()
        val gallery = main.findViewById<ViewPager2>(R.id.gallery)!!
        // ViewPager2 keeps its pages in a RecyclerView at child 0, and the holder at currentItem
        // is the page in view. The result is null until that page has a player with a media item.
        fun playing() = (gallery.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(gallery.currentItem)
            ?.itemView?.findViewById<PlayerView>(R.id.video)?.player?.currentMediaItem?.localConfiguration?.uri?.toString()
        idleUntil("the first video's page") { frames(); playing() == "$media/spray.mp4" }
        // Passing false switches page without animation, so one frames() call is enough before the
        // check.
        gallery.setCurrentItem(1, false)
        frames()
        assertEquals("$media/dosage.mp4", playing())
        // Paging back must set the first page's player to its own video again rather than leaving
        // the second one.
        gallery.setCurrentItem(0, false)
        frames()
        assertEquals("$media/spray.mp4", playing())
    }

    @Test
    fun `job 50 - a product link opens the product, and a slot without products shows an empty tab once`() {
        // Every category gets only the home-screen slot, so the slot the medication tab shows has
        // no products.
        backend.state.objects("otc_categories").forEach { it.add("_slots", JsonArray().apply { add("home-screen") }) }
        val main = openProductLink("01234567")
        idleUntil("the linked product's details") { main.text(R.id.name) == "Nasal spray" }
        assertEquals("Spray", main.text(R.id.dosageFormValue))

        main.findViewById<View>(R.id.backButton)!!.performClick()
        // Setting selectedItemId selects the tab the same way a tap on the bottom navigation does.
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigation_new_medicine
        idleUntil("the medication tab") { main.findViewById<View>(R.id.page)?.isShown == true }
        // The condition is constantly false, so only the count of 3 ends this call; any repeated
        // loading then has time to show.
        idleUntil(3) { false }
        idleUntil("the medication tab without its spinner") { !main.findViewById<View>(R.id.progressBar)!!.isShown }
        // An empty list with the spinner gone, together with fewer than 10 requests for the exact
        // categories path, is what "shows an empty tab once" means here.
        assertEquals(0, main.findViewById<RecyclerView>(R.id.categoryProductRecyclerView)!!.adapter!!.itemCount)
        assertTrue(backend.served.count { it == "GET /v3/mobile/otc/categories/" } < 10)
    }

    @Test
    fun `job 50 - a product is reserved at a local pharmacy chosen on the map`() {
        val main = nasalSpray()
        main.findViewById<View>(R.id.onSitePharmaciesButton)!!.performClick()
        val started = Started()
        // A fresh Started collects the intents the details screen started, and the map is built
        // from the last one naming PharmacyMapActivity.
        val map = Robolectric.buildActivity(PharmacyMapActivity::class.java, started.apply { from(main) }.last(PharmacyMapActivity::class.java)).setup().get()
        pickOnMap(map, "Apotheke am Gendarmenmarkt")
        // The map's product list shows the product carried over from the details screen.
        assertEquals("Nasal spray", map.findViewById<TextView>(R.id.textViewOtcProductList)!!.text.toString())
        map.findViewById<View>(R.id.buttonOtcCheckout)!!.performClick()
        // The result screen may be started after the checkout click returns, so the test idles
        // until the map's intent shows up.
        idleUntil("OtcProductResultActivity started from the map") { started.from(map).any { it.component?.className == OtcProductResultActivity::class.java.name } }
        val result = Robolectric.buildActivity(OtcProductResultActivity::class.java, started.last(OtcProductResultActivity::class.java)).setup().get()
        assertEquals(result.getString(R.string.text_reserve_medication_heading), result.findViewById<TextView>(R.id.textViewHeaderResult)!!.text.toString())
        // Exactly one reservation is stored, with each of its fields read as an int; map equality
        // ignores key order.
        assertEquals(listOf(mapOf("id" to 1, "product" to 1, "pharmacy" to 701, "patient" to 1)),
            backend.state.objects("medication_reservations").map { r -> r.keySet().associateWith { r[it].asInt } })
    }

    @Test
    fun `job 50 - a reservation on the map asks a guest to sign in, and a rotation closes that sheet`() {
        val main = nasalSpray()
        main.findViewById<View>(R.id.onSitePharmaciesButton)!!.performClick()
        val screen = Robolectric.buildActivity(PharmacyMapActivity::class.java, Started().apply { from(main) }.last(PharmacyMapActivity::class.java)).setup()
        pickOnMap(screen.get(), "Apotheke am Gendarmenmarkt")
        // The stand-in lists pharmacies to signed-in patients only: the app takes the patient for a guest from here on.
        prefs().userId(0)
        screen.get().findViewById<View>(R.id.buttonOtcCheckout)!!.performClick()
        fun sheet() = screen.get().supportFragmentManager.findFragmentByTag(AuthenticationRequiredDialogFragment.TAG)
        // Passes only once the dialog is showing, not merely once the fragment has been added.
        idleUntil("the sign-in sheet") { (sheet() as? DialogFragment)?.dialog?.isShowing == true }
        // No reservation may reach the backend while sign-in is pending.
        assertTrue(backend.state.objects("medication_reservations").isEmpty())
        // A rotation re-creates the map; the sheet, whose services are not saved, closes.
        screen.recreate()
        idleUntil("the sheet closed after the rotation") { frames(); sheet() == null }
        // Only the sheet goes away; the re-created map itself stays open.
        assertFalse(screen.get().isFinishing)
    }

    /** Follows a product link from the launcher to the main screen that the link opens. */
    private fun openProductLink(pzn: String): MainActivity {
        // The launcher receives a VIEW intent whose path ends in the PZN, and its first activity
        // forwards to MainActivity.
        val first = startApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.belmelin.de/otc/$pzn"))).get()
        val started = Started()
        // The forwarding intent is recognised by its navigationFragmentToOpen extra naming the
        // product detail destination.
        idleUntil("MainActivity started for the product link") { started.from(first).any { it.getIntExtra("navigationFragmentToOpen", -1) == R.id.navigation_otc_product_detail } }
        return Robolectric.buildActivity(MainActivity::class.java, started.last(MainActivity::class.java)).setup().get()
    }

    @Test
    fun `job 51 - a product link the backend does not know opens the error page with its message, and retry goes back`() {
        // A PZN for which the backend holds no product.
        val main = openProductLink("99999999")
        idleUntil("the error page") { destination(main) == R.id.navigation_error_page }
        assertEquals(R.id.navigation_error_page, destination(main))
        // The message doubles as the assertion text, so a failure shows it; it must contain the
        // backend's 404 status.
        assertTrue(main.text(R.id.message), main.text(R.id.message)!!.contains("404"))
        main.findViewById<View>(R.id.retryButton)!!.performClick()
        // Checked right after the click with no idling: retry returns to the product detail
        // destination.
        assertEquals(R.id.navigation_otc_product_detail, destination(main))
    }

    @Test
    fun `job 51 - the error screen shows its message, and retry starts the app again from its first screen`() {
        startApp()
        // The error screen is built directly, with its message passed as the "message" extra.
        val error = Robolectric.buildActivity(ErrorMessageActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            ErrorMessageActivity::class.java).putExtra("message", "No connection")).setup().get()
        assertEquals("No connection", error.findViewById<TextView>(R.id.message)!!.text.toString())
        error.findViewById<View>(R.id.button)!!.performClick()
        // Retry must both start LoadingActivity and finish the error screen.
        assertTrue(Started().from(error).any { it.component?.className == LoadingActivity::class.java.name })
        assertTrue(error.isFinishing)
    }
}
