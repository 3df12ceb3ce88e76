/*
 * Lists one-off prescription details actions: opening a file by its file and health ids, and
 * cancelling delivery or pickup at a given BackendPharmacy. Payload-free singletons cover a plain
 * cancel, its success or failure, and a data update.
 */
package com.belmelin.main.viewModels.viewState

import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy

sealed class PrescriptionDetailsViewAction{
        class OpenPrescriptionFile(val fileId: Int, val healthId: Int) : PrescriptionDetailsViewAction()
        class CancelDeliveryPrescription(val pharmacy: BackendPharmacy) : PrescriptionDetailsViewAction()
        class CancelPickupPrescription(val pharmacy: BackendPharmacy) : PrescriptionDetailsViewAction()
        object CancelPrescription: PrescriptionDetailsViewAction()
        object CancelPrescriptionSuccess: PrescriptionDetailsViewAction()
        object CancelPrescriptionFailure: PrescriptionDetailsViewAction()
        object UpdatePrescriptionData: PrescriptionDetailsViewAction()
}
