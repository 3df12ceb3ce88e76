/*
 * Gives the health records in two forms: a one-shot Single fetch and a Flowable that can keep
 * emitting the list.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecord
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface IHealthAccountService {
    fun fetchHealthRecords(): Single<List<HealthRecord>>
    fun getHealthRecords(): Flowable<List<HealthRecord>>
}
