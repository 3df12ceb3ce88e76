/*
 * Runs the app under Robolectric against a Backend instance and checks the work it schedules and
 * the pushes it handles. Each test signs in or starts the app, then polls with idleUntil until
 * WorkManager's unique-work states, rows in the app's database file or objects stored by the
 * Backend reach the expected values, and only then asserts them. The backend field is a var
 * because the retry test closes one instance and assigns a new one mid-test; the After hook stops
 * whichever instance the field holds at that point.
 */
package com.belmelin.main

import android.Manifest
import android.app.NotificationManager
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import androidx.navigation.Navigation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.belmeLin.belmeLin.R
import com.belmelin.main.shared.data._08_notifications.firebase_push_notifications.MyFirebaseMessagingService
import com.belmelin.main.ui._01_start.LoadingActivity
import com.belmelin.main.worker.UpdateInsuranceProviderCatalogueWorker
import com.belmelin.stubs.backend.Backend
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Jobs 52 and 53: the workers the app schedules, and the pushes it gets. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    /**
     * Reassigned in the retry test, so stopApp in the After hook receives the instance created
     * last, not the closed one.
     */
    private var backend = Backend()
    /**
     * A getter, not a stored value, so each access asks the current Robolectric environment for
     * its application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopApp(backend)

    /**
     * Counts a table's rows by opening the app's database file read-only and closing it again
     * through use. If no file with that name exists yet, openDatabase throws instead of returning
     * zero.
     */
    private fun rows(table: String) = SQLiteDatabase.openDatabase(app.getDatabasePath("app_database").path, null, SQLiteDatabase.OPEN_READONLY)
        .use { DatabaseUtils.queryNumEntries(it, table) }

    /**
     * States of every WorkInfo enqueued under the unique name. The list is empty when nothing was
     * enqueued yet.
     */
    private fun states(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().map { it.state }

    @Test
    fun `job 52 - the workers the app schedules refresh Room and the device record from the backend`() {
        val started = Started()
        val main = signedIn(started)
        val navigation = Navigation.findNavController(main, R.id.navigationHostFragment)
        idleUntil("the regular home") { navigation.currentDestination?.id == R.id.navigation_regular_homepage }
        // The device record asserted at the end must report notifications_enabled as true, and the
        // permission is granted before the profile tab opens.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openTab(main, R.id.navigation_new_profile)
        val names = listOf("OtcUpdateWorker", "UpdateInsuranceProviderCatalogueWorker", "UpdateFaqsWorker", "UpdateTreatmentCatalogueWorker",
            "UpdateGeneralAvailabilityWorker", "UpdatePatientWorker", "UpdateRemoteDeviceDataWorker")
        // isNotEmpty is checked first because all is true on an empty list, so a worker that was
        // never enqueued would otherwise pass. The line after this one also requires exactly one
        // distinct state per name.
        idleUntil("all workers succeeded") { names.all { states(it).isNotEmpty() && states(it).all { state -> state == WorkInfo.State.SUCCEEDED } } }
        names.forEach { assertEquals(it, listOf(WorkInfo.State.SUCCEEDED), states(it).distinct()) }
        assertEquals(3L, rows("otc_product"))
        assertEquals(3L, rows("faq"))
        assertEquals(5L, rows("insurance_provider"))
        assertEquals(4L, rows("treatment_type"))
        assertEquals(1L, rows("patient"))
        // single throws unless exactly one device object belongs to owner 1, so a second
        // registration also fails the test.
        val device = backend.state.objects("devices").single { it["owner"].asInt == 1 }
        assertEquals("true", device["notifications_enabled"].asString)
    }

    @Test
    fun `job 52 - a catalogue worker whose fetch fails retries after 5 s and succeeds once the backend answers`() {
        startApp()
        // Waits for the first scheduled run to succeed, so the state seen later comes from the
        // worker attached below.
        idleUntil("the insurer catalogue worker succeeded") { states("UpdateInsuranceProviderCatalogueWorker") == listOf(WorkInfo.State.SUCCEEDED) }
        // With the Backend closed, the next fetch fails and the worker logs a retry; the "Attempt
        // 1" log line is the sign that the first attempt failed.
        backend.close()
        UpdateInsuranceProviderCatalogueWorker.attach(app)
        idleUntil("the insurer catalogue worker's first retry") { ShadowLog.getLogs().any { it.msg.contains("UpdateInsuranceProviderCatalogueWorker") && it.msg.contains("retrying... Attempt 1") } }
        // A fresh instance with an empty served log, so any insurer request in it comes from the
        // retry.
        backend = Backend()
        // A lambda that reads the backend property on each call, so every poll sees the instance
        // assigned just above.
        val fetched = { backend.served.filter { it.contains("insurance-provider") } }
        idleUntil("the insurer catalogue fetched by the retry") { fetched().isNotEmpty() && states("UpdateInsuranceProviderCatalogueWorker") == listOf(WorkInfo.State.SUCCEEDED) }
        // Exactly one insurer request: a second one would mean the worker fetched again after it
        // succeeded.
        assertEquals(listOf("GET /v3/mobile/insurance-provider/"), fetched())
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states("UpdateInsuranceProviderCatalogueWorker"))
    }

    @Test
    fun `job 53 - a new device token reaches the device record, and a notification push opens the app at its url`() {
        val started = Started()
        signedIn(started)
        // The service is built and created by Robolectric, so the test itself calls onNewToken and
        // onMessageReceived.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-53")
        idleUntil("the new token in the device record") { backend.state.objects("devices").any { it["owner"].asInt == 1 && it["firebase_token"]?.asString == "token-53" } }
        assertTrue(backend.state.objects("devices").any { it["owner"].asInt == 1 && it["firebase_token"]?.asString == "token-53" })

        val urls = listOf("https://www.belmelin.de/medication", "https://www.belmelin.de/documents")
        urls.forEach { url ->
            // The app numbers its notifications by their send time.
            val sent = System.currentTimeMillis()
            // Waits until the clock has moved past the previous send time. This gives the two
            // pushes different notification numbers, so the second does not replace the first, and
            // the assertions below need both.
            idleUntil { System.currentTimeMillis() > sent }
            // The RemoteMessage is built from a plain Bundle that holds title, body and url as
            // data keys.
            service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "Your prescription"); putString("body", "is ready"); putString("url", url) }))
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Your prescription", "Your prescription"), notifications.map { shadowOf(it).contentTitle })
        // savedIntent is the Intent wrapped in each notification's PendingIntent. Each one must
        // target LoadingActivity and carry the url of its push.
        val opened = notifications.map { shadowOf(it.contentIntent).savedIntent }
        assertEquals(listOf(LoadingActivity::class.java.name, LoadingActivity::class.java.name), opened.map { it.component?.className })
        // Compared as sets, so the check holds whatever order allNotifications returns.
        assertEquals(urls.toSet(), opened.map { it.getStringExtra("url") }.toSet())
    }
}
