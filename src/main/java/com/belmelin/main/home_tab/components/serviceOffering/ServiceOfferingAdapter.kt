/*
 * Adapts a list of ServiceOffering values for a RecyclerView in one of two styles, chosen once by
 * the constructor's type. getItemViewType turns the type and row position into a view-type code,
 * onCreateViewHolder turns that code into a holder with its layout, and onBindViewHolder hands
 * each item to the holder's bind. Taps from every holder kind are forwarded to the single
 * OnClickListener passed in. DiffCallback lets ListAdapter work out row changes whenever a new
 * list is submitted.
 */
package com.belmelin.main.home_tab.components.serviceOffering

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.belmeLin.belmeLin.R
import com.belmelin.main.home_tab.components.serviceOffering.view_holders.ServiceOfferingBorderlessItemViewHolder
import com.belmelin.main.home_tab.components.serviceOffering.view_holders.ServiceOfferingCardViewHolder
import com.belmelin.main.home_tab.components.serviceOffering.view_holders.ServiceOfferingItemViewHolder
import com.belmelin.main.home_tab.components.serviceOffering.view_holders.ServiceOfferingViewHolder
import com.belmelin.main.shared.data.ServiceOffering

class ServiceOfferingAdapter(
    private val layoutInflater: LayoutInflater,
    private val onClickListener: OnClickListener,
    private val type: ServiceOfferingType
) :
    ListAdapter<ServiceOffering, ServiceOfferingViewHolder>(DiffCallback) {

    /**
     * CARD gives code 0 for every row; ITEM gives 2 for row 0 and 1 for the rest, so a five-item
     * ITEM list yields 2, 1, 1, 1, 1 and only the first row gets the borderless holder.
     */
    override fun getItemViewType(position: Int): Int = when (type) {
        ServiceOfferingType.CARD -> 0
        ServiceOfferingType.ITEM -> if (position == 0) 2 else 1
    }

    /**
     * Only codes 0, 1 and 2 come from getItemViewType; any other code throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceOfferingViewHolder {
        return when (viewType) {
            0 -> ServiceOfferingCardViewHolder(
                inflateView(parent, R.layout.service_offering_card),
                object : ServiceOfferingCardViewHolder.OnClickListener {
                    override fun onClick(serviceOffering: ServiceOffering) {
                        onClickListener.onItemClick(serviceOffering)
                    }
                })

            1 -> ServiceOfferingItemViewHolder(
                inflateView(parent, R.layout.service_offering_item),
                object : ServiceOfferingItemViewHolder.OnClickListener {
                    override fun onClick(serviceOffering: ServiceOffering) {
                        onClickListener.onItemClick(serviceOffering)
                    }
                })

            // Code 2 reuses the service_offering_item layout and the item click interface, so only
            // the holder class differs from code 1.
            2 -> ServiceOfferingBorderlessItemViewHolder(
                inflateView(parent, R.layout.service_offering_item),
                object : ServiceOfferingItemViewHolder.OnClickListener {
                    override fun onClick(serviceOffering: ServiceOffering) {
                        onClickListener.onItemClick(serviceOffering)
                    }
                })

            else -> throw IllegalArgumentException("Unknown view type requested: $viewType")
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches row views itself; parent still supplies
     * the layout params.
     */
    private fun inflateView(parent: ViewGroup, layoutResource: Int): View =
        layoutInflater.inflate(layoutResource, parent, false)

    companion object DiffCallback : DiffUtil.ItemCallback<ServiceOffering>() {
        override fun areItemsTheSame(
            oldItem: ServiceOffering,
            newItem: ServiceOffering
        ): Boolean {
            // Items count as the same only when they are the same instance, so a freshly built
            // list of equal values is treated as all rows removed and reinserted.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: ServiceOffering,
            newItem: ServiceOffering
        ): Boolean {
            // Content sameness rests on ServiceOffering's equals and is only asked for pairs that
            // passed the identity check above.
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ServiceOfferingViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Implemented by the adapter's owner; it receives the offering from whichever row was tapped.
     */
    interface OnClickListener {
        fun onItemClick(serviceOffering: ServiceOffering)
    }
}
