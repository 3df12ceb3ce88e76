/*
 * Lets the user choose an insurant status for an insurance card read by camera, then passes the
 * card on to FinalizeCameraReadOutActivity. onCreate reads the card data and logo from the intent
 * and preselects a status, depending on whether the screen serves a user id other than the
 * logged-in one. For partner insurances it asks the view model for privacy data, and updateUI
 * turns each PrivacyDataState into consent checkboxes, which gate the save button, or into a
 * premium opt-in dialog. The save click and both dialog callbacks all end in finishCameraReadout,
 * which forwards the incoming extras plus the chosen membership type and closes this screen.
 */
package com.belmelin.main.ui._04_main.add_insurance

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isVisible
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityInsurantStatusCameraReadOutBinding
import com.belmelin.main.shared.states
import com.belmelin.main.shared.data._99_others_and_helpers.responses.InsuranceCardData
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.ui._04_main.add_insurance.dialogs.PremiumBenefitsOptInDialogFragment
import com.belmelin.main.ui._04_main.add_insurance.dialogs.PremiumBenefitsOptInDialogListener
import com.belmelin.main.ui._04_main.add_insurance.dialogs.PremiumConsentDialogListener
import com.belmelin.main.ui._04_main.home.PremiumServiceWithoutFeaturesBottomSheetDialog
import com.belmelin.main.ui._10_help.beautifyLinkText
import com.belmelin.main.ui._10_help.beautifyLinkTextUnderScore
import com.belmelin.main.ui._10_help.openWebViewWith
import com.belmelin.main.viewModels.InsurantStatusCameraReadOutViewModel
import com.belmelin.main.viewModels.viewState.PrivacyDataState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InsurantStatusCameraReadOutActivity :
    Hilt_InsurantStatusCameraReadOutActivity("InsuranceStatusSelection"), PremiumConsentDialogListener,
    PremiumBenefitsOptInDialogListener {

    /**
     * Created on first access, which is setContentView in onCreate on the main thread, so no
     * locking is used.
     */
    private val binding: ActivityInsurantStatusCameraReadOutBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityInsurantStatusCameraReadOutBinding.inflate(layoutInflater)
    }
    private var insuranceCardData: InsuranceCardData? = null

    private val viewModel: InsurantStatusCameraReadOutViewModel by viewModels()
    /**
     * Assigned in onCreate before any checkbox click listener can run; each tap on a consent
     * checkbox resets its tint to this list.
     */
    private lateinit var initialColorsList: ColorStateList

    /**
     * getStringExtra returns null when the extra is missing, so the later use falls back to ""
     * with the elvis operator.
     */
    private var insuranceLogo : String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Both colors are sea1, so the tint looks the same in every state listed in states.
        initialColorsList = ColorStateList(
            states, intArrayOf(
                getColor(R.color.sea1),
                getColor(R.color.sea1)
            )
        )

        title = getString(R.string.insurant_status_title)
        enableBack()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        // Stays null if the extra is absent; finishCameraReadout then skips setting the membership
        // type but still forwards the null.
        insuranceCardData =
            intent.getParcelableExtra("insuranceCardData")

        insuranceLogo = intent.getStringExtra("insuranceLogo")


        // Default save action; updateUI replaces it for premium public insurances.
        binding.saveButton.setOnClickListener {
            finishCameraReadout()
        }

        // For another user's account the pensioner option is hidden and family member is
        // preselected; otherwise member is preselected.
        if (isSubAccountRelated()) {
            hide(binding.pensionerDivider.root, binding.pensioner)
            binding.insurantStatus.check(R.id.familyMember)
        } else {
            binding.insurantStatus.check(R.id.member)
        }


        // Registered before loadPrivacyData is called, so the states from that load reach
        // updateUI.
        viewModel.privacyData.observe(this, ::updateUI)

        // Only partner insurances need consent data. Other insurances get an enabled save button
        // at once, while for partners the button state is left to updateUI.
        if (insuranceCardData?.isPartner == true) {
            viewModel.loadPrivacyData(
                isSubAccountRelated(),
                insuranceCardData?.insuranceId
            )
        } else {
            binding.saveButton.isVisible = true
            binding.saveButton.isEnabled = true
        }
    }

    fun updateUI(privacyState: PrivacyDataState) {
        when (privacyState) {
            is PrivacyDataState.Error -> {
                // On an error the failure is logged, a toast is shown and the screen is left
                // without saving.
                logThrowable(privacyState.throwable)
                toast(R.string.something_wrong)
                onBackPressed()
            }
            is PrivacyDataState.Loading -> binding.saveButton.isEnabled = false
            is PrivacyDataState.ShowAgbCheckBox -> showAGBCheckbox(
                privacyState.data.acceptanceUrl,
                privacyState.data.participationUrl
            )
            is PrivacyDataState.ShowDataCheckBox -> showDataCheckbox(privacyState.data.transmissionUrl)
            is PrivacyDataState.DontShowCheckBox -> {
                // No consent is required here, so saving is allowed straight away.
                binding.saveButton.isEnabled = true

                // The save click is swapped for the opt-in dialog; its result returns through
                // onStandardCareSelected or onPremiumConsentGiven.
                if (privacyState.isPremiumPublicInsurance) {
                    binding.saveButton.setOnClickListener {
                        showPremiumOptInOutConsentDialog(
                            acceptanceUrl = privacyState.acceptanceUrl,
                            participationUrl = privacyState.participationUrl
                        )
                    }
                }
            }
        }
    }

    private fun showPremiumOptInOutConsentDialog(
        acceptanceUrl: String?,
        participationUrl: String?,
    ) {
        // The dialog reads the URLs under these keys; null values are stored as they are.
        val bundle = Bundle()
        bundle.putString("acceptanceUrl", acceptanceUrl)
        bundle.putString("participationUrl", participationUrl)
        PremiumBenefitsOptInDialogFragment.show(
            supportFragmentManager,
            bundle
        )
    }

    private fun showAGBCheckbox(acceptanceUrl: String, participationUrl: String) {

        val str: String
        // Sub-accounts get different confirmation wording; the linked part is the same.
        if (isSubAccountRelated())
            str = getString(R.string.subaccount_confirm_participation)
        else
            str = getString(R.string.add_insurance_participation_agb_text)


        val participationText = SpannableStringBuilder(str)
        // The lambda opens participationUrl in a web view titled with the same link text.
        beautifyLinkText(
            this,
            participationText,
            this@InsurantStatusCameraReadOutActivity.getString(R.string.participation_text)
        ) {
            openWebViewWith(
                this,
                this@InsurantStatusCameraReadOutActivity.getString(R.string.participation_text),
                participationUrl
            )
        }

        //secondary
        val secondaryStr = getString(R.string.add_insurance_participation_agb_text_secondary)

        val acceptanceText = SpannableStringBuilder(secondaryStr)
        // The secondary text links to acceptanceUrl, crossed over from the participation link
        // above.
        beautifyLinkText(
            this,
            acceptanceText,
            getString(R.string.participation_text_secondary)
        ) {
            openWebViewWith(
                this,
                this@InsurantStatusCameraReadOutActivity.getString(R.string.participation_text_secondary),
                acceptanceUrl
            )
        }

        // A tap resets the checkbox tint to initialColorsList.
        binding.agbCheckBox.setOnClickListener {
            (it as AppCompatCheckBox).buttonTintList = initialColorsList
        }

        binding.agbCheckBoxSecondary.setOnClickListener {
            (it as AppCompatCheckBox).buttonTintList = initialColorsList
        }

        // Any change to either box re-evaluates the save button.
        binding.agbCheckBox.setOnCheckedChangeListener { _, _ ->
            checkIfButtonShouldBeEnabled()
        }
        binding.agbCheckBoxSecondary.setOnCheckedChangeListener { _, _ ->
            checkIfButtonShouldBeEnabled()
        }
        // Clickable spans in these texts only respond to taps with LinkMovementMethod set.
        binding.agbTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.agbCheckBoxSecondaryTextView.movementMethod = LinkMovementMethod.getInstance()

        binding.agbTextView.text = participationText
        binding.agbCheckBoxSecondaryTextView.text = acceptanceText

        // Making these layouts visible is what makes checkIfButtonShouldBeEnabled demand their
        // checkboxes.
        show(binding.agbLayout, binding.agbLayoutSecondaryPart)

        //another option text
        val anotherOptionString = getString(R.string.text_premium_insurance_another_option)
        val anotherOptionText = SpannableStringBuilder(anotherOptionString)

        beautifyLinkTextUnderScore(
            this,
            anotherOptionText,
            getString(R.string.text_premium_insurance_another_option_part)
        ) {

        }

        // Logs the event, then builds the bottom sheet with the logo, or "" when none was passed.
        binding.textViewPremiumAnotherOptionCamera.setOnClickListener {
            trackMixpanel("standard_benefits_viewed")
            PremiumServiceWithoutFeaturesBottomSheetDialog
                .newInstance(this, insuranceLogo?:"")

        }

        binding.textViewPremiumAnotherOptionCamera.text = anotherOptionText
        binding.textViewPremiumAnotherOptionCamera.isVisible = true

        //info card
        binding.cardViewPremiumInformationCamera.isVisible = true
    }

    /**
     * Shown for the data-release consent; the link opens transmissionUrl.
     */
    private fun showDataCheckbox(transmissionUrl: String) {
        val acceptText =
            SpannableStringBuilder(getString(R.string.subaccount_confirm_data))
        beautifyLinkText(this, acceptText, getString(R.string.subaccount_data_release)) {
            openWebViewWith(
                this,
                getString(R.string.subaccount_data_release),
                transmissionUrl
            )
        }

        binding.legalDataCheckBox.setOnCheckedChangeListener { _, _ ->
            checkIfButtonShouldBeEnabled()
        }
        binding.legalDataCheckBoxTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.legalDataCheckBoxTextView.text = acceptText
        // Once securityLayout is visible, legalDataCheckBox must be checked before saving.
        show(binding.securityLayout)
    }


    /**
     * Each section counts as satisfied when hidden or checked. Example: agbLayout visible and
     * checked, secondary part visible but unchecked, security hidden gives true && false && true,
     * so the button stays disabled.
     */
    private fun checkIfButtonShouldBeEnabled() {
        binding.saveButton.isEnabled =
            (!binding.agbLayout.isVisible || (binding.agbLayout.isVisible && binding.agbCheckBox.isChecked))
                    && (!binding.agbLayoutSecondaryPart.isVisible || (binding.agbLayoutSecondaryPart.isVisible && binding.agbCheckBoxSecondary.isChecked))
                    && (!binding.securityLayout.isVisible || (binding.securityLayout.isVisible && binding.legalDataCheckBox.isChecked))
    }


    /**
     * The default is the logged-in id, so a missing mUserId extra gives false. Example: logged-in
     * 7, extra 12 gives true.
     */
    private fun isSubAccountRelated(): Boolean {
        val userId = sharedPreferencesService.userId()
        return intent.getIntExtra("mUserId", userId) != userId
    }

    /**
     * Dialog callback: the user keeps standard care.
     */
    override fun onStandardCareSelected() {
        finishCameraReadout(optedForPremiumBenefits = false)
    }

    /**
     * Dialog callback: the user consented to premium benefits.
     */
    override fun onPremiumConsentGiven() {
        finishCameraReadout(optedForPremiumBenefits = true)
    }

    /**
     * null means no premium choice was made; the optedForPremiumBenefits extra is then left out.
     */
    private fun finishCameraReadout(optedForPremiumBenefits: Boolean? = null) {
        val intent = Intent(this, FinalizeCameraReadOutActivity::class.java)

        // All incoming extras are copied first, so the insuranceCardData put below overwrites the
        // original one.
        this.intent.extras?.let { intent.putExtras(it) }

        // Family member maps to 2 and member to 1; any other id, including pensioner or no
        // selection (-1), maps to 3.
        val membershipType = when (binding.insurantStatus.checkedRadioButtonId) {
            R.id.familyMember -> 2
            R.id.member -> 1
            else -> 3
        }

        insuranceCardData?.membershipType = membershipType

        intent.putExtra("insuranceCardData", insuranceCardData)

        if (optedForPremiumBenefits != null) {
            intent.putExtra("optedForPremiumBenefits", optedForPremiumBenefits)
        }

        startActivity(intent)
        // Finishing removes this screen, so back from the finalize screen skips it.
        finish()
    }

}
