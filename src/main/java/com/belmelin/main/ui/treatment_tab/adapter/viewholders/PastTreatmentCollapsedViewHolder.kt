/*
 * Shows a past treatment as a collapsed card with an icon, a title and one date, and opens its
 * history details on tap. bind fills the views and sets a click listener. The tap records a
 * tracking event, then starts TreatmentHistoryDetailsActivity through the caller-supplied
 * launcher, passing the treatment and the holder-wide hasPendingRequests flag.
 */
package com.belmelin.main.ui.treatment_tab.adapter.viewholders

import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher

import com.belmelin.main.databinding.ItemHealthProfileConsultationCollapsedBinding
import com.belmelin.main.shared.getSurveyIconFromSlug
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.extensions.dayMonthAndYear
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.ui._16_treatments.TreatmentHistoryDetailsActivity
import com.belmelin.main.ui.treatment_tab.adapter.TreatmentListAdapter

internal class PastTreatmentCollapsedViewHolder(
    itemView: View,
    private val trackingService: ITrackingService,
    private val rateDoctorCallback: ActivityResultLauncher<Intent>,
    private val hasPendingRequests: Boolean
) : TreatmentListAdapter.HealthProfileViewHolder(itemView) {

    private val binding = ItemHealthProfileConsultationCollapsedBinding.bind(itemView)

    override fun bind(data: NewTreatment) {
        binding.treatmentIcon.setImageResource(getSurveyIconFromSlug(data.icon_name))
        binding.treatmentTitle.text = data.title
        // Prefer the consultation update date, fall back to the treatment start date
        binding.treatmentTime.text = (data.consultation_updated_at ?: data.date_from)?.toCalendar()?.dayMonthAndYear()
        // Visibility is tied to whether either date is present, matching the null-chained text
        // above, which is null when both dates are missing.
        showIf(arrayOf(binding.treatmentTime), data.consultation_updated_at != null || data.date_from != null)

        // The listener is set again on every bind, so a recycled view opens the item it currently
        // shows rather than an earlier one.
        itemView.setOnClickListener {
            openTreatment(data)
        }
    }

    override fun onViewRecycled() {

    }

    private fun openTreatment(treatment: NewTreatment) {
        trackingService.track("past_treatment_viewed")
        Intent(itemView.context, TreatmentHistoryDetailsActivity::class.java).apply {
            putExtra("treatmentHistory", treatment)
            putExtra("treatmentHasPendingRequests", hasPendingRequests)
            // Launching through the launcher rather than startActivity sends the details screen's
            // result back to whoever registered rateDoctorCallback.
            rateDoctorCallback.launch(this)
        }
    }
}
