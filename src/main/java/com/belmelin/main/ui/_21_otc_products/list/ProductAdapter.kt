/*
 * Shows `ProductListItem` rows in a `RecyclerView` through a `ListAdapter`, which diffs each
 * submitted list against the previous one. The view holder binds the text fields and hides the
 * image and the information button when their source strings are null or empty. It routes taps to
 * the `OnClickListener` passed in at construction. Rows are inflated with the injected
 * `LayoutInflater`.
 */
package com.belmelin.main.ui._21_otc_products.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.otc.ProductListItem
import com.belmelin.main.databinding.ItemMedicationTabProductBinding
import com.belmelin.main.shared.extensions.getAnonymousImageLoader
import com.belmelin.main.shared.extensions.load

class ProductAdapter(
    private val layoutInflater: LayoutInflater,
    private val onClickListener: OnClickListener
) : ListAdapter<ProductListItem, ProductAdapter.ProductViewHolder>(Diffcallback) {

    companion object Diffcallback : DiffUtil.ItemCallback<ProductListItem>() {
        /**
         * Items match only when they are the same instance. An equal but newly created item in a
         * later list is diffed as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean =
            oldItem == newItem
    }

    inner class ProductViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * The binding is created once per holder and reused every time the holder is rebound to
         * another item.
         */
        private val binding = ItemMedicationTabProductBinding.bind(containerView)

        fun bind(product: ProductListItem) {
            bindImage(product.image)
            // The listener captures the current product. Rebinding replaces it, so a recycled row
            // reports the item it now shows.
            binding.productDetailView.setOnClickListener {
                onClickListener.onProductDetailsClick(product)
            }
            // When information is absent, the view is only hidden and any earlier listener stays
            // attached, but it cannot be tapped while gone.
            if (product.productInformation.isNullOrEmpty()) binding.productInformation.visibility = View.GONE else {
                binding.productInformation.visibility = View.VISIBLE
                binding.productInformation.setOnClickListener {
                    onClickListener.onProductInformationClick(product)
                }
            }
            binding.name.text = product.name
            binding.packagingSize.text = product.packagingSize
            binding.recommendedRetailPrice.text = product.recommendedPrice
            binding.basePrice.text = product.basePrice
            binding.label.text = product.label

        }

        private fun bindImage(image: String?) {
            binding.image.apply {
                // Both branches set visibility explicitly because a recycled holder keeps whatever
                // visibility the previous item left on it.
                if (image.isNullOrEmpty()) visibility = View.GONE else {
                    visibility = View.VISIBLE
                    load(image, itemView.context.getAnonymousImageLoader())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // `attachToRoot` is false because the `RecyclerView` attaches the row view itself.
        val view = layoutInflater.inflate(R.layout.item_medication_tab_product, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Implemented by the host screen to react to taps on a row's details area or its information
     * button.
     */
    interface OnClickListener {
        fun onProductDetailsClick(product: ProductListItem)

        fun onProductInformationClick(product: ProductListItem)
    }
}
