/*
 * Shows ContentCard items in a RecyclerView through ListAdapter, which compares each newly
 * submitted list with the old one using DiffCallback. Every holder is inflated from
 * content_card_slider_item and gets a listener that passes its clicks on to the adapter's own
 * OnClickListener. Binding only hands the item at the given position to the holder.
 */
package com.belmelin.main.home_tab.components.banner.content_card

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.content_card.ContentCard

class ContentCardSliderAdapter(
    private val layoutInflater: LayoutInflater,
    private val onClickListener: OnClickListener
) : ListAdapter<ContentCard, ContentCardSliderViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentCardSliderViewHolder {
        return ContentCardSliderViewHolder(
            containerView = layoutInflater.inflate(R.layout.content_card_slider_item, parent, false),
            onClickListener = object : ContentCardSliderViewHolder.OnClickListener {
                // Adapts the holder's listener type to the adapter's listener, so callers depend
                // only on ContentCardSliderAdapter.OnClickListener.
                override fun onItemClick(contentCard: ContentCard) {
                    onClickListener.onItemClick(contentCard)
                }
            },
        )
    }

    override fun onBindViewHolder(holder: ContentCardSliderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object DiffCallback : DiffUtil.ItemCallback<ContentCard>() {
        override fun areItemsTheSame(
            oldItem: ContentCard,
            newItem: ContentCard
        ): Boolean {
            // Items match only when they are the same instance. An equal card in a newly built
            // list counts as a different item, so it is removed and inserted rather than updated
            // in place.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: ContentCard,
            newItem: ContentCard
        ): Boolean {
            // Uses equals, so after a same-instance match the row is rebound only when equals
            // reports a difference.
            return oldItem == newItem
        }
    }

    interface OnClickListener {
        fun onItemClick(contentCard: ContentCard)
    }
}
