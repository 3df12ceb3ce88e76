/*
 * Shows an error text taken from the intent's "message" extra. Its single button restarts the app
 * at LoadingActivity.
 */
package com.belmelin.main.ui._01_start

import android.os.Bundle
import com.belmelin.main.databinding.ActivityErrorMessageBinding
import com.belmelin.main.shared.extensions.cleanStart
import kotlin.LazyThreadSafetyMode

/**
 * TAG is passed to the base class constructor.
 */
class ErrorMessageActivity : Hilt_ErrorMessageActivity(TAG) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityErrorMessageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // If the "message" extra is absent, getStringExtra returns null and the text view shows
        // nothing.
        binding.message.text = intent.getStringExtra("message")

        binding.button.setOnClickListener {
            // Starts the app again from its first screen, in a task of its own.
            cleanStart(LoadingActivity::class.java)
        }
    }

    companion object {
        private const val TAG = "ErrorMessage"
    }
}
