/*
 * Wraps a callback as a clickable text span that runs it on tap and draws the linked text without
 * underline.
 */
package com.belmelin.main.ui.custom_ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class SimpleClickableSpan(private val action: () -> (Unit)): ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
