/*
 * Builds a rounded card holding one fixed-height horizontal row: an image inside a frame at the
 * start and a vertical column with headline and subtitle text beside it. The content comes from
 * XML attributes that are read once during init. Afterwards only the headline has a setter, while
 * the image view and subtitle view are public for callers to change directly. init is public but
 * is already run by the initializer, and each further call builds and adds another row to the
 * card.
 */
package com.belmelin.main.ui.custom_ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.belmeLin.belmeLin.R
import com.belmelin.main.R.styleable
import com.belmelin.main.ui.custom_ui.getPixelsFromDP
import com.belmelin.main.ui.custom_ui.initWithFont
import com.belmelin.main.ui.custom_ui.pixels
import com.belmelin.main.ui.custom_ui.setMargins

class HealthCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {


    /**
     * Nullable only because it is assigned inside init, which is why the code below uses safe
     * calls.
     */
    var imageView: ImageView? = null
    private val headLine2TextView = TextView(context)
    val subtitleTextView = TextView(context)

    init {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        // Corner radius comes from a dimension resource, converted through the pixels extension.
        radius = context.pixels(R.dimen.card_radius).toFloat()
         val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.gravity = Gravity.CENTER_VERTICAL
        // The row fills the card width and is fixed at 120 dp tall, converted to pixels, and its
        // CENTER_VERTICAL gravity centres the image and text column inside that height.
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            getPixelsFromDP(120f)
        )
        setBackgroundResource(R.drawable.health_card_layout)
        val iconFrame = FrameLayout(context)
        imageView = ImageView(context)
        headLine2TextView.initWithFont(true, R.dimen.text_16, R.color.darkGrey2)
        subtitleTextView.initWithFont(false, R.dimen.text_12)
        val textInfo = LinearLayout(context)
        textInfo.gravity = Gravity.CENTER_VERTICAL
        textInfo.orientation = LinearLayout.VERTICAL
        // The image gets a 72 dp square, and FIT_CENTER together with adjustViewBounds scales the
        // drawable to fit inside it while keeping its aspect ratio.
        val imageParams = LinearLayout.LayoutParams(
            getPixelsFromDP(72f),
            getPixelsFromDP(72f)
        )
        imageView?.layoutParams = imageParams
        imageView?.scaleType = ImageView.ScaleType.FIT_CENTER
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            styleable.HealthCardLayout,
            0,
            0
        )
        // title, subtitle and image attributes
        headLine2TextView.text = attributes.getString(0)
        subtitleTextView.text = attributes.getString(2)
        // A missing drawable attribute yields null, which leaves the image view empty.
        val drawable =
            attributes.getDrawable(1)
        imageView?.adjustViewBounds = true
        imageView?.setImageDrawable(drawable)


        // Recycled only after all three attribute reads above, because the values cannot be read
        // after this.
        attributes.recycle()
        // Large margins on both sides of the image frame and at the end of the text column, with
        // nothing above or below, leave vertical placement to the row's gravity.
        iconFrame.setMargins(
            context.pixels(R.dimen.large_margin),
            context.pixels(R.dimen.nothing),
            context.pixels(R.dimen.large_margin),
            context.pixels(R.dimen.nothing)
        );
        textInfo.setMargins(
            context.pixels(R.dimen.nothing),
            context.pixels(R.dimen.nothing),
            context.pixels(R.dimen.large_margin),
            context.pixels(R.dimen.nothing)
        )
        // A small top margin separates the subtitle from the headline.
        subtitleTextView.setMargins(
            context.pixels(R.dimen.nothing),
            context.pixels(R.dimen.small_margin),
            context.pixels(R.dimen.nothing),
            context.pixels(R.dimen.nothing)
        );
        // Children are attached inner to outer, and the frame is added to the row before the text
        // column, so the image sits on the start side.
        iconFrame.addView(imageView)
        textInfo.addView(headLine2TextView)
        textInfo.addView(subtitleTextView)
        linearLayout.addView(iconFrame)
        linearLayout.addView(textInfo)
        addView(linearLayout)
    }

    /**
     * Overrides the headline that was read from the XML attribute.
     */
    fun setTitle(titleText: String){
        headLine2TextView.text = titleText
    }
}
