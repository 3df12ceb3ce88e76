/*
 * Models a redeem step as Loading, an Error with its Throwable, or Success holding a
 * BackendPharmacy.
 */
package com.belmelin.main.viewModels.viewState

import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy

sealed class PrescriptionRedeemViewState {
    object Loading : PrescriptionRedeemViewState()
    class Error(val throwable: Throwable) : PrescriptionRedeemViewState()
    class Success(val data: BackendPharmacy) : PrescriptionRedeemViewState()
}
