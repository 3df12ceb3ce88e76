/*
 * Wraps TreatmentRetrofit and passes each call straight through. The one exception is the list
 * fetch, which unwraps the results list from the response.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.network.retrofit.TreatmentRetrofit
import io.reactivex.rxjava3.core.Single

class TreatmentService(
    private val treatmentRetrofit: TreatmentRetrofit
): ITreatmentService {
    override fun fetchNewTreatments(fields: Map<String, String>): Single<List<NewTreatment>> {
        // The query fields go through unchanged, and an error in the Single propagates as is.
        return treatmentRetrofit.getTreatments(fields).map { response -> response.results }
    }

    override suspend fun updateTreatmentDocumentationSettings(
        treatmentId: Int,
        fields: Map<String, String>
    ): Any {
        // This must be called from a coroutine, and the response is returned untyped.
        return treatmentRetrofit.updateTreatmentDocumentationSettings(treatmentId, fields)
    }

    override fun fetchNewTreatment(treatmentId: Int): Single<NewTreatment> {
        return treatmentRetrofit.getTreatment(treatmentId)
    }

    override fun cancelTreatment(treatmentId: Int): Single<NewTreatment> {
        return treatmentRetrofit.cancelTreatment(treatmentId)
    }
}
