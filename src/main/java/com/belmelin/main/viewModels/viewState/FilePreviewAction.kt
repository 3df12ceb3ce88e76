package com.belmelin.main.viewModels.viewState

import android.content.Intent
import android.net.Uri

sealed class FilePreviewAction {

    // Indicator that the download is in process
    object Progress : FilePreviewAction()

    /**
     * StartDownload carries no intent, unlike RequestDownload.
     */
    object StartDownload : FilePreviewAction ()

    // Fires when an ui and model update is a requirement
    object UpdateContent : FilePreviewAction()

    // Error that the method call did not contain a file id
    object NoFileIdProvided : FilePreviewAction()

    // Error indicating that there is no internet connection
    object ConnectionError : FilePreviewAction()

    // Error for an unspecified failure
    object GenericError : FilePreviewAction()

    // Error that the access token is expired
    object ExpiredAccessToken : FilePreviewAction()

    /**
     * DownloadSuccess gives the downloaded file's location together with its type and name.
     */
    class DownloadSuccess (
        val location: Uri,
        val fileType: String,
        val fileName: String
    ) : FilePreviewAction()

    /**
     * RequestDownload and StartFileSharing each hand the receiver a prepared Intent.
     */
    class RequestDownload (
        val intent: Intent
    ) : FilePreviewAction()

    class StartFileSharing (
        val intent: Intent
    ) : FilePreviewAction()
}
