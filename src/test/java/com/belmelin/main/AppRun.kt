package com.belmelin.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.work.WorkManager
import com.belmelin.main.ui._01_start.LoadingActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.stubs.backend.Backend
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

// What the job tests share: running the app from its launcher activity under Robolectric.

/** Runs the main looper until [done] holds, while the app's background work and HTTP calls finish. */
internal fun idleUntil(seconds: Long = 10, done: () -> Boolean) {
    val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
    while (!done() && System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts LoadingActivity from the launcher, accepts the consent layer and opens the screen it starts. */
internal fun startApp(
    launch: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
): ActivityController<MainActivity> {
    val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup()
    idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idleUntil { shadowOf(loading.get()).peekNextStartedActivity() != null }
    val next = shadowOf(loading.get()).nextStartedActivity
    assertEquals(MainActivity::class.java.name, next.component?.className)
    return Robolectric.buildActivity(MainActivity::class.java, next).setup()
}

/** The app's background requests finish before Robolectric resets the device for the next test. */
internal fun stopApp(backend: Backend) {
    WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork()
    var quiet = 0
    idleUntil {
        val busy = Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp") && it.state == Thread.State.RUNNABLE }
        quiet = if (busy) 0 else quiet + 1
        quiet > 25
    }
    backend.close()
}
