/*
 * Shows a support text with two tappable phrases on the regular home tab. onCreateView inflates
 * the layout, then onViewCreated asks the view model to initialize and collects its UI state while
 * the view is at least STARTED. Each emitted state rebuilds the text from the string resource and
 * attaches click handlers to the help-center and chat-support phrases. Both handlers log a
 * tracking event before navigating, and the chat handler reads the patient profile from the state
 * captured at that emission.
 */
package com.belmelin.main.home_tab.regular.authenticated.support

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentGuestHomeSupportBinding
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.startZendeskChatActivity
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui._10_help.beautifyLinkText
import com.belmelin.main.ui._10_help.openWebViewWith
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import zendesk.chat.VisitorInfo

@AndroidEntryPoint
class RegularHomeSupportFragment : Hilt_RegularHomeSupportFragment() {

    /**
     * Binds lazily to the view returned by onCreateView, so the binding class has to match the
     * layout inflated there.
     */
    private val binding by viewBinding(FragmentGuestHomeSupportBinding::bind)

    private val viewModel: RegularHomeSupportViewModel by viewModels()

    @Inject
    internal lateinit var trackingService: ITrackingService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_guest_home_support,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.initialize()

        lifecycleScope.launch {
            // Collection pauses below STARTED and resumes on return, so the text is rebuilt from
            // the current state after the screen comes back.
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collectLatest { state ->
                val linkStringBuilder = SpannableStringBuilder(
                    getString(R.string.support_text)
                )
                // Hands the shared builder, the help-center phrase and a trailing click lambda to
                // the helper; the chat call below works on the same builder.
                beautifyLinkText(
                    requireContext(),
                    linkStringBuilder,
                    getString(R.string.help_center)
                ) {
                    trackingService.trackMixpanel("home_helpcenter_clicked")
                    openWebViewWith(
                        requireContext(),
                        getString(R.string.help_center),
                        getString(R.string.help_center_link)
                    )
                }
                beautifyLinkText(
                    requireContext(),
                    linkStringBuilder,
                    getString(R.string.chat_support)
                ) {
                    trackingService.trackMixpanelWithParams(
                        "contact_chat_click",
                        mapOf("source" to "home")
                    )

                    // Pass the patient's gender to the chat when a profile is known
                    state.patient?.profile?.let {
                        startZendeskChatActivity(
                            requireContext(), VisitorInfo.builder().build(), it.gender.toString()
                        )
                    } ?: kotlin.run {
                        // Without a profile the chat still opens, with an empty string in the
                        // gender position.
                        startZendeskChatActivity(
                            requireContext(), VisitorInfo.builder().build(), ""
                        )
                    }

                }
                binding.text.apply {
                    text = linkStringBuilder
                    // Without LinkMovementMethod the TextView does not pass taps to clickable
                    // spans, so neither handler would run.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }
}
