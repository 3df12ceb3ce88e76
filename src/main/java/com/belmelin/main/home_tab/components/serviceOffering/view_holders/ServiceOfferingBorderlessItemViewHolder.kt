/*
 * Reuses the plain item row for a service offering but hides its horizontal divider. Hiding
 * happens after the parent has bound the icon, title and tap handler.
 */
package com.belmelin.main.home_tab.components.serviceOffering.view_holders

import android.view.View
import com.belmelin.main.shared.data.ServiceOffering

class ServiceOfferingBorderlessItemViewHolder(
    containerView: View,
    onClickListener: OnClickListener
) : ServiceOfferingItemViewHolder(containerView, onClickListener) {

    override fun bind(serviceOffering: ServiceOffering) {
        super.bind(serviceOffering)
        binding.horizontalDividerView.visibility = View.GONE
    }
}
