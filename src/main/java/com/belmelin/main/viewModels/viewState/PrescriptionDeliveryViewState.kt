/*
 * Models a prescription price fetch as Loading, an Error carrying a message string, or success
 * holding the PrescriptionPriceResponse.
 */
package com.belmelin.main.viewModels.viewState

import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionPriceResponse

sealed class PrescriptionDeliveryViewState {
    object Loading : PrescriptionDeliveryViewState()

    class Error(
        val message: String,
    ) : PrescriptionDeliveryViewState()

    class PrescriptionInfoFetchedSuccessful(
        val prescriptionInfo: PrescriptionPriceResponse,
    ) : PrescriptionDeliveryViewState()
}
