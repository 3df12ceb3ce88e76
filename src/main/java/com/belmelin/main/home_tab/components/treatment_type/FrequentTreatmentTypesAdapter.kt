/*
 * Lists treatment types in a RecyclerView. It uses a ListAdapter, which diffs each submitted list
 * with DiffCallback. Each holder is created with a listener that forwards item clicks to the
 * adapter's own OnClickListener. Binding a position passes the item at that position in the
 * current list to the holder's bind method.
 */
package com.belmelin.main.home_tab.components.treatment_type

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment_type.TreatmentType

class FrequentTreatmentTypesAdapter(
    private val layoutInflater: LayoutInflater,
    private val onClickListener: OnClickListener
) : ListAdapter<TreatmentType, FrequentTreatmentTypeViewHolder>(DiffCallback) {

    interface OnClickListener {

        fun onItemClick(treatmentType: TreatmentType)

    }

    companion object DiffCallback : DiffUtil.ItemCallback<TreatmentType>() {
        override fun areItemsTheSame(
            oldItem: TreatmentType,
            newItem: TreatmentType
        ): Boolean {
            // Items count as the same only when they are the same instance. A newly built list of
            // equal objects is therefore diffed as removals and insertions, not as changed items.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: TreatmentType,
            newItem: TreatmentType
        ): Boolean {
            // Uses TreatmentType's equals to decide whether an item that is still present needs to
            // be rebound.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrequentTreatmentTypeViewHolder {
        // The card is inflated with attachToRoot set to false because RecyclerView attaches the
        // item view itself.
        return FrequentTreatmentTypeViewHolder(
            layoutInflater.inflate(R.layout.frequent_treatment_type_card, parent, false),
            object : FrequentTreatmentTypeViewHolder.OnClickListener {
                override fun onItemClick(treatmentType: TreatmentType) {
                    onClickListener.onItemClick(treatmentType)
                }
            }
        )
    }

    override fun onBindViewHolder(holder: FrequentTreatmentTypeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
