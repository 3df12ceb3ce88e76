/*
 * Shows a content card as a popup whose visibility and contents follow the view model's UI state.
 * onViewCreated starts the view model, then collects its state while the view is at least STARTED.
 * An error or a missing card hides the root view; otherwise showPopup fills the title, the
 * description and an optional redirect button. Dismissing reports the card to the view model and
 * hides the popup at once. The injected preferences service is only passed on to redirectToUrl
 * when the button is clicked.
 */
package com.belmelin.main.home_tab.components.banner.content_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.content_card.ContentCard
import com.belmelin.main.databinding.FragmentContentCardPopupBinding
import com.belmelin.main.shared.redirectToUrl
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.ui._04_main.home.MainActivity

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ContentCardPopupFragment : Hilt_ContentCardPopupFragment() {

    /*
     * ------- External dependencies
     */
    @Inject
    lateinit var sharedPreferencesService: ISharedPreferencesService

    /*
     * ------- Internal dependencies
     */
    private val binding by viewBinding(FragmentContentCardPopupBinding::bind)
    /**
     * viewModels() ties the view model to this fragment, so the same instance and its state
     * outlive view recreation.
     */
    private val viewModel: ContentCardPopupViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_content_card_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a recreated view triggers initialize again on the
        // same view model.
        viewModel.initialize()

        // Collection stops when the view lifecycle drops below STARTED and resumes on return;
        // collectLatest cancels handling of an older state once a newer one arrives.
        lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->

                    if (state.error != null) {
                        // An error wins even when a card is also present.
                        logMessage("ContentCardPopupFragment hidden because of ${state.error}")
                        hidePopup()
                    } else if (state.contentCard == null) {
                        hidePopup()
                    } else {
                        showPopup(state.contentCard)
                    }

                }
        }
    }


    private fun hidePopup() {
        binding.root.isVisible = false
    }

    private fun showPopup(contentCard: ContentCard) {
        binding.root.isVisible = true

        binding.title.text = contentCard.title
        binding.description.text = contentCard.description

        // The button is hidden for blank text so that a button from an earlier card does not stay
        // visible.
        if (contentCard.buttonText().isNotBlank()) {
            binding.redirect.isVisible = true
            binding.redirect.text = contentCard.buttonText()

            binding.redirect.setOnClickListener {
                // A null or empty url makes the click do nothing.
                contentCard.url
                    ?.takeIf { it.isNotEmpty() }
                    ?.toUri()
                    ?.let {
                        redirectToUrl(
                            it,
                            activity = activity as MainActivity,
                            sharedPreferencesService = sharedPreferencesService,
                            isWebUrl = contentCard.hasWebUrl()
                        )
                    }
            }
        } else {
            binding.redirect.isVisible = false
        }

        // The popup hides right away rather than waiting for a new state from the view model.
        binding.dismiss.setOnClickListener {
            viewModel.dismiss(contentCard)
            hidePopup()
        }
    }

    companion object
}
