/*
 * A Material text input layout that keeps its own helper TextView and makes helper text and error
 * display take turns. Helper text and its colour come from XML attributes and are applied once an
 * EditText child is added. Setting helper text turns helper mode on and fades the view in, or
 * fades it out when the text is empty. Turning error mode on hides the helper view, and turning it
 * off brings it back if helper text is stored. The local flags mErrorEnabled and
 * mHelperTextEnabled, together with the early returns that compare against them, keep these
 * setters from calling each other endlessly.
 */
package com.belmelin.main.ui.custom_ui.extra

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Interpolator
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.textfield.TextInputLayout
import com.belmeLin.belmeLin.R
import com.belmelin.main.R.styleable

open class CustomTextInputLayout(context: Context, attrs: AttributeSet) : TextInputLayout(context, attrs) {

    /**
     * Local copy of error mode, so that setHelperTextEnabled can check it without asking the
     * superclass.
     */
    private var mErrorEnabled = false
    /**
     * Kept while an error hides the helper view, so that turning the error off can show this text
     * again.
     */
    private var mHelperText: CharSequence? = null
    private var mHelperTextEnabled = false
    /**
     * Created on the first call that enables helper mode, then reused.
     */
    private var mHelperView: TextView? = null
    private var mHelpTextColor: ColorStateList? = null
    private var helperTextAppearance = R.style.HelperTextAppearance


    init {
        // Index 0 of the styleable holds the helper text and index 1 holds its colour; recycling
        // in finally releases the array even if a read throws.
        val array = getContext().obtainStyledAttributes(attrs, styleable.CustomTextInputLayout, 0, 0)
        try {
            mHelpTextColor = array.getColorStateList(1)
            mHelperText = array.getText(0)
        } finally {
            array.recycle()
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // Helper text from XML is applied only once the EditText is attached, because enabling
        // helper mode reads that EditText's paddings.
        if (child is EditText) {
            if (!TextUtils.isEmpty(mHelperText)) {
                this@CustomTextInputLayout.helperText = mHelperText ?: ""
            }
        }
    }

    private fun initHelperView() {
        this.mHelperView = TextView(context)
        this.mHelperView?.setTextAppearance(this.helperTextAppearance)
        this.mHelpTextColor?.let {
            this.mHelperView?.setTextColor(it)
        }
        this.mHelperView?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        this.mHelperView?.visibility = View.GONE
        this.mHelperView?.let { addView(it) }

    }

    /**
     * An EditText must already be attached before this is enabled, since its paddings are read
     * with !!.
     */
    override fun setHelperTextEnabled(enabled: Boolean) {
        if (this.mHelperTextEnabled == enabled) {
            return
        }
        if (enabled && this.mErrorEnabled) {
            this.isErrorEnabled = false
        }

        if (this.mHelperTextEnabled != enabled) {
            if (this.mHelperView == null) {
                initHelperView()
            }

            if (enabled) {
                this.mHelperView?.visibility = VISIBLE
                this.mHelperView?.let {
                    // Aligns the helper text with the EditText's start and end padding.
                    ViewCompat.setPaddingRelative(it, ViewCompat.getPaddingStart(this.editText!!), 0,
                            ViewCompat.getPaddingEnd(this.editText!!), this.editText?.paddingBottom ?: 0)
                }
            } else {
                this.mHelperView?.visibility = GONE
            }
            this.mHelperTextEnabled = enabled
            invalidate()
        }

    }

    override fun setHelperText(helperText: CharSequence?) {
        // A null stored value counts as "", so setting "" on a fresh layout returns early.
        if ((mHelperText ?: "") == helperText) {
            return
        }
        // Error mode is switched off before the new text is stored, so any helper restore in
        // setErrorEnabled still sees the previous text.
        this.isErrorEnabled = false
        this.mHelperText = helperText

        if (!this.mHelperTextEnabled) {
            // When helper mode is off, empty text is only stored and the view is left alone.
            if (TextUtils.isEmpty(helperText)) {
                return
            }
            this.isHelperTextEnabled = true
        }

        if (!TextUtils.isEmpty(this.mHelperText)) {
            this.mHelperView?.maxLines = 2
            this.mHelperView?.setLines(2)
            this.mHelperView?.isSingleLine = false
            this.mHelperView?.ellipsize = TextUtils.TruncateAt.END
            this.mHelperView?.text = this.mHelperText
            this.mHelperView?.visibility = View.VISIBLE
            this.mHelperView?.alpha = 0.0f
            mHelperView?.let {
                // setListener(null) drops a listener left by an earlier fade-out, so that its end
                // action does not clear this new text.
                ViewCompat.animate(it)
                        .alpha(1.0f).setDuration(200)
                        .setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR)
                        .setListener(null).start()
            }
        } else if (mHelperView != null && mHelperView?.visibility == VISIBLE) {
            // After a 200 ms fade-out the text is cleared and the view is made INVISIBLE rather
            // than GONE, so it keeps its space.
            ViewCompat.animate(mHelperView!!).alpha(0.0f).setDuration(200)
                    .setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR)
                    .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                        override fun onAnimationEnd(view: View) {
                            mHelperView?.text = null
                            mHelperView?.visibility = View.INVISIBLE
                        }
                    }).start()

        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)

    }


    override fun setErrorEnabled(enabled: Boolean) {
        if (mErrorEnabled == enabled) {
            return
        }
        // The flag is set before the helper is hidden, because setHelperTextEnabled reads it and
        // would otherwise switch error mode back off.
        mErrorEnabled = enabled
        if (enabled && mHelperTextEnabled) {
            this.isHelperTextEnabled = false
        }
        super.setErrorEnabled(enabled)
        if (!enabled && !TextUtils.isEmpty(mHelperText)) {
            this.isHelperTextEnabled = true
        }
    }

    override fun setError(errorText: CharSequence?) {
        if (this.error == errorText) {
            return
        }
        super.setError(errorText)
        // A changed error message turns error mode on, which hides the helper text; clearing it
        // turns error mode off.
        this.isErrorEnabled = !TextUtils.isEmpty(errorText)
    }

    companion object {
        private val FAST_OUT_SLOW_IN_INTERPOLATOR: Interpolator = FastOutSlowInInterpolator()
    }

}
