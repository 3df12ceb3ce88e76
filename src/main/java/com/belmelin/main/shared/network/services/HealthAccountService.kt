/*
 * Serves health records from the local database and refreshes them from the server, storing the
 * refreshed list in healthRecordDao. A refresh also records which record belongs to the signed-in
 * user by saving its id as the user's health id.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecord
import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecordDao
import com.belmelin.main.shared.extensions.dbThread
import com.belmelin.main.shared.extensions.networkThread
import com.belmelin.main.shared.network.retrofit.HealthAccountRetrofit

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class HealthAccountService(
  private val healthAccountRetrofit: HealthAccountRetrofit,
  private val healthRecordDao: HealthRecordDao,
  private val sharedPreferencesService: ISharedPreferencesService
) : IHealthAccountService {

  // Get health accounts
  override fun getHealthRecords(): Flowable<List<HealthRecord>> {
    return healthRecordDao.healthRecords.dbThread()
  }

  override fun fetchHealthRecords(): Single<List<HealthRecord>> {
    // Anonymous users get an empty list with no network call and no database write.
    if (sharedPreferencesService.userIsAnonymous()) return Single.just(emptyList())

    return healthAccountRetrofit.getHealthRecords().networkThread()
        .map {
          healthRecordDao.insertHealthRecords(it)
          // We get and persist the user's health id here
          it.find { _healthAccount -> _healthAccount.owner == sharedPreferencesService.userId() }
              ?.let { healthAccount -> sharedPreferencesService.userHealthId(healthAccount.id) }

          return@map it
        }
  }

}
