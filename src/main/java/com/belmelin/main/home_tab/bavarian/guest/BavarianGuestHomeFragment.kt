/*
 * Builds the guest home screen by inflating its layout and placing six child fragments into
 * container views, then storing the temporary-user flag, asking for notification permission on
 * newer Android and initializing the view model. The view model's UI state then drives the screen.
 * A loading state shows a spinner and hides the page, an error opens the error screen, and
 * showScreen reveals the page. Any other state sends the user to the home tab. Child fragments are
 * added only into empty containers, so a recreated fragment does not stack duplicates.
 */
package com.belmelin.main.home_tab.bavarian.guest

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentBavarianGuestHomeBinding
import com.belmelin.main.home_tab.components.banner.login.LoginFragment
import com.belmelin.main.home_tab.components.faq.FaqFragment
import com.belmelin.main.home_tab.components.footer.FooterFragment
import com.belmelin.main.home_tab.components.otc.OtcSliderFragment
import com.belmelin.main.home_tab.regular.guest.GuestHomeSupportFragment
import com.belmelin.main.shared.extensions.navigateToErrorScreen
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.extensions.notificationPermissionGranted
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Home tab screen for guest users in the Bavarian flow.
 *
 * Shows the Bavarian header and reuses the shared login banner, OTC slider,
 * FAQ, guest support and footer components.
 */
class BavarianGuestHomeFragment : Hilt_BavarianGuestHomeFragment() {
    private val binding by viewBinding(FragmentBavarianGuestHomeBinding::bind)
    private val viewModel: BavarianGuestHomeViewModel by viewModels()

    @Inject
    internal lateinit var sharedPreferencesService: ISharedPreferencesService

    /**
     * Registered as a field initializer because activity result launchers must be registered while
     * the fragment is being created. The permission result is ignored, and the screen behaves the
     * same either way.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { _ -> }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_bavarian_guest_home, container, false)

        // Each call is skipped if its container already holds a fragment.
        attachChildFragment(R.id.bavarianGuestHeader, BavarianGuestHomeHeaderFragment())
        attachChildFragment(R.id.loginBanner, LoginFragment.newInstance(true))
        attachChildFragment(R.id.otcSlider, OtcSliderFragment())
        attachChildFragment(
            R.id.faqs,
            FaqFragment.newInstance(true),
        )
        attachChildFragment(R.id.homeSupport, GuestHomeSupportFragment())
        attachChildFragment(R.id.footer, FooterFragment())

        return view
    }

    private fun attachChildFragment(
        @IdRes viewId: Int,
        fragment: Fragment,
    ) {
        // After recreation, the child fragment manager restores earlier children into their
        // containers, so this check keeps a second copy from being added.
        if (childFragmentManager.findFragmentById(viewId) != null) return
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(viewId, fragment)
        // commit runs asynchronously, so children attach after onCreateView has returned.
        transaction.commit()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was created without arguments.
        val args = BavarianGuestHomeFragmentArgs.fromBundle(requireArguments())
        // Runs on every view creation, so the stored flag always follows the latest navigation
        // argument.
        sharedPreferencesService.setUserTemporary(args.isTemporaryUser)

        checkNotificationPermissions()
        viewModel.initialize()

        // flowWithLifecycle collects only while the view is at least STARTED and restarts
        // collection when it returns. collectLatest drops handling of an older state when a newer
        // one arrives.
        lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->
                    when {
                        // The branch order sets priority, so a state with loading true and an
                        // error set still shows only the spinner.
                        state.loading -> showLoading()
                        state.error != null -> {
                            navigateToErrorScreen(state.error, "BavarianGuestHomeFragment")
                        }
                        state.showScreen -> showContent()
                        else -> navigateToHomeTab()
                    }
                }
        }
    }

    private fun showLoading() {
        binding.loadingSpinner.root.visibility = View.VISIBLE
        binding.page.visibility = View.GONE
    }

    private fun showContent() {
        binding.loadingSpinner.root.visibility = View.GONE
        binding.page.visibility = View.VISIBLE
    }

    private fun checkNotificationPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions request
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasPermission = requireContext().notificationPermissionGranted()
            if (!hasPermission) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    companion object
}
