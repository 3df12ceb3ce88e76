/*
 * Shows the outcome of a failed treatment. The fragment inflates its own layout, then collects the
 * view model's UI state and one-off events while its view is at least STARTED. The UI state
 * chooses what to show: a loading spinner, the error screen, a failure description, or a return to
 * the home tab. Events raise an error toast or return home after the user acknowledges the failure
 * through the button.
 */
package com.belmelin.main.home_tab.treatment_flow.failed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.main.databinding.FragmentTreatmentFailedBinding
import com.belmelin.main.shared.extensions.navigateToErrorScreen
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.extensions.showErrorAsToast
import com.belmelin.main.shared.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TreatmentFailedFragment : Hilt_TreatmentFailedFragment() {

    private val viewModel: TreatmentFailedViewModel by viewModels()
    private val binding: FragmentTreatmentFailedBinding by viewBinding(
        FragmentTreatmentFailedBinding::bind
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_treatment_failed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // State and events are collected in separate coroutines so that neither stream blocks the
        // other. flowWithLifecycle stops collecting below STARTED and starts again on return.
        // collectLatest cancels handling of a value still in progress when a newer one arrives.
        lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->
                    when (state) {
                        is TreatmentFailedViewModel.UiState.Error -> navigateToErrorScreen(
                            state.error,
                            TAG
                        )
                        is TreatmentFailedViewModel.UiState.Failed -> showContent(
                            reason = state.reason,
                            isBavarian = state.isBavarian,
                            treatment = state.treatment
                        )
                        TreatmentFailedViewModel.UiState.Leave -> navigateToHomeTab()
                        TreatmentFailedViewModel.UiState.Loading -> showLoadingScreen()
                    }
                }
        }

        // One-off events are kept apart from the UI state, so an error here only shows a toast and
        // leaves the current screen as it is.
        lifecycleScope.launch {
            viewModel.singleEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { event ->
                    when (event) {
                        is TreatmentFailedViewModel.SingleEvent.Error ->
                            requireContext().showErrorAsToast(event.error, TAG)
                        is TreatmentFailedViewModel.SingleEvent.Acknowledged ->
                            navigateToHomeTab()
                    }
                }
        }
    }

    /**
     * Loading and content are mutually exclusive, and showContent reverses both flags.
     */
    private fun showLoadingScreen() {
        binding.loadingSpinner.root.isVisible = true
        binding.content.isVisible = false
    }

    private fun showContent(
        reason: TreatmentFailedViewModel.FailureReason,
        isBavarian: Boolean,
        treatment: Treatment
    ) {
        binding.loadingSpinner.root.isVisible = false
        binding.content.isVisible = true

        // PatientWasNotReached puts the treatment doctor's name into the formatted text. Rejected
        // picks its text by isBavarian: true gives the KVB text, false the generic one. Every
        // other reason falls through to the adjusted text.
        when (reason) {
            is TreatmentFailedViewModel.FailureReason.PatientWasNotReached ->
                binding.description.setText(
                    getString(
                        R.string.appointment_patient_not_reached_state_text_format,
                        treatment.doctor?.name
                    )
                )
            TreatmentFailedViewModel.FailureReason.Rejected -> {
                if (isBavarian) {
                    binding.description
                        .setText(getString(R.string.appointment_kvb_rejected_state_text))
                } else {
                    binding.description
                        .setText(getString(R.string.appointment_rejected_state_text))
                }
            }
            else -> binding.description.setText(getString(R.string.appointment_adjusted_state_text))
        }

        // The listener is set again on every Failed state, so it always acknowledges the most
        // recently shown treatment's id, passing false as the second argument.
        binding.button.setOnClickListener { viewModel.acknowledgeFailure(treatment.id, false) }
    }

    companion object {
        /**
         * Passed to both the error-screen navigation and the toast helper to tag errors raised
         * from this screen.
         */
        private const val TAG = "TreatmentFailedFragment"
    }
}
