/*
 * Declares file and sick-note operations as RxJava sources. One-shot fetches and the upload return
 * a Single, and the file looked up by id alone comes as a Flowable.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._06_files.file_model.File
import com.belmelin.main.shared.data._06_files.sick_notes.SickNote
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface IFileService {

    fun fetchFile(id: Int, healthId: Int): Single<File>

    fun getFileFlowable(id: Int): Flowable<File>

    fun fetchSickNote(id: Int): Single<SickNote>

    fun fetchAllRemoteFiles(healthId: Int): Single<List<File>>

    /**
     * Callers may leave out caseId and surveyId, and each one then arrives as -1.
     */
    fun postFile(path: String, classification: Int, userId: Int, healthId: Int, caseId: Int = -1, surveyId: Int = -1): Single<File>
}
