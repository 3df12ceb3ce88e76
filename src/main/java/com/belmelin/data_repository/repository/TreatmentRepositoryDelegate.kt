/*
 * Implements the treatment repository by routing stored state to the local data source and server
 * calls to the remote one. The lifecycle state is derived from three local streams, so it updates
 * whenever the latest treatment, the completed id or the acknowledged failure id changes.
 * Flow-returning writes run their step once per collection, then switch to observing the affected
 * local stream, so callers see the stored result rather than the written value.
 */
package com.belmelin.data_repository.repository

import com.belmelin.data_repository.data_source.local.LocalTreatmentDataSource
import com.belmelin.data_repository.data_source.remote.RemoteTreatmentDataSource
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.entity.treatment.VideoCallSession
import com.belmelin.domain.entity.treatment.VideoConsultationRoom
import com.belmelin.domain.entity.treatment.VideoConsultationSession
import com.belmelin.domain.repository.TreatmentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class TreatmentRepositoryDelegate(
    private val localTreatmentDataSource: LocalTreatmentDataSource,
    private val remoteTreatmentDataSource: RemoteTreatmentDataSource
) : TreatmentRepository {

    override fun observeTreatmentLifecycleState(): Flow<TreatmentLifecycleState> {
        // combine emits nothing until each of the three local flows has emitted at least once,
        // then re-evaluates on any change of any of them.
        return combine(
            localTreatmentDataSource.observeLatestTreatment(),
            localTreatmentDataSource.observeLatestCompletedTreatmentId(),
            localTreatmentDataSource.observeTreatmentIfOfLatestFailureAcknowledgment()
        ) { latest, latestCompletedId, acknowledgedFailureId ->

            when {

                latest == null -> TreatmentLifecycleState.None

                // Cancellation is checked first, so a cancelled treatment is reported as Cancelled
                // even when the later failure or completion checks would also match.
                latest.wasCancelled() ->
                    TreatmentLifecycleState.Cancelled(latest)

                // A failure is reported only until it has been acknowledged
                latest.hasFailed() && acknowledgedFailureId != latest.id ->
                    TreatmentLifecycleState.Failed(latest)

                // Reached when no unacknowledged failure applies. Example: latest id 7 has failed
                // and acknowledgedFailureId is 7, so the failure branch is skipped; if
                // latestCompletedId is also 7 the result is Completed.
                latestCompletedId == latest.id ->
                    TreatmentLifecycleState.Completed(latest)

                latest.consultationIsInProgress() ->
                    TreatmentLifecycleState.InProgress(latest)

                latest.isPending() ->
                    TreatmentLifecycleState.Pending(latest)

                // A treatment matching none of these checks, including an acknowledged failure,
                // falls through to Completed below.
                latest.isConfirmed() ->
                    TreatmentLifecycleState.Confirmed(latest)

                else ->
                    TreatmentLifecycleState.Completed(latest)
            }
        }
    }

    override suspend fun retrieveLatestTreatment(isSuccessful: Boolean?): Treatment? {
        return remoteTreatmentDataSource.retrieveLatestTreatment(isSuccessful)
    }

    override fun cancelTreatment(treatmentId: Long): Flow<TreatmentLifecycleState> {

        return flow {
            // The treatment returned by the server is stored locally, and the save finishes before
            // the switch below, so the lifecycle stream that follows reads the cancelled copy.
            val cancelled = remoteTreatmentDataSource.cancelTreatment(treatmentId)

            localTreatmentDataSource.saveTreatments(listOf(cancelled))
            emit(cancelled)

        }.flatMapLatest {
            // The emitted treatment is ignored; it only triggers the switch to the lifecycle
            // stream, which keeps emitting after the cancellation.
            observeTreatmentLifecycleState()
        }
    }

    override fun observeLatestTreatment(): Flow<Treatment?> {
        return localTreatmentDataSource.observeLatestTreatment()
    }

    override suspend fun saveTreatments(treatments: List<Treatment>) {
        localTreatmentDataSource.saveTreatments(treatments)
    }

    override suspend fun dismissTreatment(treatmentId: Long) {
        localTreatmentDataSource.dismissTreatment(treatmentId)
    }

    override fun observeLatestDismissedTreatment(): Flow<Long> {
        return localTreatmentDataSource.observeLatestDismissedTreatment()
    }

    override fun markTreatmentAsCompleted(treatmentId: Long): Flow<Long> {

        return flow {
            localTreatmentDataSource.markTreatmentAsCompleted(treatmentId)
            // The emitted value only triggers the switch; the caller receives the stored latest
            // completed id, which may differ from treatmentId if another completion is recorded
            // later.
            emit(true)

        }.flatMapLatest {
            observeLatestCompletedTreatmentId()
        }
    }

    override fun observeLatestCompletedTreatmentId(): Flow<Long> {
        return localTreatmentDataSource.observeLatestCompletedTreatmentId()
    }

    override suspend fun acknowledgeTreatmentAsFailed(treatmentId: Long): Flow<Long> {
        return flow {
            localTreatmentDataSource.acknowledgeTreatmentAsFailed(treatmentId)
            emit(treatmentId)

        }.flatMapLatest {
            observeTreatmentIfOfLatestFailureAcknowledgment()
        }
    }

    /**
     * Has no override, so it is not a member of TreatmentRepository; it supplies the
     * acknowledged-failure id used by observeTreatmentLifecycleState and
     * acknowledgeTreatmentAsFailed.
     */
    fun observeTreatmentIfOfLatestFailureAcknowledgment(): Flow<Long> {
        return localTreatmentDataSource.observeTreatmentIfOfLatestFailureAcknowledgment()
    }

    override suspend fun saveVideoCallConsent(consentGiven: Boolean): Flow<Boolean?> {
        // Each collection saves consentGiven again before switching to the stored consent, which
        // the stream type allows to be null.
        return flow {
            localTreatmentDataSource.saveVideoCallConsent(consentGiven)
            emit(consentGiven)

        }.flatMapLatest {
            observeVideoCallConsent()
        }
    }

    override fun observeVideoCallConsent(): Flow<Boolean?> {
        return localTreatmentDataSource.observeVideoCallConsent()
    }

    override suspend fun retrieveVideoCallSessionCredentials(
        tanCode: String,
        consentGiven: Boolean
    ): Flow<VideoConsultationSession> {
        return remoteTreatmentDataSource.retrieveVideoConsultationSession(tanCode, consentGiven)
    }

    override suspend fun retrieveVideoConsultationRoom(tanCode: String): Flow<VideoConsultationRoom> {
        return remoteTreatmentDataSource.retrieveVideoConsultationRoom(tanCode)
    }

    override suspend fun setPatientJoinedVideoCall(consultationId: Long): Flow<Boolean> {
        // Records the join locally for consultationId, then reports the stored joined flag for
        // that same consultation.
        return flow {
            localTreatmentDataSource.setPatientJoinedVideoCall(consultationId)
            emit(true)
        }.flatMapLatest {
            patientJoinedVideoCall(consultationId)
        }
    }

    override fun patientJoinedVideoCall(consultationId: Long): Flow<Boolean> {
        return localTreatmentDataSource.patientJoinedVideoCall(consultationId)
    }

    /**
     * Only notifies the server; unlike setPatientJoinedVideoCall, nothing is written locally.
     */
    override suspend fun patientJoinsVideoCall(tanCode: String, roomId: String) {
        return remoteTreatmentDataSource.patientJoinsVideoCall(tanCode, roomId)
    }

    override suspend fun patientCompletesVideoCall(externalId: String) {
        return remoteTreatmentDataSource.patientCompletesVideoCall(externalId)
    }

    override suspend fun retrieveVideoCallSession(
        tanCode: String,
        patientFullName: String,
        patientAccountId: Long
    ): VideoCallSession {
        return remoteTreatmentDataSource.retrieveVideoCallSession(tanCode, patientFullName, patientAccountId)
    }
}
