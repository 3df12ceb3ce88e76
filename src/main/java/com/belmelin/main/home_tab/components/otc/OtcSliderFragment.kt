/*
 * Shows a horizontal carousel of product teasers and hides the whole view on error or when there
 * are no products. The view model's uiState drives it: each emitted state either hides the slider
 * or fills the adapter and sets the title. Tapping a card sends a tracking event, then opens the
 * product detail screen with the product's pzn and ranking. For impression tracking, the first
 * three products are queued when the slider is shown, the visible range is queued whenever
 * scrolling stops, and the queue is flushed in onStop.
 */
package com.belmelin.main.home_tab.components.otc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.otc.CategoryProduct
import com.belmelin.domain.entity.otc.ProductListItem
import com.belmelin.main.databinding.FragmentOtcSliderBinding
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OtcSliderFragment : Hilt_OtcSliderFragment() {
  private val binding by viewBinding(FragmentOtcSliderBinding::bind)
  private val viewModel: OtcSliderViewModel by viewModels()

  /**
   * Built on first access, in onViewCreated; the callback passes on the product and its 1-based
   * position from the view holder.
   */
  private val adapter by lazy {
    OtcSliderAdapter(layoutInflater) { product, position ->
      onProductClicked(product, position)
    }
  }

  private fun onProductClicked(product: ProductListItem, position: Int) {
    viewModel.track(
      "product_detail_opened",
      mapOf(
        "source" to "Product Teaser",
        "productId" to product.id.toString(),
      ),
    )

    // "ranking" is the 1-based card position, or 0 when the holder had no adapter position at
    // click time.
    val bundle = bundleOf(
      "pzn" to product.pzn,
      "source" to "Home Teaser",
      "ranking" to position,
    )
    findNavController().navigate(
      resId = R.id.navigation_otc_product_detail,
      args = bundle,
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? = layoutInflater.inflate(R.layout.fragment_otc_slider, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.recyclerView.adapter = adapter
    binding.showAll.setOnClickListener {
      findNavController().navigate(R.id.navigation_new_medicine)
    }
    viewModel.initialize()
    // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
    // collectLatest drops handling of a state once a newer one arrives.
    lifecycleScope.launch {
      viewModel.uiState
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collectLatest { state ->
          when {
            // An error takes precedence over any products in the same state.
            state.error != null -> handleError(state.error)

            // A null categoryProducts and a null or empty product list both hide the slider.
            state.categoryProducts?.products.isNullOrEmpty() -> hideSlider()
            else -> showSlider(state.categoryProducts)
          }
        }
    }
  }

  private fun handleError(error: Throwable) {
    logMessage("OtcSliderFragment - Error: $error")
    hideSlider()
  }

  private fun hideSlider() {
    binding.root.visibility = View.GONE
  }

  /**
   * Dragging records a scroll event, and settling to idle queues every item from first to last
   * visible, inclusive; for example, positions 2 to 4 give subList(2, 5), which is three products.
   */
  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      val layoutManage = recyclerView.layoutManager
      val linearLayoutManager = (layoutManage as? LinearLayoutManager)
      val firstVisibleItemPosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
      val lastVisibleItemPosition = linearLayoutManager?.findLastVisibleItemPosition() ?: 0
      val visibleItems = adapter.currentList.subList(firstVisibleItemPosition, lastVisibleItemPosition + 1)
      when (newState) {
        RecyclerView.SCROLL_STATE_DRAGGING -> viewModel.trackScrollingEvent()
        RecyclerView.SCROLL_STATE_IDLE -> viewModel.queueProductsForTracking(visibleItems)
      }
    }
  }

  private fun showSlider(categoryProducts: CategoryProduct?) {
    binding.root.visibility = View.VISIBLE
    binding.title.text = categoryProducts?.category?.name
      ?: getString(R.string.over_the_counter_medication)
    adapter.submitList(categoryProducts?.products)
    // Queue the first products shown for impression tracking
    viewModel.queueProductsForTracking(adapter.currentList.take(3))
    // Removing before adding keeps one listener registered when showSlider runs again for a new
    // state, so visible items are not queued twice per scroll.
    binding.recyclerView.removeOnScrollListener(scrollListener)
    binding.recyclerView.addOnScrollListener(scrollListener)
  }

  /**
   * Queued impressions are sent before the fragment stops, so products seen since the last flush
   * are reported.
   */
  override fun onStop() {
    viewModel.trackQueuedMedications()
    super.onStop()
  }

  companion object
}
