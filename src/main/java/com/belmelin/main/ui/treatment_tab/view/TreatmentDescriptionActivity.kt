/*
 * Shows a treatment description passed in the launching intent under "treatmentDescription",
 * putting it into the bound view on each start and then decrementing the Espresso idling counter.
 */
package com.belmelin.main.ui.treatment_tab.view

import android.os.Bundle
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.ActivityTreatmentDescriptionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TreatmentDescriptionActivity : Hilt_TreatmentDescriptionActivity(null) {

    /**
     * Without thread locking, so the binding should only be touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTreatmentDescriptionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setTitle(R.string.treatment_information)
        enableBack()

    }

    override fun onStart() {
        super.onStart()

        // With no extra, the field keeps its current text.
        intent.getStringExtra("treatmentDescription")?.let { treatment ->
            binding.treatmentDescription.setText(treatment)
        }

        // Runs on every start, whether or not the extra was present.
        EspressoIdlingResource.decrement()
    }
}
