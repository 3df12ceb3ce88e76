/*
 * Shows a screen asking the user to accept updated terms, built from a title and two URLs passed
 * as intent extras. onCreate fills the text views, then observes the view model before wiring the
 * accept button, so every state a tap triggers reaches updateUI. updateUI shows progress while
 * loading and closes the screen on both success and error.
 */
package com.belmelin.main.ui._10_help

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityUpdateAcceptanceBinding
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.progress
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.viewModels.UpdateAcceptanceViewModel
import com.belmelin.main.viewModels.viewState.UpdateAcceptanceViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpdateAcceptanceActivity : Hilt_UpdateAcceptanceActivity("UpdateAcceptance") {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityUpdateAcceptanceBinding.inflate(layoutInflater) }
    private val viewModel: UpdateAcceptanceViewModel by viewModels()

    @Inject
    lateinit var userService: IUserService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without a "title" extra, the consent string is used for both the window title and the
        // heading.
        val title = intent.getStringExtra("title") ?: getString(R.string.acceptance_consent)
        setTitle(title)
        val acceptanceUrl = intent.getStringExtra("acceptanceUrl")
        val psUrl = intent.getStringExtra("psUrl")

        binding.titleTextView.text = getString(R.string.updated_format, title)

        // Both URLs are needed to build the linked body text, so if either is missing the screen
        // closes at once, after the heading was already set.
        if (acceptanceUrl == null || psUrl == null) {
            finish()
            return
        }

        binding.agbBodyTextView.text = acceptanceSpannableString(acceptanceUrl, psUrl)
        // Without LinkMovementMethod, taps on the links in the spannable body would do nothing.
        binding.agbBodyTextView.movementMethod = LinkMovementMethod.getInstance()

        viewModel.viewState.observe(this, ::updateUI)

        binding.acceptButton.setOnClickListener {
            viewModel.setAcceptanceUpdated()
        }
    }

    // Back press is ignored on this screen.
    override fun onBackPressed() {}

    private fun updateUI(state: UpdateAcceptanceViewState) {
        when (state) {
            is UpdateAcceptanceViewState.Loading -> {
                progress = progress()
            }

            is UpdateAcceptanceViewState.Done -> {
                progress?.dismiss()
                finish()
            }

            is UpdateAcceptanceViewState.Error -> {
                // Errors are only logged and the screen still closes as on Done, so the user sees
                // no message.
                progress?.dismiss()
                logThrowable(state.throwable)
                finish()
            }
        }
    }
}
