/*
 * Shows a greeting header with a tappable card. After initializing the view model, it collects UI
 * state while the view is started; each state sets the greeting from the patient's full name, or a
 * welcome text when there is no patient, and rebinds the card's click handler. A tap sends two
 * tracking events, then opens a survey.
 */
package com.belmelin.main.home_tab.bavarian.authenticated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentBavarianHeaderBinding
import com.belmelin.main.shared.extensions.startSurvey
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BavarianHomeHeaderFragment : Hilt_BavarianHomeHeaderFragment() {

    /**
     * Binds to the layout that onCreateView inflates by hand.
     */
    private val binding by viewBinding(FragmentBavarianHeaderBinding::bind)
    private val viewModel: BavarianHomeHeaderViewModel by viewModels()

    @Inject
    internal lateinit var trackingService: ITrackingService

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_bavarian_header, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time a view is created, so a recreated view initializes again.
        viewModel.initialize()
        lifecycleScope.launch {
            // Collection pauses below STARTED and resumes later; collectLatest cancels handling of
            // a state once a newer one arrives.
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->
                    state.patient?.let {
                        binding.greeting.text =
                            getString(R.string.greeting_format, state.patient.account.fullName)
                        // A null temporary flag counts as not temporary, so both temporary
                        // properties become "false".
                        setUpClickListeners(state.patient.account.isTemporaryUser ?: false)
                    } ?: kotlin.run {
                        binding.greeting.text = getString(R.string.text_welcome_non_logged_users)
                        // Without a patient the card still gets a handler, reporting a
                        // non-temporary user.
                        setUpClickListeners(false)
                    }
                }
        }

    }

    private fun setUpClickListeners(isTemporaryUser: Boolean) {
        // Each emission replaces this listener, so a tap uses the newest temporary flag.
        binding.card.setOnClickListener {
            // Track event
            val propertiesMap = mapOf(
                "isBavarianGKV" to "true",
                "is_bavarian_gkv" to "true",
                "type" to "videoconsultation",
                "module" to "videoconsultation",
                "isLoggedIn" to "true",
                "is_logged_in" to "true",
                "isTemporaryAccount" to isTemporaryUser.toString(),
                "is_temporary" to isTemporaryUser.toString()
            )
            // Both events share one map, which carries each flag under two key spellings.
            trackingService.trackMixpanelWithParams("top_module_clicked", propertiesMap)
            trackingService.trackMixpanelWithParams("open_new_survey", propertiesMap)

            requireContext().startSurvey(
                "/info/166",
                "videoconsultation",
                166,
                false,
                false,
                "home"
            )
        }
    }

}
