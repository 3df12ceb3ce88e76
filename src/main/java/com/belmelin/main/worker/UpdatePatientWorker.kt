/*
 * Refreshes the patient data as a one-time background job. attach queues it under a unique name,
 * and WorkManager then calls doWork. doWork executes the refresh use case and reads its first
 * result, treating an Error result as a thrown exception. Failures are retried up to three times
 * with five-second pauses, and each outcome is logged with this worker as the source.
 */
package com.belmelin.main.worker

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.usecase.patient.RefreshPatientUseCase
import com.belmelin.main.shared.logMessage

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class UpdatePatientWorker
constructor(
    private val context: Context,
    private val params: WorkerParameters,
    private val refreshPatientUseCase: RefreshPatientUseCase,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val workerId = id.toString()
        // A success returns from doWork on the first attempt that succeeds. A failure logs a
        // warning, waits 5 s unless it was the third attempt, and continues the loop.
        for (attempt in 1..3) {
            return try {
                val request = RefreshPatientUseCase.Request
                // If the flow completes without emitting, first() throws NoSuchElementException,
                // and that is retried like any other failure.
                val useCaseResult = refreshPatientUseCase
                    .execute(request)
                    .first()
                when (useCaseResult) {
                    is UseCaseResult.Success ->
                        logMessage(
                            source = this@UpdatePatientWorker,
                            message = "Worker UpdatePatientWorker $workerId succeeded",
                            priority = Log.INFO
                        )
                    is UseCaseResult.Error -> throw useCaseResult.exception
                }
                Result.success()
            } catch (e: Throwable) {
                if (attempt == 3) {
                    logMessage(
                        source = this@UpdatePatientWorker,
                        message = "Worker UpdatePatientWorker $workerId failed after $attempt attempts with error $e",
                        priority = Log.ERROR
                    )
                    Result.failure()
                } else {
                    logMessage(
                        source = this@UpdatePatientWorker,
                        message = "Worker UpdatePatientWorker $workerId failed due to $e, retrying... Attempt $attempt",
                        priority = Log.WARN
                    )
                    delay(5000)
                }
                continue
            }
        }
        // Only reached once all three attempts have failed, because the catch block always ends
        // with continue.
        return Result.failure()
    }

    companion object {
        fun attach(
            context: Context
        ) {
            val workManager = WorkManager.getInstance(context)
            val workRequest = OneTimeWorkRequestBuilder<UpdatePatientWorker>()
                .addTag("UpdatePatientWorker")
                .build()
            // Under REPLACE, any pending or running job with the name "UpdatePatientWorker" is
            // cancelled in favour of this one.
            workManager.enqueueUniqueWork(
                "UpdatePatientWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
