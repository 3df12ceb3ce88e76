/*
 * Builds a rounded, accent-backed horizontal button that shows an icon followed by an uppercase
 * label from the efabText attribute. It hides the label three seconds after the first child is
 * added, so the button shrinks to the icon. The constructor calls init, which creates and adds
 * both views; those additions trigger onViewAdded, which schedules the one-shot collapse, and the
 * LayoutTransition animates the label's removal. Removing any child cancels a collapse that has
 * not yet run.
 */
package com.belmelin.main.ui.custom_ui.buttons

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belmeLin.belmeLin.R
import com.belmelin.main.R.styleable
import com.belmelin.main.shared.extensions.runOnUiThread
import com.belmelin.main.ui.custom_ui.defaultFont
import com.belmelin.main.ui.custom_ui.mediumText
import com.belmelin.main.ui.custom_ui.pixels
import com.belmelin.main.ui.custom_ui.setMargins

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class ExtendedFloatingActionButton: LinearLayout {

    var textView: TextView? = null
    var icon: ImageView? = null
    /**
     * Holds the pending collapse task; it is non-null after the first child is added, which stops
     * later additions from scheduling another one.
     */
    private var timer: TimerTask? = null
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    override fun onViewAdded(child: View?) {
        if (timer == null) {
            val timer = Timer()
            // Collapse to the icon only after a short delay
            val task = object : TimerTask() {
                override fun run() {
                    // run executes on the Timer's background thread, so the view change is wrapped
                    // in runOnUiThread.
                    runOnUiThread {textView?.visibility = View.GONE}
                    // Cancelling the Timer after its single run ends its thread.
                    timer.cancel()
                }
            }
            timer.schedule(task, 3000)
            this.timer = task
        }
        super.onViewAdded(child)
    }

    override fun onViewRemoved(child: View?) {
        // Cancelling has no effect if the collapse already ran; the field stays non-null, so later
        // additions never reschedule.
        timer?.cancel()
        super.onViewRemoved(child)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        elevation = 8f
        // The minimum width is two corner radii, so the collapsed button is never narrower than
        // its rounded ends.
        minimumWidth = (context.pixels(R.dimen.button_border_radius) * 2)
        layoutTransition = LayoutTransition()

        setPadding(context.pixels(R.dimen.big_button_margin), context.pixels(R.dimen.big_button_margin), context.pixels(R.dimen.big_button_margin), context.pixels(R.dimen.big_button_margin))
        val attributes = context.theme.obtainStyledAttributes(attrs, styleable.ExtendedFloatingActionButton, 0, 0)

        textView = TextView(context)
        textView!!.defaultFont()
        icon = ImageView(context)

        setBackgroundResource(R.drawable.round_corner_button_accent)

        textView!!.text = attributes.getString(styleable.ExtendedFloatingActionButton_efabText)?.uppercase(Locale.getDefault())
        val color = ContextCompat.getColor(context, R.color.white)
        textView!!.setTextColor(color)
        textView!!.mediumText()
        icon?.let {
            // Index 1 is read by position rather than by a styleable constant, so it depends on
            // the attribute order; 0 is the default when the attribute is absent.
            it.setImageResource(attributes.getResourceId(1, 0))
            it.setColorFilter(color)
        }
        textView!!.setMargins(context.pixels(R.dimen.small_margin), context.pixels(R.dimen.nothing), context.pixels(R.dimen.nothing), context.pixels(R.dimen.nothing))

        // The icon is added first, so the label follows it, and both additions pass through
        // onViewAdded.
        addView(icon)
        addView(textView)

        // Recycle only after every attribute has been read.
        attributes.recycle()
    }
}
