/*
 * Shows a fixed catalogue of five service offerings on the home tab in the ITEM style and reacts
 * to taps on them. newInstance stores a logged-in flag in the arguments; onViewCreated attaches
 * the lazily built adapter and submits the catalogue. A tap travels from the row holder through
 * the adapter's listener to onServiceOfferingClick, which first sends a tracking event and then
 * opens either the survey list filtered by the offering's category or the sick-note survey. The
 * fragment is expected to be created through newInstance, because requireArguments throws
 * IllegalStateException when no arguments were set.
 */
package com.belmelin.main.home_tab.components.serviceOffering

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentServiceOfferingListBinding
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.data.ServiceOffering
import com.belmelin.main.shared.extensions.startSurvey
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.ui._04_main.surveys.SurveysListActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ServiceOfferingListFragment : Hilt_ServiceOfferingListFragment() {

    /**
     * Filled by Hilt injection; as a lateinit property, reading it before injection throws.
     */
    @Inject
    internal lateinit var trackingService: ITrackingService

    /**
     * Built on first access in onViewCreated, and kept for the fragment's lifetime, so a recreated
     * view is given this same adapter again.
     */
    private val adapter: ServiceOfferingAdapter by lazy {
        ServiceOfferingAdapter(
            layoutInflater,
            object : ServiceOfferingAdapter.OnClickListener {
                override fun onItemClick(serviceOffering: ServiceOffering) {
                    onServiceOfferingClick(serviceOffering)
                }
            },
            ServiceOfferingType.ITEM
        )
    }

    private fun onServiceOfferingClick(serviceOffering: ServiceOffering) {
        // The flag becomes the string "true" or "false" because every event parameter is a string;
        // a missing key reads as false.
        val isLoggedIn = requireArguments().getBoolean("is_logged_in").toString()
        // The flag is sent under both isLoggedIn and is_logged_in, and a null trackingCode is sent
        // as an empty string.
        trackingService.trackMixpanelWithParams(
            "top_module_clicked", mutableMapOf(
                "source" to "home",
                "isBavarianGKV" to "false",
                "type" to "card",
                "module" to (serviceOffering.trackingCode ?: ""),
                "isLoggedIn" to isLoggedIn,
                "is_logged_in" to isLoggedIn,
            ).toMap()
        )

        // Only the sick-note entry has isSickNote set, so it alone goes to the survey path; every
        // other offering opens the survey list.
        if (!serviceOffering.isSickNote) {
            activity?.let {
                val intent = Intent(it, SurveysListActivity::class.java)
                // The offering's category string is passed under the surveyCategory key for
                // SurveysListActivity to read.
                intent.putExtra("surveyCategory", serviceOffering.category)

                startActivity(intent)
            }
        } else {
            // When the fragment has no context, the safe call skips starting the survey; the
            // literal arguments are passed through to startSurvey as they stand.
            context?.startSurvey("/survey/sick-note", "sick-note", 91, false, false, "home")
        }
    }

    private val binding: FragmentServiceOfferingListBinding by viewBinding(
        FragmentServiceOfferingListBinding::bind
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_service_offering_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            recyclerView.adapter = adapter
        }

        // A new catalogue list is submitted each time the view is created; with identity-based
        // item matching it never diffs against the previous list's rows.
        adapter.submitList(serviceOfferingCatalogue())
    }

    /**
     * List order is display order, so with the ITEM type the first entry here is the one drawn by
     * the borderless holder.
     */
    private fun serviceOfferingCatalogue() = listOf(
        ServiceOffering(
            title = R.string.video_call_slider_text,
            icon = R.drawable.video_call_item,
            backgroundColor = R.color.video_call_background,
            isSickNote = false,
            trackingCode = "videocall",
            category = "Arzttermin buchen",
        ),
        ServiceOffering(
            title = R.string.sick_note_slider_text,
            icon = R.drawable.sick_note_item,
            backgroundColor = R.color.sick_note_background,
            isSickNote = true,
            trackingCode = "sicknote",
            category = "Krankschreibung anfordern",
        ),
        ServiceOffering(
            title = R.string.prescription_slider_text_item,
            icon = R.drawable.prescription_item,
            backgroundColor = R.color.prescription_background,
            isSickNote = false,
            trackingCode = "prescription",
            category = "Rezept anfordern",
        ),
        ServiceOffering(
            title = R.string.child_slider_text_item,
            icon = R.drawable.child_item,
            backgroundColor = R.color.child_background,
            isSickNote = false,
            trackingCode = "child",
            category = "Termin für mein Kind",
        ),
        ServiceOffering(
            title = R.string.diga_slider_text_item,
            icon = R.drawable.diga_item,
            backgroundColor = R.color.diga_background,
            isSickNote = false,
            trackingCode = "Diga",
            category = "App auf Rezept",
        )
    )

    companion object {
        // The flag is stored under is_logged_in, the same key onServiceOfferingClick reads back.
        fun newInstance(isLoggedIn: Boolean): ServiceOfferingListFragment {
            val fragment = ServiceOfferingListFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_logged_in", isLoggedIn)

            fragment.arguments = bundle

            return fragment
        }
    }
}
