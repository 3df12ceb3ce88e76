package com.belmelin.main.ui._01_start

import android.content.Intent
import android.os.Bundle
import com.belmelin.main.databinding.ActivityErrorMessageBinding
import kotlin.LazyThreadSafetyMode

class ErrorMessageActivity : Hilt_ErrorMessageActivity(TAG) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityErrorMessageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.message.text = intent.getStringExtra("message")

        binding.button.setOnClickListener {
            // Relaunches with the intent this screen was started with. FLAG_ACTIVITY_CLEAR_TOP
            // removes activities above an existing instance of the target.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    companion object {
        private const val TAG = "ErrorMessage"
    }
}
