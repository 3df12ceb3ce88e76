/*
 * Local treatment state: treatments are saved in bulk and the latest is observed. Completion,
 * failure acknowledgment and dismissal are recorded by treatment ID and read back as Long streams.
 * Video-call consent and per-consultation join status are stored the same way.
 */
package com.belmelin.data_repository.data_source.local

import com.belmelin.domain.entity.treatment.Treatment
import kotlinx.coroutines.flow.Flow

interface LocalTreatmentDataSource {
    fun observeLatestTreatment(): Flow<Treatment?>
    fun observeLatestDismissedTreatment(): Flow<Long>
    fun observeLatestCompletedTreatmentId(): Flow<Long>
    fun observeTreatmentIfOfLatestFailureAcknowledgment(): Flow<Long>
    suspend fun saveTreatments(treatments: List<Treatment>)
    suspend fun markTreatmentAsCompleted(treatmentId: Long)
    suspend fun acknowledgeTreatmentAsFailed(treatmentId: Long)
    suspend fun dismissTreatment(treatmentId: Long)
    fun observeVideoCallConsent(): Flow<Boolean?>
    suspend fun saveVideoCallConsent(consentGiven: Boolean)
    fun patientJoinedVideoCall(consultationId: Long): Flow<Boolean>
    suspend fun setPatientJoinedVideoCall(consultationId: Long)
}
