/*
 * Shows tags as checkable filter rows whose checked state lives in
 * TreatmentTypeCatalogueViewModel. Each row reads its state from viewModel.tagSelected when bound,
 * and a toggle calls addTag or removeTag. The caller supplies the inflater, and the adapter passes
 * the view model to every holder.
 */
package com.belmelin.main.ui._04_main.surveys

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment_type.Tag
import com.belmelin.main.databinding.FilterListItemBinding

class TagAdapter(
    private val layoutInflater: LayoutInflater,
    private val viewModel: TreatmentTypeCatalogueViewModel
) :
    ListAdapter<Tag, TagAdapter.TagViewHolder>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<Tag>() {
        override fun areItemsTheSame(
            oldItem: Tag,
            newItem: Tag
        ): Boolean {
            // Matching is by identity, so a fresh but equal Tag is treated as a different item.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: Tag,
            newItem: Tag
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val itemView = layoutInflater.inflate(R.layout.filter_list_item, parent, false)
        return TagViewHolder(itemView, viewModel)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class TagViewHolder(
        private val containerView: View,
        private val viewModel: TreatmentTypeCatalogueViewModel
    ) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = FilterListItemBinding.bind(containerView)
        fun bind(tag: Tag) = with(binding) {
            name.text = tag.name
            // A recycled holder still carries the previous tag's listener, and setting isChecked
            // would fire it and add or remove the wrong tag. Clearing the listener first prevents
            // this.
            checkFilter.setOnCheckedChangeListener(null)
            // The state comes from the view model, not the reused view, so a recycled row shows
            // this tag's selection.
            checkFilter.isChecked = viewModel.tagSelected(tag)
            // The new listener captures the current tag, so later toggles update only this tag.
            checkFilter.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) viewModel.addTag(tag) else viewModel.removeTag(tag)
            }

        }
    }
}
