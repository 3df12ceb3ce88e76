/*
 * States for rating a doctor: start and finish markers, loaded doctor information or a failure
 * message, and an error state.
 */
package com.belmelin.main.viewModels.viewState

import com.belmelin.main.shared.data.NewTreatmentDoctor
import com.belmelin.main.shared.data._02_people.doctors.app_rating_model.AppExperienceRating
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.Testimonial

sealed class DoctorFeedbackViewState {

    class DoctorInformation (
        val data: NewTreatmentDoctor
    ) : DoctorFeedbackViewState()

    class DoctorInformationError (
        val message: String
    ) : DoctorFeedbackViewState()

    /**
     * Instead of a cause, Error holds the testimonial and app rating.
     */
    class Error (
        val testimonial: Testimonial,
        val appRating: AppExperienceRating
    ) : DoctorFeedbackViewState()

    object FinishRating : DoctorFeedbackViewState()


    object StartRating : DoctorFeedbackViewState()
}
