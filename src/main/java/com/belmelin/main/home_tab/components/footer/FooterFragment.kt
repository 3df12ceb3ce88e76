/*
 * Shows the home screen's footer. When its legal-info link is tapped, it records a tracking event
 * and opens FurtherLegalInfoActivity. The view is inflated in onCreateView and read through a view
 * binding in onViewCreated. Hilt injects the tracking service before the click handler can use it.
 */
package com.belmelin.main.home_tab.components.footer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentHomeFooterBinding
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui._04_main.home.FurtherLegalInfoActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FooterFragment : Hilt_FooterFragment() {

    /**
     * Binds lazily to the view from onCreateView, so it is only valid between onViewCreated and
     * view destruction.
     */
    private val binding by viewBinding(FragmentHomeFooterBinding::bind)

    @Inject internal lateinit var trackingService: ITrackingService

    /**
     * Passing false leaves attaching the view to the fragment manager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        layoutInflater.inflate(R.layout.fragment_home_footer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.moreLegalInfo.setOnClickListener {
            // The event is sent before the activity starts.
            trackingService.trackMixpanelWithParams("home_important_info_tc_clicked", mapOf("source" to "home"))
            start(FurtherLegalInfoActivity::class.java)
        }
    }
}
