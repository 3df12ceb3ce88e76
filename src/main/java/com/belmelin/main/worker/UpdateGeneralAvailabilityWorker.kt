/*
 * Runs a one-time background job that refreshes general availability through
 * RefreshGeneralAvailabilityUseCase, trying up to three times. attach enqueues it as unique work
 * under one name, so each call replaces any earlier pending or running instance. WorkManager
 * builds the worker through Hilt assisted injection and calls doWork. doWork collects the first
 * result of the use case flow and turns an Error into a thrown exception, so both kinds of failure
 * take one retry path. It logs each outcome and pauses five seconds between attempts.
 */
package com.belmelin.main.worker

import android.content.Context
import android.util.Log

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.usecase.treatment_types.RefreshGeneralAvailabilityUseCase
import com.belmelin.main.shared.logMessage

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Worker to refresh general availability.
 */
@HiltWorker
class UpdateGeneralAvailabilityWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val refreshGeneralAvailabilityUseCase: RefreshGeneralAvailabilityUseCase
) : CoroutineWorker(context, params) {
    /**
     * JOB_TAG doubles as the unique work name and the request tag, so only one instance of this
     * job is queued at a time.
     */
    companion object {
        private const val JOB_TAG = "UpdateGeneralAvailabilityWorker"

        /**
         * Attaches the job to worker manager.
         * @param context The context of the app.
         */
        fun attach(context: Context) {
            // Cancels all previous running jobs and creates a new one
            WorkManager.getInstance(context).enqueueUniqueWork(
                JOB_TAG,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<UpdateGeneralAvailabilityWorker>().addTag(JOB_TAG)
                    .build()
            )
        }
    }

    override suspend fun doWork(): Result {
        val workId = id.toString()
        // Set only in the catch; it carries the latest failure into the warning and error messages
        // below.
        var lastError: Throwable? = null
        repeat(3) { attempt ->
            try {
                // Only the first emission is used; a flow that completes empty makes first()
                // throw, which counts as a failed attempt.
                when (val result = refreshGeneralAvailabilityUseCase.execute(
                    RefreshGeneralAvailabilityUseCase.Request
                ).first()) {
                    is UseCaseResult.Success -> {
                        logMessage(this, "Worker UpdateGeneralAvailabilityWorker $workId succeeded", Log.INFO)
                        return Result.success()
                    }

                    is UseCaseResult.Error -> {
                        // Converts a use-case Error into an exception, so it is handled like a
                        // failure thrown by the call.
                        throw result.exception
                    }
                }
            } catch (error: Throwable) {
                lastError = error
            }
            // With attempt running 0 to 2, only the third failure reaches this branch, logs an
            // error, and ends the work as failed.
            if (attempt + 1 == 3) {
                logMessage(
                    this,
                    "Worker UpdateGeneralAvailabilityWorker $workId failed after ${attempt + 1} attempts with error $lastError",
                    Log.ERROR
                )
                return Result.failure()
            }
            logMessage(
                this,
                "Worker UpdateGeneralAvailabilityWorker $workId failed due to $lastError, retrying... Attempt ${attempt + 1}",
                Log.WARN
            )
            // Waits 5000 ms before retrying; no wait follows the last attempt, because the branch
            // above returns first.
            delay(5000)
        }
        return Result.success()
    }
}
