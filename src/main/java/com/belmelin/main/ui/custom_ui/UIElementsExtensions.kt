/*
 * Extension helpers that style views: pixel margins and padding, text size and font from dimension
 * resources, strike-through, image tint, Boolean-to-visibility mapping, and dimming behind a
 * popup.
 */
package com.belmelin.main.ui.custom_ui

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belmeLin.belmeLin.R

/**
 * Replaces any existing layout params with new wrap-content LinearLayout params, so an earlier
 * width or height is lost; margins are in pixels.
 */
fun View.setMargins(start: Int, top: Int, end: Int, bottom: Int) {
    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.setMargins(start, top, end, bottom)
    this.layoutParams = layoutParams
}

fun TextView.mediumText() {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_14))
}


/**
 * Applies size and font through the two-argument overload, then resolves colorRes to a color.
 */
fun TextView.initWithFont(isBold: Boolean, sizeDimenRes: Int, colorRes: Int) {
    this.initWithFont(isBold, sizeDimenRes)
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun TextView.initWithFont(isBold: Boolean, sizeDimenRes: Int) {

    // getDimension already returns pixels, so the PX unit prevents the size from being scaled a
    // second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(sizeDimenRes))

    if (isBold)
        this.boldFont() else this.defaultFont()
}

fun Context.pixels(dimenId: Int): Int = resources.getDimensionPixelSize(dimenId)


@Suppress("DEPRECATION")
fun html(str: String?): Spanned {
    return Html.fromHtml(str)
}

fun TextView.defaultFont() {
    typeface = Typeface.createFromAsset(context.assets, "fonts/centrano2_book.ttf")
}

fun TextView.boldFont() {
    // Both fonts load the same asset; only the requested Typeface.BOLD style differs.
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/centrano2_book.ttf"), Typeface.BOLD)
}

fun TextView.crossOut(enable: Boolean) {
    // Sets or clears only the strike-through bit and leaves the other paint flags as they are.
    paintFlags = if (enable) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

fun ImageView.tint(color: Int) {
    this.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun View.getPixelsFromDP(dp: Float): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
    // 0.5, which becomes 28.
    return (dp * this.context.resources.displayMetrics.density + 0.5f).toInt()
}

fun View.setEvenPadding(paddingRes: Int) {
    val padding = resources.getDimension(paddingRes).toInt()
    this.setPadding(padding, padding, padding, padding)
}

/**
 * false maps to GONE rather than INVISIBLE, so a hidden view takes no layout space.
 */
fun Boolean.isViewVisible(): Int {
    return if (this) View.VISIBLE else View.GONE
}

fun PopupWindow.dimBehind() {
    val container = contentView.rootView
    val windowManager = contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    // The popup must already be showing, because the root view's params have to be
    // WindowManager.LayoutParams for this cast and for updateViewLayout.
    val layoutParams: WindowManager.LayoutParams = container.layoutParams as WindowManager.LayoutParams
    // The dim flag is OR-ed into the existing flags, so the other window flags stay set.
    layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    layoutParams.dimAmount = 0.4f
    windowManager.updateViewLayout(container, layoutParams)
}
