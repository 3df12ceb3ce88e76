/*
 * Binds a service offering into the plain item row, showing its icon and title and forwarding taps
 * with the bound offering. The class is open so that subclasses can adjust the row after this
 * bind.
 */
package com.belmelin.main.home_tab.components.serviceOffering.view_holders

import android.view.View
import com.belmelin.main.databinding.ServiceOfferingItemBinding
import com.belmelin.main.shared.data.ServiceOffering

open class ServiceOfferingItemViewHolder(
    private val containerView: View,
    private val onClickListener: OnClickListener
) : ServiceOfferingViewHolder(containerView) {
    /**
     * Public so subclasses, such as the borderless holder, can reach views like the divider.
     */
    val binding = ServiceOfferingItemBinding.bind(containerView)

    override fun bind(serviceOffering: ServiceOffering) {
        containerView.setOnClickListener {
            onClickListener.onClick(serviceOffering)
        }

        binding.iconImageView.setImageDrawable(containerView.context.getDrawable(serviceOffering.icon))
        binding.titleTextView.text = containerView.context.getString(serviceOffering.title)
    }

    interface OnClickListener : ServiceOfferingViewHolder.OnClickListener
}
