/*
 * Fills a pending treatment request card with a title, an optional date and time, a documents link
 * and a reschedule button, and logs a view event once per survey id. bind sets every visibility
 * and click handler again on each call, because holders are reused across items. Where a view is
 * set more than once in bind, the last call decides its state.
 */
package com.belmelin.main.ui.treatment_tab.adapter.viewholders

import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ItemHealthProfilePendingRequestBinding
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.extensions.dayMonthAndYear
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.ui._06_file_wallet.documents.PatientUploadedFilesActivity
import com.belmelin.main.ui._08_appointments.AppointmentCancelActivity
import com.belmelin.main.ui._16_treatments.RescheduleWebViewActivity
import com.belmelin.main.ui.treatment_tab.adapter.TreatmentListAdapter

internal class PendingRequestViewHolder(
    itemView: View,
    private val selectedHealthAccountId: Int,
    private val trackingService: ITrackingService,
    private val sharedPreferencesService: ISharedPreferencesService,
    private val cancelCallback: ActivityResultLauncher<Intent>
) :
    TreatmentListAdapter.HealthProfileViewHolder(itemView) {
    private val binding = ItemHealthProfilePendingRequestBinding.bind(itemView)

    override fun bind(data: NewTreatment) {
        binding.appointmentTitle.text = data.title
        // With no date_from, the time row and its divider are hidden. Otherwise the date is
        // formatted from date_from and the time text comes from getTimeSpan.
        data.date_from?.let {
            binding.appointmentDate.text = it.toCalendar().dayMonthAndYear()
            binding.appointmentTime.text = data.getTimeSpan()
            show(binding.timeLayout, binding.timeDivider)
        } ?: run {
            hide(binding.timeLayout, binding.timeDivider)
        }
        binding.pendingRequestDocuments.root.setOnClickListener {
            openDocumentsForSurvey(data)
        }
        binding.run {
            showIf(arrayOf(buttonChangeAppointment, cancelRequestDivider),
                data.isAsyncTreatment() && data.doctor == null
            )
        }
        showIf(arrayOf(binding.buttonChangeAppointment), data.canBeCancelled)
        binding.buttonChangeAppointment.setOnClickListener {
            AppointmentCancelActivity.startActivity(itemView.context, data, cancelCallback, true)
        }
        binding.run {
            // The condition reduces to "not async and isReschudelable exactly true". For example,
            // an async request, or one whose isReschudelable is null or false, has the button and
            // divider hidden.
            showIf(arrayOf(buttonChangeAppointment, cancelRequestDivider),
                !(data.isAsyncTreatment() || data.isReschudelable != true)
            )
        }
        binding.buttonChangeAppointment.text =
            itemView.context.getString(R.string.text_reschedule_request)
        // This replaces any listener set earlier in this bind, so a tap opens the reschedule page
        // with survey_id passed as "surveyId".
        binding.buttonChangeAppointment.setOnClickListener {
            itemView.context.startActivity(
                Intent(
                    itemView.context,
                    RescheduleWebViewActivity::class.java
                ).putExtra(
                    "surveyId", data.survey_id))
        }
        // The per-survey flag in sharedPreferencesService makes the event fire once per survey id,
        // not on every rebind.
        if (sharedPreferencesService.isPendingRequestTracked(data.survey_id).not()) {
            trackingService.track("pending_request_card_viewed")
            sharedPreferencesService.setPendingRequestTracked(data.survey_id)
        }
    }

    override fun onViewRecycled() {

    }

    /**
     * The account id is fixed at construction, so every card in this holder opens files for the
     * same health account.
     */
    private fun openDocumentsForSurvey(newTreatment: NewTreatment) {
        PatientUploadedFilesActivity.startActivity(
            itemView.context,
            newTreatment,
            selectedHealthAccountId
        )
    }
}
