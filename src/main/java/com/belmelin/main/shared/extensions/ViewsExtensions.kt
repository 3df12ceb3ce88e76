/*
 * Small View helpers for text-input messages, trimming, click wiring and visibility.
 */
package com.belmelin.main.shared.extensions

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.belmelin.main.ui.custom_ui.SingleClickListener
import com.belmelin.main.ui.custom_ui.extra.CustomTextInputLayout

/**
 * When error is true the text becomes the error message, otherwise it becomes the helper text.
 */
fun CustomTextInputLayout.setText(_helperText: CharSequence, error: Boolean) {
    if (error)
        this.error = _helperText
    else
        helperText = _helperText
}

fun EditText.trimValue() {
    setText(text.trim(), TextView.BufferType.EDITABLE)
}

fun View.setSingleClickListener(action: () -> Unit) {
    setOnClickListener(object : SingleClickListener() {
        override fun onSingleClick(view: View?) {
            action()
        }
    })
}

fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    // Each referenced id is looked up from the root view, and a missing view throws because of the
    // !! assertion.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)!!.setOnClickListener(listener)
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.GONE
}
