/*
 * Lets the user choose between a suggested address and their original address, both read from the
 * launching intent. The choice goes back as RESULT_OK with 1 for suggested and 2 for original.
 * Tapping the background goes back without setting a result.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.AddressSelectionLayoutBinding
import kotlin.LazyThreadSafetyMode

class AddressSelectionActivity : Activity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AddressSelectionLayoutBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Decrements the Espresso idling counter as the screen is created.
        EspressoIdlingResource.decrement()
        setContentView(binding.root)

        binding.useSuggestedSelection.subtitleTextView.setTextColor(resources.getColor(R.color.darkGrey2, theme))
        // With no suggestion, the title is cleared, the subtitle shows the no-address text, and no
        // click listener is attached, so that row cannot be chosen.
        val suggestedAddress = intent.getStringExtra("suggested_address").let {
            if (it.isNullOrEmpty()) {
                binding.useSuggestedSelection.setTitle("")
                getString(R.string.no_address_found)
            } else {
                binding.useSuggestedSelection.setOnClickListener { finishWithResult(1) }
                it
            }
        }
        binding.useSuggestedSelection.subtitleTextView.text = suggestedAddress

        binding.useMineSelection.subtitleTextView.setTextColor(resources.getColor(R.color.darkGrey2, theme))
        binding.useMineSelection.subtitleTextView.text = intent.getStringExtra("original_address")

        binding.background.setOnClickListener { onBackPressed() }
        binding.useMineSelection.setOnClickListener { finishWithResult(2) }
    }

    /**
     * The choice is stored as an int under "original_address", the same key name that carried the
     * incoming address string.
     */
    private fun finishWithResult(resultValue: Int) {
        val intent = Intent()
        intent.putExtra("original_address", resultValue)
        setResult(RESULT_OK, intent)
        finish()
    }
}
