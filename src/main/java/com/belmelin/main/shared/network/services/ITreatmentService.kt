/*
 * Declares the treatment calls. The documentation-settings update is a suspend function returning
 * Any, while the other three return RxJava Singles. Callers therefore need a coroutine for the
 * first and a subscription for the rest.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import io.reactivex.rxjava3.core.Single

interface ITreatmentService {
    suspend fun updateTreatmentDocumentationSettings(treatmentId: Int, fields: Map<String, String>): Any
    fun fetchNewTreatment(treatmentId: Int): Single<NewTreatment>
    fun cancelTreatment(treatmentId: Int): Single<NewTreatment>
    fun fetchNewTreatments(fields: Map<String, String>): Single<List<NewTreatment>>
}
