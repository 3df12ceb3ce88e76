/*
 * Binds one content card to a recycled item view. A click anywhere on the item reports that card
 * to the listener. The image, title and description are each shown only when their value is
 * non-empty. Because views are reused, every branch sets visibility explicitly in both directions
 * instead of relying on the view's earlier state.
 */
package com.belmelin.main.home_tab.components.banner.content_card

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belmelin.domain.entity.content_card.ContentCard
import com.belmelin.main.databinding.ContentCardSliderItemBinding
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.load

class ContentCardSliderViewHolder(
    private val containerView: View,
    private val onClickListener: OnClickListener,
) : RecyclerView.ViewHolder(containerView) {

    private val binding = ContentCardSliderItemBinding.bind(containerView)

    /**
     * The click listener is replaced on each bind, so a recycled view reports the card it
     * currently shows rather than one bound earlier.
     */
    fun bind(contentCard: ContentCard) {
        containerView.setOnClickListener {
            onClickListener.onItemClick(contentCard)
        }
        // This check covers the !! below, since the else branch runs only with a non-empty
        // imageUrl. The image is loaded through an authenticated loader taken from the item's
        // context.
        if (contentCard.imageUrl.isNullOrEmpty()) {
            binding.image.isGone = true
        } else {
            binding.image.isVisible = true
            binding.image.load(contentCard.imageUrl!!, itemView.context.getAuthenticatedImageLoader())
        }
        if (contentCard.title.isNullOrEmpty()) {
            binding.title.isGone = true
        } else {
            binding.title.isVisible = true
            binding.title.text = contentCard.title
        }
        if (contentCard.description.isNullOrEmpty()) {
            binding.description.isGone = true
        } else {
            binding.description.isVisible = true
            binding.description.text = contentCard.description
        }
    }

    /**
     * onItemClick receives the card that was bound to the tapped item.
     */
    interface OnClickListener {

        fun onItemClick(contentCard: ContentCard)
    }
}
