/*
 * Binds a list of online pharmacies to rows that show each pharmacy's logo, and passes a tapped
 * item to the callback supplied by its owner. ListAdapter compares old and new lists with
 * DiffCallback. It matches rows by pharmacyId and compares their contents with equals.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ItemRxOnlinePharmaciesBinding
import com.belmelin.main.shared.data.OnlinePharmacy
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.load

class RxOnlinePharmacyAdapter(
    private val onItemClicked: (OnlinePharmacy) -> Unit
) : ListAdapter<OnlinePharmacy, RxOnlinePharmacyAdapter.RxOnlinePharmacyViewHolder>(DiffCallback) {

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<OnlinePharmacy>() {
            override fun areItemsTheSame(
                oldItem: OnlinePharmacy,
                newItem: OnlinePharmacy
            ): Boolean {
                // Two entries with the same pharmacyId count as one row, so a reordered list moves
                // existing rows instead of recreating them.
                return oldItem.pharmacyId == newItem.pharmacyId
            }

            override fun areContentsTheSame(
                oldItem: OnlinePharmacy,
                newItem: OnlinePharmacy
            ): Boolean {
                // When the same pharmacy's data has changed under equals, its row is bound again.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RxOnlinePharmacyViewHolder {
        // Inflates with the parent so layout params apply, but without attaching, which
        // RecyclerView does itself.
        val binding =
            ItemRxOnlinePharmaciesBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_rx_online_pharmacies,
                    parent,
                    false
                )
            )
        return RxOnlinePharmacyViewHolder(binding)
    }

    class RxOnlinePharmacyViewHolder(
        private val binding: ItemRxOnlinePharmaciesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(onlinePharmacy: OnlinePharmacy) {
            // With no logo the image view is cleared.
            onlinePharmacy.logo?.also {
                // Loads the logo with the authenticated image loader for this context.
                binding.imageViewPharmacyLogo.load(it, itemView.context.getAuthenticatedImageLoader())
            } ?: binding.imageViewPharmacyLogo.setImageDrawable(null)
        }
    }

    override fun onBindViewHolder(holder: RxOnlinePharmacyViewHolder, position: Int) {
        val onlinePharmacy = getItem(position)
        // The listener is replaced on every bind and captures the item at that position, so a
        // recycled row reports its current pharmacy.
        holder.itemView.setOnClickListener {
            onItemClicked(onlinePharmacy)
        }

        holder.bind(onlinePharmacy)
    }
}
