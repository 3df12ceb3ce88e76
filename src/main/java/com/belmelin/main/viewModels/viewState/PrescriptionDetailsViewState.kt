/*
 * Models the prescription details screen as Loading, an Error with its Throwable, or ShowData
 * holding everything shown.
 */
package com.belmelin.main.viewModels.viewState

import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy

sealed class PrescriptionDetailsViewState {
    object Loading : PrescriptionDetailsViewState()

    /**
     * All five values are non-null, so ShowData can only be built once the prescription, both
     * accounts and both pharmacies are present.
     */
    class ShowData(
        val prescription: Prescription,
        val createdBy: Account,
        val ownedBy: Account,
        val backendPharmacy: BackendPharmacy,
        val deliveryPharmacy: BackendPharmacy,
    ) : PrescriptionDetailsViewState()

    class Error(val throwable: Throwable) : PrescriptionDetailsViewState()
}
