/*
 * A screen showing further legal information that closes from its close button and opens the about
 * link outside the app.
 */
package com.belmelin.main.ui._04_main.home

import android.os.Bundle
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityFurtherLegalInformationBinding
import com.belmelin.main.shared.extensions.openLinkOutsideApp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FurtherLegalInfoActivity : Hilt_FurtherLegalInfoActivity(null) {
    /**
     * Unsynchronised lazy, first read in onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFurtherLegalInformationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.close.setOnClickListener { finish() }
        binding.moreAboutBelmelin.setOnClickListener {
            openLinkOutsideApp(getString(R.string.about_belmelin_link))
        }
    }

    /**
     * The empty body means this screen does nothing when the base asks for portrait orientation.
     */
    override fun setPortraitOrientation() {}
}
