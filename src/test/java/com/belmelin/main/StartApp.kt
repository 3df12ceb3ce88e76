/*
 * Drives the app from its launcher activity through up to six screens, against a Backend created
 * first and closed last. For each activity, start() calls settle() to run the main looper until
 * the screen stops changing. It then has show() save a numbered PNG and print the texts that
 * texts() gathers. Each showing dialog is pictured too and confirmed through positive(). The next
 * activity is built from the intent the current one started.
 */
package com.belmelin.main

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belmelin.main.ui._01_start.LoadingActivity
import com.belmelin.stubs.backend.Backend
import com.google.android.material.navigation.NavigationBarView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app as a user would, for the README (not part of `mvn test`; run it with
 * `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`): the backend
 * stand-in, then the launcher activity, following each screen it reaches, accepting dialogs.
 * Prints what each screen shows and saves a PNG of it to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * Created on construction, and every PNG of the run is written here. A file from an earlier
     * run with the same number and name is overwritten.
     */
    private val dir = File("target/screens").apply { mkdirs() }
    private var shot = 0

    /**
     * Runs the main looper (the backend answers on other threads) until [activity] opens a dialog or
     * starts another activity, or what it shows stays the same for 2 s; at most 15 s.
     */
    private fun settle(activity: Activity) {
        val end = System.currentTimeMillis() + 15_000
        // last starts empty, and no flattened list (at least "[]") equals that, so the first pass
        // always restarts the 2 s quiet period.
        var last = ""; var since = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // peekNextStartedActivity leaves the intent queued, so start() can still take it with
            // nextStartedActivity.
            if (latestDialog() != null || shadowOf(activity).peekNextStartedActivity() != null) return
            val now = mutableListOf<String>().also { texts(activity.window.decorView, it) }.toString()
            // Suppose the texts last changed at 1.0 s. The loop then returns on the first pass
            // after 3.0 s, and polling every 50 ms keeps the overshoot small.
            if (now != last) { last = now; since = System.currentTimeMillis() }
            else if (System.currentTimeMillis() - since > 2_000) return
            Thread.sleep(50)
        }
    }

    private fun texts(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        when (v) {
            is NavigationBarView -> for (i in 0 until v.menu.size()) v.menu.getItem(i).let {
                out += "tab: ${it.title}" + if (it.isChecked) " (selected)" else ""
            }
            is TextView -> if (!v.text.isNullOrBlank())
                // Button is a TextView, so it is told apart here. Newlines become spaces so that
                // each entry prints on one line.
                out += (if (v is android.widget.Button) "button: " else "text: ") + v.text.toString().replace('\n', ' ')
        }
        // The navigation bar's own children are not visited, so its items appear only once, as
        // tabs.
        if (v is ViewGroup && v !is NavigationBarView) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    private fun show(name: String, root: View) {
        // For example, the third picture, taken of LoadingActivity, is 03-LoadingActivity.png. The
        // counter keeps the files in the order they were taken.
        val file = File(dir, "%02d-%s.png".format(++shot, name))
        // createBitmap rejects zero sizes, so a view that is not yet laid out gives a 1x1 picture
        // instead of an exception.
        val w = root.width.coerceAtLeast(1); val h = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screen $shot: $name (${w}x$h) -> $file")
        mutableListOf<String>().also { texts(root, it) }.ifEmpty { listOf("(no text)") }.forEach { println("   $it") }
    }

    /**
     * A dismissed dialog is ignored, so a closed dialog neither stops settle() nor starts another
     * round of pressing.
     */
    private fun latestDialog(): Dialog? =
        (ShadowDialog.getLatestDialog() ?: ShadowAlertDialog.getLatestAlertDialog())?.takeIf { it.isShowing }

    private fun positive(d: Dialog) = when (d) {
        is AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE)
        is android.app.AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE)
        else -> null
    }

    @Test
    fun start() {
        val backend = Backend()
        nameProcess()
        try {
            var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            var cls: Class<out Activity> = LoadingActivity::class.java
            var screens = 0
            // screens++ < 6 admits at most six activities, so a chain of redirects cannot run
            // forever.
            while (intent != null && screens++ < 6) {
                val activity = Robolectric.buildActivity(cls, intent).setup().get()
                settle(activity)
                show(cls.simpleName, activity.window.decorView)
                var dialog = latestDialog()
                while (dialog != null) {
                    show(cls.simpleName + "-" + dialog.javaClass.simpleName, dialog.window!!.decorView)
                    // A dialog with no positive button is left showing, and the loop ends.
                    val button = positive(dialog) ?: break
                    println("   -> pressing \"${button.text}\"")
                    button.performClick()
                    settle(activity)
                    // If the same dialog is still the latest after the press, the loop stops
                    // instead of pressing it again.
                    dialog = latestDialog()?.takeIf { it !== dialog }
                }
                intent = shadowOf(activity).nextStartedActivity ?: break
                // An intent without a component, such as one meant for another app, is printed and
                // ends the walk.
                val next = intent.component?.className ?: break.also { println("   -> sends $intent") }
                @Suppress("UNCHECKED_CAST")
                cls = Class.forName(next) as Class<out Activity>
                println("   -> starts ${cls.simpleName}")
                // An activity that starts its own class again ends the walk.
                if (cls == activity.javaClass) break
            }
        } finally {
            backend.close()
        }
    }
}
