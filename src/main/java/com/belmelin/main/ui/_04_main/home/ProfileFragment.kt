/*
 * Renders the profile tab in one of three modes: a regular signed-in user, a signed-in user with
 * the Bayern layout, or an anonymous user. onViewCreated sets the fixed sections and, for
 * signed-in users, starts watching the shared document list state. Each onStart calls
 * checkUserAuthentication, which drops and re-adds the LiveData observers and fires the matching
 * fetches; each observer callback then fills one part of the screen, such as the premium banner,
 * header, legal links or click listeners. legalLinksData stores the remote config and insurance
 * provider in fields that setLegalLinks and its click handlers read later. The fragment is also
 * the consent dialog's listener and reloads documents when that dialog closes.
 */
package com.belmelin.main.ui._04_main.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.insurance.InsuranceType
import com.belmelin.main.TcCmpManager
import com.belmelin.main.databinding.FragmentProfileBinding
import com.belmelin.main.documentation_tab.view.DocumentationPermissionDialogFragment
import com.belmelin.main.documentation_tab.viewmodel.DocumentListViewModel
import com.belmelin.main.documentation_tab.viewstate.DocumentListViewState
import com.belmelin.main.shared.createPremiumAvatar
import com.belmelin.main.shared.createRegularAvatar
import com.belmelin.main.shared.getAvatar
import com.belmelin.main.shared.isConnected
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfig
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.getWebViewUrl
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.longToast
import com.belmelin.main.shared.extensions.openPdf
import com.belmelin.main.shared.extensions.openWebViewWithUrl
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.extensions.userTrackingParams
import com.belmelin.main.ui._04_main.profile.ProfileActivity
import com.belmelin.main.ui._12_webviews.AuthWebViewActivity
import com.belmelin.main.ui._12_webviews.TabbedWebViewActivity
import com.belmelin.main.ui._12_webviews.WebViewActivity
import com.belmelin.main.ui._14_family_management.sub_account.CreateSubAccountActivity
import com.belmelin.main.ui._98_settings.SettingsActivity
import com.belmelin.main.ui._98_settings.SupportActivity
import com.belmelin.main.viewModels.ProfileFragmentViewModel
import com.belmelin.main.viewModels.viewState.PreferencesViewState
import com.belmelin.main.viewModels.viewState.ProfileViewState
import com.belmelin.main.worker.UpdatePatientWorker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Fragment for the profile tab. Its screen state comes from two view models, one owned by the
 * fragment and one shared with the activity.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile), DocumentationPermissionDialogFragment.DocumentPermissionListener {

    /**
     * Binds the layout inflated in onCreateView with the generated bind method, so binding is only
     * usable while the fragment's view exists.
     */
    private val binding by viewBinding(FragmentProfileBinding::bind)

    /**
     * Scoped to this fragment, so profile, insurance and legal link LiveData survive configuration
     * changes but not removal of the fragment.
     */
    private val viewModel: ProfileFragmentViewModel by viewModels()
    /**
     * Scoped to the host activity, so the document list state and fetchData results are shared
     * with other fragments of the same activity.
     */
    private val documentsViewModel: DocumentListViewModel by activityViewModels()

    /**
     * Null until legalLinksData emits. setLegalLinks reads it when called, so a stateInfo emission
     * that arrives first falls back to the default terms and privacy URLs.
     */
    private var configInfo: RemoteConfig? = null
    /**
     * Set together with configInfo from the same pair. Its name decides whether the privacy page
     * opens in the tabbed web view.
     */
    private var insuranceInfo: InsuranceProvider? = null

    /**
     * Handed to DocumentationPermissionDialogFragment so the dialog can report back to this
     * fragment through onDismissed.
     */
    lateinit var listener: DocumentationPermissionDialogFragment.DocumentPermissionListener

    override val titleRes: Int
        get() = R.string.profile_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before any view exists, so the documents consent click handler never reads an
        // uninitialised listener.
        listener = this
        // Needed so the framework calls onPrepareOptionsMenu, which hides the support action on
        // this tab.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the same layout passed to the constructor. attachToRoot is false because the
        // fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUiItems()
        // Anonymous users have no documents, so the fetch and the error collection are skipped for
        // them.
        if (sharedPreferencesService.userIsAuthenticated()) {
            setUpDocumentsViewModel()
        }
    }

    private fun setUpDocumentsViewModel() {
        documentsViewModel.fetchData()
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on the next
            // start. If uiState hands its current value to a new collector, a lingering error flag
            // shows the toast again after each return.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                documentsViewModel.uiState
                    .collect {
                        if (it.showErrorMessage) {
                            showErrorMessage()
                        }
                    }
            }
        }
    }

    private fun showErrorMessage() {
        requireContext().longToast(R.string.something_wrong)
    }

    private fun showAnonymousContent() {
        binding.apply {
            welcomeForAnonymousUserLayout.visibility = VISIBLE
            // Sign-up and login both open AuthWebViewActivity. Only the isSignUp extra tells them
            // apart, and login sends no extra.
            registerButton.setOnClickListener {
                trackingService.trackMixpanelWithParams(
                    "signup_started", mapOf("source" to "profile_tab"))
                start(AuthWebViewActivity::class.java) {
                    putBoolean("isSignUp", true)
                }
            }
            loginButton.setOnClickListener {
                trackingService.trackMixpanelWithParams(
                    "login_started", mapOf("source" to "profile_tab"))
                start(AuthWebViewActivity::class.java)
            }
        }
    }

    private fun hideAnonymousContent() {
        binding.welcomeForAnonymousUserLayout.visibility = GONE
    }

    override fun onStart() {
        super.onStart()
        binding.apply {
            // Refreshed on every start together with the authentication check, so coming back from
            // login or logout redraws the tab in the right mode.
            versionNumber.text = getString(R.string.version_format, "4.68.1")
        }
        checkUserAuthentication()
    }

    /**
     * The state argument is not read. Both URLs are captured once per call, while insuranceInfo
     * and configInfo.insurancePsUrl are read only when the settings link is tapped.
     */
    private fun setLegalLinks(state: String) {
        val tOSUrl = configInfo?.tosUrl ?: "https://www.health-portal.example/wp-content/uploads/Nutzungsbedingung-Patienten.pdf"
        val psUrl = configInfo?.psUrl ?: "https://www.health-portal.example/datenschutz/"

        binding.apply {
            agb.setOnClickListener {
                trackMixpanel("AGB_show")
                openPdf(requireContext(), tOSUrl)
            }
            einstellungen.setOnClickListener {
                trackMixpanel("data_protection_settings_show")
                // A missing insurance name or insurance privacy URL collapses to "", which makes
                // openInsuranceWebViewWithUrl pick the plain WebViewActivity.
                openInsuranceWebViewWithUrl(psUrl, getString(R.string.data_privacy), insuranceInfo?.name ?: "", configInfo?.insurancePsUrl ?: "", false)
            }
        }
    }

    private fun setUserPreferences(preferencesState: PreferencesViewState) {
        // Loading and data states change nothing here. Only an error hides the tracking spinner
        // and reports a generic failure.
        when (preferencesState) {
            is PreferencesViewState.LoadingState -> {}
            is PreferencesViewState.ShowData -> {}
            is PreferencesViewState.Error -> {
                hide(binding.trackingProgress)
                toast(getString(R.string.something_wrong))
            }
        }
    }

    /**
     * Called without a pair on the anonymous path, so every URL below falls back to its built-in
     * default and both cached fields are reset to null.
     */
    private fun setLegalLinksClickListeners(pair: Pair<RemoteConfig, InsuranceProvider>? = null) {
        val config = pair?.first
        insuranceInfo = pair?.second
        configInfo = pair?.first
        binding.apply {
            impressum.setOnClickListener {
                trackMixpanel("imprint_show")
                openWebViewWithUrl(
                    getWebViewUrl(requireContext(), config?.legalNoticeUrl ?: "https://www.health-portal.example/impressum/"),
                    getString(R.string.legalNotice), false
                )
            }
            einwilligung.setOnClickListener {
                trackMixpanel("data_protection_agreement_show")
                openPdf(requireContext(), "https://www.health-portal.example/wp-content/uploads/Datenschutz-Einwilligung_Patient.pdf")
            }

            furtherInfo.setOnClickListener {
                trackMixpanel("disclaimer_loggedin_checked")
                start(FurtherLegalInfoActivity::class.java)
            }

            trackingLayout.setOnClickListener {
                // Skips the consent screen while the host activity is finishing or destroyed,
                // since it needs a live activity to show on.
                if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
                    TcCmpManager.showConsent(requireActivity())
                }
            }
        }
        // Runs after every legal links update, including the anonymous path, and uses whatever
        // user id is stored in preferences.
        viewModel.fetchAddressInformation(sharedPreferencesService.userId())
    }

    private fun setPartnerInsuranceState(pair: Pair<com.belmelin.domain.entity.insurance.InsuranceProvider?, Boolean>) {
        // The premium banner needs both the flag and a provider. For example, (provider, false) or
        // (null, true) both hide all three premium views.
        val (ins, state) = pair
        if (state && ins != null) {
            // A null logo becomes "", which makes showPremium hide the logo view. The PRIVATE
            // insurance type selects the private wording in the premium sheet.
            showPremium(ins.logo ?: "", ins.type == InsuranceType.PRIVATE)
            binding.declarationOfParticipationInPremiumContract.apply {
                visibility = VISIBLE
                setOnClickListener {
                    openWebViewWithUrl(
                        ins.participationUrl ?: "",
                        getString(R.string.declaration_of_participation_in_premium_contract)
                    )
                }
            }
        } else {
            binding.apply {
                declarationOfParticipationInPremiumContract.visibility = GONE
                premiumIcon.visibility = GONE
                premiumElement.visibility = GONE
            }
        }
    }


    private fun setProfileInfoData(profileViewState: ProfileViewState) {
        // The skeleton is cleared first so every state except loading shows the real header.
        // Loading turns the skeleton back on straight away.
        binding.childHeaderSkeleton.showOriginal()
        when (profileViewState) {
            is ProfileViewState.LoadingState -> {
                binding.childHeaderSkeleton.showSkeleton()
            }
            is ProfileViewState.ShowData -> {
                binding.addChildHeader.userNameTextView.text = profileViewState.account.displayNameTitleless()
                // The premium avatar frame follows the same partner-insured flag that the view
                // state reports for the header.
                setAvatar(profileViewState.gender, profileViewState.isPartnerInsured)
            }
            is ProfileViewState.Error -> {
                toast(getString(R.string.something_wrong))
            }
            else -> { }
        }
    }

    /**
     * Receives -1 for anonymous users. That value is passed on unchanged as accountKey when the
     * personal data card is tapped.
     */
    private fun setClickListeners(userId: Int) {
        binding.apply {
            logout.setOnClickListener { logoutPopUp() }
            addChildHeader.addChild.setOnClickListener {
                start(CreateSubAccountActivity::class.java)
            }
            personalDataCard.setOnClickListener {
                trackMixpanel("show_personal_data")
                start(ProfileActivity::class.java) {
                    putInt("accountKey", userId)
                }
            }
            settingsCard.setOnClickListener {
                trackMixpanel("settings_show")
                start(SettingsActivity::class.java)
            }
            faqCard.setOnClickListener {
                trackMixpanel("faq_show")
                openWebViewWithUrl(
                    getString(R.string.faq_url),
                    getString(R.string.faq_title)
                )
            }
            supportCard.setOnClickListener {
                trackMixpanel("support_show")
                start(SupportActivity::class.java)
            }
            documentsConsent.setOnClickListener {
                // trackingParams lives in the companion object, so keys added here stay and are
                // shared across fragment instances. Later clicks overwrite the same keys instead
                // of clearing the map.
                trackingParams.putAll(userTrackingParams(sharedPreferencesService))
                trackMixpanelWithParams("documents_consent_opened", trackingParams)
                // Both consent flags are read from the shared document state at tap time. The cast
                // assumes uiState currently holds a DocumentListViewState.
                DocumentationPermissionDialogFragment.newInstance(
                    (documentsViewModel.uiState.value as DocumentListViewState).showFutureDocumentation,
                    (documentsViewModel.uiState.value as DocumentListViewState).showPastDocumentation,
                    sharedPreferencesService, trackingService, listener
                ).show(parentFragmentManager, DocumentationPermissionDialogFragment.TAG)
            }
        }
    }

    private fun setInsuranceName(insuranceName: String?) {
        // A null or empty name leaves whatever text the header already shows.
        if(!insuranceName.isNullOrEmpty()){
            binding.addChildHeader.insuranceName.text = insuranceName
        }
    }

    private fun setAvatar(gender: Int?, partnerInsured: Boolean) {
        // Always the adult avatar for the given gender. Only the frame differs between premium and
        // regular users.
        val originalDrawable = getAvatar(requireContext(), gender = gender, isAdult = true)
        val circularDrawable = if (partnerInsured) {
            createPremiumAvatar(requireContext(), originalDrawable)
        } else {
            createRegularAvatar(originalDrawable)
        }
        binding.addChildHeader.profileImage.setImageBitmap(circularDrawable)
    }

    private fun showPremium(logo: String, isPrivate: Boolean) {
        binding.premiumIcon.visibility = VISIBLE
        binding.premiumElement.visibility = VISIBLE
        binding.premiumShowButton.setOnClickListener {
            trackMixpanel("premium_details_profile_viewed")
            PremiumServiceDescriptionBottomSheetDialog.newInstance(requireActivity(), logo, isPrivate)
        }
        // Any exception from loading the logo or from the automatic click hides the logo and is
        // logged, so the rest of the premium section stays visible.
        try {
            if (logo.isEmpty()) {
                binding.premiumInsuranceLogo.visibility = GONE
            } else {
                binding.premiumInsuranceLogo.visibility = VISIBLE
                binding.premiumInsuranceLogo.load(logo, requireContext().getAuthenticatedImageLoader())
            }

            // The openSelective argument is never cleared here, so the premium details open
            // automatically on every call while it is true, for example after each restart that
            // re-delivers the insurance state.
            if (arguments?.getBoolean("openSelective", false) == true) {
                binding.premiumShowButton.performClick()
            }
        } catch (ex: Exception) {
            binding.premiumInsuranceLogo.visibility = GONE
            logThrowable(ex)
        }
    }

    private fun openInsuranceWebViewWithUrl(
        url: String,
        title: String,
        insuranceName: String?,
        insuranceUrl: String?,
        isRedirectAgain: Boolean
    ) {
        // The tabbed view is chosen only when both insurance values are non-empty. For example,
        // name "X" with url "" opens WebViewActivity, while name "X" with a url opens
        // TabbedWebViewActivity.
        val intent = Intent(activity, if (insuranceUrl.isNullOrEmpty() || insuranceName.isNullOrEmpty()) WebViewActivity::class.java else TabbedWebViewActivity::class.java)
        intent.apply {
            putExtra("title", title)
            putExtra("url", getWebViewUrl(requireContext(), url))
            putExtra("insurance_name", insuranceName)
            // A null insurance URL stays null as an extra. A non-null one, even an empty one, is
            // passed through getWebViewUrl like the main URL.
            putExtra("insurance_url", insuranceUrl?.let { getWebViewUrl(requireContext(), it) })
            putExtra("isRedirectAgain", isRedirectAgain)
        }
        startActivity(intent)
    }

    private fun logoutPopUp() {
        trackMixpanel("user_logout_started")
        requireContext().showSimpleDialog(
            R.string.logout, R.string.logout_body,
            R.string.yes, {
                // Connectivity is checked when the user confirms, not when the dialog opens, so a
                // connection lost meanwhile still gets the network error toast.
                if (isConnected(requireContext())) {
                    viewModel.logOut(requireActivity())
                } else {
                    toast(R.string.check_network_connection_error)
                }
            }, R.string.no, true
        )
    }

    private fun checkUserAuthentication() {
        // Observers are removed first because this runs on every onStart. Re-observing without
        // removing would stack duplicate callbacks for the same owner.
        viewModel.insuranceProviderStatusData.removeObservers(this)
        viewModel.insuranceNameData.removeObservers(this)
        viewModel.profileInfoData.removeObservers(this)
        viewModel.legalLinksData.removeObservers(this)
        viewModel.userPreferencesData.removeObservers(this)
        viewModel.userIdData.removeObservers(this)
        viewModel.stateInfo.removeObservers(this)
        if (sharedPreferencesService.userIsAuthenticated() && !sharedPreferencesService.isBayernLayout()) {
            UpdatePatientWorker.attach(requireContext())
            // Each observer is attached before its fetch so the result reaches its callback.
            // LiveData also re-delivers the latest value on attach, so cached data renders at
            // once.
            viewModel.insuranceProviderStatusData.observe(this, ::setPartnerInsuranceState)
            viewModel.insuranceNameData.observe(this, ::setInsuranceName)
            viewModel.fetchPartnerInsuranceStatus()
            viewModel.profileInfoData.observe(this, ::setProfileInfoData)
            viewModel.loadProfileInfo()
            viewModel.legalLinksData.observe(this, ::setLegalLinksClickListeners)
            viewModel.fetchLegalLinks()
            viewModel.userPreferencesData.observe(this, ::setUserPreferences)
            viewModel.fetchUserPreferences()
            viewModel.fetchTrackingState()
            viewModel.userIdData.observe(this, ::setClickListeners)
            viewModel.fetchUserId()
            viewModel.stateInfo.observe(this, ::setLegalLinks)
        } else if (sharedPreferencesService.isBayernLayout() && sharedPreferencesService.userIsAuthenticated()) {
            UpdatePatientWorker.attach(requireContext())
            viewModel.userPreferencesData.observe(this, ::setUserPreferences)
            viewModel.fetchUserPreferences()
            viewModel.legalLinksData.observe(this, ::setLegalLinksClickListeners)
            viewModel.stateInfo.observe(this, ::setLegalLinks)
            viewModel.userIdData.observe(this, ::setClickListeners)
            viewModel.fetchUserId()
            viewModel.fetchLegalLinks()
            viewModel.fetchTrackingState()
            viewModel.profileInfoData.observe(this, ::setProfileInfoData)
            viewModel.loadProfileInfo()
            binding.apply {
                registerButton.visibility = GONE
                containerLoginButton.visibility = GONE

                registerButton.visibility = GONE
                supportCard.visibility = GONE

                binding.documentsConsent.visibility = VISIBLE
                // Temporary users in the Bayern layout see the anonymous welcome section and get
                // no logout or profile header, although they count as authenticated.
                logout.visibility = if (sharedPreferencesService.isTemporaryUser()) GONE else VISIBLE
                binding.childHeaderSkeleton.visibility = if (sharedPreferencesService.isTemporaryUser()) GONE else VISIBLE
                welcomeForAnonymousUserLayout.visibility = if (sharedPreferencesService.isTemporaryUser()) VISIBLE else GONE

                settingsCard.visibility = GONE
            }
        } else {
            // Anonymous users get click listeners with no real account, the default legal links,
            // and only the preference and tracking fetches.
            setClickListeners(-1)
            viewModel.userPreferencesData.observe(this, ::setUserPreferences)
            setLegalLinks("")
            setLegalLinksClickListeners()
            viewModel.fetchTrackingState()
            viewModel.fetchUserPreferences()
            binding.apply {
                settingsCard.visibility = GONE
                supportCard.visibility = GONE
            }
        }
    }

    /**
     * Runs once per view creation. Temporary users are treated like anonymous users here, so the
     * personal settings and logout stay hidden.
     */
    private fun setUiItems() {
        if (sharedPreferencesService.userIsAuthenticated() && !sharedPreferencesService.isTemporaryUser()) {
            binding.containerPersonalSettings.visibility = VISIBLE
            hideAnonymousContent()
        } else {
            binding.apply {
                containerPersonalSettings.visibility = GONE
                childHeaderSkeleton.visibility = GONE
                logout.visibility = GONE
            }
            showAnonymousContent()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Support is hidden here because the tab has its own support card. Safe calls cover menus
        // that lack the item.
        menu.findItem(R.id.action_support)?.isVisible = false
    }

    override fun onDismissed() {
        // Reloads the documents after the consent dialog closes, so changed consent is reflected
        // in the shared document state.
        documentsViewModel.fetchData()
    }

    companion object {
        /**
         * Starts with source set to "profile" and is shared by all instances of this fragment. The
         * documents consent handler adds user keys to it.
         */
        private val trackingParams = mutableMapOf("source" to "profile")
    }
}
