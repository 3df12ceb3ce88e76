/*
 * Shows or hides a premium card for an insurance provider, driven by the state of an
 * activity-scoped view model. onViewCreated calls initialize, then collects uiState only while the
 * view is at least STARTED. An error takes precedence over dismissal, and a missing provider also
 * hides the card. The close button dismisses the card through the view model, and tapping the card
 * records an event and opens the details dialog.
 */
package com.belmelin.main.home_tab.regular.authenticated.premium

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.main.databinding.FragmentHomePremiumCardBinding
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.getAnonymousImageLoader
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.logMessage

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomePremiumCardFragment : Hilt_HomePremiumCardFragment() {
    private val binding by viewBinding(FragmentHomePremiumCardBinding::bind)
    /**
     * activityViewModels ties this instance to the host activity, so its state outlives this
     * fragment's view.
     */
    private val viewModel: HomePremiumCardViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_home_premium_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initialize()

        lifecycleScope.launch {
            // Collection pauses below STARTED and resumes on restart with the latest state, so no
            // updates reach the binding while the view is not started.
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collectLatest { state ->
                if (state.error != null) {
                    handleError(state.error)
                } else if (state.isDismissed){
                    hideComponent()
                } else {
                    if (state.insuranceProvider != null) {
                        showContent(state.insuranceProvider)
                    } else {
                        hideComponent()
                    }
                }
            }
        }
    }

    private fun handleError(error: Throwable){
        logMessage("HomePremiumCardFragment: ${error.message}", Log.ERROR)
        hideComponent()
    }

    private fun hideComponent(){
        binding.root.isVisible = false
    }

    private fun showContent(insuranceProvider: InsuranceProvider){
        binding.root.isVisible = true

        // A null or empty logo hides the image, which is what makes the non-null assertion below
        // hold.
        if (insuranceProvider.logo.isNullOrEmpty()) {
            binding.logo.isVisible = false
        } else {
            binding.logo.isVisible = true
            binding.logo.load(insuranceProvider.logo!!, requireContext().getAnonymousImageLoader())
        }

        // The provider name is passed as the format argument of the description string.
        binding.description.text = getString(R.string.premium_home_description, insuranceProvider.name)

        // The card is hidden right away instead of waiting for the view model to emit a dismissed
        // state.
        binding.close.setOnClickListener {
            viewModel.dismiss(insuranceProvider.id)
            binding.root.isVisible = false
        }

        binding.homePremiumCard.setOnClickListener {
            viewModel.track("premium_details_home_viewed")
            // Using childFragmentManager places the dialog under this fragment rather than the
            // activity.
            HomePremiumDialogFragment.show(childFragmentManager)
        }
    }

    companion object
}
