/*
 * Navigation helpers that send a fragment's NavController to fixed destinations and pack arguments
 * into a Bundle for the error and video-call screens. The bundle keys are what the destination
 * screens receive. A missing consultation or doctor is sent as id 0 and a missing TAN code as an
 * empty string, so these keys are always present.
 */
@file:JvmName("FragmentKt")

package com.belmelin.main.shared.extensions

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.VideoCallSession
import com.belmelin.domain.entity.treatment.VideoConsultationRoom
import com.belmelin.domain.entity.treatment.VideoConsultationSession

fun Fragment.navigateToHomeTab(clearBackStack: Boolean = false) {
    // Pops the back stack down through the existing home entry before a new one is pushed, so Back
    // cannot return to the screens that were above it.
    val navigationOptions = if (clearBackStack) {
        NavOptions.Builder().setPopUpTo(R.id.navigation_new_home, true).build()
    } else {
        null
    }
    findNavController().navigate(R.id.navigation_new_home, null, navigationOptions)
}

fun Fragment.navigateToErrorScreen(error: Throwable, tag: String?) {
    if (tag.isNullOrEmpty()) {
        logMessage(error.message.toString(), Log.ERROR)
    } else {
        logMessage("$tag - ${error.message}", Log.ERROR)
    }
    // Only the error message goes into the bundle and it may be null; the log line gets the tag
    // prefix only when a non-empty tag is given.
    val bundle = bundleOf("message" to error.message)
    findNavController().navigate(R.id.navigation_error_page, bundle)
}

fun Fragment.navigateToTreatmentCancelledScreen() {
    findNavController().navigate(R.id.navigation_treatment_cancelled)
}

fun Fragment.navigateToVonageVideoCall(
    videoCallSession: VideoCallSession,
    treatment: Treatment
) {
    val bundle = Bundle().apply {
        putString("applicationId", videoCallSession.applicationId)
        putString("sessionId", videoCallSession.sessionId)
        putString("token", videoCallSession.token)
        putLong("treatmentId", treatment.id)
        putLong("consultationId", treatment.videoConsultation?.id ?: 0L)
        putLong("doctorId", treatment.doctor?.id ?: 0L)
    }
    findNavController().navigate(R.id.navigation_vonage_video_consultation, bundle)
}

fun Fragment.navigateToJitsiVideoCall(
    treatment: Treatment,
    videoConsultationRoom: VideoConsultationRoom,
    videoConsultationSession: VideoConsultationSession,
    patientIsTemporaryUser: Boolean
) {
    findNavController().navigate(
        R.id.navigation_jitsi_video_consultation,
        Bundle().apply {
            putLong("treatmentId", treatment.id)
            putLong("consultationId", treatment.videoConsultation?.id ?: 0L)
            putString("tanCode", treatment.videoConsultation?.tanCode ?: "")
            putLong("doctorId", treatment.doctor?.id ?: 0L)
            putString("roomId", videoConsultationRoom.roomId)

            putString("externalId", videoConsultationSession.externalId)
            // The domain value is passed as text through toString, so its string form is what the
            // call screen receives.
            putString("jitsiDomain", videoConsultationSession.jitsiDomain.toString())
            putString("jitsiToken", videoConsultationSession.jitsiToken)
            putBoolean("isTemporaryUser", patientIsTemporaryUser)
        })
}
