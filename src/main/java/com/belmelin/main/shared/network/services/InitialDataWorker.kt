/*
 * Prefetches data for a signed-in user by zipping six service calls into one WorkManager Result.
 * Every call except fetchRemoteInfo recovers from its own error with a default value. Health
 * records get three tries through retry(2) before they fall back, so only a remote-info failure
 * reaches the outer handler and asks for a retry. Anonymous users fail at once, as do runs past
 * attempt count three.
 */
package com.belmelin.main.shared.network.services

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.belmelin.main.shared.data._02_people.users.preferences_model.Preferences
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecord
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentType
import com.belmelin.main.shared.extensions.logThrowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.schedulers.Schedulers

class InitialDataWorker(private val context: Context,
                        private val params: WorkerParameters,
                        private var clearDataService: IClearDataService,
                        private var userService: IUserService,
                        private var insuranceService: IInsuranceService,
                        private var sharedPreferencesService: ISharedPreferencesService,
                        private var campaignService: ICampaignEventService,
                        private var appointmentService: ITeleConsultationsService,
                        private var healthAccountService: IHealthAccountService
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        // runAttemptCount starts at 0, so counts 0 to 3 run the calls and the fifth run, with
        // count 4, fails. The provider lookup reads WORKER_PROFILE_ID from the input data and uses
        // -1 when it is missing.
        return if (!sharedPreferencesService.userIsAnonymous() && runAttemptCount <= 3) {
            // Only prefetches the data; the results themselves are discarded once every call has finished
            Single.zip(userService.fetchRemoteInfo(),
                    insuranceService.fetchInsuranceProviderAndPartnerStatus(params.inputData.getInt("WORKER_PROFILE_ID", -1)).onErrorReturn { Pair(null, false) },
                    userService.fetchSubAccounts().flatMap {
                        // Sub-accounts count as present only with more than one profile: a list of
                        // 1 stores false and a list of 2 stores true. If fetchSubAccounts fails,
                        // this step never runs.
                        sharedPreferencesService.setHasSubAccounts(it.size > 1)
                        insuranceService.fetchPartnerInsuranceProvidersFor(it.map { profile -> profile.id })
                    }.onErrorReturnItem(mapOf()),
                    campaignService.sendCampaignInformation().onErrorReturnItem(false),
                    appointmentService.fetchAppointmentTypes().onErrorReturnItem(listOf()),
                    healthAccountService.fetchHealthRecords().retry(2).onErrorReturnItem(listOf()),
                    Function6 { _: Preferences, _: Pair<InsuranceProvider?, Boolean>, _: Map<Int, InsuranceProvider?>, _: Boolean, _: List<AppointmentType>, _: List<HealthRecord> ->
                        Result.success()
                    })
                    .onErrorReturn {
                        // Only errors from fetchRemoteInfo reach this handler, since every other
                        // source already recovers. The error is logged and the work asks
                        // WorkManager to run it again.
                        logThrowable(it)
                        Result.retry()
                    }
        } else {
            Single.just(Result.failure())
        }
    }

    /**
     * RxWorker subscribes the returned Single on this scheduler, so the network calls run on the
     * IO pool.
     */
    override fun getBackgroundScheduler(): Scheduler {
        return Schedulers.io()
    }
}
