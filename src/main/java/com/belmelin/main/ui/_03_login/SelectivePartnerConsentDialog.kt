/*
 * Shows a bottom-sheet consent step for one insurance provider, where two checkboxes must both be
 * ticked before the user can continue. The companion's newInstance passes in services, a flag and
 * the provider through the secondary constructor, shows the sheet and makes it non-cancelable.
 * When the view is created the provider is selected in the view model. While resumed, the sheet
 * listens to that provider's remote config and rebuilds its link texts so the policy links open
 * the config's URLs. Continuing records tracking, stores a guest state, closes the sheet and
 * restarts into the main activity, while the back button only closes the sheet.
 */
package com.belmelin.main.ui._03_login

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.DialogFragmentSelectivePartnerConsentBinding
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.data._02_people.users.account_model.GuestState
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfig
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.extensions.blankSubscription
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.extensions.userTrackingParams
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._10_help.beautifyLinkText
import com.belmelin.main.ui._10_help.beautifyLinkTextUnderScore
import com.belmelin.main.ui._10_help.openWebViewWith
import com.belmelin.main.viewModels.AddInsuranceViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectivePartnerConsentDialog() : Hilt_SelectivePartnerConsentDialog() {

    /**
     * These four fields are set only by the secondary constructor, so a sheet built through the
     * empty constructor has none of them.
     */
    private lateinit var trackingService: ITrackingService
    private lateinit var sharedPreferencesService: ISharedPreferencesService
    private var isBack = false
    private lateinit var insuranceProvider: InsuranceProvider

    /**
     * Chains to the empty constructor so the fragment still has a no-arg constructor, then copies
     * every argument into its field.
     */
    constructor(
            trackingService: ITrackingService,
            sharedPreferencesService: ISharedPreferencesService,
            isBack: Boolean,
            insuranceProvider: InsuranceProvider
    ) : this() {
        this.trackingService = trackingService
        this.sharedPreferencesService = sharedPreferencesService
        this.isBack = isBack
        this.insuranceProvider = insuranceProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system re-creates the sheet without what it was built with (rotation, restored
        // process): it closes.
        if (savedInstanceState != null) dismiss()
    }

    private val binding: DialogFragmentSelectivePartnerConsentBinding by viewBinding(DialogFragmentSelectivePartnerConsentBinding::bind)

    /**
     * Base event parameters, which onCreateDialog extends with user and provider values; both
     * tracking events send this same map.
     */
    private val trackingParams = mutableMapOf<String, String>(
            "source" to "selective_consent_modal"
    )

    private val viewModel: AddInsuranceViewModel by viewModels()

    private var remoteConfigSubscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_selective_partner_consent, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // putAll overwrites existing keys, so creating the dialog again refreshes values rather
        // than adding duplicates.
        trackingParams.putAll(userTrackingParams(sharedPreferencesService))
        // A provider without a name is tracked with an empty ins_name.
        trackingParams["ins_name"] = insuranceProvider.name ?: ""
        // A bottom sheet with the transparent style is built when a context is attached; otherwise
        // the default dialog is used.
        val dialog = context?.let {
            BottomSheetDialog(it, R.style.BottomSheetDialogWithTransparentBackground)
        } ?: super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Selects the provider in the view model, which feeds the
            // selectedInsuranceRemoteConfig stream observed in onResume.
            viewModel.selectInsurance(insuranceProvider.id).blankSubscription(this)
        }
        setOnClickListeners()
        // The first build runs with no remote config, so the policy links get an empty URL until a
        // config arrives.
        setLinks()
    }

    override fun onResume() {
        super.onResume()
        // Dispose the old subscription before replacing it, so repeated resumes never leave two
        // subscriptions updating the texts.
        remoteConfigSubscription?.dispose()
        // Each emitted config rebuilds all the link texts; errors are only logged, and the texts
        // keep their last state.
        remoteConfigSubscription = viewModel.selectedInsuranceRemoteConfig
                .prepare()
                .subscribe({ setLinks(it) }, { logThrowable(it) })

    }

    override fun onPause() {
        // Pairs with onResume, so config updates reach the views only while the sheet is resumed.
        remoteConfigSubscription?.dispose()
        super.onPause()
    }

    /**
     * Every call builds all three texts again from their string resources; a null config gives the
     * policy links an empty URL.
     */
    private fun setLinks(remoteConfig: RemoteConfig? = null) {
        // Another option text
        val htmlTextAnotherOptionFull = getString(R.string.text_premium_insurance_another_option)
        val builderTextAnotherOptionFull = SpannableStringBuilder(htmlTextAnotherOptionFull)
        beautifyLinkTextUnderScore(
                context = requireContext(),
                builder = builderTextAnotherOptionFull,
                linkText = getString(R.string.text_premium_insurance_another_option_part)
        ) {

        }
        // The tap is handled on the whole text view, not on the styled span, so a tap anywhere on
        // it tracks the event and opens the fixed questionnaire page in a custom tab.
        binding.textViewPremiumAnotherOptionSelectivePartner.setOnClickListener {
            trackingService.trackMixpanelWithParams("onboarding_selective_regelversorgung", trackingParams)
            val openLink = CustomTabsIntent.Builder().build()
            openLink.launchUrl(requireContext(), Uri.parse("https://www.provider.example/fragebogen/selektiv/"))
        }
        binding.textViewPremiumAnotherOptionSelectivePartner.text = builderTextAnotherOptionFull


        //  agb text
        val htmlTextFull = getString(R.string.add_insurance_participation_agb_text)
        val builderTextFull = SpannableStringBuilder(htmlTextFull)
        // The click lambda captures this call's remoteConfig, so the most recent setLinks call
        // decides which URL opens.
        beautifyLinkText(
                context = requireContext(),
                builder = builderTextFull,
                linkText = getString(R.string.participation_text)
        ) {
            openWebViewWith(
                    context = requireContext(),
                    title = getString(R.string.participation_text),
                    rawUrl = remoteConfig?.participationUrl ?: ""
            )
        }

        //  agb text secondary
        val htmlTextFullSecondary = getString(R.string.add_insurance_participation_agb_text_secondary)
        val builderTextFullSecondary = SpannableStringBuilder(htmlTextFullSecondary)
        beautifyLinkText(
                context = requireContext(),
                builder = builderTextFullSecondary,
                linkText = getString(R.string.participation_text_secondary)
        ) {
            openWebViewWith(
                    context = requireContext(),
                    title = getString(R.string.participation_text_secondary),
                    rawUrl = remoteConfig?.acceptanceUrl ?: ""
            )
        }
        // LinkMovementMethod is what lets the clickable spans in these texts receive taps.
        binding.agbCheckBoxTextViewSelectivePartner.movementMethod = LinkMovementMethod.getInstance()
        binding.agbCheckBoxSecondaryTextViewSelectivePartner.movementMethod = LinkMovementMethod.getInstance()
        binding.agbCheckBoxTextViewSelectivePartner.text = builderTextFull
        binding.agbCheckBoxSecondaryTextViewSelectivePartner.text = builderTextFullSecondary
    }

    private fun setOnClickListeners() {
        // Either checkbox changing re-evaluates both, so the button is enabled only while both are
        // ticked.
        binding.agbCheckBoxSelectivePartner.setOnCheckedChangeListener { _, _ ->
            binding.buttonContinueSelectivePartner.isEnabled = checkButtonAvailable()
        }
        binding.agbCheckBoxSecondarySelectivePartner.setOnCheckedChangeListener { _, _ ->
            binding.buttonContinueSelectivePartner.isEnabled = checkButtonAvailable()
        }
        binding.buttonContinueSelectivePartner.setOnClickListener {
            // Checked again on click, so the consent is only stored while both boxes are ticked.
            if (!checkButtonAvailable()) return@setOnClickListener
            trackingService.trackMixpanelWithParams("onboarding_selective_consent_given", trackingParams)
            // The consent state is stored before the sheet closes and the main activity is
            // restarted.
            sharedPreferencesService.setUserStateInfo(GuestState.BAVARIA_PKV_OR_SELECTIVE_CONSENT.validator)
            // Allows state loss so the dismissal does not throw if the host's state has already
            // been saved.
            dismissAllowingStateLoss()
            requireActivity().cleanStart(MainActivity::class.java)
        }
        binding.buttonBack.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns true only when both boxes are ticked, and restyles the button as a side effect. For
     * example, with only the first box ticked the button gets the light gray tint, is not
     * clickable, and the result is false.
     */
    private fun checkButtonAvailable(): Boolean {
        return if ((binding.agbCheckBoxSelectivePartner.isChecked && binding.agbCheckBoxSecondarySelectivePartner.isChecked)) {
            binding.buttonContinueSelectivePartner.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.sea_extended_500)
            binding.buttonContinueSelectivePartner.isClickable = true
            true
        } else {
            binding.buttonContinueSelectivePartner.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.grayVeryLight)
            binding.buttonContinueSelectivePartner.isClickable = false
            false
        }
    }

    companion object {
        fun newInstance(
                supportFragmentManager: FragmentManager,
                trackingService: ITrackingService,
                sharedPreferencesService: ISharedPreferencesService,
                isBack: Boolean,
                insuranceProvider: InsuranceProvider
        ) {
            val fragment = SelectivePartnerConsentDialog(
                    trackingService = trackingService,
                    sharedPreferencesService = sharedPreferencesService,
                    isBack = isBack,
                    insuranceProvider = insuranceProvider
            )
            // Shown under a fixed tag; non-cancelable is set right after, so back presses and
            // outside taps do not close the sheet and only its buttons do.
            fragment.show(supportFragmentManager, "SelectivePartnerConsentDialog")
            fragment.isCancelable = false
        }
    }
}
