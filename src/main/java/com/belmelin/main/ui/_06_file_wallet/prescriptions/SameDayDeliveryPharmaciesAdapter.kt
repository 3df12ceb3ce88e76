/*
 * Lists pharmacies with their name, delivery cost and delivery time, and passes each tapped
 * pharmacy to the onItemClicked callback given to the constructor. As a ListAdapter, it takes new
 * lists from callers and uses DiffCallback to work out which rows to insert, remove or rebind.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ItemSameDayDeliveryPharmacyBinding
import com.belmelin.main.shared.data.SameDayDeliveryPharmacy

class SameDayDeliveryPharmaciesAdapter(
    private val onItemClicked: (SameDayDeliveryPharmacy) -> Unit,
) : ListAdapter<SameDayDeliveryPharmacy, SameDayDeliveryPharmaciesAdapter.SameDayDeliveryPharmaciesViewHolder>(
    DiffCallback
) {

    companion object {
        /**
         * Matching on id means a pharmacy whose other fields changed is rebound in place and not
         * removed and inserted again; areContentsTheSame then decides whether a rebind is needed
         * by comparing the items with equals.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<SameDayDeliveryPharmacy>() {
            override fun areItemsTheSame(
                oldItem: SameDayDeliveryPharmacy,
                newItem: SameDayDeliveryPharmacy
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: SameDayDeliveryPharmacy,
                newItem: SameDayDeliveryPharmacy
            ): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SameDayDeliveryPharmaciesViewHolder =
        SameDayDeliveryPharmaciesViewHolder(
            ItemSameDayDeliveryPharmacyBinding.bind(
                LayoutInflater.from(
                    parent.context
                ).inflate(
                    R.layout.item_same_day_delivery_pharmacy,
                    parent,
                    false
                )
            )
        )

    override fun onBindViewHolder(holder: SameDayDeliveryPharmaciesViewHolder, position: Int) {
        val sameDayDeliveryPharmacy = getItem(position)
        // The listener is set again on each bind, so a recycled holder reports the item now shown
        // and not the one it showed before.
        holder.itemView.setOnClickListener {
            onItemClicked(sameDayDeliveryPharmacy)
        }
        holder.bind(sameDayDeliveryPharmacy)
    }

    class SameDayDeliveryPharmaciesViewHolder(
        private val binding: ItemSameDayDeliveryPharmacyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(sameDayDeliveryPharmacy: SameDayDeliveryPharmacy) {
            binding.pharmacyNameTextView.text = sameDayDeliveryPharmacy.name
            binding.deliveryCostTextView.text = sameDayDeliveryPharmacy.deliveryCost
            binding.deliveryTimeTextView.text = sameDayDeliveryPharmacy.deliveryTime
        }

    }
}
