/*
 * Declares fetching all cases, or a single case, for a given health id.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._05_communication.cases.cases_model.Case

import io.reactivex.rxjava3.core.Single

interface ICaseService {
  fun fetchAllMyCases(healthID: Int): Single<List<Case>>
  fun fetchCase(healthID: Int, caseId: Int): Single<Case>
}
