/*
 * Lists insurance providers in a RecyclerView and reports the tapped provider to a listener that
 * the caller supplies. ListAdapter diffs each submitted list against the previous one using
 * DiffCallback, which compares providers by equality. Each holder gets its own listener that
 * forwards to the adapter's listener. Binding sets the provider name and a click handler tied to
 * that row's current provider.
 */
package com.belmelin.main.home_tab.regular.guest.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.main.databinding.InsuranceProviderSelectionItemBinding

class InsuranceSelectionAdapter(
    private val layoutInflater: LayoutInflater,
    private val onClickListener: OnClickListener,
) : ListAdapter<InsuranceProvider, InsuranceSelectionAdapter.ViewHolder>(DiffCallback) {

    /**
     * The holder's listener is a separate object that forwards to the adapter's listener, so the
     * holder depends only on its own nested interface.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = ViewHolder(
        containerView = layoutInflater.inflate(
            R.layout.insurance_provider_selection_item,
            parent,
            false
        ),
        onClickListener = object : ViewHolder.OnClickListener {
            override fun onItemClick(insuranceProvider: InsuranceProvider) {
                onClickListener.onItemClick(insuranceProvider)
            }
        }
    )

    /**
     * getItem reads from the list most recently given to submitList.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) = holder.bind(getItem(position))

    /**
     * Callers implement this to learn which provider was tapped.
     */
    interface OnClickListener {

        fun onItemClick(insuranceProvider: InsuranceProvider)
    }

    class ViewHolder(
        private val containerView: View,
        private val onClickListener: OnClickListener,
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * The binding is resolved once per holder, so view lookups are not repeated on every bind.
         */
        private val binding = InsuranceProviderSelectionItemBinding.bind(containerView)

        fun bind(insuranceProvider: InsuranceProvider) {
            // The click listener is replaced on every bind, so a recycled row reports the provider
            // it now shows rather than the one it held before.
            containerView.setOnClickListener { onClickListener.onItemClick(insuranceProvider) }
            binding.name.text = insuranceProvider.name
        }

        interface OnClickListener {

            fun onItemClick(insuranceProvider: InsuranceProvider)
        }
    }

    /**
     * The companion object is also the adapter's diff callback and is passed to the ListAdapter
     * constructor above.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<InsuranceProvider>() {
        /**
         * Equality: a new list holding equal but newly created providers keeps its rows unchanged
         * rather than removing and reinserting them.
         */
        override fun areItemsTheSame(
            oldItem: InsuranceProvider,
            newItem: InsuranceProvider,
        ) = oldItem == newItem

        /**
         * Only reached for pairs already matched by equality above.
         */
        override fun areContentsTheSame(
            oldItem: InsuranceProvider,
            newItem: InsuranceProvider,
        ) = oldItem == newItem
    }
}
