/*
 * Lists online pharmacies by name and reports taps through onPharmacyClicked. When
 * isOverTheCounterMedicine is false, tapping a whole row fires the callback. In any other case,
 * tapping a row other than the last toggles its expanded state, which shows or hides a description
 * and an open button. Tapping the last row, which shows the external-link icon, fires the callback
 * directly. Assigning pharmacies redraws the whole list.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmelin.main.databinding.ItemOnlinePharmaciesBinding
import com.belmelin.main.shared.data.OnlinePharmacy

/**
 * The mode check compares with false, so null behaves like true.
 */
class ErxOnlinePharmacyAdapter(
    val isOverTheCounterMedicine: Boolean? = false,
) : RecyclerView.Adapter<ErxOnlinePharmacyAdapter.ErxOnlinePharmacyViewHolder>() {

    /**
     * Defaults to a no-op, so taps do nothing until a caller sets it.
     */
    var onPharmacyClicked: (OnlinePharmacy) -> Unit = {}

    /**
     * Each assignment triggers a full redraw through notifyDataSetChanged.
     */
    var pharmacies: List<OnlinePharmacy> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErxOnlinePharmacyViewHolder {
        return ErxOnlinePharmacyViewHolder(
            ItemOnlinePharmaciesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: ErxOnlinePharmacyViewHolder, position: Int) {
        holder.bind(pharmacies[position], position)
    }

    override fun getItemCount(): Int {
        return pharmacies.size
    }

    inner class ErxOnlinePharmacyViewHolder(private val binding: ItemOnlinePharmaciesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(uiItem: OnlinePharmacy, position: Int) {
            binding.textViewOnlinePharmacyName.text = uiItem.pharmacyName

            if (isOverTheCounterMedicine == false) {
                binding.root.setOnClickListener { onPharmacyClicked(uiItem) }
            } else {
                // The last row is judged at bind time: with three pharmacies, only position 2
                // counts as last.
                val isLast = position == pharmacies.lastIndex

                binding.imageViewExternalLink.visibility = if (isLast) View.VISIBLE else View.GONE

                binding.textViewDescription.text = uiItem.description
                binding.buttonOpenPharhmacy.text = uiItem.pharmacyName

                // Show description and open button only when expanded
                binding.textViewDescription.visibility = if (uiItem.isExpanded == true) View.VISIBLE else View.GONE
                binding.buttonOpenPharhmacy.visibility = if (uiItem.isExpanded == true) View.VISIBLE else View.GONE

                // Set click listener on the entire card
                binding.cardViewPharmacy.setOnClickListener {
                    if (!isLast) {
                        // The model is changed in place; a null isExpanded stays null, so that
                        // item never expands.
                        uiItem.isExpanded = uiItem.isExpanded?.not()
                        // Rebinds only this row, using the position captured when it was bound.
                        notifyItemChanged(position)
                    } else {
                        onPharmacyClicked(uiItem)
                    }
                }

                // The open button always triggers the pharmacy callback
                binding.buttonOpenPharhmacy.setOnClickListener { onPharmacyClicked(uiItem) }
            }
        }
    }
}
