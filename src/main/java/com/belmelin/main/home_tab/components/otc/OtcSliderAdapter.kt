/*
 * Feeds a RecyclerView with ProductListItem teaser cards. Each submitted list is diffed against
 * the previous one. Every view holder gets its own listener, which passes the tapped product and
 * position unchanged to the listener given to the adapter. Binding hands each holder the item at
 * its position.
 */
package com.belmelin.main.home_tab.components.otc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.otc.ProductListItem

class OtcSliderAdapter(
    private val layoutInflater: LayoutInflater,
    private val onClickListener: OnClickListener
) : ListAdapter<ProductListItem, OtcSliderViewHolder>(DiffCallback) {

    /**
     * This companion object is the ItemCallback given to ListAdapter.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ProductListItem>() {
        override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
            // Items match when they are equal, so a rebuilt list of equal copies keeps its existing
            // rows.
            return oldItem == newItem
        }

        /**
         * Both checks use equality, so a product with any changed field is treated as a different
         * item: it is removed and inserted rather than updated in place.
         */
        override fun areContentsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtcSliderViewHolder =
        OtcSliderViewHolder(
            layoutInflater.inflate(R.layout.otc_product_home_teaser_card, parent, false),
            object : OtcSliderViewHolder.OnClickListener {
                override fun onItemClick(product: ProductListItem, position: Int) {
                    onClickListener.onItemClick(product, position)
                }
            }
        )

    override fun onBindViewHolder(holder: OtcSliderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Being a fun interface, it lets callers pass a lambda.
     */
    fun interface OnClickListener {
        fun onItemClick(product: ProductListItem, position: Int)
    }

}
