package com.belmelin.main.ui.custom_ui.form

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

/**
 * A form over its SmartEditText children.
 */
class SmartFormConstraintLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Checks every SmartEditText child, without stopping at the first failure, so each failing
     * field shows its error.
     */
    fun check(): Boolean =
        children.filterIsInstance<SmartEditText>().fold(true) { valid, field -> field.check() and valid }
}
