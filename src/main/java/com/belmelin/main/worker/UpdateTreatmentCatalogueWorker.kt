/*
 * Refreshes the treatment type catalogue as background work. attach enqueues one uniquely named
 * request. WorkManager then runs doWork, which calls the refresh use case and handles its own
 * retries, with a wait between tries, instead of returning Result.retry.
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
import com.belmelin.domain.usecase.treatment_types.RefreshTreatmentTypesUseCase
import com.belmelin.main.shared.extensions.logMessage

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * The use case is a third constructor argument, so WorkManager needs a WorkerFactory that supplies
 * it. The default factory only builds workers from a Context and WorkerParameters.
 */
class UpdateTreatmentCatalogueWorker(
    private val context: Context,
    private val params: WorkerParameters,
    private val refreshTreatmentTypesUseCase: RefreshTreatmentTypesUseCase
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        var attempt = 0
        val id = "${this.id}"

        while (attempt < MAX_RETRY) {
            try {
                // Only the first emission of the flow is used. An Error result is rethrown so it
                // takes the same retry path as a thrown exception.
                val result = refreshTreatmentTypesUseCase.execute(RefreshTreatmentTypesUseCase.Request).first()
                when (result) {
                    is UseCaseResult.Error -> throw result.exception
                    is UseCaseResult.Success -> Unit
                }

                logMessage("Worker UpdateTreatmentCatalogueWorker $id succeeded", Log.INFO)
                return Result.success()
            } catch (e: Throwable) {
                // With MAX_RETRY 3, failures one and two log a warning and wait five seconds each,
                // and the third failure returns failure.
                attempt++
                if (attempt == MAX_RETRY) {
                    logMessage("Worker UpdateTreatmentCatalogueWorker $id failed after $attempt attempts with error ${e}", Log.ERROR)
                    return Result.failure()
                } else {
                    logMessage("Worker UpdateTreatmentCatalogueWorker $id failed due to $e, retrying... Attempt $attempt", Log.WARN)
                    delay(DELAY_IN_MILLIS)
                }
            }
        }

        return Result.success()
    }

    companion object {
        private const val MAX_RETRY = 3
        private const val DELAY_IN_MILLIS = 5000L
        private const val WORK_NAME = "UpdateTreatmentCatalogueWorker"

        fun attach(context: Context) {
            val works = WorkManager.getInstance(context)
            val work = OneTimeWorkRequestBuilder<UpdateTreatmentCatalogueWorker>()
                .addTag(WORK_NAME)
                .build()

            // REPLACE cancels any pending or running work of this name, so calling attach again
            // restarts the refresh instead of queueing a second one.
            works.enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                work
            )
        }
    }
}
