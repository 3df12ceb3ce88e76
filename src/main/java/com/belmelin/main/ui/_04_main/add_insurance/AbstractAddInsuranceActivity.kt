/*
 * Base screen for adding an insurance: subclasses supply the layout, the views, input validation
 * and the update call, and this class wires the save and skip buttons. It also starts loading the
 * insurance list and partnerships, plus the user's current insurance when none was passed in. On
 * each resume it subscribes to the selected insurance's remote config, and after a delay it uses
 * the chosen provider to decide which consent checkboxes and premium information to reveal.
 * Skipping first removes any initial insurance membership through the view model. It then opens
 * the appointment web view, the main screen or the profile screen.
 */
package com.belmelin.main.ui._04_main.add_insurance

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.states
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfig
import com.belmelin.main.shared.extensions.blankSubscription
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.getFromIOThread
import com.belmelin.main.shared.extensions.isHttpErrorWithCode
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.openWebViewWithUrl
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.ui.BaseActivity
import com.belmelin.main.ui._01_start.LoadingActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._04_main.home.PremiumServiceWithoutFeaturesBottomSheetDialog
import com.belmelin.main.ui._04_main.profile.ProfileActivity
import com.belmelin.main.ui._10_help.beautifyLinkText
import com.belmelin.main.ui._10_help.beautifyLinkTextUnderScore
import com.belmelin.main.ui._10_help.openWebViewWith
import com.belmelin.main.ui._98_settings.SupportActivity
import com.belmelin.main.viewModels.AddInsuranceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses must return the same view instances on every call, since listeners, texts and
 * visibility are set through these getters at different times.
 */
abstract class AbstractAddInsuranceActivity(trackingTag: String) : BaseActivity(trackingTag) {

    protected val viewModel by viewModels<AddInsuranceViewModel>()
    /**
     * Stays -1 until onCreate reads it from the intent, so subclasses should not rely on it before
     * super.onCreate returns.
     */
    protected var accountId = -1
        private set

    abstract fun contentLayout(): View
    abstract fun saveButton(): View
    abstract fun skipButton(): View
    abstract fun isUserInputValid(): Boolean
    abstract fun updateInsurance()

    /**
     * Applied as the button tint of a consent checkbox each time that checkbox is clicked; every
     * entry uses sea1, so the tint is the same in each state listed in states.
     */
    private lateinit var initialColorsList: ColorStateList

    abstract fun agbLayout(): View

    abstract fun agbCheckBox(): AppCompatCheckBox

    abstract fun agbTextView(): TextView

    abstract fun agbLayoutSecondary(): View

    abstract fun agbCheckBoxSecondary(): AppCompatCheckBox

    abstract fun agbTextViewSecondary(): TextView

    abstract fun premiumStandartUsageTextView(): TextView

    abstract fun legalTextView(): TextView
    abstract fun legalCheckBox(): AppCompatCheckBox
    abstract fun legalLayout(): View

    abstract fun premiumInformationCard(): CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before any of the view getters below are used.
        setContentView(contentLayout())

        initialColorsList = ColorStateList(
            states,
            intArrayOf(getColor(R.color.sea1), getColor(R.color.sea1))
        )

        // Falls back to the logged-in user when no "mUserId" extra is present, and is copied to
        // the view model before the fetches below start.
        accountId = intent.getIntExtra("mUserId", sharedPreferencesService.userId())
        viewModel.userId = accountId

        enableBack()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        // When validation fails nothing happens here, so any error display is left to
        // isUserInputValid.
        saveButton().setOnClickListener {
            if (isUserInputValid())
                updateInsurance()
        }

        // Defaults to true, so a caller that omits the extra gets a clean restart of MainActivity
        // on a non-standard skip.
        val startedFromMainScreen = intent.getBooleanExtra("startedFromMainScreen", true)
        skipButton().setOnClickListener {
            redirectToSkipProcess(startedFromMainScreen, false)
        }

        // Results are not used here; the subscriptions are added to subscriptions.
        subscriptions.add(viewModel.fetchInsurances().blankSubscription(this))
        subscriptions.add(viewModel.fetchActiveInsurancePartnerships().blankSubscription(this))

        // -1 means no insurance was preselected by the caller, and only then is the user's
        // existing insurance fetched.
        val insuranceId = intent.getIntExtra("selectedInsuranceKey", -1)
        if (insuranceId == -1) {
            subscriptions.add(viewModel.fetchMyInsurance().blankSubscription(this))
        }
    }

    /**
     * The standard path opens the no-account appointment URL in a web view and finishes this
     * screen. Any other path records an "ins_added" event with ins_type 3, then restarts at
     * MainActivity or opens ProfileActivity.
     */
    open fun skipInsuranceInput(startedFromMainScreen: Boolean, isFromStandart: Boolean) {
        if (isFromStandart) {
            val link = getString(R.string.text_url_belmelin_termin_without_account)
            openWebViewWithUrl(
                link,
                getString(R.string.text_appointment_without_registration),
                true
            )
            finish()
        } else {
            trackBraze("ins_added", mapOf("ins_type" to 3))
            if (startedFromMainScreen) {
                cleanStart(MainActivity::class.java)
            } else {
                start(ProfileActivity::class.java)
            }
        }
    }

    /**
     * A missing "mUserId" extra defaults to the active user id, giving false. For example, active
     * user 10 with extra 12 gives true.
     */
    fun isSubAccountRelated(): Boolean {
        val activeUserId = sharedPreferencesService.userId()
        val relatedSubaccountId = intent.getIntExtra("mUserId", activeUserId)
        return activeUserId != relatedSubaccountId
    }

    /**
     * HTTP 405 shows a non-dismissible dialog whose secondary button opens support; any other
     * error only shows a generic toast.
     */
    fun handleInsuranceUpdateError(throwable: Throwable) {
        when {
            throwable.isHttpErrorWithCode(405) -> {
                showSimpleDialog(
                    R.string.add_insurance_error_medical_case_attached_title,
                    R.string.add_insurance_error_medical_case_attached_text,
                    R.string.ok,
                    null,
                    R.string.contact_support_2,
                    false
                ) { start(SupportActivity::class.java) }
            }
            else -> toast(getString(R.string.something_wrong))
        }
    }

    override fun onResume() {
        super.onResume()

        // A new subscription is added on every resume, and prepareUi runs once for each remote
        // config emitted.
        subscriptions.add(
            viewModel.selectedInsuranceRemoteConfig
                .prepare()
                .subscribe({ prepareUi(it) }, { logThrowable(it) })
        )
    }

    /**
     * Each checkbox gets its own linked text. The main text links to gdvAgbUrl, and the secondary
     * text links to agbUrl.
     */
    private fun showAGBCheckbox(agbUrl: String, gdvAgbUrl: String) {
        val agbText = SpannableStringBuilder(
            getString(
                if (isSubAccountRelated()) {
                    R.string.subaccount_confirm_participation
                } else {
                    R.string.add_insurance_participation_agb_text
                }
            )
        )
        beautifyLinkText(
            this,
            agbText,
            getString(R.string.participation_text)
        ) {
            openWebViewWith(
                this,
                getString(R.string.participation_text),
                gdvAgbUrl
            )
        }

        val dataTransferAgreementText = SpannableStringBuilder(
            getString(
                R.string.add_insurance_participation_agb_text_secondary
            )
        )
        beautifyLinkText(
            this,
            dataTransferAgreementText,
            getString(R.string.participation_text_secondary)
        ) {
            openWebViewWith(
                this,
                getString(R.string.participation_text_secondary),
                agbUrl
            )
        }
        agbCheckBox().setOnClickListener {
            (it as AppCompatCheckBox).buttonTintList = initialColorsList
        }
        agbCheckBoxSecondary().setOnClickListener {
            (it as AppCompatCheckBox).buttonTintList = initialColorsList
        }
        // Without LinkMovementMethod the clickable spans added by beautifyLinkText would not react
        // to taps.
        agbTextView().movementMethod = LinkMovementMethod.getInstance()
        agbTextViewSecondary().movementMethod = LinkMovementMethod.getInstance()
        agbTextView().text = agbText
        agbTextViewSecondary().text = dataTransferAgreementText

        show(
            agbLayout(),
            agbLayoutSecondary()
        )
    }

    /**
     * Styles the linked phrase only for its look. Taps on the whole text view log
     * "standard_benefits_viewed" and build the bottom sheet with the provider logo, or an empty
     * string when the logo is null.
     */
    private fun showPremiumInformations(
        insuranceProviderLogo: String?,
        insuranceProviderPremium: Boolean?
    ) {

        val premiumStandartUsage = SpannableStringBuilder(
            getString(
                R.string.text_premium_insurance_another_option
            )
        )
        beautifyLinkTextUnderScore(
            this,
            premiumStandartUsage,
            getString(R.string.text_premium_insurance_another_option_part)
        ) {

            // void click listener. is never happened. Just for colorising
            // link event is in the textview setup

        }

        premiumStandartUsageTextView().apply {
            this.setOnClickListener {
                trackMixpanel("standard_benefits_viewed")
                PremiumServiceWithoutFeaturesBottomSheetDialog.newInstance(
                    this@AbstractAddInsuranceActivity,
                    insuranceProviderLogo ?: ""
                )
            }

            text = premiumStandartUsage
        }

        // Show and hide ui
        show(premiumInformationCard())
        show(premiumStandartUsageTextView())
        show(premiumInformationCard())
        // The skip button is hidden whenever premium information is shown.
        skipButton().visibility = View.GONE
    }

    /**
     * Only called for sub-account flows; it shows the data-release checkbox, and its link opens
     * transmissionUrl.
     */
    private fun showDataCheckbox(
        transmissionUrl: String
    ) {

        val checkboxText = getString(R.string.subaccount_confirm_data)
        val link = getString(R.string.subaccount_data_release)

        val legalTextStyled = SpannableStringBuilder(checkboxText)
        beautifyLinkText(
            this,
            legalTextStyled,
            link
        ) {
            openWebViewWith(
                this@AbstractAddInsuranceActivity,
                getString(R.string.subaccount_data_release),
                transmissionUrl
            )
        }

        legalCheckBox().setOnClickListener {
            (it as AppCompatCheckBox).buttonTintList = initialColorsList
        }

        legalTextView().movementMethod = LinkMovementMethod.getInstance()
        legalTextView().text = legalTextStyled

        show(
            legalLayout()
        )
    }

    /**
     * Runs on the main thread and waits 1000 ms before reading the selected provider. A null
     * provider counts as neither public nor selective. With isPrivate true and selective, it shows
     * premium info, AGB and the data checkbox. With isPrivate false and selective, it shows none
     * of them. A non-selective provider gets the checkboxes only.
     */
    private fun prepareUi(remoteConfig: RemoteConfig) {

        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            val isPublicInsurance = viewModel.selectedInsuranceProvider.value?.isPrivate == false
            val isSelectiveInsurance =
                viewModel.selectedInsuranceProvider.value?.isSelectiveInsurance == true

            if (isSelectiveInsurance && !isPublicInsurance) {
                // first is the provider logo and second the premium flag; null values fall back to
                // "" and false.
                viewModel.getInsuranceProviderData().run {
                    showPremiumInformations(
                        first ?: "",
                        second ?: false
                    )
                }
            }

            // This short pause separates the premium card from the checkbox setup that follows.
            delay(200)

            val agbUrl = remoteConfig.acceptanceUrl
            val gdvAgbUrl = remoteConfig.participationUrl
            // Both URLs must be present, or no AGB checkboxes are shown.
            if ((!isSelectiveInsurance || !isPublicInsurance) && (agbUrl != null && gdvAgbUrl != null)) {
                showAGBCheckbox(agbUrl ?: "", gdvAgbUrl ?: "")
            }

            if (!isSelectiveInsurance || !isPublicInsurance) {
                // A null or empty transmission URL skips the data checkbox; it is shown only when
                // isSubAccountRelated is true.
                remoteConfig.transmissionUrl.takeUnless { it.isNullOrEmpty() }?.let { mailUrl ->
                    if (isSubAccountRelated()) {
                        showDataCheckbox(mailUrl)
                    }
                }
            }
        }
    }

    /**
     * The standard path reuses the skip flow with startedFromMainScreen false. Otherwise a
     * sub-account flow restarts at MainActivity and the user's own flow restarts at
     * LoadingActivity.
     */
    open fun redirectToActivity(isFromStandart: Boolean) {
        if (isFromStandart) {
            redirectToSkipProcess(
                startedFromMainScreen = false, isFromStandart = true
            )
        } else {
            cleanStart(
                if (isSubAccountRelated()) MainActivity::class.java else LoadingActivity::class.java
            )
        }
    }

    /**
     * Removes the initial insurance's membership before skipping; when there is none, it skips
     * directly.
     */
    private fun redirectToSkipProcess(startedFromMainScreen: Boolean, isFromStandart: Boolean) {
        viewModel.initialInsurance?.let {
            subscriptions.add(
                viewModel.removeInsuranceMembership(it.id)
                    .getFromIOThread()
                    .subscribe({
                        // A 405 response code shows the attached-case dialog, where OK continues
                        // the skip and the dismiss button opens support; any other code continues
                        // straight away.
                        when (it.code()) {
                            405 -> {
                                showSimpleDialog(
                                    R.string.add_insurance_error_medical_case_attached_title,
                                    R.string.add_insurance_error_medical_case_attached_text,
                                    R.string.ok,
                                    mainAction = {
                                        skipInsuranceInput(startedFromMainScreen, isFromStandart)
                                    },
                                    dismissTitle = R.string.contact_support_2,
                                    isDismissible = false
                                ) { start(SupportActivity::class.java) }
                            }
                            else -> skipInsuranceInput(startedFromMainScreen, isFromStandart)
                        }
                    }, {
                        // An error carrying HTTP 405 still continues the skip. Any other failure
                        // shows a toast, logs at ERROR level and leaves the user on this screen.
                        when (it.isHttpErrorWithCode(405)) {
                            true -> {
                                skipInsuranceInput(startedFromMainScreen, isFromStandart)
                            }
                            else -> {
                                toast(getString(R.string.something_wrong))
                                logThrowable(it, Log.ERROR)
                            }
                        }
                    })
            )
        } ?: run { skipInsuranceInput(startedFromMainScreen, isFromStandart) }
    }
}
