/*
 * Calls the remote device service with the stored Firebase token as a one-time WorkManager job.
 * attach queues the work under a unique name, and WorkManager then runs doWork, which delegates to
 * updateDeviceData. updateDeviceData throws at once unless the user is authenticated. Otherwise it
 * blocks on the service call, which is wrapped in an Rx retry chain. Any exception that leaves the
 * chain is caught in doWork, logged with its message and reported as failure; otherwise the job
 * succeeds.
 */
package com.belmelin.main.worker

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.belmelin.main.shared.logMessage
import com.belmelin.main.shared.network.services.IDeviceService
import com.belmelin.main.shared.network.services.ISharedPreferencesService

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

class UpdateRemoteDeviceDataWorker
constructor(
    private val context: Context,
    private val params: WorkerParameters,
    private val sharedPreferencesService: ISharedPreferencesService,
    private val deviceService: IDeviceService,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val workerId = id.toString()
        try {
            // Blocks this coroutine's thread until the Rx chain ends, including up to 10 s of
            // retry delays.
            updateDeviceData(workerId)
            logMessage(
                source = this@UpdateRemoteDeviceDataWorker,
                message = "Worker UpdateRemoteDeviceDataWorker $workerId succeeded",
                priority = Log.INFO
            )
            return Result.success()
        } catch (e: Exception) {
            logMessage(
                source = this@UpdateRemoteDeviceDataWorker,
                message = "Worker UpdateRemoteDeviceDataWorker $workerId failed with exception: ${e.message}",
                priority = Log.ERROR
            )
            return Result.failure()
        }
    }

    // The value from blockingGet is not used; the call runs only for its side effect and to
    // surface errors.
    @SuppressLint("CheckResult")
    private fun updateDeviceData(workerId: String) {
        // This is checked once per run. If the user is not authenticated, the method throws, and
        // doWork reports failure without calling the service or retrying.
        if (sharedPreferencesService.userIsAuthenticated()) {
            // zipWith pairs each error with 1..3. Errors 1 and 2 resubscribe, and the third throws
            // "Max retries reached", so there are at most three calls in total. The chain ends
            // before doWork reports, and its error reaches doWork.
            deviceService.updateDeviceData(
                firebaseToken = sharedPreferencesService.getFirebaseToken()
            ).retryWhen { errors: Flowable<Throwable> ->
                errors.zipWith(1..3, { error: Throwable, i: Int ->
                    if (i == 3) {
                        // This exception replaces the third service error, so doWork logs "Max
                        // retries reached" rather than the service's own message.
                        throw RuntimeException("Max retries reached")
                    }
                    logMessage(
                        source = this@UpdateRemoteDeviceDataWorker,
                        message = "Worker UpdateRemoteDeviceDataWorker $workerId failed with exception ${error.message}, retrying...",
                        priority = Log.ERROR
                    )
                    // The timer emits once after 5 s. flatMapSingle forwards that emission, and
                    // each forwarded emission makes retryWhen resubscribe to the service call.
                    Single.timer(5000, TimeUnit.MILLISECONDS)
                }).flatMapSingle { it }
            }.blockingGet()
        } else {
            throw RuntimeException("User is not authenticated")
        }
    }

    companion object {
        fun attach(
            context: Context
        ) {
            val workManager = WorkManager.getInstance(context)
            val workRequest = OneTimeWorkRequestBuilder<UpdateRemoteDeviceDataWorker>()
                .addTag("UpdateRemoteDeviceDataWorker")
                .build()
            // With REPLACE, an existing pending or running job named
            // "UpdateRemoteDeviceDataWorker" is cancelled, and this request takes its place.
            workManager.enqueueUniqueWork(
                "UpdateRemoteDeviceDataWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
