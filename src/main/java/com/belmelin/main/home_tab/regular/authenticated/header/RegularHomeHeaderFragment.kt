/*
 * Shows a header that greets the patient by full name, or shows a welcome text when there is no
 * patient, and toggles a premium badge. Once the view exists, the fragment asks its view model to
 * initialize, then collects the view model's UI state while the view lifecycle is at least STARTED
 * and redraws the header on each state.
 */
package com.belmelin.main.home_tab.regular.authenticated.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmelin.main.databinding.FragmentWelcomeHeaderBinding
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegularHomeHeaderFragment : Hilt_RegularHomeHeaderFragment() {

    private val binding by viewBinding(FragmentWelcomeHeaderBinding::bind)

    private val viewModel: RegularHomeHeaderViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The binding property binds to this inflated view rather than inflating its own layout.
        return inflater.inflate(com.belmeLin.belmeLin.R.layout.fragment_welcome_header, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a recreated view initializes the view model again.
        viewModel.initialize()

        lifecycleScope.launch {
            // flowWithLifecycle pauses collection while the view is below STARTED. collectLatest
            // drops an unfinished update when a newer state arrives.
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->
                    if (state.error != null) {
                        logMessage("RegularHomeHeaderFragment Error: ${state.error}")
                    }

                    // A null patient hides the badge.
                    binding.badge.isVisible = state.patient?.account?.isPremiumPatient ?: false

                    if (state.patient != null) {
                        binding.greeting.text = getString(
                            com.belmeLin.belmeLin.R.string.hello_with_name,
                            state.patient!!.account.fullName
                        )
                    } else {
                        binding.greeting.text = getString(com.belmeLin.belmeLin.R.string.text_welcome_non_logged_users)
                    }
                }
        }
    }

    companion object {
    }
}
