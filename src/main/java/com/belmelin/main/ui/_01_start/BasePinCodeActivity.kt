/*
 * Base screen for entering a four-digit PIN on a keypad, with dot indicators and an error message
 * that shakes the dots. Subclasses supply the keypad and validation bindings and decide how the
 * dots and the remove button reflect the current pinCode. onCreate loads the dot drawables and
 * shake animation, and onStart wires the views and keypad listeners. Each digit press or removal
 * then runs the sync hooks.
 */
package com.belmelin.main.ui._01_start

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.LayoutPinInputBinding
import com.belmelin.main.databinding.LayoutPinValidationBinding
import com.belmelin.main.shared.extensions.hideKeyboard
import com.belmelin.main.ui.StartActivity

abstract class BasePinCodeActivity : StartActivity(null) {

    override fun shouldBeLockedWithPinCode(): Boolean = false

    /**
     * Matches the four dot views built in onStart.
     */
    protected val pinLength = 4
    protected var pinCode: String = ""

    /**
     * Loaded once in onCreate and reused by every error shake.
     */
    private lateinit var shakeAnim: Animation
    /**
     * Assigned in onStart, so touching it earlier throws an uninitialized-property error.
     */
    protected lateinit var pinCodeCharacterViews: List<AppCompatImageView>
    protected lateinit var selectedPinCharacter: Drawable
    protected lateinit var notSelectedPinCharacter: Drawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws at startup if a drawable cannot be resolved.
        selectedPinCharacter = ContextCompat.getDrawable(this, R.drawable.pin_entered)!!
        notSelectedPinCharacter = ContextCompat.getDrawable(this, R.drawable.pin_not_entered)!!
        shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a restarted screen shows no stale error and hides the remove
        // button.
        getLayoutPinValidationView().pinWrongText.visibility = View.INVISIBLE
        getLayoutPinInputView().buttonRemoveCharacter.visibility = View.GONE
        pinCodeCharacterViews = listOf(
            getLayoutPinValidationView().pinCharacter1,
            getLayoutPinValidationView().pinCharacter2,
            getLayoutPinValidationView().pinCharacter3,
            getLayoutPinValidationView().pinCharacter4
        )
        setUpPinDial()
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    protected abstract fun getLayoutPinInputView() : LayoutPinInputBinding
    protected abstract fun getLayoutPinValidationView() : LayoutPinValidationBinding

    protected open fun setUpPinDial() {
        val buttons = arrayOf(
            getLayoutPinInputView().button0,
            getLayoutPinInputView().button1,
            getLayoutPinInputView().button2,
            getLayoutPinInputView().button3,
            getLayoutPinInputView().button4,
            getLayoutPinInputView().button5,
            getLayoutPinInputView().button6,
            getLayoutPinInputView().button7,
            getLayoutPinInputView().button8,
            getLayoutPinInputView().button9
        )
        // The array index is the digit, so tapping button7 calls numberButtonClicked(7).
        buttons.forEachIndexed { index, button -> button.setOnClickListener { numberButtonClicked(index) } }
        getLayoutPinInputView().buttonRemoveCharacter.setOnClickListener { removeCharacter() }
    }

    /**
     * The digit is unused here. Overrides can handle it before the sync calls refresh the UI.
     */
    protected open fun numberButtonClicked(value: Int) {
        syncRemoveButton()
        syncPinCharacters()
    }

    protected open fun removeCharacter() {
        // Removing a character clears any shown error before the UI is refreshed.
        hidePinWrongError()
        syncRemoveButton()
        syncPinCharacters()
    }

    abstract fun syncPinCharacters()

    abstract fun syncRemoveButton()

    protected fun showPinWrongError(error: String) {
        getLayoutPinValidationView().pinWrongText.visibility = View.VISIBLE
        getLayoutPinValidationView().pinWrongText.text = error
        getLayoutPinValidationView().pinCharacters.startAnimation(shakeAnim)
    }

    protected fun hidePinWrongError() {
        // INVISIBLE rather than GONE keeps the text's space, so the dots do not shift when the
        // error toggles.
        getLayoutPinValidationView().pinWrongText.visibility = View.INVISIBLE
    }

    protected fun clearPinCharacters() {
        // Only resets the dot images. pinCode itself is left unchanged.
        pinCodeCharacterViews.forEach {
            it.setImageDrawable(notSelectedPinCharacter)
        }
    }
}
