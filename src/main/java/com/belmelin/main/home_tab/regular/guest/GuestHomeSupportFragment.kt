/*
 * Shows the guest support text with its help center mention turned into a clickable link. A click
 * sends a tracking event and then opens the help center link in a web view. onCreateView inflates
 * the layout, and onViewCreated builds the spannable text and hands it to the view binding.
 */
package com.belmelin.main.home_tab.regular.guest

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentGuestHomeSupportBinding
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.ui._10_help.beautifyLinkText
import com.belmelin.main.ui._10_help.openWebViewWith
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GuestHomeSupportFragment : Hilt_GuestHomeSupportFragment() {

    /**
     * Built with the generated bind function on the fragment's view, so it is only read from
     * onViewCreated, after the layout exists.
     */
    private val binding by viewBinding(FragmentGuestHomeSupportBinding::bind)

    /**
     * Hilt injects this before the view is created; the link click lambda reads it.
     */
    @Inject
    internal lateinit var trackingService: ITrackingService

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(
        R.layout.fragment_guest_home_support,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied into a SpannableStringBuilder so link spans can be attached to the plain string
        // resource.
        val supportTextSpannable = SpannableStringBuilder(getString(R.string.support_text_guest))
        // Turns the help center mention into a link that opens the help center page
        beautifyLinkText(
            requireContext(),
            supportTextSpannable,
            getString(R.string.help_center),
        ) {
            // The event is sent before the web view opens, so every link tap is tracked.
            trackingService.trackMixpanel(eventName = "home_helpcenter_clicked")
            openWebViewWith(
                requireContext(),
                getString(R.string.help_center),
                getString(R.string.help_center_link)
            )
        }
        binding.text.apply {
            text = supportTextSpannable
            // Without LinkMovementMethod the TextView does not pass taps on to clickable spans, so
            // the link would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
