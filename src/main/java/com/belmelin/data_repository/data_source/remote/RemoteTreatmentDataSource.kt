/*
 * Remote treatment and video-consultation calls: fetching the latest treatment, cancelling one,
 * and a tanCode-keyed set for rooms, sessions and joining. Completion is reported by externalId
 * instead. Every call but retrieveVideoConsultationSession is a suspend function.
 */
package com.belmelin.data_repository.data_source.remote

import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.VideoCallSession
import com.belmelin.domain.entity.treatment.VideoConsultationRoom
import com.belmelin.domain.entity.treatment.VideoConsultationSession
import kotlinx.coroutines.flow.Flow

interface RemoteTreatmentDataSource {
    suspend fun retrieveLatestTreatment(isSuccessful: Boolean?): Treatment?
    suspend fun retrieveVideoConsultationRoom(tanCode: String): Flow<VideoConsultationRoom>
    fun retrieveVideoConsultationSession(
        tanCode: String,
        consentGiven: Boolean
    ): Flow<VideoConsultationSession>
    suspend fun patientJoinsVideoCall(tanCode: String, roomId: String)
    suspend fun cancelTreatment(treatmentId: Long): Treatment
    suspend fun retrieveVideoCallSession(
        tanCode: String,
        patientFullName: String,
        patientAccountId: Long
    ): VideoCallSession
    suspend fun patientCompletesVideoCall(externalId: String)
}
