/*
 * Hosts the app's main screen: a navigation host with a bottom bar whose menu and top-level tabs
 * depend on the patient state emitted by MainActivityViewModel. onCreate starts flows that rebuild
 * the bottom bar, show consent dialogs and react to logout, each active only while the activity is
 * started. onResume runs security checks, redirects and initial checks, then reads routing extras
 * from the current intent and removes each one once handled. onNewIntent replaces that intent so
 * the next onResume sees the new extras. Content card updates from Braze go to the view model and
 * are broadcast on EventBus, with a subscription held until onDestroy.
 */
package com.belmelin.main.ui._04_main.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.global.AppEvent
import com.belmelin.main.TcCmpManager
import com.belmelin.main.databinding.ActivityNewMainBinding
import com.belmelin.main.security.AppSecurityRepository
import com.belmelin.main.shared.data.ConsentManagerRequest
import com.belmelin.main.shared.data.TCEvents
import com.belmelin.main.shared.dismissRingingNotification
import com.belmelin.main.shared.extensions.application
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.openGooglePlayAppPage
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.extensions.startWithFlag
import com.belmelin.main.shared.redirectToUrlIfNeeded
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.ui._03_login.SetPinCodeActivity
import com.belmelin.main.ui._04_main.profile.ProfileActivity
import com.belmelin.main.ui._10_help.UpdateAcceptanceActivity
import com.belmelin.main.ui._98_settings.SupportActivity
import com.belmelin.main.viewModels.MainActivityViewModel
import com.belmelin.main.viewModels.viewState.MainActivityAction
import com.belmelin.main.worker.OtcUpdateWorker
import com.belmelin.main.worker.UpdateFaqsWorker
import com.belmelin.main.worker.UpdateInsuranceProviderCatalogueWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@AndroidEntryPoint
internal class MainActivity : Hilt_MainActivity(null) {
    /**
     * Not thread-safe because it is only touched on the main thread; the first access inflates the
     * layout, and setContentView in onCreate is that first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityNewMainBinding.inflate(layoutInflater) }
    /**
     * Injected by Hilt in super.onCreate, so it is only usable after that call.
     */
    @Inject lateinit var firebaseConfigService: FirebaseRemoteConfig

    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * Set in initBottomNavigation during onCreate; everything that reads it runs later, from the
     * patient-state flow or from navigation calls.
     */
    private lateinit var navController: NavController
    /**
     * Reassigned by every show*Navigation call and read right after in
     * updateBottomNavigationByState, so it always matches the menu that was just inflated.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    private var contentCardsUpdatedSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null
    /**
     * Keeps the tracking listener single: the patient-state flow can emit many times, but the
     * listener is attached on the first emission only.
     */
    private var destinationListenerAdded = false

    @Inject
    internal lateinit var appSecurityRepository: AppSecurityRepository

    /**
     * Each show*Navigation function pairs a menu with its top-level destinations, which get no up
     * arrow in the action bar. Here the four tabs are home, health, medicine and profile. The
     * fallback returns false, so a navigate-up with nothing to pop does not finish the activity.
     */
    private fun showDefaultNavigation() {
        binding.navigation.inflateMenu(R.menu.new_navigation)

        appBarConfiguration = AppBarConfiguration
            .Builder(
                setOf(
                    R.id.navigation_new_home,
                    R.id.navigation_new_health,
                    R.id.navigation_new_medicine,
                    R.id.navigation_new_profile,
                ),
            ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
    }

    /**
     * Same pattern as the default bar, but the second tab is the permission-consent screen instead
     * of health.
     */
    private fun showNavigationForPubliclyInsuredBavarians() {
        binding.navigation.inflateMenu(R.menu.kvb_navigation)

        appBarConfiguration = AppBarConfiguration
            .Builder(
                setOf(
                    R.id.navigation_new_home,
                    R.id.navigation_permission_consent,
                    R.id.navigation_new_medicine,
                    R.id.navigation_new_profile,
                ),
            )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
    }

    /**
     * Three tabs only, with no health or consent tab.
     */
    private fun showNavigationForTemporaryUsers() {
        binding.navigation.inflateMenu(R.menu.temporary_user_navigation)

        appBarConfiguration = AppBarConfiguration
            .Builder(
                setOf(
                    R.id.navigation_new_home,
                    R.id.navigation_new_medicine,
                    R.id.navigation_new_profile,
                ),
            )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
    }
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initBottomNavigation, because the NavHostFragment is created by
        // inflating this layout.
        setContentView(binding.root)
        setActivityTitle(getString(R.string.home_title))
        initBottomNavigation()
        trackDeviceData()
        setupContentCards()
        viewModel.action.observe(this, ::actOn)
        OtcUpdateWorker.attach(this)
        UpdateInsuranceProviderCatalogueWorker.attach(this)
        UpdateFaqsWorker.attach(this)

        // repeatOnLifecycle cancels the collector on stop and restarts it on start. The bottom bar
        // is then rebuilt from the latest patient state each time the screen becomes visible
        // again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.patientState.collect(::updateBottomNavigationByState)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.consentState.collect(::showOrHideConsentDialog)
            }
        }
        // On a cold start from an incoming-call intent the call is only tracked and its
        // notification dismissed; no tab change is forced here.
        if (intent.getStringExtra("ACTION_TYPE") == "RECEIVE_CALL") {
            handleIncomingCall(isRedirectedToHome = false)
        }
        // The stored consent strings are sent to the view model, which replies through
        // consentState, handled by showOrHideConsentDialog.
        val consentRequest = ConsentManagerRequest(
            TcCmpManager.getTcString(),
            TcCmpManager.getCmpString(),
            TcCmpManager.getPurposes(),
            TcCmpManager.getVendors(),
            TcCmpManager.getLastConsentRequest(),
        )
        viewModel.checkConsentState(consentRequest)
        lifecycleScope.launch {
            // collectLatest cancels handling of an earlier event if a new one arrives; only LogOut
            // does anything.
            viewModel.appEvent.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collectLatest { event ->
                when (event) {
                    is AppEvent.LogOut -> {
                        // The restart waits until the clear job completes, whether it succeeds or
                        // fails, so the new instance does not start with partly cleared data.
                        clearDataService.clearData().invokeOnCompletion { cleanStart(this@MainActivity::class.java) }
                    }

                    else -> {
                        // Nothing to do here
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The EventBus registration is paired with unregister in onStop, so the activity only gets
        // events while it is visible.
        EventBus.getDefault().register(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdated(event: TCEvents) {}

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun trackDeviceData() {
        viewModel.trackNotificationsEnabled(this)
    }

    /**
     * Lets hosted screens hide the bottom bar; GONE also gives its space back to the layout.
     */
    fun showBottomNavigation(show: Boolean) {
        binding.navigation.visibility = if (show) View.VISIBLE else View.GONE
    }
    private fun initBottomNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun updateBottomNavigationByState(state: MainActivityViewModel.PatientState) {
        // The old items are cleared first, because inflateMenu appends and would otherwise
        // duplicate tabs on each new emission. Any state not listed below leaves the menu empty.
        binding.navigation.menu.clear()
        when (state) {
            MainActivityViewModel.PatientState.GUEST -> showDefaultNavigation()
            MainActivityViewModel.PatientState.BAVARIAN_GUEST -> showNavigationForTemporaryUsers()
            MainActivityViewModel.PatientState.PUBLICLY_INSURED_BAVARIAN -> showNavigationForPubliclyInsuredBavarians()
            MainActivityViewModel.PatientState.DEFAULT -> {
                showDefaultNavigation()
            }

            else -> {}
        }

        if (!destinationListenerAdded) {
            destinationListenerAdded = true
            navController
                .addOnDestinationChangedListener { _, destination, _ ->
                    val screenName = when (destination.id) {
                        R.id.navigation_new_health -> {
                            "treatment_tab"
                        }

                        R.id.navigation_new_medicine -> {
                            "medications_tab"
                        }

                        R.id.navigation_new_profile -> {
                            "profile_tab"
                        }

                        else -> ""
                    }
                    if (screenName.isNotEmpty()) {
                        trackingService.trackMixpanel(screenName)
                    }
                }
        }
        // Runs after the matching show*Navigation call has set appBarConfiguration, and again on
        // each state change, so the action bar and bottom bar follow the new menu.
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navigation.setupWithNavController(navController)
    }
    /**
     * The activity is reused, so the call intent lands here instead of in onCreate, and the user
     * is sent back to the home tab.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getStringExtra("ACTION_TYPE") == "RECEIVE_CALL") {
            handleIncomingCall(isRedirectedToHome = true)
        }
        // Replaces the stored intent so that onResume, which runs after this, reads the new extras
        // instead of the old ones.
        setIntent(intent)
    }

    private fun handleIncomingCall(isRedirectedToHome: Boolean) {
        trackingService.trackMixpanel("videocall_accepted")
        dismissRingingNotification()
        if (isRedirectedToHome) {
            navigateToHomeTab()
        }
    }

    /**
     * A when expression. Each action either opens another activity or shows a dialog. The update
     * acceptance screen gets both URLs as extras.
     */
    private fun actOn(action: MainActivityAction) = when (action) {
        is MainActivityAction.ShowAbsentNameErrorDialog -> showAbsentNameErrorDialog()
        is MainActivityAction.ShowUnsupportedVersionModal -> showUnsupportedVersionModal()
        is MainActivityAction.ShowPinCodeSetup -> cleanStart(SetPinCodeActivity::class.java)
        is MainActivityAction.ShowUpdateAcceptance -> start(UpdateAcceptanceActivity::class.java) {
            putString("acceptanceUrl", action.acceptanceUrl)
            putString("psUrl", action.psUrl)
        }
    }

    @SuppressLint("HardwareIds")
    override fun onResume() {
        super.onResume()
        // Both checks run on every resume and can both show a dialog; each dialog's OK button
        // closes the activity.
        if (appSecurityRepository.deviceIsRooted()) {
            val message = getString(R.string.your_device_is_rooted)
            showSecurityWarningDialog(message, "jailbreak_detected")
        }

        if (appSecurityRepository.appIsBeingReverseEngineered()) {
            val message = getString(R.string.app_cannot_run_in_this_environment)
            showSecurityWarningDialog(message, "debugger_detected")
        }
        viewModel.enableNotifications()
        // Defaults to true, so the redirect check runs unless the intent explicitly disables it.
        if (intent.getBooleanExtra("isRedirectAgain", true)) {
            redirectToUrlIfNeeded(
                activity = this,
                sharedPreferencesService,
                campaignEventService = campaignService,
                application().mixpanel,
            )
        }
        viewModel.performInitialChecks()
        if (intent.getBooleanExtra("forceUpdateTreatments", false)) {
            // The extra is removed first, so the treatment refresh happens once per intent and not
            // on every later resume.
            intent.removeExtra("forceUpdateTreatments")
            // With no tab requested, the home tab routes again on the fetched treatment.
            val toHome = !intent.hasExtra("navigationFragmentToOpen")
            lifecycleScope.launch {
                viewModel.updateTreatments()
                if (toHome) navigateToHomeTab()
            }
        }
        // Values 1, 2 and 3 select the treatment, product and profile tabs, and the product detail
        // destination id opens that screen. The extra is removed after use so later resumes do not
        // navigate again. A missing extra gives -1, which matches none of them.
        val filter = intent.getIntExtra("navigationFragmentToOpen", -1)
        if (filter == 1) {
            navigateToTreatmentsTab()
            intent.removeExtra("navigationFragmentToOpen")
        } else if (filter == 2) {
            navigateToProductsTab()
            intent.removeExtra("navigationFragmentToOpen")
        } else if (filter == 3) {
            navigateToProfileTab(intent.getBooleanExtra("selectivePartner", false))
            intent.removeExtra("navigationFragmentToOpen")
        } else if (filter == R.id.navigation_otc_product_detail) {
            // The non-null assertion holds on this branch, because the destination id was just
            // read from these extras.
            navigateToProductDetail(intent.extras!!)
            intent.removeExtra("navigationFragmentToOpen")
        }

        // Sent again on every resume, so the login flag follows the current authentication state.
        val superProperties = JSONObject().apply {
            put(
                "isLoggedIn",
                sharedPreferencesService.userIsAuthenticated(),
            )
        }
        trackingService.setupSuperProps(superProperties)
    }

    private fun showSecurityWarningDialog(message: String, event: String) {
        trackingService.trackMixpanel(event)
        // Only the positive button closes the activity. Dismissing the dialog in another way
        // leaves it running.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.security_warning))
            .setMessage(message)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                finish()
            }.show()
    }

    private fun navigateToTreatmentsTab() {
        findNavController(R.id.navigationHostFragment).navigate(R.id.navigation_new_health)
        // Setting the selected item keeps the highlighted tab in line with the destination reached
        // through the nav controller; the other tab helpers follow the same rule.
        binding.navigation.selectedItemId = R.id.navigation_new_health
    }

    private fun navigateToProductsTab() {
        findNavController(R.id.navigationHostFragment).navigate(R.id.navigation_new_medicine)
        binding.navigation.selectedItemId = R.id.navigation_new_medicine
    }

    private fun navigateToProfileTab(openSelective: Boolean) {
        val args = Bundle()
        if (openSelective) {
            // The flag is put in the arguments only when true, so the profile screen gets an empty
            // bundle otherwise.
            args.putBoolean("openSelective", true)
        }
        findNavController(R.id.navigationHostFragment).navigate(R.id.navigation_new_profile, args)
        binding.navigation.selectedItemId = R.id.navigation_new_profile
    }

    /**
     * The whole intent extras bundle is passed as destination arguments, not just the product
     * fields.
     */
    private fun navigateToProductDetail(bundle: Bundle) {
        val navController = findNavController(R.id.navigationHostFragment)
        navController.navigate(R.id.navigation_otc_product_detail, bundle)
    }

    private fun navigateToHomeTab() {
        findNavController(R.id.navigationHostFragment).navigate(R.id.navigation_new_home)
        binding.navigation.selectedItemId = R.id.navigation_new_home
    }

    private fun showAbsentNameErrorDialog() {
        showSimpleDialog(
            titleRes = R.string.name_check_dialog_title,
            bodyTextRes = R.string.name_check_dialog_text,
            mainActionTitle = R.string.ok,
            mainAction = { startWithFlag(ProfileActivity::class.java, "startInEditMode") }
        )
    }

    /**
     * Called by the base class as a hook; the update check only runs when that hook fires.
     */
    override fun doWhenActivityNotLockedWithPinCode() {
        checkForAppUpdates()
    }

    private fun showUnsupportedVersionModal() {
        showSimpleDialog(
            titleRes = R.string.force_update_info_title,
            bodyTextRes = R.string.force_update_info_body,
            mainActionTitle = R.string.force_update_download,
            mainAction = { openGooglePlayAppPage(packageName) },
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_new_main_activity, menu)
        // The cast needs the notification icon to be a LayerDrawable that contains a
        // notification_bubble layer; only that layer is tinted with the primary color.
        val notificationBubble = menu.findItem(R.id.action_notification)
        (notificationBubble.icon as LayerDrawable)
            .findDrawableByLayerId(R.id.notification_bubble)
            .setTint(getColor(R.color.primary))

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only support is handled here; every item, support included, still goes on to the
        // superclass.
        when (item.itemId) {
            R.id.action_support -> {
                trackMixpanel("contact_support_click")
                start(SupportActivity::class.java)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val currentDestinationId = findNavController(R.id.navigationHostFragment).currentDestination?.id

        // On the home tab, back sends the task to the background instead of finishing, so
        // returning does not create a new activity.
        if (currentDestinationId == R.id.navigation_new_home) {
            moveTaskToBack(true)
        } else {
            super.onBackPressed()
            binding.navigation.onBackPressed()
        }
    }

    private fun setupContentCards() {
        // Any earlier subscription is removed before subscribing, so the same listener is never
        // registered twice with Braze.
        Braze.getInstance(this)
            .removeSingleSubscription(contentCardsUpdatedSubscriber, ContentCardsUpdatedEvent::class.java)
        if (contentCardsUpdatedSubscriber == null) {
            // Built only once per activity instance. Each update stores the full card list in the
            // view model and broadcasts the same cards to EventBus under the key "cards".
            contentCardsUpdatedSubscriber = IEventSubscriber { event ->
                viewModel.storeCards(event.allCards.toList())
                EventBus.getDefault().post(TCEvents.ContentCards(mapOf("cards" to event.allCards)))
            }
        }

        contentCardsUpdatedSubscriber?.let {
            Braze.getInstance(this)
                .subscribeToContentCardsUpdates(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the Braze subscription made in setupContentCards, so updates stop reaching this
        // activity once it is destroyed.
        Braze.getInstance(this)
            .removeSingleSubscription(contentCardsUpdatedSubscriber, ContentCardsUpdatedEvent::class.java)
    }
    private fun showOrHideConsentDialog(state: MainActivityViewModel.ConsentState) {
        when (state) {
            MainActivityViewModel.ConsentState.SHOW_CONSENT -> {
                // The checks stop a consent dialog from opening on an activity that is finishing
                // or already destroyed, since state can arrive late.
                if (!isDestroyed && !isFinishing) {
                    TcCmpManager.showConsent(this)
                }
            }
            MainActivityViewModel.ConsentState.SHOW_AND_UPDATE -> {
                if (!isDestroyed && !isFinishing) {
                    requestConsentWithCallback()
                }
            }
            MainActivityViewModel.ConsentState.ERROR -> Log.e("CMP_ERROR", "Cmp Error")
            else -> {
                // no - op
            }
        }
    }
    fun requestConsentWithCallback() {
        // The callback repeats the consent check with the updated stored values. The view model
        // can then emit a new state, closing the loop back to showOrHideConsentDialog.
        TcCmpManager.showConsentAndUpdate(this) {
            val consentRequest = ConsentManagerRequest(
                TcCmpManager.getTcString(),
                TcCmpManager.getCmpString(),
                TcCmpManager.getPurposes(),
                TcCmpManager.getVendors(),
                TcCmpManager.getLastConsentRequest(),
            )
            viewModel.checkConsentState(consentRequest)
        }
    }
}
