/*
 * Declares prescription and pharmacy operations, almost all as one-shot Single calls. They cover
 * finding pharmacies around a map point, pricing a prescription at a pharmacy, redeeming it by
 * delivery or pick-up, cancelling it, and loading single prescriptions and pharmacies.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionPriceResponse
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.PharmaciesOnMapCollection
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface IPrescriptionService {
    fun fetchPharmaciesForMap(lat: Double, lon: Double, radius: Double): Single<PharmaciesOnMapCollection>

    /**
     * Each map entry pairs a String key with a Boolean value, and the entries are sent for the
     * prescription named by prescriptionId.
     */
    fun patchPrescriptions(map: Map<String, Boolean>, prescriptionId: Int): Single<Prescription>

    fun fetchPrescriptionPrices(prescriptionId: Int, pharmacyId: Int): Single<PrescriptionPriceResponse>

    /**
     * Because phoneNumber is nullable, delivery can be requested without a number. Pick-up, by
     * contrast, takes only the two ids.
     */
    fun redeemDeliveryPrescription(prescriptionId: Int, pharmacyId: Int, phoneNumber: String?, isCheaperAlternativeSelected: Boolean): Single<Prescription>

    fun redeemPrescriptionPickUp(prescriptionId: Int, pharmacyId: Int): Single<Prescription>

    fun cancelPrescription(prescriptionId: Int): Single<Prescription>

    fun fetchPrescription(id: Int): Single<Prescription>

    fun fetchPharmacy(id: Int): Single<BackendPharmacy>

    fun getPharmacy(id: Int): Flowable<BackendPharmacy>

    fun fetchDeliveryPharmacies(): Single<List<BackendPharmacy>>
}
