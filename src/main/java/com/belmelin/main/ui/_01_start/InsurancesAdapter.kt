/*
 * Shows insurance providers as clickable cards sorted by name and narrows them by a search query.
 * setData sorts and stores the list that drives item count and binding, and updateList filters the
 * first non-empty list and passes the result back through setData. Each holder receives the click
 * callback when it is created.
 */
package com.belmelin.main.ui._01_start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.CardInsuranceBinding
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider

import java.util.Locale

class InsurancesAdapter: RecyclerView.Adapter<InsurancesAdapter.BodyViewHolder>()  {

    /**
     * Unfiltered base list for updateList. Once it is non-empty it is never replaced, because
     * setData only assigns it while it is null or empty.
     */
    private var currentList: List<InsuranceProvider>? = null
    /**
     * Read in onCreateViewHolder, so assign it before the list is shown; holders that already
     * exist keep the callback they were given.
     */
    var onInsuranceClicked = { insuranceProvider: InsuranceProvider -> }

    private var data: List<InsuranceProvider>? = null

    fun setData(value: List<InsuranceProvider>?) {
        // Providers with a null name sort before all others.
        data = value?.sortedBy { it.name }
        // The first non-empty list is kept as the base for searching
        if(currentList.isNullOrEmpty()) currentList = data
        notifyDataSetChanged()
    }

    fun updateList(query: String?) {
        setData(
            (if (query.isNullOrEmpty()) currentList else currentList?.filter {
                    // Case-insensitive substring match: for example, the query "Al" matches the
                    // name "Alpha". A provider with a null name never matches.
                    it.name?.lowercase(Locale.ROOT)?.contains(query.lowercase()) == true
                })
        )
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BodyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_insurance, parent, false)
        return BodyViewHolder(view, onInsuranceClicked)
    }

    override fun onBindViewHolder(holder: BodyViewHolder, position: Int) {
        holder.bindValue(data?.get(position))
    }

    class BodyViewHolder(itemView: View, private val insuranceClick: (InsuranceProvider) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

        private val binding = CardInsuranceBinding.bind(itemView)

        fun bindValue(insurance: InsuranceProvider?) {
            insurance?.let {
                with(binding) {
                    titleTextView.text = insurance.name
                    itemView.tag = insurance.shortName
                    itemView.setOnClickListener {
                        insuranceClick(insurance)
                    }
                }
            }
        }
    }



}
