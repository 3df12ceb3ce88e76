/*
 * Decides whether the OTC catalogue needs refreshing and, if so, refreshes it with up to three
 * attempts, as a one-off WorkManager job. The should-update check runs first and can end the job
 * early. Otherwise control moves into a retry loop that collects the refresh flow. The loop ends
 * in success once a collection finishes without throwing, or in failure after the third error. The
 * companion object schedules the job under one unique name.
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
import com.belmelin.domain.entity.otc.Slot
import com.belmelin.domain.usecase.otc.GetCategoryProductsForSlotUseCase
import com.belmelin.domain.usecase.otc.OtcCatalogueShouldBeUpdatedUseCase
import com.belmelin.domain.usecase.otc.RefreshSlotCategoryProductsUseCase
import com.belmelin.main.shared.extensions.logMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class OtcUpdateWorker(
    private val context: Context,
    private val params: WorkerParameters,
    private val refreshSlotCategoryProductsUseCase: RefreshSlotCategoryProductsUseCase,
    private val otcCatalogueShouldBeUpdatedUseCase: OtcCatalogueShouldBeUpdatedUseCase,
    private val getCategoryProductsForSlotUseCase: GetCategoryProductsForSlotUseCase
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // The WorkManager request id is used only to tell runs apart in the log messages.
        val id = this.id.toString()

        // Check if the catalogue should be updated
        val shouldUpdate = otcCatalogueShouldBeUpdatedUseCase.execute(OtcCatalogueShouldBeUpdatedUseCase.Request).first()

        // An Error result is only logged, and control then falls through to the refresh loop, so a
        // failed check still leads to an update attempt.
        when (shouldUpdate) {
            is UseCaseResult.Error -> {
                logMessage("Worker $OTC_UPDATE_WORKER_TAG $id failed to check if the catalogue should be updated", Log.ERROR)
            }
            is UseCaseResult.Success -> {
                if (!shouldUpdate.data.shouldBeUpdated) {
                    logMessage("Worker $OTC_UPDATE_WORKER_TAG $id cancelled because the catalogue should not be updated", Log.INFO)
                    // Only the first emission of the home-screen slot products is awaited, and its
                    // value is discarded before the job reports success.
                    getCategoryProductsForSlotUseCase.execute(GetCategoryProductsForSlotUseCase.Request(Slot.HOME_SCREEN)).first()
                    return Result.success()
                }
            }
        }

        // Start updating the catalogue
        var attempts = 0
        while (true) {
            try {
                // Every emission is checked, and throwing from the collector ends the collection
                // and lands in the catch below as one failed attempt.
                refreshSlotCategoryProductsUseCase.execute(RefreshSlotCategoryProductsUseCase.Request).collectLatest {
                    when (it) {
                        is UseCaseResult.Error -> {
                            throw it.exception
                        }
                        is UseCaseResult.Success -> {
                            // An empty product list counts as a failure, so it is retried the same
                            // way as an error result.
                            if (it.data.slotCategoryProducts.isEmpty()) {
                                logMessage("Worker $OTC_UPDATE_WORKER_TAG $id failed to save the data", Log.WARN)
                                throw Exception("No data saved")
                            } else {
                                logMessage("Worker $OTC_UPDATE_WORKER_TAG $id successfully saved the data", Log.INFO)
                            }
                        }
                    }
                }
                // Reached only when the flow completes without any emission throwing.
                break
            } catch (e: Throwable) {
                attempts++
                if (attempts == 3) {
                    logMessage("Worker $OTC_UPDATE_WORKER_TAG $id failed after $attempts attempts with error $e", Log.ERROR)
                    return Result.failure()
                } else {
                    logMessage("Worker $OTC_UPDATE_WORKER_TAG $id failed due to $e, retrying... Attempt $attempts", Log.WARN)
                }
                delay(5000)
            }
        }

        // Log the success and return Result.success(), indicating that the worker has completed successfully
        logMessage("Worker $OTC_UPDATE_WORKER_TAG $id succeeded", Log.INFO)
        return Result.success()
    }

    companion object {
        private const val OTC_UPDATE_WORKER_TAG = "OtcUpdateWorker"

        /**
         * REPLACE means a new call cancels any pending or running work under the same unique name
         * and starts fresh work, and the tag matches that name.
         */
        fun attach(context: Context) {
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    OTC_UPDATE_WORKER_TAG,
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequestBuilder<OtcUpdateWorker>()
                        .addTag(OTC_UPDATE_WORKER_TAG)
                        .build()
                )
        }
    }
}
