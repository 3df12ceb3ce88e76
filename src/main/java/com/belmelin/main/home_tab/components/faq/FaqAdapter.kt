/*
 * Feeds a list of UiFaq items into RecyclerView rows. Each row's holder gets a listener that
 * forwards taps to the caller's listener. Only position 0 gets its own view type, so that row is
 * built with its divider hidden. List updates are diffed by the DiffCallback companion.
 */
package com.belmelin.main.home_tab.components.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belmeLin.belmeLin.R

class FaqAdapter(
    private val layoutInflater: LayoutInflater,
    private val onClickListener: OnClickListener
) : ListAdapter<UiFaq, FaqViewHolder>(DiffCallback) {

    interface OnClickListener {
        fun onItemClick(faq: UiFaq)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FaqViewHolder {
        val view = layoutInflater.inflate(R.layout.faq_item, parent, false)
        val listener = object : FaqViewHolder.OnClickListener {
            override fun onItemClick(faq: UiFaq) {
                onClickListener.onItemClick(faq)
            }
        }
        // View type 1 is only returned for position 0, so only that holder hides its divider.
        return FaqViewHolder(view, listener, viewType == 1)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1 else 0 // hide divider for first item
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object DiffCallback : DiffUtil.ItemCallback<UiFaq>() {

        /**
         * Items match only when they are the same object, so an equal but newly built UiFaq is
         * treated as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: UiFaq, newItem: UiFaq): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: UiFaq, newItem: UiFaq): Boolean =
            oldItem == newItem
    }
}
