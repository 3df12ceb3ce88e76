/*
 * Models the same-day delivery check as loading, an error holding its throwable, or data whose
 * defaults mean not available with express set to "none".
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import com.belmelin.main.shared.data.DeliveryAddress

sealed class SameDayDeliveryAvailabilityViewState {

    class Data(
        val isAvailable: Boolean = false,
        val text: String? = null,
        val deliveryAddress: DeliveryAddress? = null,
        val expressAvailability: String = "none"
    ) : SameDayDeliveryAvailabilityViewState()

    object Loading : SameDayDeliveryAvailabilityViewState()
    class Error(private val throwable: Throwable) : SameDayDeliveryAvailabilityViewState()
}
