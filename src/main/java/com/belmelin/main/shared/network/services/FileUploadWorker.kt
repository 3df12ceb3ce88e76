/*
 * Runs a file upload as WorkManager work: input data supplies the path, classification, account id
 * and health id for IFileService.postFile, and the outcome becomes a Result.
 */
package com.belmelin.main.shared.network.services

import android.content.Context
import android.util.Log

import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker

import com.belmelin.main.shared.extensions.logThrowable

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class FileUploadWorker(
  private val context: Context,
  private val params: WorkerParameters,
  private var fileService: IFileService,
) : RxWorker(context, params) {
  override fun createWork(): Single<Result> {
    // runAttemptCount starts at 0, so runs 0 to 3 attempt the upload and the fifth run fails;
    // since every error below maps to retry, this cap is the only path to failure.
    return if (runAttemptCount > 3) {
      // Give up after more than 3 attempts
      Single.just(Result.failure())
    } else {
      fileService
          // Upload the file described by the input data:
          .postFile(
            params.inputData.getString("filePath") ?: "",
            params.inputData.getInt("classification", 0),
            params.inputData.getInt("accountId", -1),
            params.inputData.getInt("healthId", -1)
          )
          .map { Result.success() }
          .onErrorReturn {
            logThrowable(it, Log.ERROR)
            Result.retry()
          }
    }
  }

  override fun getBackgroundScheduler(): Scheduler {
    return Schedulers.io()
  }
}
