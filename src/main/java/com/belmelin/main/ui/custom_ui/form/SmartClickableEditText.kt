/*
 * A read-only, click-style field built on the custom layout, which checks itself. Its constructor
 * creates an inner EditText that cannot take focus or autofill and adds it. It then reads the
 * hint, the mandatory message, the text colour and the mandatory flag from XML. check fails a
 * mandatory field whose text is blank or fails the extra rule.
 */
package com.belmelin.main.ui.custom_ui.form

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.belmeLin.belmeLin.R
import com.belmelin.main.R.styleable
import com.belmelin.main.ui.custom_ui.extra.CustomTextInputLayout

class SmartClickableEditText(context: Context, attrs: AttributeSet) : CustomTextInputLayout(context, attrs) {

    /**
     * AUTOFILL_TYPE_NONE stops autofill services from offering values for this field.
     */
    val field: AppCompatEditText = object : AppCompatEditText(context) {
        override fun getAutofillType(): Int = AUTOFILL_TYPE_NONE
    }

    var mandatory = true

    var additionalCondition: (String) -> Boolean = { true }
    var mandatoryErrorMessage: String = context.getString(R.string.mandatory)

    init {
        field.id = R.id.contactForm
        // With focus disabled, a touch never focuses the field or starts text entry.
        this.field.isFocusableInTouchMode = false
        this.field.isFocusable = false
        this.field.isLongClickable = false
        // This goes through CustomTextInputLayout.addView, which applies any helper text from XML
        // now that an EditText exists.
        this.addView(this.field)
        with(context.obtainStyledAttributes(attrs, styleable.SmartClickableEditText, 0, 0)) {
            getString(0)?.also { this@SmartClickableEditText.hint = it }
            getString(2)?.also { mandatoryErrorMessage = it }
            changeTextColor(getColor(3, context.getColor(R.color.darkGrey2)))
            mandatory = getBoolean(1, true)
            recycle()
        }
    }

    /**
     * The getter trims, so "  ab " reads back as "ab", while the setter stores the value
     * unchanged.
     */
    var text: String
        get() = this.field.text.toString().trim()
        set(value) {
            this.field.setText(value)
        }

    fun changeTextColor(color: Int) {
        this.field.setHintTextColor(color)
        this.field.setTextColor(color)
    }

    fun setAdditionalCheckRule(condition: (String) -> Boolean) {
        additionalCondition = condition
    }

    fun check() = checkInitial()

    /**
     * Shows the mandatory message as an error, or as helper text when [showError] is false.
     */
    private fun checkInitial(showError: Boolean = true): Boolean {
        // The extra rule receives the untrimmed text. A field that is not mandatory always passes,
        // even when the rule fails.
        if (mandatory && (field.text?.isBlank() == true || !additionalCondition(field.text.toString()))) {
            if(showError)setError(mandatoryErrorMessage) else this.helperText = mandatoryErrorMessage
            return false
        }
        // A pass switches error mode off, which shows stored helper text again.
        this.isErrorEnabled = false
        return true
    }


}
