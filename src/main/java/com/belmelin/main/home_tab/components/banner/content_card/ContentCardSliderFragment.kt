/*
 * Displays the content cards from the view model in a recycler view and opens a card's link when
 * it is tapped. onViewCreated attaches the adapter, calls initialize on the view model, then
 * collects uiState only while the view lifecycle is at least STARTED. Each state either shows its
 * cards or, when it carries an error, logs the error and hides the whole slider. Taps travel from
 * the adapter's listener to onContentCardClicked, which parses the card's url and passes it to
 * redirectToUrl.
 */
package com.belmelin.main.home_tab.components.banner.content_card

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.content_card.ContentCard
import com.belmelin.main.databinding.FragmentContentCardSliderBinding
import com.belmelin.main.shared.redirectToUrl
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.ui._04_main.home.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContentCardSliderFragment : Hilt_ContentCardSliderFragment() {

    @Inject
    lateinit var sharedPreferencesService: ISharedPreferencesService

    private val binding by viewBinding(FragmentContentCardSliderBinding::bind)
    private val viewModel: ContentCardSliderViewModel by viewModels()

    /**
     * Lazy, so it is built on first use in onViewCreated and then kept for the fragment's
     * lifetime, including when the view is recreated.
     */
    private val adapter by lazy {
        ContentCardSliderAdapter(layoutInflater, object : ContentCardSliderAdapter.OnClickListener {

            override fun onItemClick(contentCard: ContentCard) {
                onContentCardClicked(contentCard)
            }
        })
    }

    /**
     * Cards with a null or empty url do nothing on tap. Otherwise the host activity must be a
     * MainActivity, or the cast throws ClassCastException.
     */
    private fun onContentCardClicked(contentCard: ContentCard) {
        if (!contentCard.url.isNullOrEmpty()) {
            val uri = Uri.parse(contentCard.url)
            redirectToUrl(
                uri,
                activity as MainActivity,
                sharedPreferencesService,
                contentCard.hasWebUrl(),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_content_card_slider, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Runs on every view creation, before collection of uiState starts.
        viewModel.initialize()
        // Collection pauses below STARTED and resumes on return. collectLatest cancels handling of
        // a state as soon as a newer one arrives.
        lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->
                    when (val error = state.error) {
                        null -> showSlider(state.contentCards)
                        else -> handleError(error)
                    }
                }
        }
    }

    private fun handleError(error: Throwable) {
        logMessage("ContentCardSliderFragment hidden because of $error", Log.ERROR)
        hideSlider()
    }

    /**
     * The root is hidden too, so the slider takes no space in the layout.
     */
    private fun hideSlider() {
        binding.root.isGone = true
        binding.recyclerView.isGone = true
    }

    /**
     * Both views are made visible again because an earlier error state may have hidden them.
     */
    private fun showSlider(contentCards: List<ContentCard>) {
        binding.root.isVisible = true
        binding.recyclerView.isVisible = true
        adapter.submitList(contentCards)
    }

    companion object
}
