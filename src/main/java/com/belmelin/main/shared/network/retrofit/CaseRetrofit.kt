package com.belmelin.main.shared.network.retrofit

import com.belmelin.main.shared.data._05_communication.cases.cases_model.Case
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The type=1 filter is fixed in the list URL, so getAllCasesFor never returns other case types.
 * Both calls are scoped to one health record id.
 */
interface CaseRetrofit {

    /**
     * get the case with the given id
     *
     * @param healthRecordId: id of the user's health record
     * @param caseId: id of the case to be retrieved
     */
    @GET("v2/health-management/health-records/{healthRecordId}/cases/{caseId}")
    fun getCase(
            @Path("healthRecordId") healthRecordId: Int,
            @Path("caseId") caseId: Int
    ): Single<Case>

    /**
     * gets all the cases of the user
     *
     * @param healthRecordId: id of the user's health record
     */
    @GET("v2/health-management/health-records/{healthRecordId}/cases/?type=1")
    fun getAllCasesFor(
            @Path("healthRecordId") healthRecordId: Int
    ): Single<List<Case>>
}
