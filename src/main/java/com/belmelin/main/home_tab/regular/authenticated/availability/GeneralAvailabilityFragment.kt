/*
 * Shows one availability text and hides the whole layout whenever there is no text to show. After
 * the view is created, the fragment asks the view model to load, then collects its UI state while
 * the view is at least started. Each state takes exactly one of three branches: error, empty, or
 * text.
 */
package com.belmelin.main.home_tab.regular.authenticated.availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentGeneralAvailabilityBinding
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GeneralAvailabilityFragment :
    Hilt_GeneralAvailabilityFragment() {
    companion object

    private val binding by viewBinding(FragmentGeneralAvailabilityBinding::bind)
    private val viewModel: GeneralAvailabilityViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_general_availability, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so each recreated view starts another load in the view
        // model.
        viewModel.initialize()

        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return. Because
            // uiState is a StateFlow, the current state is re-delivered at once.
            viewModel.uiState.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collectLatest { newState ->
                if (newState.error != null) {
                    handleError(newState.error)
                } else if (newState.availability.isNullOrEmpty()) {
                    hideComponent()
                } else {
                    showComponent(newState.availability)
                }
            }
        }
    }

    private fun handleError(error: Throwable) {
        logMessage("GeneralAvailabilityFragment ${error.message}")
        // An error ends in the same hidden state as empty data. The only difference is the log
        // line.
        hideComponent()
    }

    private fun hideComponent() {
        // GONE rather than INVISIBLE, so the hidden layout takes no space.
        binding.root.visibility = View.GONE
    }

    private fun showComponent(availability: String?) {
        binding.root.visibility = View.VISIBLE
        binding.availabilityText.text = availability
    }
}
