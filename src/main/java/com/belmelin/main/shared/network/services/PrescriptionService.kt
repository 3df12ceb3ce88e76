/*
 * Calls the prescriptions API through the retrofit interface and returns RxJava streams. Redeem,
 * cancel and fetch calls write the returned prescription or pharmacy to the matching DAO before
 * passing it on. getPharmacy then reads those stored pharmacies back. Delivery-pharmacy, map,
 * patch and price calls return the server result without storing it.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionDao
import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionPriceResponse
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacyDao
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.PharmaciesOnMapCollection
import com.belmelin.main.shared.extensions.networkThread
import com.belmelin.main.shared.network.retrofit.PrescriptionsRetrofit

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class PrescriptionService(
	private val prescriptionsRetrofit: PrescriptionsRetrofit,
	private val prescriptionDao: PrescriptionDao,
	private val backendPharmacyDao: BackendPharmacyDao
) : IPrescriptionService {

	override fun redeemPrescriptionPickUp(prescriptionId: Int, pharmacyId: Int): Single<Prescription> {
		// The pickup pharmacy is sent as a string in a form map, so pharmacyId 42 becomes "42".
		val partialMap = hashMapOf("pharmacy_id" to pharmacyId.toString())
		// The returned prescription is stored and then emitted unchanged. The DAO write runs
		// inside map, so an insert error fails the Single.
		return prescriptionsRetrofit.redeemPrescription(prescriptionId, partialMap).networkThread()
			.map { prescription ->
				prescriptionDao.insertPrescription(prescription)
				prescription
			}
	}

	override fun redeemDeliveryPrescription(
		prescriptionId: Int,
		pharmacyId: Int,
		phoneNumber: String?,
		isCheaperAlternativeSelected: Boolean
	): Single<Prescription> {
		// A null phone number is sent as an empty string, and the flag is inverted: choosing the
		// cheaper alternative sends original_medication "false".
		val bodyMap = hashMapOf(
			"patient_phone_number" to (phoneNumber ?: ""),
			"original_medication" to (!isCheaperAlternativeSelected).toString()
		)
		return prescriptionsRetrofit.redeemDeliveryPrescription(
			prescriptionId, pharmacyId, bodyMap
		).flatMap {
			prescriptionsRetrofit.getPrescription(prescriptionId)
		}.networkThread()
			.map {
				prescriptionDao.insertPrescription(it)
				it
			}
	}

	override fun cancelPrescription(prescriptionId: Int): Single<Prescription> {
		return prescriptionsRetrofit.cancelPrescription(prescriptionId)
			.networkThread()
			.map { prescription ->
				prescriptionDao.insertPrescription(prescription)
				prescription
			}
	}

	override fun fetchPrescription(id: Int): Single<Prescription> {
		// Here the insert is chained before networkThread, while the other storing methods insert
		// after it.
		return prescriptionsRetrofit.getPrescription(id).map { prescription ->
			prescriptionDao.insertPrescription(prescription)
			prescription
		}.networkThread()
	}

	override fun fetchPharmacy(id: Int): Single<BackendPharmacy> {
		return prescriptionsRetrofit.getPharmacy(id)
			.networkThread()
			.map {
				backendPharmacyDao.insertBackendPharmacy(it)
				it
			}
	}

	override fun fetchDeliveryPharmacies(): Single<List<BackendPharmacy>> {
		return prescriptionsRetrofit.getDeliveryPharmacies().networkThread()
	}

	override fun fetchPharmaciesForMap(lat: Double, lon: Double, radius: Double): Single<PharmaciesOnMapCollection> {
		// radius is truncated rather than rounded, so 2.9 becomes 2. networkThread is not applied
		// to this call.
		return prescriptionsRetrofit.fetchPharmaciesForMap(
			lat, lon, radius.toInt()
		)
	}

	override fun getPharmacy(id: Int): Flowable<BackendPharmacy> {
		// Reads only the local store, so it emits what fetchPharmacy has inserted for this id.
		return backendPharmacyDao.getBackendPharmacy(id)
	}

	override fun patchPrescriptions(
		map: Map<String, Boolean>,
		prescriptionId: Int
	): Single<Prescription> {
		// The patched prescription is not written to prescriptionDao, so the stored copy stays
		// unchanged until another fetch.
		return prescriptionsRetrofit.patchPrescription(prescriptionId, map).networkThread()
	}

	override fun fetchPrescriptionPrices(
		prescriptionId: Int,
		pharmacyId: Int
	): Single<PrescriptionPriceResponse> {
		return prescriptionsRetrofit.getPrescriptionPriceInformation(
			prescriptionId, pharmacyId
		).networkThread()
	}
}
