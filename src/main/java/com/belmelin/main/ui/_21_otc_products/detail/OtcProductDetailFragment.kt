/*
 * Shows the detail page of the product whose pzn arrives in the navigation arguments.
 * onViewCreated checks that argument, sends Initialize to the view model and collects its UiState
 * while the view is at least STARTED. handleUiState then chooses between the error page, the
 * spinner and the content. showContent fills a swipeable gallery that shares one injected
 * ExoPlayer, two lists, PDF links and text fields, and it wires buttons that open pharmacy
 * activities. onStart hides the host activity's bottom navigation, and onStop shows it again and
 * stops the player.
 */
package com.belmelin.main.ui._21_otc_products.detail

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.tabs.TabLayoutMediator
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.otc.OtcGalleryItem
import com.belmelin.domain.entity.otc.ProductDetailInformation
import com.belmelin.domain.entity.otc.ProductDetailItem
import com.belmelin.domain.entity.otc.ProductDownloads
import com.belmelin.main.databinding.FragmentOtcProductDetailBinding
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.openPdf
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.OnlinePharmacySelectionActivity
import com.belmelin.main.ui._18_pharmacy_maps.PharmacyMapActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OtcProductDetailFragment : Hilt_OtcProductDetailFragment() {
    /**
     * Bound to the view inflated in onCreateView, so it can only be used from onViewCreated on.
     */
    private val binding: FragmentOtcProductDetailBinding by viewBinding(FragmentOtcProductDetailBinding::bind)
    /**
     * Assigned in onViewCreated before any state is collected, which fillGallery and its page
     * callback rely on.
     */
    private lateinit var viewPager: ViewPager2
    /**
     * Kept, like the callback below, so a later fillGallery call can detach or unregister the
     * previous one first; showContent can run on every matching state emission.
     */
    private var galleryMediator: TabLayoutMediator? = null
    private var galleryPageCallback: ViewPager2.OnPageChangeCallback? = null

    private val viewModel: OtcProductDetailViewModel by viewModels()

    /** The error that already led to the error page, so a retained state does not lead there again. */
    private var shownError: Throwable? = null

    /**
     * One player instance is shared by every video page of the gallery, so only one video plays at
     * a time.
     */
    @Inject
    internal lateinit var videoPlayer: ExoPlayer
    /**
     * Lazy because layoutInflater is only available once the fragment is attached.
     */
    private val uspAdapter: UspAdapter by lazy { UspAdapter(layoutInflater) }
    private val productInformationAdapter: ProductInformationAdapter by lazy {
        ProductInformationAdapter(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_otc_product_detail,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager = binding.content.gallery
        binding.content.uspRecyclerView.adapter = uspAdapter
        binding.content.productInformationRecyclerView.adapter = productInformationAdapter

        // A ranking of -1 becomes null, so the view model receives no ranking.
        val pzn = OtcProductDetailFragmentArgs.fromBundle(requireArguments()).pzn
        val source = OtcProductDetailFragmentArgs.fromBundle(requireArguments()).source
        val ranking = OtcProductDetailFragmentArgs.fromBundle(requireArguments()).ranking
            .takeIf { it != -1 }

        // A null or blank pzn goes straight to the error page, without initializing the view model
        // or collecting any state.
        if (pzn.isNullOrBlank()) {
            showErrorScreen(IllegalArgumentException("PZN is missing"))
            return
        }

        viewModel(OtcProductDetailViewModel.Event.Initialize(pzn, source, ranking))

        // flowWithLifecycle stops collecting below STARTED and starts again on return, so the
        // latest state is handled again after each restart.
        lifecycleScope.launch {
            viewModel.uiState.flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED,
            ).collect { uiState ->
                handleUiState(uiState)
            }
        }
    }

    private fun handleUiState(uiState: OtcProductDetailViewModel.UiState) {
        // The order of the branches sets priority. An error wins over a product, and a product is
        // shown only once loading is false. For example, a product with loading still true shows
        // the spinner.
        when {
            uiState.error != null -> {
                // The check is by identity. If the same error object is collected again, for
                // example after coming back from the error page, it does not navigate a second
                // time. A new error object with the same message still does.
                if (uiState.error !== shownError) {
                    shownError = uiState.error
                    showErrorScreen(uiState.error)
                }
            }
            uiState.product != null && !uiState.loading -> {
                showContent(uiState.product)
            }
            else -> {
                showLoadingScreen()
            }
        }
    }

    private fun showLoadingScreen() {
        logMessage("$tracerId loading", Log.INFO)
        binding.progressBar.isVisible = true
        binding.contentGroup.isVisible = false
    }

    private fun showErrorScreen(error: Throwable) {
        logMessage("$tracerId error: ${error.message}", Log.ERROR)
        // error.message may be null, in which case the error page receives a null message.
        val args = bundleOf("message" to error.message)
        findNavController().navigate(R.id.navigation_error_page, args)
    }

    private fun showContent(otcProduct: ProductDetailItem) {
        logMessage("$tracerId showing content", Log.INFO)
        // Sent on each collected state that reaches the content branch, so it also fires again
        // after a lifecycle restart.
        viewModel(OtcProductDetailViewModel.Event.Track("product_detail_opened"))
        binding.progressBar.isVisible = false
        binding.contentGroup.isVisible = true
        val content = binding.content

        content.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        fillGallery(otcProduct.gallery)
        fillUspList(otcProduct.uspList)
        fillProductInformation(otcProduct.productDetails)

        addPdfLinks(otcProduct.downloads)

        content.name.text = otcProduct.name
        content.price.text = otcProduct.recommendedPrice
        content.packagingSize.text = otcProduct.packagingSize
        content.basePrice.text = otcProduct.basePrice
        content.pznValue.text = otcProduct.pzn
        content.supplierValue.text = otcProduct.supplier
        content.dosageFormValue.text = otcProduct.dosageForm

        // These click listeners are replaced on every showContent call, so they always use the
        // latest product.
        binding.mailOrderPharmacies.setOnClickListener {
            val intent = Intent(requireContext(), OnlinePharmacySelectionActivity::class.java)
            intent.putExtra("pzn", otcProduct.pzn)
            startActivity(intent)
        }

        binding.onSitePharmaciesButton.setOnClickListener {
            viewModel(OtcProductDetailViewModel.Event.Track("checkout_find_pharmacy"))
            val intent = Intent(requireContext(), PharmacyMapActivity::class.java)

            intent.putExtra("isOtcProductCheckout", true)
            intent.putExtra("productId", otcProduct.id)
            intent.putExtra("productName", otcProduct.name)
            intent.putExtra("supplier", otcProduct.supplier)

            startActivity(intent)
        }
    }

    private fun fillGallery(gallery: List<OtcGalleryItem>) {
        if (gallery.isEmpty()) {
            binding.content.gallery.isVisible = false
            return
        }

        // A new adapter is created on each call and fed the gallery list that the page callback
        // below also indexes.
        val galleryAdapter = OtcGalleryAdapter(layoutInflater, videoPlayer)
        galleryAdapter.submitList(gallery)
        viewPager.adapter = galleryAdapter
        galleryMediator?.detach()
        // The empty tab configuration leaves one unlabeled tab per page, which serves as a page
        // indicator.
        galleryMediator = TabLayoutMediator(binding.content.indicator, viewPager) { _, _ -> }.also { it.attach() }

        // Pause a running video when the user swipes to an image
        galleryPageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        galleryPageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only a switch to an image pauses the player; moving to another video is left to
                // onPageScrolled.
                when(gallery[position].type()) {
                    OtcGalleryItem.Type.IMAGE -> {
                        if (videoPlayer.isPlaying) {
                            videoPlayer.pause()
                        }
                    }
                    else -> {}
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The pager binds pages ahead of time, and each bound video page takes the shared
                // player, so the video page that comes to rest takes it back with its own video.
                val item = gallery[position]
                // An offset of 0 pixels means the pager is at rest on this position. The page is
                // rebound only if the player holds a different URI than this item. For example, if
                // video page 2 was bound ahead and took the player while page 1 is shown, page 1
                // rebinds its own video. If the holder is not bound or is another type, the as?
                // cast gives null and nothing happens.
                if (positionOffsetPixels == 0 && item.type() == OtcGalleryItem.Type.VIDEO &&
                    videoPlayer.currentMediaItem?.localConfiguration?.uri?.toString() != item.url) {
                    ((viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)
                        as? OtcGalleryViewHolder)?.bind(item)
                }
            }
        }.also { viewPager.registerOnPageChangeCallback(it) }
    }

    private fun fillUspList(uspList: List<String>) {
        uspAdapter.submitList(uspList)
    }

    private fun fillProductInformation(productDetails: List<ProductDetailInformation>) {
        productInformationAdapter.submitList(productDetails)
    }

    private fun addPdfLinks(downloads: List<ProductDownloads>) = with(binding.content) {
        for (download in downloads) {
            // Titles are matched case-insensitively against the localized strings. A null title or
            // any other title is skipped, and a second matching download replaces the first one's
            // click listener.
            when(download.title?.lowercase()) {
                getString(R.string.package_leaflet).lowercase() -> showLink(packageLeafletLink, download)
                getString(R.string.mandatory_information).lowercase() -> showLink(mandatoryInformationLink, download)
            }
        }
    }

    private fun showLink(view: AppCompatTextView, download: ProductDownloads) {
        view.isVisible = true
        // Adds the underline flag while keeping the flags the view already has.
        view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        view.setOnClickListener {
            // The title is sent with the tracking event before the PDF opens.
            viewModel(OtcProductDetailViewModel.Event.Track("product_detail_preview", mapOf("title" to download.title.toString())))
            openPdf(requireContext(), download.url.toString())
        }
    }

    /**
     * The host activity must be MainActivity, or this cast throws.
     */
    override fun onStart() {
        super.onStart()
        (activity as MainActivity).showBottomNavigation(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as MainActivity).showBottomNavigation(true)
        // Stops playback when the fragment leaves the screen; the shared player does not keep
        // playing in the background.
        videoPlayer.stop()
    }

    /**
     * Includes the view model's tracerId so that log lines from the fragment and its view model
     * can be matched.
     */
    private val tracerId: String
        get() = "Fragment OtcProductDetailFragment viewmodel:${viewModel.tracerId}"

    companion object
}
