/*
 * Turns remote calls into Kotlin Flows for the domain layer by implementing BelmelinRepository
 * over a RemoteDataSource and a TreatmentRetrofit. Every method except getTreatments wraps one
 * RemoteDataSource call in a cold flow that makes the request only when collected and emits its
 * single result. Nothing is cached there, so each collection repeats the request, and a thrown
 * exception reaches the collector. The treatment list instead goes through a Paging Pager backed
 * by TreatmentPagingSource. The class keeps no mutable state beyond its two constructor
 * dependencies.
 */
package com.belmelin.main.domain

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.belmelin.main.shared.data.ConsentManagerRequest
import com.belmelin.main.shared.data.EauSickNoteResponse
import com.belmelin.main.shared.data.OnlinePharmacy
import com.belmelin.main.shared.data.OnlinePharmacyResponse
import com.belmelin.main.shared.data.SameDayDeliveryAvailabilityResponse
import com.belmelin.main.shared.data.SameDayDeliveryPharmacy
import com.belmelin.main.shared.data.SameDayDeliveryRedeemRequest
import com.belmelin.main.shared.data.SameDayDeliveryRedeemResponse
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.data.source.RemoteDataSource
import com.belmelin.main.shared.network.TreatmentPagingSource
import com.belmelin.main.shared.network.retrofit.TreatmentRetrofit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

class BelmelinRepositoryImpl(
    private val remoteDataSource: RemoteDataSource,
    private val treatmentApi: TreatmentRetrofit
) : BelmelinRepository {

    /**
     * The emitted Retrofit Response has a Void body, so callers can only judge the outcome from
     * its status. With no flowOn here, the call runs in the collector's coroutine context, as it
     * does for the next four methods.
     */
    override suspend fun sendConsent(consentManagerRequest: ConsentManagerRequest): Flow<Response<Void>> {
        return flow {
            emit(remoteDataSource.sendConsent(consentManagerRequest))
        }
    }

    override suspend fun requestSmsToken(): Flow<Response<Void>> {
        return flow {
            emit(remoteDataSource.requestSmsToken())
        }
    }

    override suspend fun verifyMobileToken(token: String): Flow<Response<Void>> {
        return flow {
            emit(remoteDataSource.verifyMobileToken(token))
        }
    }

    override suspend fun reserveMedication(productId: Int, pharmacyId: Int): Flow<Response<Void>> {
        return flow {
            emit(remoteDataSource.reserveMedication(productId, pharmacyId))
        }
    }

    override suspend fun getEauSickNotes(id: Int): Flow<EauSickNoteResponse> {
        return flow {
            emit(remoteDataSource.getEauSicknotes(id))
        }
    }

    /**
     * Placeholders are off, so the list holds only rows already loaded, fetched 20 per page. The
     * factory builds a new TreatmentPagingSource with the same query each time the pager needs a
     * source. cachedIn(GlobalScope) shares loaded pages among collectors and keeps them beyond any
     * single screen's lifetime.
     */
    override suspend fun getTreatments(query: Map<String, String>): Flow<PagingData<NewTreatment>> {
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { TreatmentPagingSource(treatmentApi, query) }
        ).flow.cachedIn(GlobalScope)
    }

    /**
     * flowOn(Dispatchers.IO) moves only the upstream emit, and so the network call, onto the IO
     * dispatcher, while the collector keeps its own context; the remaining methods do the same.
     */
    override suspend fun getSameDayDeliveryAvailability(): Flow<SameDayDeliveryAvailabilityResponse> {
        return flow {
            emit(remoteDataSource.getSameDayDeliveryAvailability())
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getPharmaciesThatOfferSameDayDelivery(postalCode: String): Flow<List<SameDayDeliveryPharmacy>> {
        return flow {
            emit(remoteDataSource.getPharmaciesThatOfferSameDayDelivery(postalCode))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getSameDayDeliveryRedeemInfos(prescriptionId: Int, pharmacyId: Int): Flow<SameDayDeliveryRedeemResponse> {
        return flow {
            emit(remoteDataSource.getSameDayDeliveryRedeemInfos(prescriptionId, pharmacyId))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun redeemSameDayDelivery(request: SameDayDeliveryRedeemRequest): Flow<Response<Void>> {
        return flow {
            emit(remoteDataSource.redeemSameDayPrescription(request))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The nullable pharmacyId is handed to the data source unchanged.
     */
    override suspend fun getPharmacyInfo(pharmacyId: Int?): Flow<OnlinePharmacy> {
        return flow {
            emit(remoteDataSource.getPharmacyInfo(pharmacyId))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getOnlinePharmaciesWithPrescription(prescriptionId: Int): Flow<OnlinePharmacyResponse> {
        return flow {
            emit(remoteDataSource.getOnlinePharmaciesWithPrescription(prescriptionId))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * A PZN filter is applied only when one is given.
     */
    override suspend fun fetchOnlinePharmacies(pzn: String?): Flow<OnlinePharmacyResponse> {
        // Null and "" both take the unfiltered branch, so pzn = "" calls getOnlinePharmacies().
        return if(pzn.isNullOrEmpty()) {
            flow { emit(remoteDataSource.getOnlinePharmacies()) }.flowOn(Dispatchers.IO)
        } else {
            // pzn is smart-cast to non-null here, because the isNullOrEmpty check has already
            // ruled out null.
            flow { emit(remoteDataSource.getOnlinePharmaciesWithPzn(pzn)) }.flowOn(Dispatchers.IO)
        }
    }

}
