/*
 * Cancels a treatment's appointment through the treatment service and reports each stage to
 * observers as a view state. A null treatment ends at CriticalError with no request; otherwise
 * Loading is posted first, then either a success state with the response or Error with the
 * throwable.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITreatmentService
import com.belmelin.main.viewModels.viewState.AppointmentCancelViewState
import io.reactivex.rxjava3.functions.Consumer

class AppointmentCancelViewModel(
  private val sharedPreferencesService: ISharedPreferencesService,
  private val treatmentService: ITreatmentService)
  : RxViewModel() {

  /**
   * Only this class writes states; observers read them through the read-only viewState.
   */
  private val _viewState = MutableLiveData<AppointmentCancelViewState>()
  val viewState: LiveData<AppointmentCancelViewState>
    get() = _viewState

  fun cancelAppointment(treatment: NewTreatment?) {
    if (treatment == null) {
      _viewState.value = AppointmentCancelViewState.CriticalError
      return
    }

    _viewState.value = AppointmentCancelViewState.Loading

    // The subscription goes into the inherited subscriptions collection instead of being dropped.
    subscriptions.add(treatmentService.cancelTreatment(treatment.survey_id)
      .prepare()
      .subscribe(
        Consumer {
          _viewState.value = AppointmentCancelViewState.CancelSuccessState(it)
          // The cancellation is stored under the same survey_id, and only on success.
          sharedPreferencesService.setAppointmentRequestedCancellation(treatment.survey_id)
        },
        Consumer {
          _viewState.value = AppointmentCancelViewState.Error(it)
        }))
  }
}
