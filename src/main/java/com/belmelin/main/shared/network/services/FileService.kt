/*
 * Uploads and fetches medical record files through fileRetrofit. Fetched lists, single files and
 * upload results are written into fileDao inside a map step, before subscribers receive them. An
 * upload first rotates the image at path by its EXIF orientation, then sends a multipart part plus
 * a metadata map built by fileUploadMap. It then copies the map's case or survey id onto the
 * returned File before storing it. A healthId of -1 makes both fetches return at once, with no
 * network call.
 */
package com.belmelin.main.shared.network.services

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log

import androidx.exifinterface.media.ExifInterface

import com.belmelin.main.shared.transformToLatin
import com.belmelin.main.shared.data._06_files.file_model.File
import com.belmelin.main.shared.data._06_files.file_model.FileDao
import com.belmelin.main.shared.data._06_files.sick_notes.SickNote
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.toTimestampFormat
import com.belmelin.main.shared.extensions.getMimeType
import com.belmelin.main.shared.extensions.networkThread
import com.belmelin.main.shared.network.retrofit.FileRetrofit

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import retrofit2.HttpException

import java.io.FileOutputStream
import java.util.Date

import kotlin.math.min

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileService(
  private val fileRetrofit: FileRetrofit,
  private val fileDao: FileDao
) : IFileService {

  override fun fetchAllRemoteFiles(healthId: Int): Single<List<File>> {
    if (healthId == -1) {
      logMessage("-1 healthId fetchAllRemoteFiles")
      return Single.just(emptyList())
    }
    // The retry predicate resubscribes the whole chain, network call included, up to 3 more times,
    // and only when the error is an HTTP 401. Any other error, or a fourth 401, reaches the
    // subscriber; because insertion sits in map, a failed request writes nothing.
    return fileRetrofit.getFiles(healthId).networkThread()
        .map {
          fileDao.insertFiles(it)
          return@map it
        }.retry(3) { it is HttpException && it.code() == 401 }
  }

  override fun fetchFile(id: Int, healthId: Int): Single<File> {
    if (healthId == -1) {
      logMessage("-1 healthId fetchFile")
      // Returns a default-constructed File rather than an error, and stores nothing.
      return Single.just(File())
    }
    return fileRetrofit.getFile(id, healthId).networkThread()
      .map {
        fileDao.insertFile(it)
        return@map it
      }
  }

  override fun fetchSickNote(id: Int): Single<SickNote> {
    return fileRetrofit.getSickNote(id).networkThread()
  }

  override fun getFileFlowable(id: Int): Flowable<File> {
    return fileDao.getFileFlowable(id)
  }

  /**
   * Upload a file in the Medical's records
   *
   * @param caseId - Assign the upload to a Case
   * @param surveyId - Assign the upload to a Survey
   * @param path - the path of the file
   * @param classification - enum representation of the file type
   * @param userId - the Id of the logged in account
   * @param healthId - the Id of the patient account currently in the app
   *
   * @return Single of File, which states the success of the upload
   */
  override fun postFile(
    path: String,
    classification: Int,
    userId: Int,
    healthId: Int,
    caseId: Int,
    surveyId: Int
  ): Single<File> {
    // Runs immediately on the calling thread when postFile is called, before any subscription, and
    // may rewrite the file at path; the steps below read the rewritten file, including its new
    // length.
    rotateFile(path)
    val file = java.io.File(path)
    val requestFile = file.asRequestBody(getMimeType(path).toMediaTypeOrNull())
    val data = MultipartBody.Part.createFormData("data",
      transformToLatin(file.name), requestFile)
    val params = fileUploadMap(Date(), file, userId, healthId, caseId, surveyId, classification)
    return postFile(healthId, data, params)
        .map {
        // Delete the local file after upload for this classification
        if (classification == 256) {
          // This sits inside map, so the file is deleted only after a successful upload; a failed
          // upload leaves it on disk for another attempt.
          java.io.File(path).delete()
        }
        return@map it
      }
  }

  // Backend call
  fun postFile(healthId: Int, data: MultipartBody.Part, map: HashMap<String, Any>): Single<File> {
    return fileRetrofit.uploadFile(map, healthId, data).networkThread()
        // To store the file in database
        .map { mFile: File ->
          map["case"]?.let { case -> mFile.caseId = case.toString().toInt() }
          map["survey"]?.let {  survey -> mFile.surveyId = survey.toString().toInt() }
          fileDao.insertFile(mFile)
          return@map mFile
        }
  }


  fun fileUploadMap(date: Date, file: java.io.File , userId: Int, healthId: Int, caseId: Int, surveyId: Int, classification: Int): HashMap<String, Any> {
    val timestamp = date.toTimestampFormat()
    // For "scan.report.jpg" the split gives [scan, report, jpg], so suffix is "jpg" and the base
    // is "scan", cut to 40 characters; middle parts are dropped, and a name without a dot, such as
    // "notes", yields "notes" for both.
    val suffix = file.name.split(".").last()

    val body = HashMap<String, Any>()
    val fileName = file.name.split(".").first()
    body["name"] = "${fileName.substring(0, min(fileName.length, 40))}$timestamp.$suffix"
    body["size"] = file.length()
    body["creator"] = userId
    body["health_record"] = healthId
    body["classification"] = classification
    // Case takes precedence: when both ids are set only case is sent, and -1 for both sends
    // neither key.
    if (caseId != -1) {
      body["case"] = caseId
    } else if (surveyId != -1) {
      body["survey"] = surveyId
    }
    return body
  }


  private fun rotateFile(path:String) {
    try {
      // A path that cannot be decoded yields null, which fails the non-null Bitmap declaration;
      // the exception is caught below, so non-image files are uploaded unchanged.
      val originalBitmap: Bitmap = BitmapFactory.decodeFile(path)
      val ei = ExifInterface(path)
      val orientation: Int = ei.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_UNDEFINED)
      val matrix = Matrix()
      when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        else -> return
      }
      val rotatedBitmap: Bitmap = Bitmap.createBitmap(
        originalBitmap,
        0, 0, originalBitmap.width, originalBitmap.height,
        matrix, true)
      val out = FileOutputStream(path)
      rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
      out.flush()
      out.close()
    } catch (e: Exception) {
      logThrowable(e, Log.ERROR)
    }
  }
}
