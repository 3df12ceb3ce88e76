/*
 * Refreshes the insurance provider catalogue as a background WorkManager job. attach enqueues a
 * one-time request under a unique name, and WorkManager then runs doWork. doWork calls the refresh
 * use case and takes its first emitted result, retrying up to three times with five-second pauses.
 * An Error result is rethrown, so it takes the same retry path as a thrown exception.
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
import com.belmelin.domain.usecase.insurance.RefreshInsuranceProviderCatalogueUseCase
import com.belmelin.main.shared.extensions.logMessage

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class UpdateInsuranceProviderCatalogueWorker
constructor(
    private val context: Context,
    private val params: WorkerParameters,
    private val refreshInsuranceProviderCatalogueUseCase: RefreshInsuranceProviderCatalogueUseCase
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val workerId = id.toString()
        // Each attempt either returns success at once or falls into the catch, which always ends
        // with continue. The worst case is fail, wait 5 s, fail, wait 5 s, fail, so about 10 s of
        // waiting.
        for (attempt in 1..3) {
            return try {
                val request = RefreshInsuranceProviderCatalogueUseCase.Request
                // first() reads only the first emission. If the flow completes without emitting,
                // it throws NoSuchElementException, which is retried like any other failure.
                val useCaseResult = refreshInsuranceProviderCatalogueUseCase
                    .execute(request)
                    .first()
                when (useCaseResult) {
                    is UseCaseResult.Success ->
                        logMessage(
                            message = "Worker UpdateInsuranceProviderCatalogueWorker $workerId succeeded",
                            priority = Log.INFO
                        )
                    is UseCaseResult.Error -> throw useCaseResult.exception
                }
                Result.success()
            } catch (e: Throwable) {
                if (attempt == 3) {
                    logMessage(
                        message = "Worker UpdateInsuranceProviderCatalogueWorker $workerId failed after $attempt attempts with error $e",
                        priority = Log.ERROR
                    )
                    Result.failure()
                } else {
                    logMessage(
                        message = "Worker UpdateInsuranceProviderCatalogueWorker $workerId failed due to $e, retrying... Attempt $attempt",
                        priority = Log.WARN
                    )
                    delay(5000)
                }
                continue
            }
        }
        // Reached only after the third attempt fails, because every failed attempt leaves the
        // catch through continue.
        return Result.failure()
    }

    companion object {
        fun attach(
            context: Context
        ) {
            val workManager = WorkManager.getInstance(context)
            val workRequest = OneTimeWorkRequestBuilder<UpdateInsuranceProviderCatalogueWorker>()
                .addTag("UpdateInsuranceProviderCatalogueWorker")
                .build()
            // REPLACE cancels any pending or running work under the same unique name, so only the
            // newest request remains queued.
            workManager.enqueueUniqueWork(
                "UpdateInsuranceProviderCatalogueWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
