/*
 * Drives the medications tab from the view model's UiState, showing a progress bar while loading,
 * the category list once loaded, or navigating to an error page. onViewCreated attaches the
 * adapter, sends Initialize and collects states only while the view is at least STARTED, so each
 * restart replays the latest state through handleUiState. A product's details click navigates to
 * the detail destination with its pzn and a source label. An information click opens a dialog with
 * its product information. Each scroll state change is sent as a tracking event.
 */
package com.belmelin.main.ui._21_otc_products.list

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.otc.CategoryProduct
import com.belmelin.domain.entity.otc.ProductListItem
import com.belmelin.main.databinding.FragmentMedicationTabBinding
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.ui._04_main.home.FurtherLegalInfoActivity
import com.belmelin.main.ui._21_otc_products.list.MedicationTabViewModel.Event
import com.belmelin.main.ui._21_otc_products.list.MedicationTabViewModel.UiState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MedicationTabFragment : Hilt_MedicationTabFragment() {
    private val binding by viewBinding(FragmentMedicationTabBinding::bind)
    private val viewModel: MedicationTabViewModel by viewModels()

    /** The error that already led to the error page, so a retained state does not lead there again. */
    private var shownError: Throwable? = null

    /**
     * Being a lazy field of the fragment rather than of its view, one adapter instance outlives
     * view recreation and is reattached to each new RecyclerView in onViewCreated.
     */
    private val categoryProductAdapter by lazy {
        CategoryProductAdapter(
            layoutInflater = layoutInflater,
            onClickListener = object : CategoryProductAdapter.OnClickListener {
                override fun onProductDetailsClick(product: ProductListItem) {
                    findNavController().navigate(
                        R.id.navigation_otc_product_detail,
                        Bundle().apply {
                            putString("pzn", product.pzn)
                            putString("source", "Medications Tab")
                        }
                    )
                }

                override fun onProductInformationClick(product: ProductListItem) {
                    ProductInformationDialogFragment.show(
                        childFragmentManager,
                        Bundle().apply {
                            putString("productInformation", product.productInformation)
                        }
                    )
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_medication_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.categoryProductRecyclerView.adapter = categoryProductAdapter
        binding.content.categoryProductRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // This runs on every state change, not once per gesture, so a single fling
                // (dragging, settling, idle) sends three tracking events.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    viewModel(event = Event.Track("medications_tab_scrolled"))
                }
            }
        )
        // Initialize is sent on each view creation, including after returning from another
        // destination, before state collection begins.
        viewModel(event = Event.Initialize)
        lifecycleScope.launch {
            // The launch uses the fragment's scope, but flowWithLifecycle ties collection to the
            // view lifecycle. It cancels below STARTED and starts again on return.
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { uiState ->
                handleUiState(uiState)
            }
        }
    }

    internal fun handleUiState(uiState: UiState) {
        uiState.error?.let {
            // The check is by identity. A replayed state holding the same Throwable does not
            // navigate to the error page again, while a new instance with the same message does.
            // While any error is set, loading and content are left unchanged.
            if (it !== shownError) {
                shownError = it
                showErrorScreen(error = it)
            }
        } ?: run {
            // Once loading is done the content shows, with no rows for an empty category list.
            if (!uiState.loading) {
                showContent(uiState.categoryProducts)
            } else {
                showLoadingScreen()
            }
        }
    }

    private fun showLoadingScreen() {
        logMessage("${tracerId()} loading", Log.INFO)
        binding.progressBar.visibility = View.VISIBLE
        binding.page.visibility = View.GONE
    }

    private fun showErrorScreen(error: Throwable) {
        logMessage("${tracerId()} error: ${error.message}", Log.ERROR)
        // If error.message is null, the "message" argument holds null.
        findNavController().navigate(
            resId = R.id.navigation_error_page,
            args = Bundle().apply {
                putString("message", error.message)
            }
        )
    }

    /**
     * Runs on every non-loading, error-free state, so the list is resubmitted and the click
     * listener reset each time. Repeating it with equal data leaves the rows as they were.
     */
    private fun showContent(categoryProducts: List<CategoryProduct>) {
        logMessage("${tracerId()} showing content", Log.INFO)
        binding.progressBar.visibility = View.GONE
        binding.page.visibility = View.VISIBLE

        // Categories without products are dropped. For example, three categories with one empty
        // give two rows.
        categoryProductAdapter.submitList(
            categoryProducts.filter {
                it.products.isNotEmpty()
            }
        )

        binding.content.moreLegalInfo.setOnClickListener {
            start(
                activity = FurtherLegalInfoActivity::class.java
            )
        }
    }

    // region helpers
    private fun tracerId(): String = "Fragment MedicationTabFragment viewmodel:${viewModel.tracerId}"
    // endregion

    companion object
}
