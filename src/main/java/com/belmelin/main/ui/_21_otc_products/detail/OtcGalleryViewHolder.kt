package com.belmelin.main.ui._21_otc_products.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.belmelin.domain.entity.otc.OtcGalleryItem
import com.belmelin.main.databinding.ItemOtcGalleryItemBinding
import com.belmelin.main.shared.extensions.getAnonymousImageLoader
import com.belmelin.main.shared.extensions.load

class OtcGalleryViewHolder(
    private val containerView: View,
    private val videoPlayer: ExoPlayer,
) : RecyclerView.ViewHolder(containerView) {

    private val binding = ItemOtcGalleryItemBinding.bind(containerView)

    fun bind(galleryItem: OtcGalleryItem) {
        // Other types leave the recycled view showing whatever the previous bind set.
        when (galleryItem.type()) {
            OtcGalleryItem.Type.IMAGE -> bindImage(galleryItem)
            OtcGalleryItem.Type.VIDEO -> bindVideo(galleryItem)
            else -> {}
        }
    }

    /**
     * Hiding the video view does not stop or clear the shared player's current media.
     */
    private fun bindImage(galleryItem: OtcGalleryItem) {
        binding.image.visibility = View.VISIBLE
        binding.video.visibility = View.GONE
        binding.image.load(galleryItem.url, itemView.context.getAnonymousImageLoader())
    }

    private fun bindVideo(galleryItem: OtcGalleryItem) {
        binding.image.visibility = View.GONE
        binding.video.visibility = View.VISIBLE
        // A view that held the player before still refers to it, and setting the same player again
        // would not take back its surface, so the view lets go of it first.
        binding.video.player = null
        binding.video.player = videoPlayer
        val mediaItem = MediaItem.fromUri(galleryItem.url)
        // This replaces whatever the shared player held, so the most recently bound video item
        // wins; the fragment binds the page that comes to rest again, so the shown page gets its
        // own video. prepare() only loads, so playback still depends on the player's playWhenReady.
        videoPlayer.setMediaItem(mediaItem)
        videoPlayer.prepare()
    }
}
