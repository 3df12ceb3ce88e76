/*
 * Describes the UI states of an online pharmacy list: loading, a full list, one single pharmacy,
 * or an error whose throwable is private and so cannot be read outside the class.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import com.belmelin.main.shared.data.OnlinePharmacy

sealed class OnlinePharmaciesViewState {

    /**
     * Loading...
     */
    object Loading : OnlinePharmaciesViewState()

    /**
     * Have data
     */
    class Data(val pharmacies: List<OnlinePharmacy>) : OnlinePharmaciesViewState()

    /**
     * Have a single pharmacy
     */
    class PharmacySingleItem(val pharmacy: OnlinePharmacy) : OnlinePharmaciesViewState()

    /**
     * Happened Error
     */
    class Error(private val throwable: Throwable) : OnlinePharmaciesViewState()

}
