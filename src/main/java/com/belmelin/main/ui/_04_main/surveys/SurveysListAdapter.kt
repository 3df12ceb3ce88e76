/*
 * Shows treatment types as a list in which each row has an optional icon and a title, and tapping
 * a row starts a survey for that type. ListAdapter compares each newly submitted list with the
 * previous one using DiffCallback. onCreateViewHolder inflates a row view, and onBindViewHolder
 * hands the item at that position to ServiceViewHolder, which fills the views and sets the click
 * action.
 */
package com.belmelin.main.ui._04_main.surveys

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment_type.TreatmentType
import com.belmelin.main.databinding.SurveysListItemBinding
import com.belmelin.main.shared.extensions.getAnonymousImageLoader
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.startSurvey

class SurveysListAdapter :
    ListAdapter<TreatmentType, SurveysListAdapter.ServiceViewHolder>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<TreatmentType>() {
        override fun areItemsTheSame(
            oldItem: TreatmentType,
            newItem: TreatmentType
        ): Boolean {
            // Items match only when they are the same instance, so an equal but newly created
            // object counts as a removal plus an insertion, not as a change.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: TreatmentType,
            newItem: TreatmentType
        ): Boolean {
            // DiffUtil calls this only for pairs that passed areItemsTheSame, which here means an
            // instance is compared with itself.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.surveys_list_item, parent, false)
        return ServiceViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bindValue(getItem(position))
    }

    class ServiceViewHolder(
        itemView: View
    ) :
        RecyclerView.ViewHolder(itemView) {
        private val binding = SurveysListItemBinding.bind(itemView)

        fun bindValue(treatmentType: TreatmentType) {
            val icon = binding.icon
            // Rows are recycled, so both branches set visibility; otherwise a GONE left by an
            // earlier row would hide this row's icon. A null or empty icon hides it.
            if (treatmentType.icon.isNullOrEmpty()) icon.visibility = View.GONE
            else {
                icon.visibility = View.VISIBLE
                // The check above ensures icon is non-null and non-empty here.
                icon.load(treatmentType.icon!!, itemView.context.getAnonymousImageLoader())
            }

            binding.serviceName.text = treatmentType.title

            // The listener is replaced on every bind, so a recycled row starts the survey for the
            // item it now shows.
            itemView.setOnClickListener {
                itemView.context.startSurvey(treatmentType, false, "all")
            }
        }
    }
}
