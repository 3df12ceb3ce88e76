/*
 * Turns the ratings gathered on the doctor feedback screen into a Testimonial and an
 * AppExperienceRating, sends both together, and reports the outcome through viewState. On success
 * it averages the returned ratings for tracking and may flag a Google Play review prompt before
 * posting FinishRating. Failures post Error carrying the objects that were sent, except a
 * forbidden response, which also finishes the flow. Separately, getDoctorInformation loads new
 * treatments for an account and searches them for the one whose video consultation matches, to
 * show that doctor.
 */
package com.belmelin.main.viewModels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belmelin.main.shared.data.NewTreatmentDoctor
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._02_people.doctors.app_rating_model.AppExperienceRating
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.Testimonial
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.extensions.getFromIOThread
import com.belmelin.main.shared.extensions.isHttpErrorWithCode
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.network.services.IDoctorService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITeleConsultationsService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.network.services.ITreatmentService
import com.belmelin.main.ui._09_communication.video.DoctorFeedbackAdapter
import com.belmelin.main.viewModels.viewState.DoctorFeedbackViewState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import java.net.HttpURLConnection

class DoctorFeedbackViewModel(
    private val doctorService: IDoctorService,
    private val trackingService: ITrackingService,
    private val sharedPreferencesService: ISharedPreferencesService,
    private val treatmentService: ITreatmentService,
    private val teleConsultationsService: ITeleConsultationsService,
) : RxViewModel() {
    private val _viewState = MutableLiveData<DoctorFeedbackViewState>()
    val viewState: LiveData<DoctorFeedbackViewState>
        get() = _viewState

    fun sendDataRating(
        teleConsultationId: Int,
        currentDoctorId: Int,
        ratingArray: List<DoctorFeedbackAdapter.RatingCriteria>,
        versionName: String
    ) {
        // Adapter positions map as 0 friendliness, 1 competence, 2 deadlines, 3 description, 4
        // quality, 5 app rating; a shorter list leaves the missing ratings at 0 and the
        // description empty.
        val testimonials =
            Testimonial().apply {
                consultation = teleConsultationId
                doctorId = currentDoctorId
                author = sharedPreferencesService.userId()
                ratingFriendliness = ratingArray.getOrNull(0)?.getFinalRating() ?: 0
                ratingCompetence = ratingArray.getOrNull(1)?.getFinalRating() ?: 0
                ratingDeadlines = ratingArray.getOrNull(2)?.getFinalRating() ?: 0
                ratingQuality = ratingArray.getOrNull(4)?.getFinalRating() ?: 0
                description = ratingArray.getOrNull(3)?.description ?: ""
            }

        val appRating =
            AppExperienceRating().apply {
                this.appRating = ratingArray.getOrNull(5)?.getFinalRating() ?: 0
                this.appVersion = versionName
                author = sharedPreferencesService.userId()
            }

        sendRating(testimonial = testimonials, appRating = appRating)
    }

    fun sendRating(testimonial: Testimonial, appRating: AppExperienceRating) {
        // This event is tracked before the request is sent, whatever the outcome.
        if (appRating.isAboveThreshold()) {
            trackingService.track("min_four_stars_rated", mixPanel = true)
        }
        // Both requests must succeed for onSuccess to run; if either fails, onError gets the
        // objects built locally rather than server responses.
        subscriptions.add(
            Single.zip(
                    doctorService.rateDoctor(testimonial.doctorId, testimonial),
                    doctorService.rateAppExperience(appRating)
                ) { resTestimonial, resAppRating ->
                    trackSentRating(resTestimonial, resAppRating)
                    // The server's testimonial, not the local one, decides whether the Google Play
                    // review flag is set.
                    resTestimonial
                }
                .prepare()
                .subscribe({ onSuccess(it) }, { error -> onError(error, testimonial, appRating) })
        )
    }

    private fun onError(
        error: Throwable,
        testimonial: Testimonial,
        appRating: AppExperienceRating
    ) {
        _viewState.value =
            when {
                // A forbidden response finishes the rating flow without an error state
                error.isHttpErrorWithCode(HttpURLConnection.HTTP_FORBIDDEN) ->
                    DoctorFeedbackViewState.FinishRating
                else -> DoctorFeedbackViewState.Error(testimonial, appRating)
            }
        logThrowable(error, Log.ERROR)
    }

    private fun onSuccess(testimonial: Testimonial) {
        // The preference flag is written before FinishRating reaches observers.
        shouldDisplayGooglePlayReview(testimonial)
        _viewState.value = DoctorFeedbackViewState.FinishRating
    }

    private fun shouldDisplayGooglePlayReview(testimonial: Testimonial) {
        if (testimonial.isAboveThreshold()) {
            // This only ever sets the flag to true; nothing here clears it.
            sharedPreferencesService.putBoolean("shouldDisplayGooglePlayReview", true)
        }
    }

    private fun trackSentRating(
        resTestimonial: Testimonial,
        resAppRating: AppExperienceRating
    ) {
        val ratings =
            listOf(
                resAppRating.appRating,
                resAppRating.teamRating,
                resTestimonial.ratingCompetence,
                resTestimonial.ratingFriendliness,
                resTestimonial.ratingDeadlines
            )
        // Average over the non-zero ratings only
        val rating =
            if (ratings.firstOrNull { it != 0 } != null) {
                // Zeros count in the sum but not the divisor, e.g. ratings 5, 0, 4, 3, 0 give 12 /
                // 3 = "4.00"; all zeros give "no rating" and avoid dividing by zero.
                String.format("%.2f", ratings.sum().toDouble() / ratings.count { it != 0 })
            } else {
                "no rating"
            }

        trackingService.trackMixpanelWithParams("treatment_rated", mapOf("rating" to rating))
    }

    /**
     * zipWith holds each treatment list until getAppointmentTypes also emits, then keeps the
     * treatments and drops the appointment types.
     */
    private fun fetchNewTreatments(accountId: Int): Flowable<List<NewTreatment>> {
        return treatmentService
            .fetchNewTreatments(mapOf("request_for_account" to accountId.toString()))
            .toFlowable()
            .zipWith(
                teleConsultationsService.getAppointmentTypes(),
                BiFunction { treatment, _ -> treatment }
            )
            .map { it }
    }

    fun getDoctorInformation(selectedAccount: Int, teleConsultationId: Int) {
        subscriptions.add(
            fetchNewTreatments(selectedAccount)
                .getFromIOThread()
                .subscribe(
                    { newTreatments ->
                        _viewState.value =
                            findDoctorInformation(
                                    newTreatments = newTreatments,
                                    teleConsultationId = teleConsultationId
                                )
                                ?.let {
                                    // When no treatment matches, the let is skipped and viewState
                                    // is set to null.
                                    DoctorFeedbackViewState.DoctorInformation(data = it)
                                }
                    },
                    {
                        // A throwable without a message produces an error state with an empty
                        // string.
                        _viewState.value = DoctorFeedbackViewState.DoctorInformationError(it.message ?: "")
                    }
                )
        )
    }

    private fun findDoctorInformation(
        newTreatments: List<NewTreatment>,
        teleConsultationId: Int
    ): NewTreatmentDoctor? {
        // A linear scan that returns the doctor of the first treatment whose video consultation id
        // equals the one asked for.
        for (newTreatment in newTreatments) {
            val videoConsultation = newTreatment.video_consultation
            if (videoConsultation != null && videoConsultation.id == teleConsultationId) {
                return newTreatment.doctor
            }
        }
        return null
    }
}
