/*
 * Binds one service offering into the card layout. The whole card forwards taps along with the
 * bound offering. The icon, title and optional background are loaded from the offering's resource
 * ids through the view's context.
 */
package com.belmelin.main.home_tab.components.serviceOffering.view_holders

import android.view.View
import com.belmelin.main.databinding.ServiceOfferingCardBinding
import com.belmelin.main.shared.data.ServiceOffering

class ServiceOfferingCardViewHolder(
    private val containerView: View,
    private val onClickListener: OnClickListener
) :
    ServiceOfferingViewHolder(containerView) {
    private val binding = ServiceOfferingCardBinding.bind(containerView)

    override fun bind(serviceOffering: ServiceOffering) {
        // Reattached on every bind so a recycled card reports the offering currently shown, not
        // the one it was first bound to.
        containerView.setOnClickListener {
            onClickListener.onClick(serviceOffering)
        }

        binding.serviceOfferingImageView.setImageDrawable(
            containerView.context.getDrawable(
                serviceOffering.icon
            )
        )
        binding.serviceOfferingTextView.text = containerView.context.getString(serviceOffering.title)
        // Runs only when a colour id is present; otherwise the layout background is left as it
        // already is.
        serviceOffering.backgroundColor?.let {
            binding.serviceOfferingLayout.background = containerView.context.getDrawable(it)
        }
    }

    interface OnClickListener : ServiceOfferingViewHolder.OnClickListener
}
