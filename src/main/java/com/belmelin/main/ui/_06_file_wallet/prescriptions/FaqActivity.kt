/*
 * Shows a prescription FAQ page in a WebView: the integer "type" extra picks one of three pages
 * under the mobile config base URL, the action bar is hidden, and the close icon finishes the
 * activity.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.os.Bundle
import com.belmelin.main.databinding.ActivityFaqBinding
import com.belmelin.main.shared.mobileConfigBaseUrl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FaqActivity : Hilt_FaqActivity(null) {

    /**
     * Inflated on first access in onCreate; no thread-safety lock is used because the views are
     * only touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFaqBinding.inflate(layoutInflater)
    }

    private var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // A missing extra gives 0, which matches no branch; GreenPrescriptionOverviewActivity
        // passes 2, so it gets faq-recommendation.html.
        val type = intent.getIntExtra("type", 0)

        // pick the FAQ page that matches the prescription type
        when (type) {
            1 -> {
                url = "${mobileConfigBaseUrl(this)}files/faq_prescriptions/faq-rx.html"

            }
            2 -> {
                url = "${mobileConfigBaseUrl(this)}files/faq_prescriptions/faq-recommendation.html"

            }
            3, 4 -> {
                url = "${mobileConfigBaseUrl(this)}files/faq_prescriptions/index.html"

            }
        }


        supportActionBar?.hide()
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDisplayZoomControls(false);

        binding.webView.loadUrl(url)

        binding.imageViewCloseFaq.setOnClickListener {
            finish()
        }

    }
}
