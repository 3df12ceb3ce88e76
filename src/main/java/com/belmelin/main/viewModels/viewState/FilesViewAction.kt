package com.belmelin.main.viewModels.viewState

sealed class FilesViewAction {

    /**
     * SUCCESS
     * Indicator that the upload was successful.
     */
    object UploadSuccess: FilesViewAction ()


    /**
     * UploadFailure carries the cause, while UploadSuccess and FilterQueryUpdated carry no data.
     */
    class UploadFailure (
        val error: Throwable
    ) : FilesViewAction ()


    object FilterQueryUpdated : FilesViewAction ()
}
