/*
 * Collects a new sub account's first name, last name, date of birth, gender and terms acceptance,
 * then hands them to CreateSubAccountViewModel. Taps on the date field, and Enter on the last
 * name, only ask the view model for a picker. The view model answers through its action LiveData,
 * which actOn routes to the date picker, to insurance selection or to an error toast. A chosen
 * date is written into the field and passed to updateDate. The next button runs checkValues, which
 * shows a progress dialog and calls createSubAccount once every input passes.
 */
package com.belmelin.main.ui._14_family_management.sub_account

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatCheckBox
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityCreateSubAccountBinding
import com.belmelin.main.shared.Gender
import com.belmelin.main.shared.colors
import com.belmelin.main.shared.states
import com.belmelin.main.shared.extensions.hideKeyboard
import com.belmelin.main.shared.extensions.progress
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.extensions.setText
import com.belmelin.main.ui._04_main.add_insurance.SelectInsuranceActivity
import com.belmelin.main.ui._10_help.getSubAccountDataPrivacyDescription
import com.belmelin.main.ui._98_settings.startDatePopup
import com.belmelin.main.ui.custom_ui.extra.CustomTextInputLayout
import com.belmelin.main.viewModels.CreateSubAccountViewModel
import com.belmelin.main.viewModels.viewState.CreateSubAccountViewAction
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class CreateSubAccountActivity : Hilt_CreateSubAccountActivity("CreateFamilyMember") {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread; setContentView in onCreate is its first use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCreateSubAccountBinding.inflate(layoutInflater)
    }

    private val viewModel: CreateSubAccountViewModel by viewModels()

    /**
     * Neutral tint that uses sea1 for every state. checkValues swaps in ColorStateList(states,
     * colors) to flag missing input, and the click handlers put this tint back.
     */
    private val initialColorsList by lazy {
        ColorStateList(
            states,
            intArrayOf(
                getColor(R.color.sea1),
                getColor(R.color.sea1),
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = getString(R.string.new_sub_account)
        // Both the field and its layout go through the view model, so the picker opens only when a
        // ShowDatePicker action reaches actOn.
        binding.dobEditText.setOnClickListener {
            viewModel.requestDatePicker()
        }
        binding.dobTextInputLayout.setOnClickListener {
            viewModel.requestDatePicker()
        }
        binding.nextButton.setOnClickListener {
            checkValues()
        }
        // Any edit clears the field's error, which checkEmpty set, so it vanishes as soon as the
        // user types.
        binding.firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.firstNameTextInputLayout.isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.lastNameTextInputLayout.isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // This also fires when openDatePicker writes a chosen date, which clears the mandatory
        // error on the date field.
        binding.dobEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.dobTextInputLayout.isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Only the key-up of Enter is consumed: it closes the keyboard and asks for the date
        // picker. The key-down still returns false.
        binding.lastNameEditText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                hideKeyboard()
                viewModel.requestDatePicker()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        enableBack()
        binding.maleRadio.buttonTintList = initialColorsList
        binding.femaleRadio.buttonTintList = initialColorsList
        binding.diversRadio.buttonTintList = initialColorsList
        // Makes the links in the text set in onResume clickable.
        binding.agbCheckBoxTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.agbCheckBox.buttonTintList = initialColorsList
        // Clicking the checkbox drops the red highlight that checkValues applies when terms are
        // not accepted.
        binding.agbCheckBox.setOnClickListener {
            (it as AppCompatCheckBox).buttonTintList = initialColorsList
        }
        // Observed with this activity's lifecycle, so actions arrive only while the screen is
        // active.
        viewModel.action.observe(this) {
            actOn(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Once the backend request was triggered, returning to this screen closes it
        if (viewModel.didTriggerBackendRequest) {
            finish()
        }
        // Rebuilt on every resume from the three link strings.
        binding.agbCheckBoxTextView.text = getSubAccountDataPrivacyDescription(
            getString(R.string.agb_link),
            getString(R.string.privacy_link),
            getString(R.string.acceptance_link)
        )
    }

    @SuppressLint("SetTextI18n")
    private fun openDatePicker(date: Calendar) {
        // A date 18 years back from today, plus one day.
        val maxCal = Calendar.getInstance().apply {
            add(Calendar.YEAR, -18)
            add(Calendar.DATE, 1)
        }
        startDatePopup(
            getString(R.string.date_of_birth),
            null,
            null,
            date,
            maxCal,
            Calendar.getInstance(),
            getString(R.string.ok),
            getString(R.string.cancel),
            null
        ) { _, y, m, d ->
            val day = if (d < 10) "0$d" else d.toString()
            // The callback month goes into the text unchanged, but updateDate receives it minus
            // one. For example, m = 3 and d = 7 give "07.03.y" and updateDate(y, 2, 7).
            val month = m - 1
            val monthInString = if (m < 10) "0$m" else m.toString()
            binding.dobEditText.setText("$day.$monthInString.$y")
            viewModel.updateDate(y, month, d)
        }
    }

    private fun checkValues() {
        val genderChecks = listOf(
            binding.maleRadio,
            binding.femaleRadio,
            binding.diversRadio
        )
        // Reducing the three checked flags with OR gives true if any gender is selected. The list
        // is never empty, so reduce cannot throw.
        var go = genderChecks
            .map { it.isChecked }
            .reduce { acc, boolean -> acc || boolean }
        if (!go) {
            // With no gender chosen, all three buttons turn to the error tint. Their new click
            // listeners reset all three to neutral and stay attached afterwards.
            genderChecks.forEach {
                it.buttonTintList = ColorStateList(states, colors)
                it.setOnClickListener {
                    genderChecks.forEach {
                        it.buttonTintList = initialColorsList
                    }
                }
            }
        }
        // Checked separately from gender, so a missing gender and unaccepted terms are highlighted
        // in the same pass.
        if (!binding.agbCheckBox.isChecked) {
            binding.agbCheckBox.buttonTintList = ColorStateList(states, colors)
            go = false
        }
        // The non-short-circuit `and` runs every checkEmpty even when go is false, so each empty
        // field shows its error at once.
        if (go and
            checkEmpty(
                binding.firstNameTextInputLayout,
                binding.firstNameEditText
            ) and
            checkEmpty(
                binding.lastNameTextInputLayout,
                binding.lastNameEditText
            ) and
            checkEmpty(
                binding.dobTextInputLayout,
                binding.dobEditText
            )
        ) {
            submitSubAccountAndProceed()
        }
    }

    private fun checkEmpty(
        layout: CustomTextInputLayout,
        editText: EditText,
        showError: Boolean = true
    ): Boolean {
        // The text is trimmed first, so a field holding only spaces counts as empty. The return is
        // true when the field has content.
        val isEmpty = editText.text.trim().isEmpty()
        if (isEmpty) {
            val message = getString(R.string.mandatory)
            layout.setText(message, showError)
        }
        return !isEmpty
    }

    internal fun actOn(action: CreateSubAccountViewAction) {
        // Runs before every action, including ShowDatePicker, so any progress dialog is gone
        // before the next UI appears.
        progress?.dismiss()
        when (action) {
            is CreateSubAccountViewAction.ShowDatePicker -> openDatePicker(action.date)
            is CreateSubAccountViewAction.SubAccountCreated -> proceedWithInsuranceInput(
                accountId = action.accountId,
                healthId = action.healthId
            )
            is CreateSubAccountViewAction.SubAccountCreationFailed -> toast(
                R.string.something_wrong
            )
        }
    }

    private fun proceedWithInsuranceInput(
        accountId: Int,
        healthId: Int?
    ) {
        trackMixpanel("add_childaccount_success")
        val intent = Intent(
            this,
            SelectInsuranceActivity::class.java
        )
        // healthIdKey is added only for a non-null healthId, so otherwise the extra is absent from
        // the intent.
        intent.putExtra("mUserId", accountId)
        intent.putExtra("isSubAccountCreation", true)
        healthId?.let {
            intent.putExtra("healthIdKey", healthId)
        }
        startActivity(intent)
    }

    private fun submitSubAccountAndProceed() {
        trackMixpanel("adds_child_account")
        trackBraze("adds_child_account")
        // A new dialog is created only when none is showing, so repeated taps reuse the visible
        // one.
        if (progress?.isShowing != true) {
            progress = progress()
        }
        // Names are sent as typed, without the trimming checkEmpty applies.
        val firstName = binding.firstNameEditText.text.toString()
        val lastName = binding.lastNameEditText.text.toString()
        // Falls back to DIVERS when neither male nor female is checked; checkValues has already
        // ensured one of the three is selected.
        val gender = when {
            binding.maleRadio.isChecked -> Gender.MALE.id
            binding.femaleRadio.isChecked -> Gender.FEMALE.id
            else -> Gender.DIVERS.id
        }
        viewModel.createSubAccount(firstName, lastName, gender)
    }
}
