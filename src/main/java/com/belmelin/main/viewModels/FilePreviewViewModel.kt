/*
 * Drives a screen that previews one file, such as a stored file or a sick note, and lets the user
 * share it or save it to a location they choose. init reads the launch extras, then loadFileData
 * picks a source and fills url, downloadUrl, isPdf and the other public fields. The result of each
 * step reaches the UI only as a FilePreviewAction posted to action. Sharing and saving both copy
 * the bytes from downloadUrl, or url if that is null, on a background task. Both need the loaded
 * File, so they do nothing on the sick-note path.
 */
package com.belmelin.main.viewModels

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belmelin.main.shared.secureStorage
import com.belmelin.main.shared.isConnected
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._06_files.file_model.File
import com.belmelin.main.shared.extensions.toTimestampFormat
import com.belmelin.main.shared.extensions.executeAsyncTask
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.logThrowable
import com.belmelin.main.shared.extensions.blankSubscription
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.network.services.IAuthService
import com.belmelin.main.shared.network.services.IFileService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.viewModels.viewState.FilePreviewAction
import java.io.FileOutputStream
import java.net.URL
import java.util.Date

class FilePreviewViewModel(
    private val fileService: IFileService,
    private val sharedPreferencesService: ISharedPreferencesService,
    private val authService: IAuthService
) : RxViewModel() {

    // INNER VARIABLES
    private val innerAction = MutableLiveData<FilePreviewAction>()
    val action: LiveData<FilePreviewAction> get() = innerAction

    // PROVIDED PARAMS
    private var fileId: String? = null
    private var sickNoteId: String? = null
    /**
     * Defaults to the stored user health id; init reads it again from the extras with the same
     * fallback.
     */
    private var healthId: Int = sharedPreferencesService.userHealthId()
    var url: String? = null
    var downloadUrl: String? = null
    var isPdf: Boolean = false
    var fileName: String? = null
        private set
    var isSharingAllowed: Boolean = true
        private set

        // LOADED PARAMS
        private var file: File? = null
        /**
         * Stays -1 until saveLoadedFileData finishes, and while it is -1 shouldShowShareOption
         * returns false.
         */
        var fileClassification: Int = -1
            private set

    // DOWNLOAD PARAMS
    var fileMimeType: String? = null
        private set
    var downloadedFileName: String? = null
        private set

    /**
     * Must run before loadFileData, because every source that loadFileData can pick comes from
     * these extras.
     */
    fun init(extras: Bundle) {
        url = extras.getString("url")
        downloadUrl = extras.getString("downloadKey")
        this.fileId = extras.getString("fileIdKey")
        fileName = extras.getString("fileName")
        // Drops any query suffix, so "42?v=3" becomes "42". This matters because loadFileDataById
        // parses the id with Integer.parseInt.
        if(this.fileId != null && this.fileId!!.contains("?")) {
            this.fileId = this.fileId!!.split("?")[0]
        }
        isSharingAllowed = extras.getBoolean("allowSharingKey", true)
        sickNoteId = extras.getString("sickNoteId")
        healthId = extras.getInt("healthIdKey", sharedPreferencesService.userHealthId())
    }

    fun loadFileData(context: Context) {
        // A file id wins over a sick note id. If neither is set but url came from the extras,
        // nothing is loaded and no action is posted, so the UI shows the given url as is.
        if(!this.fileId.isNullOrEmpty()) loadFileDataById(this.fileId!!, this.healthId, context)
        else {
            if(!this.sickNoteId.isNullOrEmpty())
                loadFileDataBySickNoteId(this.sickNoteId!!, this.healthId, context)
            else if (this.url.isNullOrEmpty())
                this.innerAction.value = FilePreviewAction.NoFileIdProvided
        }
    }

    /**
     * Runs on each emission of the file flowable. After the first emission url is no longer empty,
     * so later emissions only refresh the file fields and the classification.
     */
    private fun saveLoadedFileData(loadedFile: File, context: Context) {
        this.file = loadedFile
        this.fileId = loadedFile.id.toString()
        this.fileName = loadedFile.name
        this.isPdf = loadedFile.isPdf()
        // downloadFile uses this value as the document type, while shareFile uses the File's own
        // mimeType.
        this.fileMimeType = if (isPdf) "application/pdf" else "image/jpg"
        if(this.url.isNullOrEmpty()) {
            // Image URLs carry no token. For a PDF with id 42 the result is
            // "<storage>42?access_token=<token>", and it is stored as both downloadUrl and url.
            if(!isPdf) this.url = "${secureStorage(context)}$fileId/"
            else {
                val validToken = authService.getCurrentToken()
                val authToken = validToken?.accessToken
                if(authToken != null && validToken!!.isValid()) {
                    this.downloadUrl = "${secureStorage(context)}$fileId?access_token=$authToken"
                    this.url = this.downloadUrl
                }
                else {
                    logMessage("File preview can't be loaded: access token is null: fileClassification = ${this.file?.classification}")
                    this.innerAction.value = FilePreviewAction.ExpiredAccessToken
                    // Returning here skips the classification update, so sharing stays hidden.
                    return
                }
            }
        }
        this.fileClassification = loadedFile.classification
        this.innerAction.value = FilePreviewAction.UpdateContent
    }

    /**
     * Returns true for classifications 1, 32, 512, 1024 and 16384, and for 2 only when the extras
     * allowed sharing. For example, 2 with allowSharingKey false gives false.
     */
    fun shouldShowShareOption(): Boolean =
        this.fileClassification > -1 && ((this.fileClassification == 2 && this.isSharingAllowed)
                || fileClassification == 1
                || fileClassification == 512
                || fileClassification == 16384
                || fileClassification == 1024
                || fileClassification == 32
                )

    private fun loadFileDataBySickNoteId(sickNoteId: String, healthId: Int, context: Context) {
        // Leaves file unset and fileClassification at -1, so shareFile and downloadFile do nothing
        // for sick notes and the share option stays hidden.
        this.subscriptions.add(this.fileService.fetchSickNote(Integer.parseInt(sickNoteId)).prepare().subscribe({ sickNote ->
            val validToken = this.authService.getCurrentToken()
            val authToken = validToken?.accessToken
            if(authToken == null || !validToken!!.isValid()) {
                this.innerAction.value = FilePreviewAction.ExpiredAccessToken
                return@subscribe
            }
            // The sick note's filePatient value becomes the path, and the access token is appended
            // just as for PDF files.
            this.downloadUrl = "${secureStorage(context)}${sickNote.filePatient}?access_token=$authToken"
            this.url = this.downloadUrl
            this.isPdf = true
            this.innerAction.value = FilePreviewAction.UpdateContent
        }, { error -> logThrowable(this, error) }))
    }

    /**
     * Starts two streams: the first is subscribed only for its side effect, and the second
     * delivers the File, possibly more than once.
     */
    private fun loadFileDataById(fileId: String, healthId: Int, context: Context) {
        // Fetching and updating database with newest file
        this.subscriptions.add(fileService.fetchFile(Integer.parseInt(fileId), healthId).blankSubscription(this))

        // Fetching file that will be presented
        this.subscriptions.add(fileService.getFileFlowable(Integer.parseInt(fileId)).prepare().subscribe({ loadedFile ->
            saveLoadedFileData(loadedFile, context)
        }, { error -> logThrowable(this, error) }))
    }

    fun shareFile(context: Context) {
        if(!isConnected(context)) {
            this.innerAction.value = FilePreviewAction.ConnectionError
            return
        }

        // Without a loaded file, sharing silently does nothing.
        file?.let { fileToShare ->
            // Create temp file for sharing purposes
            val mimeType = fileToShare.mimeType
            // The copy goes to a temp file in the app's external pictures directory. Its name has
            // the prefix "TC_<timestamp>_" and a suffix of .pdf or .jpg.
            val tempFile = java.io.File.createTempFile(
                "TC_${Date().toTimestampFormat()}_",
                if (fileToShare.isPdf()) ".pdf" else ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
            // downloadUrl is preferred because, for PDFs, it carries the access token.
            val urlToUse = this.downloadUrl ?: this.url

            // Because of the short-circuit, no task starts when urlToUse is null. In that case, or
            // when executeAsyncTask returns null, GenericError is posted.
            if(urlToUse == null || this.viewModelScope.executeAsyncTask(
                onPreExecute = {
                    this.innerAction.value = FilePreviewAction.Progress
                },
                doInBackground = {
                    URL(urlToUse).openStream().use { input ->
                        FileOutputStream(tempFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                    true
                },
                onPostExecute = { saveSuccess: Boolean? ->

                    if (saveSuccess != null && saveSuccess) {
                        // Share the file
                        val tempFileUri = FileProvider.getUriForFile(
                            context,
                            context.packageName,
                            tempFile
                        )

                        // The FileProvider URI uses the package name as its authority. The read
                        // flag lets the receiving app open the temp file.
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = mimeType
                            putExtra(Intent.EXTRA_STREAM, tempFileUri)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }

                        // The UI is expected to launch this intent.
                        this.innerAction.value = FilePreviewAction.StartFileSharing(sendIntent)
                    } else this.innerAction.value = FilePreviewAction.GenericError
                },
                onError = { ex: Exception ->
                    logThrowable(this, ex, Log.ERROR)
                    this.innerAction.value = FilePreviewAction.GenericError

                }
            ) == null)
                this.innerAction.value = FilePreviewAction.GenericError
        }
    }

    /**
     * Sets downloadedFileName, which saveFileToSelectedLocation later reports in DownloadSuccess.
     * If this step is skipped, an empty name is reported.
     */
    fun downloadFile(context: Context) {
        if(!isConnected(context)) {
            this.innerAction.value = FilePreviewAction.ConnectionError
            return
        }
        file?.let { fileToDownload ->
            val i = Intent(Intent.ACTION_CREATE_DOCUMENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            // fileMimeType is set only in saveLoadedFileData, which must have run because file is
            // non-null here.
            i.type = this.fileMimeType
            this.downloadedFileName = "TC_${Date().toTimestampFormat()}${if (fileToDownload.isPdf()) ".pdf" else ".jpg"}"
            i.putExtra(Intent.EXTRA_TITLE, this.downloadedFileName)
            this.innerAction.value = FilePreviewAction.RequestDownload(i)
        }
    }

    /**
     * whereToSaveUri is a document location the caller already holds. The bytes come from the same
     * URL choice as shareFile.
     */
    fun saveFileToSelectedLocation(whereToSaveUri: Uri, context: Context) {
        val urlToDownload = this.downloadUrl ?: this.url

        if (urlToDownload == null || this.viewModelScope.executeAsyncTask(
            onPreExecute = {
                this.innerAction.value = FilePreviewAction.StartDownload
            },
            doInBackground = {
                URL(urlToDownload).openStream().use { input ->
                    context.contentResolver.openOutputStream(whereToSaveUri)?.use { output ->
                        input.copyTo(output)
                        // Yields true only after the whole stream is copied. If openOutputStream
                        // returns null the result is false, and onPostExecute posts GenericError.
                        true
                    } ?: false
                }
            },
            onPostExecute = { saveSuccess: Boolean? ->
                if (saveSuccess != null && saveSuccess)
                    this.innerAction.value = FilePreviewAction.DownloadSuccess(whereToSaveUri, this.fileMimeType ?: "", this.downloadedFileName ?: "")
                else
                    this.innerAction.value = FilePreviewAction.GenericError

            },
            onError = { ex: Exception ->
                logThrowable(this, ex, Log.ERROR)
                this.innerAction.value = FilePreviewAction.GenericError
            }
        ) == null)
            // Reached when urlToDownload is null or the task could not be started.
            this.innerAction.value = FilePreviewAction.GenericError
    }
}
