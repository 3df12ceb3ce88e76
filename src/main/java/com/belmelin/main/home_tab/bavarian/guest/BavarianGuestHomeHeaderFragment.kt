/*
 * Shows the guest home header: it inflates fragment_bavarian_header, sets a fixed welcome greeting
 * and makes the card open a survey. A click on the card logs two Mixpanel events through the
 * injected tracking service, then starts the survey from the fragment's context.
 */
package com.belmelin.main.home_tab.bavarian.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentBavarianHeaderBinding
import com.belmelin.main.shared.extensions.startSurvey
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BavarianGuestHomeHeaderFragment : Hilt_BavarianGuestHomeHeaderFragment() {

    @Inject
    internal lateinit var trackingService: ITrackingService

    private val binding by viewBinding(FragmentBavarianHeaderBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_bavarian_header, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.greeting.text = getString(R.string.text_welcome_non_logged_users)
        binding.card.setOnClickListener {
            // The same map is sent with both events, and each flag appears under a camelCase and a
            // snake_case key with identical string values.
            val eventParams = mapOf(
                "isBavarianGKV" to "true",
                "is_bavarian_gkv" to "true",
                "type" to "videoconsultation",
                "module" to "videoconsultation",
                "isLoggedIn" to "false",
                "is_logged_in" to "false",
                "isTemporaryAccount" to "false",
                "is_temporary" to "false"
            )

            trackingService.trackMixpanelWithParams("top_module_clicked", eventParams)
            trackingService.trackMixpanelWithParams("open_new_survey", eventParams)
            // requireContext throws if the fragment is no longer attached when the click arrives,
            // but both events have already been logged by then.
            requireContext().startSurvey("/info/166", "videoconsultation", 166, false, false, "home")
        }
    }
}
