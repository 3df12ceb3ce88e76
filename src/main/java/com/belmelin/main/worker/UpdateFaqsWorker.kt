/*
 * Runs a one-time background job that refreshes FAQs through RefreshFaqsUseCase, making up to
 * three attempts. attach enqueues it as unique work, so each call replaces any pending or running
 * instance. WorkManager then creates the worker through Hilt assisted injection and calls doWork.
 * doWork returns success on the first successful result, or failure after the third error.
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
import com.belmelin.domain.usecase.faq.RefreshFaqsUseCase
import com.belmelin.main.shared.extensions.logMessage

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Worker to refresh FAQs.
 */
@HiltWorker
class UpdateFaqsWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val refreshFaqsUseCase: RefreshFaqsUseCase
) : CoroutineWorker(context, params) {
    /**
     * JOB_TAG is used both as the unique work name, which is what REPLACE acts on, and as the
     * request tag.
     */
    companion object {
        private const val JOB_TAG = "UpdateFaqsWorker"

        /**
         * Attaches the job to worker manager.
         * @param context The context of the app.
         */
        fun attach(context: Context) {
            // Cancels all previous running jobs and creates a new one
            WorkManager.getInstance(context).enqueueUniqueWork(
                JOB_TAG,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<UpdateFaqsWorker>().addTag(JOB_TAG).build()
            )
        }
    }

    override suspend fun doWork(): Result {
        val workId = id.toString()
        // Holds the most recent failure so the log lines after the catch can report it; it is
        // overwritten on each failed attempt.
        var lastError: Throwable? = null
        repeat(3) { attempt ->
            try {
                // first() takes only the first emitted result; if the flow completes without
                // emitting it throws, and the catch counts that as a failed attempt.
                when (val result =
                    refreshFaqsUseCase.execute(RefreshFaqsUseCase.Request).first()) {
                    is UseCaseResult.Success -> {
                        logMessage("Worker UpdateFaqsWorker $workId succeeded", Log.INFO)
                        return Result.success()
                    }

                    is UseCaseResult.Error -> {
                        // Rethrowing sends use-case errors into the same catch as exceptions
                        // thrown by the call itself.
                        throw result.exception
                    }
                }
            } catch (error: Throwable) {
                lastError = error
            }
            // attempt counts 0, 1, 2: on the third failure attempt is 2, so 2 + 1 == 3 logs an
            // error and returns failure without waiting again.
            if (attempt + 1 == 3) {
                logMessage(
                    "Worker UpdateFaqsWorker $workId failed after ${attempt + 1} attempts with error $lastError",
                    Log.ERROR
                )
                return Result.failure()
            }
            logMessage(
                "Worker UpdateFaqsWorker $workId failed due to $lastError, retrying... Attempt ${attempt + 1}",
                Log.WARN
            )
            // Five-second pause before the next attempt, so a run that fails every time waits 10
            // seconds in total.
            delay(5000)
        }
        return Result.success()
    }
}
