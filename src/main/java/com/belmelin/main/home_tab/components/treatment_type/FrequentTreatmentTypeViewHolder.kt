/*
 * Binds one treatment type to a card view. It shows or hides the title, the icon and the
 * availability text depending on which values are present, and it reports clicks on the whole
 * card. The availability text is styled according to how the highlighted string relates to it: the
 * whole text can be highlighted, only a part of it, or none of it. Every bind sets the visibility
 * of each view both ways, so a recycled holder never keeps state from an earlier item.
 */
package com.belmelin.main.home_tab.components.treatment_type

import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment_type.TreatmentType
import com.belmelin.main.databinding.FrequentTreatmentTypeCardBinding
import com.belmelin.main.shared.extensions.getAnonymousImageLoader
import com.belmelin.main.shared.extensions.load

class FrequentTreatmentTypeViewHolder(
    private val containerView: View,
    private val onClickListener: OnClickListener
) : RecyclerView.ViewHolder(containerView) {

    interface OnClickListener {

        fun onItemClick(treatmentType: TreatmentType)

    }

    private val binding = FrequentTreatmentTypeCardBinding.bind(containerView)

    fun bind(treatmentType: TreatmentType) {
        // The listener is replaced on every bind so that a recycled holder reports the item it
        // currently shows, not the item it was first bound to.
        containerView.setOnClickListener {
            onClickListener.onItemClick(treatmentType)
        }

        treatmentType.let {
            // A null or empty title hides the view rather than showing a blank line.
            if (it.title.isNullOrEmpty())
                binding.surveyName.visibility = View.GONE
            else {
                binding.surveyName.visibility = View.VISIBLE
                binding.surveyName.text = it.title
            }

            // The icon is loaded only when there is a non-empty reference, using the anonymous
            // image loader taken from the item's context.
            if (it.icon.isNullOrEmpty()) {
                binding.surveyIcon.visibility = View.GONE
            } else {
                binding.surveyIcon.visibility = View.VISIBLE
                binding.surveyIcon.load(it.icon!!, itemView.context.getAnonymousImageLoader())
            }

            setAvailability(it)
        }


    }

    /**
     * Picks one of four display modes. If availability is null or empty, the text is hidden. If
     * highlighted is empty, or is not found inside availability, the text is shown with the
     * regular style. If the two are equal, the whole text is highlighted. Otherwise only the
     * matching part is highlighted. For example, with availability "Mon-Fri", highlighted "Mon"
     * gives a partial highlight and "Sat" gives the regular style.
     */
    private fun setAvailability(treatmentType: TreatmentType) {
        val availability = treatmentType.availability
        val highlighted = treatmentType.highlighted
        if (availability.isNullOrEmpty()) {
            hideAvailability()
        } else if (highlighted.isNullOrEmpty()) {
            showRegularAvailability(availability)
        } else if (availability.contains(highlighted)) {
            if (highlighted == availability) {
                showHighlightedAvailability(availability)
            } else showPartiallyHighlightedAvailability(
                availability,
                highlighted
            )
        } else showRegularAvailability(availability)
    }

    private fun hideAvailability() {
        binding.surveyAvailability.visibility = View.GONE
    }

    private fun showRegularAvailability(availability: String) {
        with(binding.surveyAvailability) {
            visibility = View.VISIBLE
            text = availability
            setTextAppearance(R.style.TreatmentTypeAvailability)
        }
    }

    private fun showHighlightedAvailability(availability: String) {
        with(binding.surveyAvailability) {
            visibility = View.VISIBLE
            text = availability
            setTextAppearance(R.style.TreatmentTypeAvailabilityHighlighted)
        }
    }

    private fun showPartiallyHighlightedAvailability(availability: String, highlighted: String) {
        val span = SpannableString(availability)
        // The contains check in setAvailability guarantees a match here, and only the first
        // occurrence is styled. For example, "Open today" with "today" gives start 5 and end 10.
        val start = availability.indexOf(highlighted)
        val end = start + highlighted.length

        span.setSpan(
            TextAppearanceSpan(
                containerView.context,
                R.style.TreatmentTypeAvailabilityHighlighted
            ),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        with(binding.surveyAvailability) {
            visibility = View.VISIBLE
            // The base style is applied before the spannable text is set, so the span overrides
            // the style only within the highlighted range.
            setTextAppearance(R.style.TreatmentTypeAvailability)
            setText(span, TextView.BufferType.SPANNABLE)
        }
    }

}
