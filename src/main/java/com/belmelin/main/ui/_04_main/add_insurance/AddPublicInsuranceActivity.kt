/*
 * Collects the details of a public insurance (insurer, insurance number, member status and expiry
 * date) and saves them through the shared view model. In onResume the view model's streams fill
 * the fields. Each checkbox toggle, typed number or picked date recomputes whether Save is
 * enabled, through areAllFieldsSet, which in turn runs isUserInputValid. updateInsurance either
 * saves at once or first shows the premium benefits opt-in dialog, whose two callbacks save with
 * the answer as a flag. A successful save shows a confirmation dialog before redirecting.
 * EspressoIdlingResource is incremented before loading and saving, and each increment is matched
 * by one decrement, so UI tests wait for this work.
 */
package com.belmelin.main.ui._04_main.add_insurance

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.ActivityAddPublicInsuranceBinding
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.states
import com.belmelin.main.shared.colors
import com.belmelin.main.shared.extensions.blankSubscription
import com.belmelin.main.shared.extensions.hideKeyboard
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.extensions.updateCalendar
import com.belmelin.main.ui._04_main.add_insurance.dialogs.PremiumBenefitsOptInDialogFragment
import com.belmelin.main.ui._04_main.add_insurance.dialogs.PremiumBenefitsOptInDialogListener
import com.belmelin.main.ui._04_main.add_insurance.dialogs.PremiumConsentDialogListener
import com.belmelin.main.ui._98_settings.startDatePopup
import com.belmelin.main.ui.custom_ui.dimBehind
import com.belmelin.main.worker.UpdatePatientWorker

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar
import java.util.regex.Pattern

@AndroidEntryPoint
class AddPublicInsuranceActivity : Hilt_AddPublicInsuranceActivity("AddPublicInsurance"), PremiumBenefitsOptInDialogListener, PremiumConsentDialogListener {

    /**
     * Built on first access without synchronization, which holds as long as the binding is touched
     * only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAddPublicInsuranceBinding.inflate(layoutInflater) }

    /**
     * Guards the single decrement that balances the increment in onCreate. The provider stream may
     * emit many times and onResume may run repeatedly, but the counter must drop only once.
     */
    private var initialIdlingReleased = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EspressoIdlingResource.increment()

        // The title depends only on the sub-account creation extra, while the header and the
        // adapter depend on isSubAccountRelated.
        title = getString(if (intent.getBooleanExtra("isSubAccountCreation", false)) R.string.new_sub_account else R.string.add_insurance_navigation_title)
        if (isSubAccountRelated()) {
            binding.headerTextView.text = getString(R.string.add_public_insurance_sub_account_details_text)
        }

        binding.insurantStatus.adapter = InsuredTypeAdapter(this, isSubAccountRelated())
        if (isSubAccountRelated()) {
            // Sub-account flows preselect the status_2 entry by looking up its position in the
            // adapter rather than hardcoding an index.
            binding.insurantStatus.setSelection((binding.insurantStatus.adapter as InsuredTypeAdapter).getPosition(getString(R.string.public_insurance_status_2)))
        }
        // Sets the starting state; the listeners below and in onResume keep it current afterwards.
        saveButton().isEnabled = areAllFieldsSet()

        // Sub-account flows explain the number in a dialog, others show a picture of the card in a
        // popup.
        binding.insuranceNumberInfo.setOnClickListener {
            if (isSubAccountRelated()) {
                showSimpleDialog(
                    R.string.child_insurance_number,
                    R.string.child_insurance_number_desc,
                    R.string.ok,
                    isDismissible = true
                )
            } else {
                // If the drawable cannot be loaded, no tooltip is shown.
                ContextCompat.getDrawable(this, R.drawable.card_insurance_number)?.also { image -> showTooltipWithImage(image) }
            }
        }

        // Both agreement checkboxes feed the same Save check, so toggling either one re-enables or
        // disables Save.
        agbCheckBox().setOnCheckedChangeListener { _, _ -> saveButton().isEnabled = areAllFieldsSet() }
        agbCheckBoxSecondary().setOnCheckedChangeListener { _, _ -> saveButton().isEnabled = areAllFieldsSet() }
    }

    override fun onResume() {
        super.onResume()

        subscriptions.add(
            viewModel.selectedInsuranceProvider.prepare().subscribe({ provider ->
                binding.insuranceEditText.text = provider.name ?: ""
                // The insurer decides whether the number field is mandatory and what pattern it
                // must match. A missing pattern becomes an empty regex.
                binding.insuranceNumberEditText.setMandatory(provider.requiresInsurantNumber)
                binding.insuranceNumberEditText.setRegex(Pattern.compile(provider.insurantNumberPattern ?: ""))
                binding.insuranceNumberEditText.setRegexErrorMessage(getString(R.string.add_insurance_insurance_number_regex_error))
                // The first provider emission signals that initial loading is done for tests.
                if (!initialIdlingReleased) {
                    initialIdlingReleased = true
                    EspressoIdlingResource.decrement()
                }
            }, { throwable -> logThrowable(throwable) })
        )

        // A value of -1 means no insurer key was passed, so no selection is requested.
        intent.getIntExtra("selectedInsuranceKey", -1).also { id ->
            if (id != -1) {
                subscriptions.add(viewModel.selectInsurance(id).blankSubscription(this))
            }
        }

        subscriptions.add(
            viewModel.selectedInsuranceNumber.prepare().subscribe({ insuranceNumber ->
                binding.insuranceNumberEditText.text = insuranceNumber
                binding.saveButton.isEnabled = areAllFieldsSet()
            }, { throwable -> logThrowable(throwable) })
        )

        subscriptions.add(
            viewModel.selectedInsuranceIkNumber.prepare().subscribe({ ikNumber ->
                if (ikNumber.isNotBlank()) {
                    binding.saveButton.isEnabled = areAllFieldsSet()
                }
            }, { throwable -> logThrowable(throwable) })
        )

        // Worked example: member type 1 selects spinner position 0. saveInsurance adds the 1 back.
        subscriptions.add(
            viewModel.selectedInsuranceMemberType.prepare().subscribe({ id ->
                // Member types start at 1, spinner positions at 0
                binding.insurantStatus.setSelection(id.toInt() - 1)
            }, { throwable -> logThrowable(throwable) })
        )

        subscriptions.add(
            viewModel.selectedInsuranceExpirationDate.prepare().subscribe({ date ->
                date.toCalendar()?.also {
                    // Calendar months are zero-based, so MONTH 0 is shown as 1. Day and month are
                    // not zero-padded here, unlike the date picker's output.
                    binding.insuranceValidityDate.text = "${it.get(Calendar.DAY_OF_MONTH)}.${it.get(Calendar.MONTH) + 1}.${it.get(Calendar.YEAR)}"
                    binding.saveButton.isEnabled = areAllFieldsSet()
                }
            }, { throwable -> logThrowable(throwable) })
        )

        // The current text is passed so the picker opens on the date already shown.
        binding.insuranceValidityDate.field.setOnClickListener { showDatePicker(binding.insuranceValidityDate.text) }
        binding.insuranceNumberEditText.field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the final text matters, so the other two callbacks stay empty.
            override fun afterTextChanged(s: Editable?) {
                binding.saveButton.isEnabled = areAllFieldsSet()
            }

        })
    }

    override fun skipInsuranceInput(toMainScreen: Boolean, clickedFromStandart: Boolean) {
        // The event is tracked only when the skip did not come from the standard option. The base
        // class then does the skip itself.
        if (!clickedFromStandart) trackMixpanel("selfpayer_on_GKV_insurance_clicked")
        super.skipInsuranceInput(toMainScreen, clickedFromStandart)
    }

    private fun showTooltipWithImage(image: Drawable) {
        // The keyboard is hidden first so it does not cover the centered popup.
        hideKeyboard()
        val layout = LayoutInflater.from(this)
            .inflate(R.layout.image_card_popup, null)
        layout.findViewById<ImageView>(R.id.imageContent)?.setImageDrawable(image)
        // The popup is focusable (last argument true), so it takes touches and a tap outside it
        // dismisses it.
        val explanationWindow = PopupWindow(
            layout,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true
        )
        explanationWindow.showAtLocation(binding.content, Gravity.CENTER, 0, 0)
        explanationWindow.dimBehind()
    }

    /**
     * Each visible agreement checkbox that is unchecked fails validation and gets a highlight
     * tint. Because areAllFieldsSet calls this, the tint can appear while Save's state is being
     * recomputed, not only on submit.
     */
    override fun isUserInputValid(): Boolean {
        var isValid = true

        if (binding.agbLayout.isVisible && !binding.agbCheckBox.isChecked) {
            isValid = false
            binding.agbCheckBox.buttonTintList = ColorStateList(states, colors)
        }

        if (binding.agbLayoutSecondaryPart.isVisible && !binding.agbCheckBoxSecondary.isChecked) {
            isValid = false
            binding.agbCheckBoxSecondary.buttonTintList = ColorStateList(states, colors)
        }

        return if (viewModel.selectedInsuranceProvider.value?.requiresInsurantNumber == true) {
            // check() comes first in the && so it is evaluated even when a checkbox has already
            // failed.
            binding.insuranceNumberEditText.check() && isValid
        } else isValid
    }

    /**
     * A number is required unless an insurer is loaded and does not need one; with no insurer yet,
     * a blank number keeps Save disabled. The date must be non-blank and must parse through
     * updateCalendar, and the checkbox rules must pass.
     */
    private fun areAllFieldsSet(): Boolean {
        val insurance = viewModel.selectedInsuranceProvider.value
        return ((insurance != null && insurance.requiresInsurantNumber.not()) || binding.insuranceNumberEditText.text.isNotBlank()) &&
                binding.insuranceValidityDate.text.isNotBlank() &&
                binding.insuranceValidityDate.text.updateCalendar() != null &&
                isUserInputValid()
    }

    override fun updateInsurance() {
        val insurance = viewModel.selectedInsuranceProvider.value
        // Selective insurers route through the opt-in dialog. Its answer comes back through
        // onStandardCareSelected or onPremiumConsentGiven, which call saveInsurance with false or
        // true.
        if (insurance?.isSelectiveInsurance == true) {
            PremiumBenefitsOptInDialogFragment.show(
                manager = supportFragmentManager,
                bundle = bundleOf(
                    "acceptanceUrl" to viewModel.selectedInsuranceRemoteConfig.value?.acceptanceUrl,
                    "participationUrl" to viewModel.selectedInsuranceRemoteConfig.value?.participationUrl,
                )
            )
        } else {
            saveInsurance()
        }
    }

    /**
     * A null optedForPremiumBenefits means the question was never asked, as on the direct path
     * from updateInsurance.
     */
    private fun saveInsurance(optedForPremiumBenefits: Boolean? = null) {
        EspressoIdlingResource.increment()
        subscriptions.add(
            viewModel.addPublicInsurance(
                insuranceNumber = binding.insuranceNumberEditText.text,
                insuredMemberType = binding.insurantStatus.selectedItemPosition + 1,
                insuranceExpirationDate = binding.insuranceValidityDate.text,
                optedForPremiumBenefits = optedForPremiumBenefits
            ).prepare().subscribe({ insuranceMembership ->
                trackMixpanel("insurance_details_GKV_indicated")
                // The success path marks insurance data complete for this account and schedules
                // the patient update before showing the confirmation dialog.
                sharedPreferencesService.setInsuranceDataCompleted(accountId)
                UpdatePatientWorker.attach(applicationContext)
                showConfirmationDialog(insuranceMembership.insurance)
                // The counter drops on both outcomes, so a failed save does not leave tests
                // waiting.
                EspressoIdlingResource.decrement()
            }, { throwable ->
                handleInsuranceUpdateError(throwable)
                EspressoIdlingResource.decrement()
                logThrowable(throwable)
            })
        )
    }

    /**
     * insuranceId is the insurance id from the saved membership. It picks partner or non-partner
     * texts.
     */
    private fun showConfirmationDialog(insuranceId: Int) {
        val dialogTitleText: Int
        val dialogDescriptionText: Int
        if (viewModel.isPartnerInsurance(insuranceId)) {
            dialogTitleText = R.string.insurance_confirmation_valid_partner_title
            dialogDescriptionText = R.string.insurance_confirmation_gkv_partner_text
            // For partner insurers, the premium consent information is sent as soon as the dialog
            // is built, before the user confirms.
            viewModel.sendConsentPremiumInformation(insuranceId)
        } else {
            dialogTitleText = R.string.insurance_confirmation_gkv_not_partner_title
            dialogDescriptionText = R.string.insurance_confirmation_gkv_not_partner_text
        }
        showSimpleDialog(
            dialogTitleText,
            dialogDescriptionText,
            R.string.ok,
            {
                // Tracking and the redirect run only when the dialog's OK action fires.
                trackMixpanelWithParams("insurance_added", params = mapOf("insurance_type" to "GKV"))
                trackBraze("ins_added", params = mapOf("ins_type" to 1, "ins_id" to insuranceId, "is_premium" to viewModel.isPartnerInsurance(insuranceId)))
                redirectToActivity(false)
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showDatePicker(dateString: String) {
        // The earliest selectable date is the current moment. There is no upper limit.
        val minCal: Calendar = Calendar.getInstance()
        val maxCal: Calendar? = null
        // A blank field opens on today. Otherwise the shown text is parsed, which can give null if
        // the text does not parse.
        val date: Calendar? = if (dateString.isBlank()) minCal else dateString.updateCalendar()
        this.startDatePopup(
            getString(R.string.add_insurance_validity_title),
            null,
            null,
            date,
            minCal,
            maxCal,
            getString(R.string.ok),
            getString(R.string.cancel),
            { }
        ) { _, year, monthOfYear, dayOfMonth ->
            val dayOfMonthString = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
            // Values below 10 get a leading zero, so 7 becomes "07". The result is a
            // day.month.year string like the one areAllFieldsSet parses.
            val monthOfYearString = if (monthOfYear < 10) "0$monthOfYear" else monthOfYear.toString()
            binding.insuranceValidityDate.text = "$dayOfMonthString.$monthOfYearString.$year"
            binding.saveButton.isEnabled = areAllFieldsSet()
        }
    }

    /**
     * These overrides hand the base class the views from this layout's binding.
     */
    override fun contentLayout(): ScrollView {
        return binding.root
    }

    override fun saveButton(): Button {
        return binding.saveButton
    }

    override fun skipButton(): TextView {
        return binding.skip
    }

    override fun agbLayout(): View {
        return binding.agbLayout
    }

    override fun agbCheckBox(): AppCompatCheckBox {
        return binding.agbCheckBox
    }

    override fun agbTextView(): TextView {
        return binding.agbCheckBoxTextView
    }

    override fun agbLayoutSecondary(): View {
        return binding.agbLayoutSecondaryPart
    }

    override fun agbCheckBoxSecondary(): AppCompatCheckBox {
        return binding.agbCheckBoxSecondary
    }

    override fun agbTextViewSecondary(): TextView {
        return binding.agbCheckBoxSecondaryTextView
    }

    override fun premiumInformationCard(): CardView {
        return binding.cardViewPremiumInformation
    }

    override fun premiumStandartUsageTextView(): TextView {
        return binding.textViewPremiumAnotherOption
    }

    override fun legalLayout(): View {
        return binding.securityLayout
    }

    override fun legalCheckBox(): AppCompatCheckBox {
        return binding.legalDataCheckBox
    }

    override fun legalTextView(): TextView {
        return binding.legalDataCheckBoxTextView
    }

    /**
     * The opt-in dialog's standard care choice saves the insurance with premium benefits declined.
     */
    override fun onStandardCareSelected() {
        saveInsurance(false)
    }

    /**
     * Consent in the opt-in dialog saves the insurance with premium benefits accepted.
     */
    override fun onPremiumConsentGiven() {
        saveInsurance(true)
    }
}
