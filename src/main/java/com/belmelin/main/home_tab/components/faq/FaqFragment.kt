/*
 * Hosts the FAQ list and shows or hides its whole root view based on the view model's state.
 * newInstance stores the insurance flag in the arguments. onViewCreated reads the flag back, hands
 * it to the view model's initialize and then collects uiState while the view is at least started.
 * Item taps come through the adapter and send the item's tracking id, with the same flag, to the
 * view model.
 */
package com.belmelin.main.home_tab.components.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentFaqListBinding
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FaqFragment : Hilt_FaqFragment() {

    private val binding by viewBinding(FragmentFaqListBinding::bind)
    private val viewModel by viewModels<FaqViewModel>()

    /**
     * Kept after onViewCreated so click tracking sends the same flag the view model was
     * initialized with. It is false until then.
     */
    private var patientIsPubliclyInsuredBavarian: Boolean = false

    private val adapter: FaqAdapter by lazy {
        FaqAdapter(
            layoutInflater,
            onClickListener = object : FaqAdapter.OnClickListener {
                override fun onItemClick(faq: UiFaq) {
                    onFaqClick(faq)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.fragment_faq_list, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter

        // Falls back to false when there are no arguments or the key is absent. The key must match
        // the one written in newInstance.
        patientIsPubliclyInsuredBavarian =
            arguments?.getBoolean("patient_is_publicly_insured_bavarian") ?: false
        viewModel.initialize(patientIsPubliclyInsuredBavarian)

        lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED and resumes it afterwards.
            // collectLatest drops a state still being handled when a newer one arrives.
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->
                    when {
                        // ERROR
                        state.error != null -> {
                            // An error takes priority over the list, so the component is hidden
                            // even if faqs is non-empty.
                            handleError(state.error)
                        }

                        // LOADED
                        state.faqs.isEmpty() -> {
                            hideComponent()
                        }
                        else -> {
                            showComponent(state.faqs)
                        }
                    }
                }
        }
    }

    private fun onFaqClick(faq: UiFaq) {
        // Items without a tracking id are not tracked.
        faq.trackingId?.let {
            viewModel.track(it, patientIsPubliclyInsuredBavarian)
        }
    }

    private fun handleError(error: Throwable) {
        logMessage("FaqFragment hidden on account of ${error.message}")
        hideComponent()
    }

    private fun hideComponent() {
        binding.root.isVisible = false
    }

    private fun showComponent(faqs: List<UiFaq>) {
        binding.root.isVisible = true
        adapter.submitList(faqs)
    }

    companion object {
        fun newInstance(isPubliclyInsuredBavarian: Boolean): FaqFragment {
            val fragment = FaqFragment()
            val bundle = Bundle()
            bundle.putBoolean("patient_is_publicly_insured_bavarian", isPubliclyInsuredBavarian)
            fragment.arguments = bundle
            return fragment
        }
    }
}
