/*
 * Runs a two-step cancel screen for an appointment or a request: a question panel, then a
 * confirmation panel once the view model reports success. Callers open it through the companion's
 * startActivity, which puts the treatment and an is_request flag into the intent. The cancel
 * button reads the treatment back and passes it to AppointmentCancelViewModel, and every view
 * state it emits goes to updateUI. On success the screen sets RESULT_OK with the survey id, for a
 * caller that launched it through an ActivityResultLauncher.
 */
package com.belmelin.main.ui._08_appointments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.ActivityAppointmentCancelBinding
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.extensions.isHttpErrorWithCode
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.progress
import com.belmelin.main.shared.extensions.setSingleClickListener
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.viewModels.AppointmentCancelViewModel
import com.belmelin.main.viewModels.viewState.AppointmentCancelViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppointmentCancelActivity : Hilt_AppointmentCancelActivity(null) {
    /**
     * The binding is created on first access, in onCreate, and only ever touched on the main
     * thread, so it needs no lock.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAppointmentCancelBinding.inflate(layoutInflater)
    }
    private val viewModel: AppointmentCancelViewModel by viewModels()

    /**
     * The empty body replaces the base class behaviour, so this screen does nothing here.
     */
    override fun setPortraitOrientation() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // loadData raises this idling counter before each cancel call, and showSuccess or
        // showError lowers it when the call ends.
        EspressoIdlingResource.decrement()

        // A missing extra or a false value both fall through to the appointment wording.
        if (intent.extras?.getBoolean("is_request") == true) {
            binding.question.title.text = getString(R.string.do_you_want_to_cancel_request)
            binding.done.title.text = getString(R.string.request_cancelled)
            binding.done.description.text = getString(R.string.request_cancelled_desc)
        } else {
            binding.question.title.text = getString(R.string.do_you_want_to_cancel_appointment)
            binding.done.title.text = getString(R.string.appointment_cancelled)
            binding.done.description.text = getString(R.string.appointment_cancelled_desc)
        }

        binding.question.cancelAppointmentButton.setSingleClickListener {
            trackBraze("req_can")
            // The safe cast gives null if the extra is absent or has another type, and that null
            // is still passed on to the view model.
            val appointment =
                intent.extras?.get("appointment") as? NewTreatment
            loadData(appointment)
        }

        listOf(binding.question.noButton, binding.done.okButton, binding.close)
            .forEach { it.setOnClickListener { finish() } }
    }

    private fun loadData(appointment: NewTreatment?) {
        // Observing only once stops repeated taps from adding more observers, which would run
        // updateUI several times for each state.
        if (!viewModel.viewState.hasObservers()) viewModel.viewState.observe(this, ::updateUI)
        EspressoIdlingResource.increment()
        viewModel.cancelAppointment(appointment)
    }

    private fun updateUI(viewState: AppointmentCancelViewState) {
        when (viewState) {
            is AppointmentCancelViewState.Loading -> {
                // A new dialog is created only if none is showing, so repeated Loading states do
                // not stack dialogs.
                if (progress?.isShowing != true) {
                    progress = progress()
                }
            }
            is AppointmentCancelViewState.CancelSuccessState -> {
                showSuccess(viewState.treatment)
            }
            is AppointmentCancelViewState.Error -> {
                showError(viewState.throwable)
            }
            is AppointmentCancelViewState.CriticalError -> {
                finishActivityCriticalError()
            }
            else -> {

            }
        }
    }

    private fun finishActivityCriticalError() {
        toast(R.string.something_wrong)
        finish()
    }

    private fun showSuccess(appointment: NewTreatment) {
        trackMixpanel("appointment_cancelled")
        progress?.dismiss()
        binding.question.root.visibility = View.GONE
        binding.done.root.visibility = View.VISIBLE

        // Only the launcher that started this screen for a result receives this intent, and it
        // arrives once the OK or close button finishes the activity.
        val intent = Intent()
        intent.putExtra("surveyId", appointment.survey_id)
        intent.putExtra("action", 2)
        setResult(Activity.RESULT_OK, intent)
        EspressoIdlingResource.decrement()
    }

    private fun showError(throwable: Throwable) {
        progress?.dismiss()
        // Only HTTP 400 and 500 get the generic message; any other failure, including one that is
        // not HTTP, is shown as a network problem.
        if (throwable.isHttpErrorWithCode(400) ||
            throwable.isHttpErrorWithCode(500)
        ) {
            toast(getString(R.string.something_wrong))
        } else {
            toast(R.string.check_network_connection_error)
        }
        logThrowable(throwable)

        EspressoIdlingResource.decrement()
    }

    override fun onDestroy() {
        // Dismissing first stops a still-open progress dialog from outliving its window.
        progress?.dismiss()
        super.onDestroy()
    }

    companion object {
        fun startActivity(
            context: Context,
            appointment: NewTreatment,
            cancelCallback: ActivityResultLauncher<Intent>? = null,
            cancelRequest: Boolean = false
        ) {
            val intent =
                Intent(context, AppointmentCancelActivity::class.java)
            intent.putExtra("appointment", appointment)
            intent.putExtra("is_request", cancelRequest)
            // With a launcher the caller gets the result back; without one the screen is started
            // plainly and its result goes nowhere.
            cancelCallback?.launch(intent) ?: context.startActivity(intent)
        }
    }
}
