/*
 * Fetches one case, or all cases for a health id, through CaseRetrofit, with each Single moved
 * onto the network thread by networkThread.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._05_communication.cases.cases_model.Case
import com.belmelin.main.shared.extensions.networkThread
import com.belmelin.main.shared.network.retrofit.CaseRetrofit
import io.reactivex.rxjava3.core.Single

class CaseService(
    private val caseRetrofit: CaseRetrofit,
) : ICaseService {

    override fun fetchCase(healthID: Int, caseId: Int): Single<Case> {
        return caseRetrofit.getCase(healthID, caseId).networkThread()
    }

    override fun fetchAllMyCases(healthID: Int): Single<List<Case>> {
        return caseRetrofit.getAllCasesFor(healthID).networkThread()
    }
}
