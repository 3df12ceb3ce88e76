/*
 * Builds the guest home page from a fixed set of child fragments, each added to its own container
 * when the view is inflated. Once the view exists, it asks for the notification permission,
 * initializes the activity-scoped view model and collects two of its flows while the view
 * lifecycle is at least STARTED. The UI state flow switches between the spinner and the page, or
 * leaves for the error screen or the regular home tab. The intro flow opens the state selection
 * dialog.
 */
package com.belmelin.main.home_tab.regular.guest

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentGuestHomeBinding
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardPopupFragment
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardSliderFragment
import com.belmelin.main.home_tab.components.banner.login.LoginFragment
import com.belmelin.main.home_tab.components.faq.FaqFragment
import com.belmelin.main.home_tab.components.footer.FooterFragment
import com.belmelin.main.home_tab.components.otc.OtcSliderFragment
import com.belmelin.main.home_tab.components.search.SearchFieldFragment
import com.belmelin.main.home_tab.components.serviceOffering.ServiceOfferingListFragment
import com.belmelin.main.home_tab.components.serviceOffering.ServiceOfferingSliderFragment
import com.belmelin.main.home_tab.components.treatment_type.FrequentTreatmentTypesFragment
import com.belmelin.main.home_tab.regular.guest.dialog.SelectStateDialogFragment
import com.belmelin.main.shared.extensions.navigateToErrorScreen
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.extensions.notificationPermissionGranted
import com.belmelin.main.shared.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GuestHomeFragment: Hilt_GuestHomeFragment() {
  /**
   * Scoped to the activity, so other fragments of the same activity share this state, and it
   * outlives recreation of this fragment.
   */
  internal val viewModel: GuestHomeViewModel by activityViewModels()
  private val binding by viewBinding(FragmentGuestHomeBinding::bind)

  /**
   * Registered as a property initializer, before the fragment is created, as the Activity Result
   * API requires; grant and denial are both ignored, so the page loads either way.
   */
  private val requestPermissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestPermission(),
  ) {
    // Don't do anything with the result
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_guest_home, container, false)

    attachChildFragment(R.id.searchFieldContainer, SearchFieldFragment())
    attachChildFragment(R.id.welcomeHeader, GuestHeaderFragment())
    attachChildFragment(R.id.serviceOfferingSlider, ServiceOfferingSliderFragment.newInstance(false))
    attachChildFragment(R.id.loginBanner, LoginFragment.newInstance(false))
    attachChildFragment(R.id.contentCardPopup, ContentCardPopupFragment())
    attachChildFragment(R.id.contentCardSlider, ContentCardSliderFragment())
    attachChildFragment(R.id.frequentTreatmentTypes, FrequentTreatmentTypesFragment.newInstance(false))
    attachChildFragment(R.id.otcSlider, OtcSliderFragment())
    attachChildFragment(R.id.serviceOfferingList, ServiceOfferingListFragment.newInstance(false))
    attachChildFragment(R.id.faqs, FaqFragment.newInstance(false))
    attachChildFragment(R.id.homeSupport, GuestHomeSupportFragment())
    attachChildFragment(R.id.footer, FooterFragment())

    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    checkNotificationPermissions()

    viewModel.initialize()

    // Branches are checked in order, so loading wins over an error and an error wins over
    // showScreen; only a state that is not loading, has no error and has showScreen set shows the
    // page. collectLatest cancels handling of an older state when a newer one arrives.
    lifecycleScope.launch {
      viewModel.uiState
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collectLatest { state ->
          when {
            state.loading -> showLoading()
            state.error != null -> navigateToErrorScreen(state.error, "GuestHomeFragment")
            !state.showScreen -> navigateToHomeTab()
            else -> showContent()
          }
        }
    }

    startOnboardingFlow()
  }

  private fun checkNotificationPermissions() {
    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on earlier
    // versions nothing is requested.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (!requireContext().notificationPermissionGranted()) {
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
      }
    }
  }

  private fun startOnboardingFlow() {
    lifecycleScope.launch {
      // distinctUntilChanged comes after flowWithLifecycle, so a repeated true re-emitted when the
      // view returns to STARTED does not reopen the dialog; the intro is marked shown before the
      // dialog is opened.
      viewModel.introShouldBeShownFlow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .distinctUntilChanged()
        .collectLatest { shouldShow ->
          if (shouldShow) {
            viewModel.introShown()
            SelectStateDialogFragment.show(childFragmentManager)
          }
        }
    }
  }

  private fun attachChildFragment(@IdRes id: Int, fragment: Fragment) {
    // Skips the add when the container already holds a fragment, as after a configuration change
    // when the child fragment manager restores its fragments, so no duplicate is stacked on top.
    if (childFragmentManager.findFragmentById(id) != null) return
    childFragmentManager.beginTransaction()
      .add(id, fragment)
      .commit()
  }

  /**
   * showLoading and showContent toggle the spinner and the page together, so exactly one of them
   * is visible.
   */
  private fun showLoading() = with(binding) {
    loadingSpinner.root.isVisible = true
    page.isGone = true
  }

  private fun showContent() = with(binding) {
    loadingSpinner.root.isGone = true
    page.isVisible = true
  }

  companion object
}
