/*
 * Inflates the cancelled-treatment layout and fills its title, description and button from fixed
 * string resources, so the screen reads the same every time. The Hilt base class has already
 * injected fields by the time these callbacks run. The only action is the button, which calls
 * navigateToHomeTab with clearBackStack set to true.
 */
package com.belmelin.main.home_tab.treatment_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentTreatmentCancelledBinding
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.viewBinding

import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown when the treatment being followed was cancelled; its button leads back to the home tab.
 */
@AndroidEntryPoint
class TreatmentCancelledFragment : Hilt_TreatmentCancelledFragment() {
    private val binding by viewBinding(FragmentTreatmentCancelledBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container only provides layout params.
        return inflater.inflate(R.layout.fragment_treatment_cancelled, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The texts are set here rather than in onCreateView because binding reads the view, which
        // exists only once onCreateView has returned it.
        binding.title.setText(R.string.request_cancelled)
        binding.description.setText(R.string.request_cancelled_desc)
        binding.button.setText(R.string.ok)
        binding.button.setOnClickListener { navigateToHomeTab(clearBackStack = true) }
    }
}
