/*
 * Shows a home screen whose child fragments are set up for publicly insured Bavarian users, and
 * switches between a spinner and the page according to the view model's UI state. onStart calls
 * initialize on the view model, and onViewCreated collects uiState while the view is at least
 * STARTED. Error and Leave states navigate away from the screen. The notification permission is
 * read when the view is created and checked again after the permission dialog returns and on every
 * onStop. Each change schedules a remote device data update.
 */
package com.belmelin.main.home_tab.bavarian.authenticated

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
import com.belmelin.main.databinding.FragmentBavarianHomeBinding
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardPopupFragment
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardSliderFragment
import com.belmelin.main.home_tab.components.faq.FaqFragment
import com.belmelin.main.home_tab.components.footer.FooterFragment
import com.belmelin.main.home_tab.components.otc.OtcSliderFragment
import com.belmelin.main.home_tab.components.treatment_type.FrequentTreatmentTypesFragment
import com.belmelin.main.home_tab.regular.guest.GuestHomeSupportFragment
import com.belmelin.main.shared.extensions.navigateToErrorScreen
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.extensions.notificationPermissionGranted
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.worker.UpdateGeneralAvailabilityWorker
import com.belmelin.main.worker.UpdateRemoteDeviceDataWorker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class BavarianHomeFragment : Hilt_BavarianHomeFragment() {


    private val binding: FragmentBavarianHomeBinding by viewBinding(
        FragmentBavarianHomeBinding::bind
    )
    private val viewModel by viewModels<BavarianHomeViewModel>()

    /**
     * Last known permission state. It is compared against the system state and flipped on each
     * change, so one change schedules exactly one device data update.
     */
    private var notificationPermissionGranted = false
    /**
     * The launcher is registered at construction because activity result launchers must be
     * registered before the fragment is created. The callback ignores the returned grant value and
     * re-reads the permission instead.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
            notifyOnNotificationPermissionChanges()
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Root view
        val view = inflater.inflate(R.layout.fragment_bavarian_home, container, false)

        // Remember the current notification permission state
        val applicationContext = requireContext()
        // The permission is read again on each view creation, so a newly built view starts from
        // the current system state.
        notificationPermissionGranted = applicationContext.notificationPermissionGranted()

        // Child fragments
        attachChildFragment(R.id.bavarianGuestHeader, BavarianHomeHeaderFragment())
        attachChildFragment(R.id.contentCardPopup, ContentCardPopupFragment())
        attachChildFragment(R.id.contentCardSlider, ContentCardSliderFragment())
        attachChildFragment(
            R.id.frequentTreatmentTypes,
            FrequentTreatmentTypesFragment.newInstance(isPubliclyInsuredBavarian = true)
        )
        attachChildFragment(R.id.otcSlider, OtcSliderFragment())
        attachChildFragment(R.id.faqs, FaqFragment.newInstance(isPubliclyInsuredBavarian = true))
        attachChildFragment(R.id.homeSupport, GuestHomeSupportFragment())
        attachChildFragment(R.id.footer, FooterFragment())

        return view
    }

    /**
     * The add is skipped when the container already holds a fragment, as it does when the child
     * fragment manager restores children after recreation. Without this check, duplicates would
     * stack in the same container. commit() runs asynchronously.
     */
    private fun attachChildFragment(@IdRes fragmentContainerId: Int, fragment: Fragment) {
        if (childFragmentManager.findFragmentById(fragmentContainerId) != null) return
        childFragmentManager.beginTransaction().apply {
            add(fragmentContainerId, fragment)
            commit()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //  Background work requests
        val applicationContext = requireContext()
        UpdateGeneralAvailabilityWorker.attach(applicationContext)

        // Ask for the notification permission if it is missing
        checkNotificationPermissions()

        // Check if UI should be shown
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the view drops below STARTED and resumes
            // when it returns. collectLatest cancels the handling of a previous state once a newer
            // one arrives.
            viewModel
                .uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { uiState ->
                    when (uiState) {
                        BavarianHomeViewModel.UiState.Loading -> {
                            showLoading()
                        }

                        is BavarianHomeViewModel.UiState.ShowScreen -> {
                            showContent()
                        }

                        is BavarianHomeViewModel.UiState.Error -> {
                            // The string tells the error screen which screen sent the error.
                            this@BavarianHomeFragment.navigateToErrorScreen(
                                uiState.error,
                                "BavarianHomeFragment",
                            )
                        }

                        BavarianHomeViewModel.UiState.Leave -> {
                            this@BavarianHomeFragment.navigateToHomeTab()
                        }
                    }
                }
        }
    }


    private fun showLoading() = binding.run {
        loadingSpinner.root.visibility = View.VISIBLE
        page.visibility = View.GONE
    }

    private fun showContent() = binding.run {
        loadingSpinner.root.visibility = View.GONE
        page.visibility = View.VISIBLE
    }

    private fun checkNotificationPermissions() {
        // POST_NOTIFICATIONS is only a runtime permission from API 33, so older versions never
        // show the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val applicationContext = requireContext()
            if (!applicationContext.notificationPermissionGranted()) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only the first, so returning to the screen calls
        // initialize again.
        viewModel.initialize()
    }

    override fun onStop() {
        super.onStop()
        // A permission change made outside the dialog, for example in system settings, is only
        // reported at the next stop.
        notifyOnNotificationPermissionChanges()
    }


    private fun notifyOnNotificationPermissionChanges() {
        val applicationContext = requireContext()
        val currentState = applicationContext.notificationPermissionGranted()
        // Inverting the flag is the same as assigning currentState here. For example, if the
        // stored value is false and the user grants the permission, true differs from false, the
        // flag becomes true and one worker is attached. A second call then finds the values equal
        // and does nothing.
        if(currentState != notificationPermissionGranted) {
            notificationPermissionGranted = !notificationPermissionGranted
            UpdateRemoteDeviceDataWorker.attach(requireContext())
        }
    }


    companion object
}
