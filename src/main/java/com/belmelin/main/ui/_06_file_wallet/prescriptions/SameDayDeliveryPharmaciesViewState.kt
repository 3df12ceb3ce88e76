/*
 * Screen state for the pharmacy list: either loaded pharmacies, loading in progress, or a failure
 * that carries its throwable.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import com.belmelin.main.shared.data.SameDayDeliveryPharmacy

sealed class SameDayDeliveryPharmaciesViewState {
    class Data(val pharmacies: List<SameDayDeliveryPharmacy>) : SameDayDeliveryPharmaciesViewState()
    object Loading : SameDayDeliveryPharmaciesViewState()
    class Error(val throwable: Throwable) : SameDayDeliveryPharmaciesViewState()
}
