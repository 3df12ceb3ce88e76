/*
 * Validates a checkbox: when it is mandatory, it applies a tint built from states and colors, and
 * an unchecked box fails the check and requests focus.
 */
package com.belmelin.main.ui.custom_ui.form

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatCheckBox

class SmartCheckBox protected constructor(context: Context) : AppCompatCheckBox(context, null) {
    private var mandatory = false
    private var states: Array<IntArray>? = null
    private var colors: IntArray? = null
    fun check(): Boolean {
        if (mandatory) {
            buttonTintList = ColorStateList(states, colors)
        }
        val valid = isChecked || !mandatory
        if (!valid) {
            requestFocus()
        }
        return valid
    }

}
