/*
 * Base holder for service offering rows. Each subclass binds one offering into its own layout and
 * reports taps through the shared OnClickListener.
 */
package com.belmelin.main.home_tab.components.serviceOffering.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelin.main.shared.data.ServiceOffering

abstract class ServiceOfferingViewHolder(containerView: View) :
    RecyclerView.ViewHolder(containerView) {
    abstract fun bind(serviceOffering: ServiceOffering)

    interface OnClickListener {
        fun onClick(serviceOffering: ServiceOffering)
    }
}
