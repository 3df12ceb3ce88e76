/*
 * Shows a list of expandable product information sections, each with a title, a chevron and a
 * WebView that holds the section's HTML content. ListAdapter diffs submitted lists with the
 * DiffCallback companion, and each view holder binds one ProductDetailInformation. Expanded state
 * lives on the item itself: a tap flips the views and calls expand or collapse on the item, and
 * every bind reads isExpanded back, so recycled holders show the right state. Content goes through
 * Jsoup with the relaxed safelist and is wrapped in a styled HTML page before it is loaded.
 */
package com.belmelin.main.ui._21_otc_products.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.otc.ProductDetailInformation
import com.belmelin.main.databinding.ItemOtcProductInformationBinding
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

class ProductInformationAdapter(
    private val layoutInflater: LayoutInflater,
) :
    ListAdapter<ProductDetailInformation, ProductInformationAdapter.ProductInformationViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProductInformationViewHolder =
        ProductInformationViewHolder(layoutInflater.inflate(R.layout.item_otc_product_information, parent, false))

    override fun onBindViewHolder(
        holder: ProductInformationViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    /**
     * Jsoup.clean keeps only the tags and attributes allowed by Safelist.relaxed and drops
     * everything else, so structural markup such as lists, headings and paragraphs survives.
     */
    private fun sanitizeHtml(content: String) = Jsoup.clean(content, Safelist.relaxed())

    inner class ProductInformationViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = ItemOtcProductInformationBinding.bind(containerView)
        // Both icons are resolved once per view holder and reused on every bind and tap.
        private val expandedIcon = ContextCompat.getDrawable(containerView.context, R.drawable.chevron_up)
        private val collapsedIcon = ContextCompat.getDrawable(containerView.context, R.drawable.chevron_down)

        fun bind(productDetailInformation: ProductDetailInformation) {
            // The listener is reset on each bind so that it captures the item now shown. It
            // updates the views first and then records the new state on the item, which is what
            // later binds read.
            containerView.setOnClickListener {
                when {
                    productDetailInformation.isExpanded -> {
                        binding.chevron.setImageDrawable(collapsedIcon)
                        binding.content.visibility = View.GONE
                        productDetailInformation.collapse()
                    }
                    !productDetailInformation.isExpanded -> {
                        binding.chevron.setImageDrawable(expandedIcon)
                        binding.content.visibility = View.VISIBLE
                        productDetailInformation.expand()
                    }
                }
            }

            binding.title.text = productDetailInformation.title
            binding.chevron.setImageDrawable(if (productDetailInformation.isExpanded) expandedIcon else collapsedIcon)
            binding.content.visibility = if (productDetailInformation.isExpanded) View.VISIBLE else View.GONE
            // Settings are reapplied on every bind because the holder's WebView is reused. A wide
            // viewport with overview mode fits the page to the view width, and zoom works by
            // gesture with the on-screen controls hidden.
            binding.content.settings.apply {
                javaScriptEnabled = false
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
            }
            // The page is loaded as a data string with a null base URL and no history URL, encoded
            // as UTF-8.
            binding.content.loadDataWithBaseURL(
                null,
                prepareContent(productDetailInformation.content.toString()),
                "text/html",
                "UTF-8",
                null,
            )
        }

        // Wraps the sanitized content in a styled HTML page for the WebView
        private fun prepareContent(content: String) = """
                <!doctype html>
                <html>
                    <head>
                        <meta
                            name="viewport"
                            content="width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no"
                        />
                        <style>
                            @font-face {
                                font-family: 'CentraNo2-Medium';
                                src: url('file:///android_asset/fonts/CentraNo2-Medium.ttf');
                            }
                            body {
                                color: #1A1A1A;
                                font-family: 'CentraNo2-Medium', sans-serif;
                                font-size: 14px;
                                line-height: 18px;
                                margin: 0;
                                margin-bottom: 12px;
                                padding: 0;
                            }
                            h1, h2, h3, h4, h5, h6 {
                                font-size: 14px;
                                line-height: 1.3;
                                margin-bottom: 12px;
                                margin-top: 0;
                            }
                            ol, ul {
                                margin-bottom: 12px;
                                margin-top: 0;
                                padding-left: 20px;
                            }
                            li ol, li ul {
                                margin-bottom: 0;
                            }
                            p {
                                margin-bottom: 12px;
                                margin-top: 0;
                            }
                        </style>
                    </head>
                    <body>
                        ${sanitizeHtml(content)}
                        <script>
                            function clean(element) {
                                if (!element.children) { return }
                                for (const child of Array.from(element.children)) {
                                    if (child.tagName === 'P' && child.textContent.trim() === '') {
                                        child.remove();
                                    } else {
                                        clean(child);
                                    }
                                }
                            }
                            clean(document.body);
                        </script>
                    </body>
                </html>
            """.trimIndent()
    }

    companion object DiffCallback : DiffUtil.ItemCallback<ProductDetailInformation>() {
        /**
         * Items match only when they are the same instance, so an equal but newly created item
         * counts as one removal plus one insertion rather than as a change.
         */
        override fun areItemsTheSame(
            oldItem: ProductDetailInformation,
            newItem: ProductDetailInformation,
        ) = oldItem === newItem

        /**
         * Relies on the item's equals to decide whether a matched row needs rebinding.
         */
        override fun areContentsTheSame(
            oldItem: ProductDetailInformation,
            newItem: ProductDetailInformation,
        ) = oldItem == newItem
    }
}
