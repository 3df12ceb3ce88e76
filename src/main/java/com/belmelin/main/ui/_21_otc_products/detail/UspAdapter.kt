/*
 * Shows a plain list of USP strings by inflating item_usp rows and writing each string into
 * uspText, while ListAdapter diffs submitted lists with the DiffCallback companion.
 */
package com.belmelin.main.ui._21_otc_products.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ItemUspBinding

class UspAdapter(
    private val layoutInflater: LayoutInflater,
) :
    ListAdapter<String, UspAdapter.UspViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): UspViewHolder =
        UspViewHolder(layoutInflater.inflate(R.layout.item_usp, parent, false))

    override fun onBindViewHolder(
        holder: UspViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    inner class UspViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = ItemUspBinding.bind(containerView)

        /**
         * Only the text is set, so a recycled holder simply shows the new string.
         */
        fun bind(usp: String) {
            binding.uspText.text = usp
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Identity comparison means two equal strings held as different instances count as
         * different items, so the row is replaced instead of kept. areContentsTheSame then
         * compares only the text.
         */
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String,
        ) = oldItem === newItem

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String,
        ) = oldItem == newItem
    }
}
