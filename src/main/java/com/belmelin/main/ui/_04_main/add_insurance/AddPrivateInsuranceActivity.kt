/*
 * Collects a private or partner insurance for the account and saves it through the inherited view
 * model. The provider and insurant-number streams from the view model fill the form in onResume
 * and decide when the save button is enabled. On save, updateInsurance may first run a premium
 * whitelist check, then changeInsurance stores the membership and shows a confirmation dialog
 * whose OK action either restarts navigation or opens the public-insurance screen. An Espresso
 * idling counter is raised in onCreate and at the start of each save, and lowered once by the
 * first provider emission and once on every ending path of a save.
 */
package com.belmelin.main.ui._04_main.add_insurance

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.ActivityAddPrivateInsuranceBinding
import com.belmelin.main.shared.colors
import com.belmelin.main.shared.states
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.isHttpErrorWithCode
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.extensions.blankSubscription
import com.belmelin.main.ui._01_start.LoadingActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.worker.UpdatePatientWorker

import dagger.hilt.android.AndroidEntryPoint

import java.util.regex.Pattern

@AndroidEntryPoint
class AddPrivateInsuranceActivity : Hilt_AddPrivateInsuranceActivity("AddInsurance") {

    /**
     * Inflated on first access; the NONE mode skips locking, so the binding must only be touched
     * from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAddPrivateInsuranceBinding.inflate(layoutInflater) }

    /**
     * Determines if the user must enter an insurant number, as passed in the IntentExtras.
     */
    private var isInsuranceNumberMandatory: Boolean = false

    /**
     * True once the idling increment from onCreate has been balanced by a provider emission.
     */
    private var isProviderIdlingBalanced: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Balanced by the first selectedInsuranceProvider emission in onResume, guarded by
        // isProviderIdlingBalanced.
        EspressoIdlingResource.increment()

        val isSubAccountCreation = intent.getBooleanExtra("isSubAccountCreation", false)
        setTitle(getString(if (isSubAccountCreation) R.string.new_sub_account else R.string.add_insurance_navigation_title))

        // A sub-account flow is detected either from the intent extra or from the inherited
        // isSubAccountRelated check, so either one swaps the header.
        if (isSubAccountCreation || isSubAccountRelated()) {
            // Sub-account flows use a dedicated header text.
            binding.headerTextView.text = getString(R.string.add_private_and_partner_insurance_sub_account_details_text)
        }

        isInsuranceNumberMandatory = intent.getBooleanExtra("insuranceRequireNumber", false)
        // Starts disabled only when a number is mandatory; the number stream and text watcher
        // re-enable it once text is present.
        binding.saveButton.isEnabled = !isInsuranceNumberMandatory
    }

    /**
     * Checks if the form is valid. Unchecked required check boxes are highlighted.
     */
    override fun isUserInputValid(): Boolean {
        // Every visible, unchecked box is tinted rather than stopping at the first, so all missing
        // consents show at once.
        var isNoError = true
        if (binding.agbLayout.isVisible && !binding.agbCheckBox.isChecked) {
            binding.agbCheckBox.buttonTintList = ColorStateList(states, colors)
            isNoError = false
        }
        if (binding.agbLayoutSecondaryPart.isVisible && !binding.agbCheckBoxSecondary.isChecked) {
            binding.agbCheckBoxSecondary.buttonTintList = ColorStateList(states, colors)
            isNoError = false
        }

        if (binding.securityLayout.isVisible && !binding.legalDataCheckBox.isChecked) {
            binding.legalDataCheckBox.buttonTintList = ColorStateList(states, colors)
            isNoError = false
        }

        val insuranceProvider = viewModel.selectedInsuranceProvider.value
        // check() runs before the && so the number field shows its own error even when a checkbox
        // already failed; without a selected provider, or when it needs no number, only the
        // checkboxes count.
        return if (insuranceProvider != null && insuranceProvider.requiresInsurantNumber) {
            binding.insuranceNumberEditText.check() && isNoError
        } else
            isNoError
    }

    override fun onResume() {
        super.onResume()

        subscriptions.add(
            viewModel.selectedInsuranceNumber.prepare()
                .subscribe({ insuranceNumber ->
                    binding.insuranceNumberEditText.text = insuranceNumber
                    // Enabled when the number is optional or non-blank, e.g. mandatory with ""
                    // gives false and mandatory with "123" gives true.
                    binding.saveButton.isEnabled = !isInsuranceNumberMandatory || insuranceNumber.isNotBlank()
                }, { throwable: Throwable ->
                    logThrowable(throwable)
                })
        )

        subscriptions.add(
            viewModel.selectedInsuranceProvider.prepare()
                .subscribe({ insuranceProvider ->
                    binding.insuranceEditText.text = insuranceProvider.name ?: ""

                    // The provider handler re-applies the mandatory flag, the provider's number
                    // pattern and the error text each time a provider is emitted.
                    binding.insuranceNumberEditText.setMandatory(isInsuranceNumberMandatory)
                    binding.insuranceNumberEditText.setRegex(Pattern.compile(insuranceProvider.insurantNumberPattern ?: ""))
                    binding.insuranceNumberEditText.setRegexErrorMessage(getString(R.string.add_insurance_insurance_number_regex_error))

                    // Only the first emission lowers the counter, so later provider changes cannot
                    // drive it below the onCreate increment.
                    if (!isProviderIdlingBalanced) {
                        isProviderIdlingBalanced = true
                        EspressoIdlingResource.decrement()
                    }
                }, { throwable: Throwable ->
                    logThrowable(throwable)
                })
        )

        // -1 marks a missing extra, so a provider is preselected only when a key was passed in.
        intent.getIntExtra("selectedInsuranceKey", -1).let {
            if (it != -1) subscriptions.add(viewModel.selectInsurance(it).blankSubscription(this))
        }

        binding.insuranceNumberEditText.field.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Same rule as the number stream, applied to typed text so the button follows each
                // keystroke.
                binding.saveButton.isEnabled = s?.isNotBlank() == true || !isInsuranceNumberMandatory
            }
        })
    }

    override fun skipInsuranceInput(toMainScreen: Boolean, clickedFromStandart: Boolean) {
        // The analytics event fires only for skips that did not come from the standard skip
        // control.
        if (!clickedFromStandart) trackMixpanel("selfpayer_on_insurant_nr_clicked")
        super.skipInsuranceInput(toMainScreen, clickedFromStandart)
    }

    /**
     * Each save raises the idling counter once; every ending path below lowers it exactly once,
     * either in the error branch here or inside changeInsurance.
     */
    override fun updateInsurance() {
        binding.progressView.show()
        EspressoIdlingResource.increment()

        val insuranceNoText = binding.insuranceNumberEditText.text
        val isValidatedInsurance: Boolean = intent.getBooleanExtra("isValidatedInsurance", false)
        // The whitelist call runs only for an already validated partner insurance; its result
        // becomes the premium flag passed to changeInsurance.
        if (isValidatedInsurance && viewModel.isPartnerInsurance()) {
            subscriptions.add(viewModel.isWhitelistedPremium(insuranceNoText).subscribe({ response ->
                changeInsurance(insuranceNoText, true, response.isWhitelistedPremium)
            }, { throwable ->
                hide(binding.progressView)
                EspressoIdlingResource.decrement()
                // HTTP 429 gets a user toast and a default-level log, while any other failure is
                // logged at error level without a message to the user.
                if (throwable.isHttpErrorWithCode(429)) {
                    toast(getString(R.string.insurance_error_too_many_attempts))
                    logThrowable(throwable)
                } else logThrowable(throwable, Log.ERROR)
            }))
        } else {
            // Without the whitelist check the premium flag keeps its default of true, so consent
            // is sent and the normal confirmation dialog follows.
            changeInsurance(insuranceNoText, viewModel.isPartnerInsurance())
        }
    }

    /**
     * Stores the membership, records completion for the account and starts the patient update
     * worker before showing the confirmation dialog.
     */
    private fun changeInsurance(insuranceNoText: String, isPartner: Boolean, isWhitelistedPremium: Boolean = true) {
        subscriptions.add(viewModel.addPrivateOrPartnerInsurance(insuranceNoText)
            .prepare()
            .subscribe({ insuranceMembership ->
                if (isWhitelistedPremium) viewModel.sendConsentPremiumInformation(insuranceMembership.insurance)

                trackMixpanel("insurant_number_indicated")
                sharedPreferencesService.setInsuranceDataCompleted(accountId)
                // A missing provider is treated as private, which picks the PKV category and type
                // 2 in the events below.
                val isPrivate: Boolean = viewModel.selectedInsuranceProvider.value?.isPrivate ?: true
                hide(binding.progressView)
                EspressoIdlingResource.decrement()

                UpdatePatientWorker.attach(applicationContext)

                showConfirmationDialog(isPrivate, isPartner, {
                    val analyticsCategory = if (isPrivate) "PKV" else "GKV"
                    trackMixpanelWithParams("insurance_added", mapOf("insurance_type" to analyticsCategory))
                    if (isPrivate) {
                        // The event type is 2 for private and 1 otherwise, each with the insurance
                        // id and premium flag.
                        trackBraze("ins_added", mapOf("ins_type" to 2, "ins_id" to insuranceMembership.insurance, "is_premium" to isWhitelistedPremium))
                    } else {
                        trackBraze("ins_added", mapOf("ins_type" to 1, "ins_id" to insuranceMembership.insurance, "is_premium" to isWhitelistedPremium))
                    }
                    // cleanStart goes to the main screen for sub-account flows and back through
                    // the loading screen otherwise; it runs only when OK takes the default action.
                    cleanStart(if (isSubAccountRelated()) MainActivity::class.java else LoadingActivity::class.java)
                }, isWhitelistedPremium)
            }, { throwable ->
                hide(binding.progressView)
                // On failure the progress view is hidden and the inherited error handler runs
                // before the counter is lowered.
                handleInsuranceUpdateError(throwable)
                EspressoIdlingResource.decrement()
                logThrowable(throwable)
            })
        )
    }

    @VisibleForTesting
    internal fun showConfirmationDialog(isPrivate: Boolean, isPartner: Boolean, defaultAction: () -> Unit, isWhitelistedPremium: Boolean) {
        // A non-whitelisted result overrides both texts and the OK action, whatever the private
        // and partner flags are.
        val awsMessageEnabled = !isWhitelistedPremium
        // Example: private, not partner, whitelisted gives the PKV not-partner title and text;
        // partner and public, whitelisted gives the valid-partner title with the GKV partner text.
        val headlineText = when {
            awsMessageEnabled -> R.string.insurance_confirmation_gkv_not_partner_title
            isPartner -> R.string.insurance_confirmation_valid_partner_title
            isPrivate -> R.string.insurance_confirmation_pkv_not_partner_title
            else -> R.string.insurance_confirmation_gkv_not_partner_title
        }
        val bodyText = when {
            awsMessageEnabled -> R.string.insurance_confirmation_gkv_partner_not_whitelisted_text
            isPartner -> if (isPrivate)
                R.string.insurance_confirmation_pkv_partner_text
            else
                R.string.insurance_confirmation_gkv_partner_text
            isPrivate -> R.string.insurance_confirmation_pkv_not_partner_text
            else -> R.string.insurance_confirmation_gkv_not_partner_text
        }
        val additionalGKVInfoAction: () -> Unit = { start(AddPublicInsuranceActivity::class.java) }
        // In the non-whitelisted case OK opens the public-insurance screen and skips the default
        // action, so neither the events nor the restart in changeInsurance run.
        showSimpleDialog(headlineText, bodyText, R.string.ok, if (awsMessageEnabled) additionalGKVInfoAction else defaultAction)
    }

    override fun contentLayout(): ConstraintLayout = binding.root
    override fun saveButton(): Button = binding.saveButton
    override fun skipButton(): TextView = binding.skip
    override fun agbLayout(): View = binding.agbLayout
    override fun agbCheckBox(): AppCompatCheckBox = binding.agbCheckBox
    override fun agbTextView(): TextView = binding.agbCheckBoxTextView
    override fun agbLayoutSecondary(): View = binding.agbLayoutSecondaryPart
    override fun agbCheckBoxSecondary(): AppCompatCheckBox = binding.agbCheckBoxSecondary
    override fun agbTextViewSecondary(): TextView = binding.agbCheckBoxSecondaryTextView
    /**
     * Both premium views are newly created and not part of the inflated layout, so the base class
     * gets working objects that are never shown here.
     */
    override fun premiumInformationCard(): CardView = CardView(this)
    override fun premiumStandartUsageTextView(): TextView = TextView(this)
    override fun legalLayout(): View = binding.securityLayout
    override fun legalCheckBox(): AppCompatCheckBox = binding.legalDataCheckBox
    override fun legalTextView(): TextView = binding.legalDataCheckBoxTextView
}
