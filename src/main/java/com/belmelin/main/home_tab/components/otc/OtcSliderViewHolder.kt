/*
 * Binds one product teaser card: name, packaging size, recommended price, and base price wrapped
 * in parentheses. The image is loaded through the anonymous image loader when a URL exists and
 * hidden otherwise. Clicks report the product together with its 1-based position.
 */
package com.belmelin.main.home_tab.components.otc

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelin.domain.entity.otc.ProductListItem
import com.belmelin.main.databinding.OtcProductHomeTeaserCardBinding
import com.belmelin.main.shared.extensions.getAnonymousImageLoader
import com.belmelin.main.shared.extensions.load

class OtcSliderViewHolder(
  private val containerView: View,
  private val onClickListener: OnClickListener,
) : RecyclerView.ViewHolder(containerView) {
  fun interface OnClickListener {
    fun onItemClick(product: ProductListItem, position: Int)
  }

  private val binding = OtcProductHomeTeaserCardBinding.bind(containerView)

  @SuppressLint("SetTextI18n")
  fun bind(product: ProductListItem) {
    containerView.setOnClickListener {
      // The position is read when the card is clicked, not when it is bound. Adapter index 0
      // reports 1, and NO_POSITION reports 0.
      onClickListener.onItemClick(product, bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.plus(1) ?: 0)
    }
    with(binding) {
      name.text = product.name
      packagingSize.text = product.packagingSize
      recommendedRetailPrice.text = product.recommendedPrice
      basePrice.text = "(${product.basePrice})"
      // Hiding the view when there is no URL keeps a recycled card from showing the previous
      // product's image.
      if (!product.image.isNullOrEmpty()) {
        image.visibility = View.VISIBLE
        image.load(
          url = product.image!!,
          imageLoader = itemView.context.getAnonymousImageLoader(),
        )
      } else {
        image.visibility = View.GONE
      }
    }
  }
}
