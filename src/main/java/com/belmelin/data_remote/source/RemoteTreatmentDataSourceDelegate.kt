/*
 * Implements the remote treatment data source using three injected services: treatment, halo and
 * video backend. Their response objects become domain entities through the extension mappers in
 * the companion object. Every call wraps failures in UseCaseException.TreatmentException, through
 * a flow catch operator for the flow-returning methods and try/catch for the rest.
 * retrieveLatestTreatment makes two sequential requests and merges them before mapping.
 * retrieveVideoCallSession also turns HTTP 400 responses into a VideoCallException that carries
 * the server's error code and detail.
 */
package com.belmelin.data_remote.source

import com.belmelin.data_remote.networking.exception.mapToApiException
import com.belmelin.data_remote.networking.halo.HaloService
import com.belmelin.data_remote.networking.halo.VideoConsultationRoomJoinedByPatientRequest
import com.belmelin.data_remote.networking.halo.VideoConsultationRoomRequest
import com.belmelin.data_remote.networking.halo.VideoConsultationRoomResponse
import com.belmelin.data_remote.networking.treatment.DoctorResponse
import com.belmelin.data_remote.networking.treatment.ElectronicSickNoteFileResponse
import com.belmelin.data_remote.networking.treatment.ElectronicSickNoteResponse
import com.belmelin.data_remote.networking.treatment.IssuedFileResponse
import com.belmelin.data_remote.networking.treatment.PatientUploadResponse
import com.belmelin.data_remote.networking.treatment.PrescriptionResponse
import com.belmelin.data_remote.networking.treatment.SickNoteResponse
import com.belmelin.data_remote.networking.treatment.TreatmentResponse
import com.belmelin.data_remote.networking.treatment.TreatmentService
import com.belmelin.data_remote.networking.treatment.VideoConsultationResponse
import com.belmelin.data_remote.networking.treatment.VideoConsultationSessionPayload
import com.belmelin.data_remote.networking.treatment.VideoConsultationSessionResponse
import com.belmelin.data_remote.networking.video.VideoBackendService
import com.belmelin.data_remote.networking.video.VideoCallSessionRequest
import com.belmelin.data_remote.networking.video.VideoCallSessionResponse
import com.belmelin.data_remote.utils.HttpStatusCode
import com.belmelin.data_repository.data_source.remote.RemoteTreatmentDataSource
import com.belmelin.domain.entity.UseCaseException
import com.belmelin.domain.entity.patient.Gender
import com.belmelin.domain.entity.treatment.AppointmentType
import com.belmelin.domain.entity.treatment.CaseState
import com.belmelin.domain.entity.treatment.Doctor
import com.belmelin.domain.entity.treatment.ElectronicSickNote
import com.belmelin.domain.entity.treatment.ElectronicSickNoteFile
import com.belmelin.domain.entity.treatment.ElectronicSickNoteRecipient
import com.belmelin.domain.entity.treatment.FileClassification
import com.belmelin.domain.entity.treatment.HintType
import com.belmelin.domain.entity.treatment.IssuedFile
import com.belmelin.domain.entity.treatment.Notice
import com.belmelin.domain.entity.treatment.PatientUpload
import com.belmelin.domain.entity.treatment.Prescription
import com.belmelin.domain.entity.treatment.PrescriptionStatus
import com.belmelin.domain.entity.treatment.PrescriptionType
import com.belmelin.domain.entity.treatment.SickNote
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.TreatmentState
import com.belmelin.domain.entity.treatment.VideoCallSession
import com.belmelin.domain.entity.treatment.VideoConsultation
import com.belmelin.domain.entity.treatment.VideoConsultationRoom
import com.belmelin.domain.entity.treatment.VideoConsultationSession
import com.belmelin.domain.entity.treatment.VideoConsultationStatus
import com.belmelin.domain.exception.VideoCallException

import java.net.URL

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import retrofit2.HttpException

/**
 * Holds no state besides the three services, so calls are independent of each other and can be
 * made in any order.
 */
class RemoteTreatmentDataSourceDelegate(
	private val treatmentService: TreatmentService,
	private val haloService: HaloService,
	private val videoBackendService: VideoBackendService
) : RemoteTreatmentDataSource {

	/**
	 * isSuccessful is passed straight through to the service as a filter. Only one result is
	 * requested, and firstOrNull makes an empty result list return null without the second request
	 * being made.
	 */
	override suspend fun retrieveLatestTreatment(isSuccessful: Boolean?): Treatment? {
		return try {
			val latestTreatmentResponse = treatmentService.getLatestTreatment(
				pageSize = 1,
				isSuccessful = isSuccessful
			).results.firstOrNull()

			// The electronic sick note embedded in the treatment is replaced by the one fetched by
			// its id. When the treatment has no note, or the note's id is null, eetData is null,
			// and the copy below sets electronicSickNote to null.
			val eetData = latestTreatmentResponse
				?.electronicSickNote
				?.id
				?.let { eetId ->
					treatmentService.getElectronicSickNotes(eetId)
				}

			latestTreatmentResponse
				?.copy(
					electronicSickNote = eetData
				)
				?.mapToTreatment()
		} catch (exception: Exception) {
			// This catch also covers failures thrown while mapping, so a bad enum value or other
			// mapping error reaches callers as a TreatmentException too.
			throw UseCaseException.TreatmentException(exception)
		}
	}

	override suspend fun cancelTreatment(treatmentId: Long): Treatment {
		return try {
			// The mapped result is the treatment as returned by the server after cancellation, not
			// a locally modified copy.
			val cancelledTreatment = treatmentService.cancelTreatment(treatmentId)
			cancelledTreatment.mapToTreatment()
		} catch (exception: Exception) {
			throw UseCaseException.TreatmentException(exception)
		}
	}

	/**
	 * The flow is cold, so the validation and the request run only when it is collected, once per
	 * collection.
	 */
	override fun retrieveVideoConsultationSession(
		tanCode: String,
		consentGiven: Boolean
	) = flow {
		// A blank tanCode or consentGiven == false throws IllegalArgumentException before any
		// network call. The catch below rethrows it wrapped, so collectors see a
		// TreatmentException in that case as well.
		require(tanCode.isNotBlank() && consentGiven) {
			"invalid_video_consultation_session_credentials"
		}

		val requestBody = getVideoConsultationSessionPayload(tanCode, consentGiven)
		val videoConsultationSession =
			treatmentService.getVideoConsultationSession(requestBody)
		emit(videoConsultationSession.mapToVideoConsultationSession())
	}.catch {
		throw UseCaseException.TreatmentException(it)
	}

	/**
	 * Although declared suspend, this only builds the flow; the room request runs when the flow is
	 * collected.
	 */
	override suspend fun retrieveVideoConsultationRoom(tanCode: String): Flow<VideoConsultationRoom> {
		return flow {
			val roomInformation = haloService.getRoomInformation(
				model = VideoConsultationRoomRequest(
					tanCode = tanCode
				)
			)

			emit(roomInformation)
		}.map { videoConsultationRoomResponse ->
			videoConsultationRoomResponse.mapToVideoConsultationRoom()
		}.catch {
			throw UseCaseException.TreatmentException(it)
		}
	}

	override suspend fun patientJoinsVideoCall(tanCode: String, roomId: String) {
		try {
			// The service's response is not used; success means only that no exception was thrown.
			haloService.patientJoinedCall(
				VideoConsultationRoomJoinedByPatientRequest(
					tanCode = tanCode,
					roomId = roomId
				)
			)
		} catch (exception: Exception) {
			throw UseCaseException.TreatmentException(exception)
		}
	}

	override suspend fun patientCompletesVideoCall(externalId: String) {
		try {
			// Like the join call, any response body is ignored and only failures are reported.
			haloService.completeConsultation(externalId)
		} catch (exception: Exception) {
			throw UseCaseException.TreatmentException(exception)
		}
	}

	override suspend fun retrieveVideoCallSession(
		tanCode: String,
		patientFullName: String,
		patientAccountId: Long
	): VideoCallSession {
		// The HttpException clause must stay before the general Exception clause. Otherwise HTTP
		// errors would be wrapped directly, and the 400 handling would be skipped.
		try {
			// The account id is sent as a string in the patientAccountId field.
			val videoCallSessionRequest = VideoCallSessionRequest(
				tanCode = tanCode,
				patientFullName = patientFullName,
				patientAccountId = patientAccountId.toString()
			)

			val videoCallSession =
				videoBackendService.getVideoCallSession(videoCallSessionRequest)

			return videoCallSession.mapToVideoCallSession()
		} catch (httpException: HttpException) {
			// The exceptions thrown inside this handler are not caught by the later Exception
			// clause of the same try. They reach the caller exactly as built here.
			val apiException = httpException.mapToApiException()
			when (apiException.code) {
				HttpStatusCode.BAD_REQUEST.code -> {
					val errorResponse = apiException.errorResponse
					// When the error body is missing or lacks a code or detail, empty strings are
					// used, so VideoCallException is always built with non-null values.
					val errorCode = errorResponse?.code ?: ""
					val errorDetail = apiException.errorResponse?.detail ?: ""
					val videoCallException = VideoCallException(errorCode, errorDetail)
					throw UseCaseException.TreatmentException(videoCallException)
				}
				else -> {
					// Non-400 HTTP errors are wrapped as the mapped API exception rather than the
					// raw HttpException.
					throw UseCaseException.TreatmentException(apiException)
				}
			}
		} catch (exception: Exception) {
			throw UseCaseException.TreatmentException(exception)
		}
	}

	companion object {
		/**
		 * Builds the domain Treatment by converting each nested response with the mappers below.
		 * Nullable objects (doctor, requestedDoctor, electronicSickNote, videoConsultation) stay
		 * null, and each list is mapped element by element, so an empty list stays empty.
		 * patientId and patientName are both null when the response has no patient.
		 */
		internal fun TreatmentResponse.mapToTreatment() = Treatment(
			id = id,
			title = title,
			surveySlug = surveySlug,
			appointmentType =
				AppointmentType.fromValue(appointmentType),
			treatmentState =
				TreatmentState.fromValue(treatmentState),
			dateFrom = dateFrom,
			dateTo = dateTo,
			caseId = caseId,
			caseState =
				CaseState.fromString(caseState),
			doctor = doctor?.mapToDoctor(),
			requestedDoctor = requestedDoctor?.mapToDoctor(),
			consultationUpdatedAt = consultationUpdatedAt,
			notice = Notice.fromString(notice),
			sickNotes = sickNotes.map { sickNote ->
				sickNote.mapToSickNote()
			},
			electronicSickNote = electronicSickNote?.mapToElectronicSickNote(),
			prescriptions = prescriptions.map { prescription ->
				prescription.mapToPrescription()
			},
			patientUploads = patientUploads.map { patientUpload ->
				patientUpload.mapToPatientUpload()
			},
			issuedFiles = issuedFiles.map { issuedFile ->
				issuedFile.mapToIssuedFile()
			},
			videoConsultation = videoConsultation?.mapToVideoConsultation(),
			showRating = showRating,
			canBeRescheduled = canBeRescheduled,
			canIssueNewRequest = canIssueNewRequest,
			canBeCancelled = canBeCancelled,
			supportCanAccessDocuments = supportCanAccessDocuments,
			null,
			patientId = patient?.id,
			patientName = patient?.fullName
		)

		/**
		 * The gender int is resolved through Gender.fromInt.
		 */
		internal fun DoctorResponse.mapToDoctor(): Doctor {
			return Doctor(
				id = id,
				name = name,
				image = image,
				gender = Gender.fromInt(gender),
				address = address,
				specialty = specialty
			)
		}

		internal fun SickNoteResponse.mapToSickNote(): SickNote {
			return SickNote(
				id = id,
				hidden = hidden,
				fileId = fileId,
				fileUrl = fileUrl
			)
		}

		/**
		 * The nested files list is mapped element by element with mapToElectronicSickNoteFile, and
		 * hintType is resolved through HintType.fromValue.
		 */
		internal fun ElectronicSickNoteResponse.mapToElectronicSickNote(): ElectronicSickNote {
			return ElectronicSickNote(
				id = id,
				url = url,
				sentToInsurance = sentToInsurance,
				receivedByInsurance = receivedByInsurance,
				hint = hint,
				hintType = HintType.fromValue(hintType),
				files = files.map { it.mapToElectronicSickNoteFile() },
				hidden = hidden
			)
		}

		/**
		 * The recipient string is resolved to its enum through
		 * ElectronicSickNoteRecipient.fromString, and the url is copied unchanged.
		 */
		internal fun ElectronicSickNoteFileResponse.mapToElectronicSickNoteFile(): ElectronicSickNoteFile {
			return ElectronicSickNoteFile(
				recipient = ElectronicSickNoteRecipient.fromString(recipient),
				url = url
			)
		}

		/**
		 * Field names differ between the two sides: expiringAt becomes expirationDate and
		 * pickupReadyFrom becomes pickupReadyDate. The int type and status are resolved through
		 * their enums' fromInt.
		 */
		internal fun PrescriptionResponse.mapToPrescription(): Prescription {
			return Prescription(
				id = id,
				fileId = fileId,
				type = PrescriptionType.fromInt(type),
				status = PrescriptionStatus.fromInt(status),
				firstItem = firstItem,
				secondItem = secondItem,
				thirdItem = thirdItem,
				firstItemQuantity = firstItemQuantity,
				secondItemQuantity = secondItemQuantity,
				thirdItemQuantity = thirdItemQuantity,
				createdAt = createdAt,
				expirationDate = expiringAt,
				pickupReadyDate = pickupReadyFrom,
				acceptedAutomatically = acceptedAutomatically,
				transferredToPharmacy = transferredToPharmacy,
				hidden = hidden
			)
		}

		/**
		 * Plain field-by-field copy with no conversions.
		 */
		internal fun PatientUploadResponse.mapToPatientUpload(): PatientUpload {
			return PatientUpload(
				id = id,
				url = url,
				thumbnailUrl = thumbnailUrl,
				mimeType = mimeType,
				name = name,
				uploadedAt = uploadedAt
			)
		}

		/**
		 * The classification value is a Long on the response and is resolved through
		 * FileClassification.fromLong.
		 */
		internal fun IssuedFileResponse.mapToIssuedFile(): IssuedFile {
			return IssuedFile(
				id = id,
				url = url,
				classification = FileClassification.fromLong(classification),
				mimeType = mimeType
			)
		}

		/**
		 * Both the status and the backend values are resolved through their enums' fromValue.
		 */
		internal fun VideoConsultationResponse.mapToVideoConsultation(): VideoConsultation {
			return VideoConsultation(
				id = id,
				status = VideoConsultationStatus.fromValue(status),
				tanCode = tanCode,
				backend = VideoConsultation.Backend.fromValue(backend)
			)
		}

		/**
		 * Builds the request body that retrieveVideoConsultationSession sends after its validation
		 * has passed.
		 */
		internal fun getVideoConsultationSessionPayload(tanCode: String, consentGiven: Boolean) =
			VideoConsultationSessionPayload(tanCode = tanCode, consentGiven = consentGiven)

		internal fun VideoConsultationSessionResponse.mapToVideoConsultationSession(): VideoConsultationSession {
			return VideoConsultationSession(
				status = VideoConsultationStatus.fromValue(status),
				jitsiToken = jitsiToken,
				jitsiDomain = URL(if (this.jitsiDomain?.startsWith("https://") == true) this.jitsiDomain else "https://${this.jitsiDomain}"),
				externalId = externalId,
				useJitsi = useJitsi
			)
		}

		/**
		 * Copies the room identifiers and the collectRtcStats flag unchanged.
		 */
		internal fun VideoConsultationRoomResponse.mapToVideoConsultationRoom(): VideoConsultationRoom {
			return VideoConsultationRoom(
				infoId = infoId,
				roomId = roomId,
				collectRtcStats = collectRtcStats
			)
		}

		/**
		 * Copies the four session fields unchanged. Failures from this mapping are wrapped by
		 * retrieveVideoCallSession's general Exception clause.
		 */
		internal fun VideoCallSessionResponse.mapToVideoCallSession(): VideoCallSession {
			return VideoCallSession(
				consultationId = consultationId,
				applicationId = applicationId,
				sessionId = sessionId,
				token = token
			)
		}
	}
}
