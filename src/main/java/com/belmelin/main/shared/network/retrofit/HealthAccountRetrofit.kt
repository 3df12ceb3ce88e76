package com.belmelin.main.shared.network.retrofit

import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecord
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * One call returns the user's own record and the records of its subaccounts together in a single
 * list.
 */
interface HealthAccountRetrofit {
    /**
     * fetches the list of health records, which include other subaccounts and records, of a user.
     */
    @GET("v3/mobile/health-records/")
    fun getHealthRecords(): Single<List<HealthRecord>>

}
