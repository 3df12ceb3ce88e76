/*
 * Binds one UiFaq to a row with a title, an expandable description and a chevron, and toggles
 * expansion on tap. The expanded state is stored on the UiFaq itself, so bind restores it when a
 * recycled row shows the item again. A tap updates the views and the item before notifying the
 * listener.
 */
package com.belmelin.main.home_tab.components.faq

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FaqItemBinding

class FaqViewHolder(
    private val containerView: View,
    private val onClickListener: OnClickListener,
    private val hideDivider: Boolean
) : RecyclerView.ViewHolder(containerView) {

    private val binding = FaqItemBinding.bind(containerView)
    private val expandedIcon: Drawable? = ContextCompat.getDrawable(containerView.context, R.drawable.chevron_up)
    private val collapsedIcon: Drawable? = ContextCompat.getDrawable(containerView.context, R.drawable.chevron_down)

    fun bind(faq: UiFaq) = with(binding) {

        // Reassigned on every bind so the tap always acts on the item currently shown in this row.
        containerView.setOnClickListener {
            when {
                faq.isExpanded -> {
                    chevron.setImageDrawable(collapsedIcon)
                    description.isVisible = false
                    faq.collapse()
                }

                else -> {
                    chevron.setImageDrawable(expandedIcon)
                    description.isVisible = true
                    faq.expand()
                }
            }

            // Runs after the toggle, so the listener sees the item's new expanded state.
            onClickListener.onItemClick(faq)
        }

        title.text = faq.title
        description.text = faq.content
        chevron.setImageDrawable(if (faq.isExpanded) expandedIcon else collapsedIcon)
        description.isVisible = faq.isExpanded

        // Only ever hides the divider. Holders created with hideDivider false leave it as the
        // layout defines it.
        if (hideDivider) {
            divider.isVisible = false
        }
    }

    interface OnClickListener {
        fun onItemClick(faq: UiFaq)
    }
}
