/*
 * Shows a list of frequent treatment types and starts a survey for whichever one the user taps.
 * newInstance stores a boolean in the arguments. onViewCreated reads it, styles the title and the
 * show-all link with it, and passes it to the view model's initialize. It then collects the view
 * model's uiState while the view is at least STARTED. An error or an empty list hides the whole
 * view; otherwise the list goes to the adapter.
 */
package com.belmelin.main.home_tab.components.treatment_type

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment_type.TreatmentType
import com.belmelin.main.databinding.FragmentFrequentTreatmentTypesBinding
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.startSurvey
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui._04_main.surveys.SurveysListActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FrequentTreatmentTypesFragment : Hilt_FrequentTreatmentTypesFragment() {
    private val binding by viewBinding(FragmentFrequentTreatmentTypesBinding::bind)
    private val viewModel: FrequentTreatmentTypesViewModel by viewModels()
    /**
     * Lazy, so layoutInflater is first read in onViewCreated, when the fragment is attached.
     */
    private val adapter by lazy {
        FrequentTreatmentTypesAdapter(layoutInflater, object : FrequentTreatmentTypesAdapter.OnClickListener {
            override fun onItemClick(treatmentType: TreatmentType) {
                onTreatmentTypeClicked(treatmentType)
            }
        })
    }

    internal fun onTreatmentTypeClicked(treatmentType: TreatmentType) {
        requireContext().startSurvey(treatmentType, false, "frequent")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_frequent_treatment_types, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        // A missing key reads as false, but requireArguments throws if no bundle was set, so
        // create the fragment through newInstance.
        val isPubliclyInsuredBavarian = requireArguments().getBoolean(IS_PUBLICLY_INSURED_BAVARIAN, false)
        updateStaticContent(isPubliclyInsuredBavarian)
        viewModel.initialize(isPubliclyInsuredBavarian)
        // flowWithLifecycle stops collecting below STARTED and resumes on return; collectLatest
        // drops work on a state once a newer one arrives.
        lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->
                    when {
                        // Error is checked first, so an error state hides the view even if it also
                        // carries treatment types.
                        state.error != null -> handleError(state.error)
                        state.treatmentTypes.isEmpty() -> hideSlider()
                        else -> showSlider(state.treatmentTypes)
                    }
                }
        }
    }

    /**
     * The flag-true case gets a smaller, secondary-coloured title and no show-all link; otherwise
     * a black headline title and a visible link.
     */
    private fun updateStaticContent(isPubliclyInsuredBavarian: Boolean) {
        if (isPubliclyInsuredBavarian) {
            binding.title.text = getString(R.string.frequent_surveys_for_bavarians)
            // The colour is set after the text appearance so that the appearance cannot overwrite
            // it.
            binding.title.setTextAppearance(R.style.BodySmall)
            binding.title.setTextColor(ResourcesCompat.getColor(resources, R.color.contentSecondary, null))

            binding.showAll.visibility = View.GONE
        } else {
            binding.title.text = getString(R.string.frequent_surveys)
            binding.title.setTextAppearance(R.style.HeadlineXSmall)
            binding.title.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))

            binding.showAll.visibility = View.VISIBLE
        }
        // Set in both branches, but the link is only clickable when it is visible.
        binding.showAll.setOnClickListener {
            val intent = Intent(requireActivity(), SurveysListActivity::class.java)
            startActivity(intent)
        }
    }

    internal fun handleError(error: Throwable) {
        // Logs at ERROR level and then hides, so a failure leaves no empty section on screen.
        logMessage("FrequentTreatmentTypesFragment hidden because of $error", Log.ERROR)
        hideSlider()
    }

    internal fun hideSlider() {
        // Hides the binding root, so the title and link disappear along with the list.
        binding.root.visibility = View.GONE
    }

    internal fun showSlider(treatmentTypes: List<TreatmentType>) {
        binding.root.visibility = View.VISIBLE
        adapter.submitList(treatmentTypes)
    }

    companion object {
        internal const val IS_PUBLICLY_INSURED_BAVARIAN = "is_publicly_insured_bavarian"

        /**
         * The flag goes into the arguments, which the framework restores when it re-creates the
         * fragment.
         */
        fun newInstance(isPubliclyInsuredBavarian: Boolean): FrequentTreatmentTypesFragment {
            return FrequentTreatmentTypesFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean(IS_PUBLICLY_INSURED_BAVARIAN, isPubliclyInsuredBavarian)
                }
            }
        }
    }
}
