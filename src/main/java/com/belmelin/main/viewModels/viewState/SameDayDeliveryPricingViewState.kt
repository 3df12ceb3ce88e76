/*
 * Pricing screen state: the fetched redeem info plus loading, error and redeem-success flags.
 */
package com.belmelin.main.viewModels.viewState

import com.belmelin.main.shared.data.SameDayDeliveryRedeemResponse

/**
 * As a data class, copy() can change one field and keep the others.
 */
data class SameDayDeliveryPricingViewState (
    val sameDayDeliveryPricingInfo: SameDayDeliveryRedeemResponse? = null,
    val isLoading: Boolean = false,
    val errorMessage: String = "",
    val isError: Boolean = false,
    val redeemSuccessful: Boolean = false
)
