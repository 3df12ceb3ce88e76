/*
 * Feeds gallery items into a RecyclerView. submitList diffs them through DiffCallback, and each
 * row is handed to a holder that shows either an image or a video.
 */
package com.belmelin.main.ui._21_otc_products.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.otc.OtcGalleryItem

class OtcGalleryAdapter(
    private val layoutInflater: LayoutInflater,
    private val videoPlayer: ExoPlayer,
) : ListAdapter<OtcGalleryItem, OtcGalleryViewHolder>(DiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtcGalleryViewHolder {
        // Every holder gets the same player, so binding a video row takes it over from whichever
        // row held it before.
        return OtcGalleryViewHolder(layoutInflater.inflate(R.layout.item_otc_gallery_item, parent, false), videoPlayer)
    }

    override fun onBindViewHolder(holder: OtcGalleryViewHolder, position: Int) {
        // The holder picks the image or video view from the item's type, and binds nothing for any
        // other type.
        holder.bind(getItem(position))
    }

    /**
     * Items match when they are equal, so an equal but newly built item is kept rather than
     * treated as a removal plus an insertion.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<OtcGalleryItem>() {
        override fun areItemsTheSame(oldItem: OtcGalleryItem, newItem: OtcGalleryItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: OtcGalleryItem, newItem: OtcGalleryItem) = oldItem == newItem
    }
}
