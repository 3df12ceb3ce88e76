package com.belmelin.domain.repository

import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.entity.treatment.VideoCallSession
import com.belmelin.domain.entity.treatment.VideoConsultationRoom
import com.belmelin.domain.entity.treatment.VideoConsultationSession
import kotlinx.coroutines.flow.Flow

/**
 * Treatments are identified by Long IDs, and video consultations by a separate Long consultation
 * ID. markTreatmentAsCompleted and acknowledgeTreatmentAsFailed emit the treatment ID back.
 * Dismissed and completed IDs are exposed as Flows of Long. retrieveLatestTreatment returns
 * directly and takes a nullable isSuccessful argument. Video calls are keyed by a TAN code string.
 * The room comes from retrieveVideoConsultationRoom, and the health data consent flag is saved and
 * observed as a nullable Boolean. retrieveVideoCallSessionCredentials takes both the TAN code and
 * the consent value. retrieveVideoCallSession returns directly rather than as a Flow. Join and
 * completion reports use a TAN code with room ID, or an external ID.
 */
interface TreatmentRepository {

    /**
     * This method is meant to retrieve the latest treatment of the patient from the source.
     *
     * @param isSuccessful a nullable [Boolean].
     *
     * @return a nullable [Treatment].
     */
    suspend fun retrieveLatestTreatment(isSuccessful: Boolean?): Treatment?

    /**
     * This method is meant to store a [List] of a patient's treatments in the app cache.
     *
     * @param treatments a [List] of [Treatment].
     */
    suspend fun saveTreatments(treatments: List<Treatment>)

    /**
     * This method is meant to cancel a treatment by treatment ID.
     *
     * @param treatmentId a [Long].
     *
     * @return a [Flow] with a [TreatmentLifecycleState].
     */
    fun cancelTreatment(treatmentId: Long): Flow<TreatmentLifecycleState>

    /**
     * This method is meant to mark a treatment as completed.
     *
     * @param treatmentId a [Long].
     *
     * @return a [Flow] with a [Long] representing the ID of the treatment.
     */
    fun markTreatmentAsCompleted(treatmentId: Long): Flow<Long>

    /**
     * This method is meant to mark a treatment as dismissed.
     *
     * @param treatmentId a [Long].
     */
    suspend fun dismissTreatment(treatmentId: Long)

    /**
     * This method is meant to observe the dismissed treatment ID from the app cache.
     *
     * @return a [Long] representing the ID of the dismissed treatment.
     */
    fun observeLatestDismissedTreatment(): Flow<Long>

    /**
     * This method is meant to confirm that the app received the failed of a treatment.
     *
     * @param treatmentId a [Long].
     *
     * @return a [Flow] with a [Long] representing the ID of the treatment.
     */
    suspend fun acknowledgeTreatmentAsFailed(treatmentId: Long): Flow<Long>

    /**
     * This method is meant to retrieve a [VideoConsultationRoom] from the source.
     *
     * @param tanCode a [String].
     *
     * @return a [Flow] with a [VideoConsultationRoom].
     */
    suspend fun retrieveVideoConsultationRoom(tanCode: String): Flow<VideoConsultationRoom>

    /**
     * This method is meant to store the consent about linking the video call to health data.
     *
     * @param consentGiven a [Boolean].
     *
     * @return a nullable [Boolean].
     */
    suspend fun saveVideoCallConsent(consentGiven: Boolean): Flow<Boolean?>

    /**
     * This method is meant to observe the consent about linking the video call to health data.
     *
     * @return a [Flow] with [Boolean].
     */
    fun observeVideoCallConsent(): Flow<Boolean?>

    /**
     * This method is meant to retrieve a [VideoConsultationSession] from the source.
     *
     * @param tanCode a [String].
     * @param consentGiven a [Boolean].
     *
     * @return a [Flow] with [VideoConsultationSession].
     */
    suspend fun retrieveVideoCallSessionCredentials(tanCode: String, consentGiven: Boolean): Flow<VideoConsultationSession>

    /**
     * This method is meant to set the status of a video consultation as patient joined.
     *
     * @param consultationId a [Long].
     *
     * @return a [Flow] of [Boolean]. True if the status was set successfully, false otherwise.
     */
    suspend fun setPatientJoinedVideoCall(consultationId: Long): Flow<Boolean>

    /**
     * This method is meant to check whether the patient joined a video consultation.
     *
     * @param consultationId a [Long].
     *
     * @return a [Flow] of [Boolean]. True if the patient joined, false otherwise.
     */
    fun patientJoinedVideoCall(consultationId: Long): Flow<Boolean>

    /**
     * This method is meant to get a patient token to join a call.
     * @param tanCode a [String].
     * @param patientFullName a [String].
     * @param patientAccountId a [Long].
     *
     * @return a [VideoCallSession].
     */
    suspend fun retrieveVideoCallSession(tanCode: String, patientFullName: String, patientAccountId: Long): VideoCallSession

    /**
     * This method is meant to report that a patient joins a video call.
     */
    suspend fun patientJoinsVideoCall(tanCode: String, roomId: String)

    /**
     * This method is meant to report that a patient completes a video call.
     */
    suspend fun patientCompletesVideoCall(externalId: String)

    /**
     * This method is meant to get the latest completed treatment ID from
     * the app cache.
     *
     * @return a [Flow] of [Long]. The ID of the latest completed treatment ID.
     */
    fun observeLatestCompletedTreatmentId(): Flow<Long>

    /**
     * This method is meant to get the latest treatment from cache.
     *
     * @return a [Treatment] or null.
     */
    fun observeLatestTreatment(): Flow<Treatment?>

    /**
     * This method is meant to observe the lifecycle state of treatments.
     *
     * @return a [Flow] with an [TreatmentLifecycleState].
     */
    fun observeTreatmentLifecycleState(): Flow<TreatmentLifecycleState>
}
