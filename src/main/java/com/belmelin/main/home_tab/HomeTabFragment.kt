/*
 * Routes the home tab to the right screen. It shows a progress bar while loading, then collects
 * the view model's home state and navigates to the destination that matches each state. When the
 * view is created it hides the activity's action bar and calls
 * UpdateTreatmentCatalogueWorker.attach. Collection runs only while the view lifecycle is at least
 * STARTED, and collectLatest drops the handling of a state once a newer one arrives. States the
 * when does not list fall into the empty else and cause no navigation.
 */
package com.belmelin.main.home_tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentHomeTabBinding
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.Bavarian
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.BavarianGuest
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.BavarianTemporaryUser
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.BavarianTreatmentConfirmed
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.BavarianTreatmentInProgress
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.BavarianTreatmentPending
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.Error
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.Guest
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.Loading
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.Regular
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.TreatmentConfirmed
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.TreatmentExpired
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.TreatmentFailed
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.TreatmentInProgress
import com.belmelin.main.home_tab.HomeTabViewModel.HomeState.TreatmentPending
import com.belmelin.main.shared.extensions.navigateToErrorScreen
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.worker.UpdateTreatmentCatalogueWorker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The annotation marks the fragment for Hilt injection, and the Hilt_HomeTabFragment base class
 * goes with it.
 */
@AndroidEntryPoint
class HomeTabFragment : Hilt_HomeTabFragment() {

    /**
     * Bound with FragmentHomeTabBinding::bind to the view inflated in onCreateView, so it should
     * only be read while that view exists.
     */
    private val binding: FragmentHomeTabBinding by viewBinding(FragmentHomeTabBinding::bind)
    /**
     * viewModels() scopes the view model to this fragment, so the same instance and its uiState
     * outlive view recreation.
     */
    private val viewModel: HomeTabViewModel by viewModels()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the action bar is hidden again each time the user
        // returns to this tab.
        hideActionBar()
        // Called before state collection starts, with the fragment's context, each time the view
        // is created.
        UpdateTreatmentCatalogueWorker.attach(requireContext())

        lifecycleScope.launch {
            // Tying the flow to viewLifecycleOwner at STARTED stops collection while the view is
            // stopped, so navigate is not called on a hidden or destroyed view.
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collectLatest { uiState ->
                when (uiState) {
                    is Loading -> showLoadingScreen()
                    is Error -> navigateToErrorScreen(uiState.error, "HomeTabFragment")
                    is Guest -> navigateToGuestHomeFragment()
                    is BavarianGuest -> navigateToBavarianGuestHomeFragment(isTemporaryUser = false)
                    // This branch has no is, so BavarianTemporaryUser is matched by equality as a
                    // single value. Both BavarianGuest branches lead to one destination and differ
                    // only in the isTemporaryUser flag.
                    BavarianTemporaryUser -> navigateToBavarianGuestHomeFragment(isTemporaryUser = true)
                    is Bavarian -> navigateToBavarianHomeFragment()
                    is Regular -> navigateToRegularHomeFragment()
                    is TreatmentPending -> navigateToPendingTreatment()
                    is BavarianTreatmentPending -> navigateToBavarianPendingTreatmentFragment()
                    is TreatmentConfirmed -> navigateToTreatmentConfirmedFragment()
                    is BavarianTreatmentConfirmed -> navigateToBavarianTreatmentConfirmedFragment()
                    is TreatmentInProgress -> navigateToDoctorIsWaitingFragment()
                    is BavarianTreatmentInProgress -> navigateToBavarianTreatmentConfirmedFragment()
                    // TreatmentExpired and TreatmentFailed are likewise matched by equality, not
                    // by type.
                    TreatmentExpired -> navigateToTreatmentExpiredScreen()
                    TreatmentFailed -> navigateToTreatmentFailedScreen()
                    else -> {}
                }
            }
        }
    }

    private fun hideActionBar() {
        // The cast throws if the host activity is not an AppCompatActivity; a missing action bar
        // gives null, and hide is then skipped.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.hide()
    }

    private fun showLoadingScreen() {
        // This code only ever makes the bar visible; every other handled state leaves the screen
        // by navigating.
        binding.progressBar.isVisible = true
    }

    private fun navigateToGuestHomeFragment() {
        findNavController().navigate(R.id.navigation_guest_homepage)
    }

    private fun navigateToBavarianGuestHomeFragment(isTemporaryUser: Boolean) {
        // The bundle key "isTemporaryUser" has to match the argument name the destination reads.
        findNavController().navigate(
            R.id.navigation_bavarian_guest_homepage,
            bundleOf("isTemporaryUser" to isTemporaryUser)
        )
    }

    private fun navigateToBavarianHomeFragment() {
        findNavController().navigate(R.id.navigation_bavarian_homepage)
    }

    private fun navigateToRegularHomeFragment() {
        findNavController().navigate(R.id.navigation_regular_homepage)
    }

    private fun navigateToPendingTreatment() {
        // Like the other helpers, this navigates by destination id, so the id must be reachable
        // from the current navigation graph.
        findNavController().navigate(R.id.navigation_pending_treatment)
    }

    private fun navigateToBavarianPendingTreatmentFragment() {
        findNavController().navigate(R.id.navigation_bavarian_pending_treatment)
    }

    private fun navigateToTreatmentConfirmedFragment() {
        findNavController().navigate(R.id.navigation_treatment_confirmed)
    }

    private fun navigateToBavarianTreatmentConfirmedFragment() {
        findNavController().navigate(R.id.navigation_bavarian_treatment_confirmed)
    }

    private fun navigateToDoctorIsWaitingFragment() {
        findNavController().navigate(R.id.navigation_doctor_is_waiting)
    }

    private fun navigateToTreatmentExpiredScreen() {
        findNavController().navigate(R.id.navigation_treatment_expired)
    }

    private fun navigateToTreatmentFailedScreen() {
        findNavController().navigate(R.id.navigation_treatment_failed)
    }

    companion object
}
