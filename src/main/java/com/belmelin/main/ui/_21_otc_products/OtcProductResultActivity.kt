/*
 * Shows a fixed result screen after medication is reserved. The heading and info text come from
 * string resources, and the continue button finishes the activity.
 */
package com.belmelin.main.ui._21_otc_products

import android.os.Bundle
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityGenericResultBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class OtcProductResultActivity : Hilt_OtcProductResultActivity(null) {

    /**
     * NONE skips locking because the binding is touched only on the main thread. The first access
     * in onCreate inflates the layout.
     */
    private val binding: ActivityGenericResultBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGenericResultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        hideActionBar()
        initUi()
    }

    private fun initUi() {
        binding.textViewHeaderResult.text = getString(R.string.text_reserve_medication_heading)
        binding.textViewTextResult.text = getString(R.string.text_reserve_medication_info)
        binding.buttonContinueResult.setOnClickListener {
            finish()
        }
    }
}
