package com.belmelin.main.ui.custom_ui.form

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.belmeLin.belmeLin.R
import com.belmelin.main.R.styleable
import com.belmelin.main.ui.custom_ui.extra.CustomTextInputLayout
import java.util.regex.Pattern

/**
 * A typed form field: check() reports a missing mandatory value or a value that does not match the
 * pattern as the layout's error.
 */
class SmartEditText(context: Context, attrs: AttributeSet) : CustomTextInputLayout(context, attrs) {

    val field = AppCompatEditText(context)

    private var mandatory = true
    private var mandatoryErrorMessage: String = context.getString(R.string.mandatory)
    private var regex: Pattern? = null
    private var regexErrorMessage = ""

    init {
        // Added through the addView override, so helper text from attributes is applied once the
        // field exists.
        this.addView(this.field)
        with(context.obtainStyledAttributes(attrs, styleable.SmartEditText, 0, 0)) {
            // Indices: 0 hint, 1 mandatory (default true), 2 error message, 3 text colour (default
            // darkGrey2).
            getString(0)?.also { this@SmartEditText.hint = it }
            getString(2)?.also { mandatoryErrorMessage = it }
            changeTextColor(getColor(3, context.getColor(R.color.darkGrey2)))
            mandatory = getBoolean(1, true)
            recycle()
        }
    }

    var text: String
        get() = this.field.text.toString().trim()
        set(value) {
            this.field.setText(value)
        }

    fun changeTextColor(color: Int) {
        this.field.setHintTextColor(color)
        this.field.setTextColor(color)
    }

    fun setMandatory(mandatory: Boolean) {
        this.mandatory = mandatory
    }

    fun setRegex(regex: Pattern) {
        this.regex = regex
    }

    fun setRegexErrorMessage(message: String) {
        regexErrorMessage = message
    }

    /**
     * An empty optional field passes. The pattern is searched for in the trimmed text, so an
     * empty pattern accepts any value.
     */
    fun check(): Boolean {
        val value = text
        if (mandatory && value.isEmpty()) {
            setError(mandatoryErrorMessage)
            return false
        }
        if (value.isNotEmpty() && regex?.matcher(value)?.find() == false) {
            setError(regexErrorMessage)
            return false
        }
        // Passing clears any error shown by an earlier check.
        this.isErrorEnabled = false
        return true
    }
}
