/*
 * Shows the fixed service offerings as a horizontal row of cards on the home screen and decides
 * where each tap leads. newInstance stores the login flag in the fragment arguments. onViewCreated
 * attaches a lazily built card-mode adapter and submits the five catalogue entries. A tap reaches
 * onServiceOfferingClick through the adapter's listener. It records a tracking event using the
 * login flag read back from the arguments, then opens either the surveys list or the sick-note
 * survey.
 */
package com.belmelin.main.home_tab.components.serviceOffering

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentServiceOfferingSliderBinding
import com.belmelin.main.shared.data.ServiceOffering
import com.belmelin.main.shared.extensions.startSurvey
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui._04_main.surveys.SurveysListActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ServiceOfferingSliderFragment : Hilt_ServiceOfferingSliderFragment() {
    /**
     * Binds against the view returned by onCreateView, so it is usable only between onViewCreated
     * and view teardown.
     */
    private val binding by viewBinding(FragmentServiceOfferingSliderBinding::bind)

    /**
     * Built once on first access in onViewCreated and kept for the fragment's lifetime; CARD
     * selects the card row layout.
     */
    private val adapter by lazy {
        ServiceOfferingAdapter(
            layoutInflater,
            object : ServiceOfferingAdapter.OnClickListener {
                override fun onItemClick(serviceOffering: ServiceOffering) {
                    onServiceOfferingClick(serviceOffering)
                }
            },
            ServiceOfferingType.CARD
        )
    }

    @Inject
    internal lateinit var trackingService: ITrackingService

    companion object {
        /**
         * Create instances only through this method, because onServiceOfferingClick calls
         * requireArguments, which throws if no arguments bundle was set.
         */
        fun newInstance(isLoggedIn: Boolean): ServiceOfferingSliderFragment {
            val fragment = ServiceOfferingSliderFragment()
            val bundle = Bundle().apply {
                putBoolean("is_logged_in", isLoggedIn)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_service_offering_slider, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.serviceOfferingCardRecyclerView.adapter = adapter

        // The content is fixed in code and rebuilt from the catalogue each time the view is
        // created.
        adapter.submitList(serviceOfferingCatalogue())

    }

    internal fun onServiceOfferingClick(serviceOffering: ServiceOffering) {
        // Converted to the text "true" or "false" because every tracking parameter is a string; a
        // missing key reads as false.
        val isLoggedIn = requireArguments().getBoolean("is_logged_in").toString()
        // The same login value is sent under two keys; an entry without a tracking code sends an
        // empty module value.
        trackingService.trackMixpanelWithParams(
            "top_module_clicked", mutableMapOf(
                "source" to "home",
                "isBavarianGKV" to "false",
                "type" to "card",
                "module" to (serviceOffering.trackingCode ?: ""),
                "isLoggedIn" to isLoggedIn,
                "is_logged_in" to isLoggedIn
            ).toMap()
        )
        // Only an entry flagged isSickNote skips the list screen; any other entry passes its
        // category text as the "surveyCategory" extra.
        if (!serviceOffering.isSickNote) {
            activity?.let {
                val intent = Intent(it, SurveysListActivity::class.java)
                intent.putExtra("surveyCategory", serviceOffering.category)
                startActivity(intent)
            }
        } else {
            context?.startSurvey("/survey/sick-note", "sick-note", 91, false, false, "home")
        }
    }

    /**
     * List order is display order; only the second entry sets isSickNote, so it alone bypasses the
     * surveys list.
     */
    private fun serviceOfferingCatalogue() = listOf(
        ServiceOffering(
            R.string.video_call_slider_text,
            R.drawable.video_call_slider,
            R.color.video_call_background,
            category = "Arzttermin buchen",
            trackingCode = "videocall"
        ),
        ServiceOffering(
            R.string.sick_note_slider_text,
            R.drawable.sick_note_slider,
            R.color.sick_note_background,
            category = "Krankschreibung anfordern",
            trackingCode = "sicknote",
            isSickNote = true
        ),
        ServiceOffering(
            R.string.prescription_slider_text,
            R.drawable.prescription_slider,
            R.color.prescription_background,
            category = "Rezept anfordern",
            trackingCode = "prescription"
        ),
        ServiceOffering(
            R.string.child_slider_text,
            R.drawable.child_slider,
            R.color.child_background,
            category = "Termin f\u00fcr mein Kind",
            trackingCode = "child"
        ),
        ServiceOffering(
            R.string.diga_slider_text,
            R.drawable.diga_slider,
            R.color.diga_background,
            category = "App auf Rezept",
            trackingCode = "Diga"
        )
    )
}
