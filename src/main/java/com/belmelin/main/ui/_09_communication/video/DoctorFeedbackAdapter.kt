/*
 * Shows a list of feedback criteria in a RecyclerView, drawing each row as five star buttons, two
 * choice cards or a free-text field, and writes the user's input back into the RatingCriteria
 * objects. onBindViewHolder picks the row's layout from the item's flags, attaches click and text
 * listeners that change data[position], and calls setSelectedRating or setSelectedCardRating to
 * repaint. selectedRating holds a zero-based button or card index, which getFinalRating turns into
 * a score.
 */
package com.belmelin.main.ui._09_communication.video

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.DoctorFeedbackListItemDescendingBinding
import com.belmelin.main.shared.extensions.showIf

/**
 * The list is changed in place by the listeners, so whoever owns it reads the user's answers from
 * these same objects.
 */
class DoctorFeedbackAdapter(
    val data: List<RatingCriteria>
) :
    RecyclerView.Adapter<DoctorFeedbackAdapter.RatingViewHolder>() {

    /**
     * Called with the whole data list after every star click; card clicks and text edits do not
     * call it.
     */
    var onFeedBackClicked: (List<RatingCriteria>) -> Unit = {}

    // Per star position: drawable when unselected, drawable when selected
    private val ratingDrawables = listOf(
        Pair(2131231601, 2131231602),
        Pair(2131231601, 2131231602),
        Pair(2131231601, 2131231602),
        Pair(2131231601, 2131231602),
        Pair(2131231601, 2131231602)
    )

    /**
     * Looks up every row view once through view binding when the holder is created, so rebinding
     * only reads these fields.
     */
    class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = DoctorFeedbackListItemDescendingBinding.bind(itemView)

        val reviewTitle: TextView = binding.reviewTitle
        val reviewButton1: ImageView = binding.reviewButton1
        val reviewButton2: ImageView = binding.reviewButton2
        val reviewButton3: ImageView = binding.reviewButton3
        val reviewButton4: ImageView = binding.reviewButton4
        val reviewButton5: ImageView = binding.reviewButton5
        val reviewEditText: EditText = binding.reviewEditText
        val containerStars: LinearLayout = binding.containerStars
        val containerChoice: LinearLayout = binding.containerChoice
        val selectionFirstCard: MaterialCardView = binding.selectionFirstChoice
        val selectionSecondCard: MaterialCardView = binding.selectionSecondChoice
        val textViewFirstChoice: TextView = binding.textViewFirstChoice
        val textViewSecondChoice: TextView = binding.textViewSecondChoice
    }

    /**
     * selectedRating null means nothing is chosen yet, otherwise it is a star index 0 to 4 or a
     * card index 0 or 1. showReviewEditTextFromNumberOfStars is compared with that zero-based
     * index, so the default 2 shows the review field from the third star on.
     */
    data class RatingCriteria(
        val textTitle: String,
        val isTwoStars: Boolean = false,
        val hasReviewEditText: Boolean = false,
        var selectedRating: Int? = null,
        var showReviewEditTextFromNumberOfStars: Int = 2,
        val firstChoiceText: String = "",
        val secondChoiceText: String = "",
        val onlyEditText: Boolean = false,
        val editTextHint: String = "",
        var description: String? = ""
    ) {
        /**
         * Star rows add one to the index, so index 3 gives 4. Two-choice rows map indices 1 to 3
         * to 1 and anything else to 5, so card 0 gives 5 and card 1 gives 1.
         */
        fun getFinalRating(): Int? {
            selectedRating?.let {
                return if (isTwoStars) {
                    if (it == 1 || it == 2 || it == 3) 1 else 5
                } else it + 1
            } ?: return null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.doctor_feedback_list_item_descending, parent, false)
        return RatingViewHolder(view)
    }

    /**
     * Visibility is set in layers: hasReviewEditText first, then isTwoStars swaps the containers,
     * then onlyEditText overrides both, so the last matching flag wins.
     */
    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {

        holder.reviewTitle.text =
            data[position].textTitle
        holder.reviewEditText.visibility =
            if (data[position].hasReviewEditText) VISIBLE else GONE
        holder.textViewFirstChoice.text = data[position].firstChoiceText
        holder.textViewSecondChoice.text = data[position].secondChoiceText

        holder.reviewEditText.hint = data[position].editTextHint
        if (data[position].isTwoStars) {
            holder.containerStars.visibility = GONE
            holder.containerChoice.visibility = VISIBLE
        } else {
            holder.containerStars.visibility = VISIBLE
            holder.containerChoice.visibility = GONE
        }

        val list = listOf(
            holder.reviewButton1,
            holder.reviewButton2,
            holder.reviewButton3,
            holder.reviewButton4,
            holder.reviewButton5
        )

        (holder.reviewEditText.tag as? TextWatcher)?.let {
            // A recycled holder still carries the watcher from the row it showed before; removing
            // it stops typing here from writing into that other item's description.
            holder.reviewEditText.removeTextChangedListener(it)
        }

        if (data[position].onlyEditText) {
            holder.containerStars.visibility = GONE
            holder.reviewEditText.visibility = VISIBLE
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    data[position].description = s.toString()
                }
            }
            // Keeping the watcher in the tag is what lets the next bind of this holder find and
            // remove it.
            holder.reviewEditText.tag = watcher
            holder.reviewEditText.addTextChangedListener(watcher)
        } else {
            holder.reviewEditText.visibility = GONE

            // Repaints from the stored rating before wiring clicks, so a recycled row does not
            // keep the stars of its previous item.
            setSelectedRating(
                list,
                data[position].selectedRating,
                holder.reviewEditText,
                data[position].hasReviewEditText,
                data[position].showReviewEditTextFromNumberOfStars
            )

            list.forEachIndexed { index, button ->
                button.setOnClickListener {
                    // Stores the zero-based index, so tapping the fourth star saves 3.
                    data[position].selectedRating = index
                    onFeedBackClicked(data)
                    setSelectedRating(
                        list,
                        data[position].selectedRating,
                        holder.reviewEditText,
                        data[position].hasReviewEditText,
                        data[position].showReviewEditTextFromNumberOfStars
                    )
                }
            }
        }

        // Cards are wired on every row, even when their container is hidden.
        val cards = listOf(holder.selectionFirstCard, holder.selectionSecondCard)

        // With no rating, -1 matches no card, so both cards are drawn unselected.
        setSelectedCardRating(cards, data[position].selectedRating ?: -1)

        cards.forEachIndexed { index, card ->
            card.setOnClickListener {
                // Only repaints the cards; onFeedBackClicked is not called here.
                data[position].selectedRating = index
                setSelectedCardRating(
                    cards,
                    data[position].selectedRating
                )
            }
        }
    }

    /**
     * A null rating leaves the cards exactly as they are.
     */
    private fun setSelectedCardRating(
        cards: List<MaterialCardView>,
        selectedRating: Int?
    ) {
        selectedRating?.let {
            cards.forEachIndexed { i, card ->
                card.setCardBackgroundColor(
                    getColor(
                        card.context,
                        if (i == it) R.color.blueVeryLight else R.color.transparent
                    )
                )
                card.strokeColor = getColor(
                    card.context,
                    if (i == it) R.color.sea1 else R.color.grayVeryLight
                )
            }
        }
    }

    private fun setSelectedRating(
        buttons: List<ImageView>,
        selectedRating: Int?,
        reviewEditText: EditText,
        hasReviewEditText: Boolean,
        showReviewEditTextFromNumberOfStars: Int
    ) {
        // Every star up to and including the selected index gets the second drawable, so index 2
        // fills the first three stars and leaves two empty.
        selectedRating?.let {
            buttons.forEachIndexed { index, button ->
                button.setImageDrawable(
                    getDrawable(
                        button.context,
                        if (index <= it) ratingDrawables[index].second
                        else ratingDrawables[index].first
                    )
                )
            }
            // With the default threshold 2 and hasReviewEditText set, the condition is true from
            // index 2 upward and false for indices 0 and 1.
            showIf(arrayOf(reviewEditText),
                hasReviewEditText && it >= showReviewEditTextFromNumberOfStars
            )
        } ?: run {
            // No rating: the review field is hidden and all five stars are reset to their first
            // drawable.
            reviewEditText.visibility = GONE
            buttons.forEachIndexed { index, button ->
                button.setImageDrawable(
                    getDrawable(
                        button.context,
                        ratingDrawables[index].first
                    )
                )
            }
        }
    }

    /**
     * One row for each criterion in data.
     */
    override fun getItemCount(): Int = data.size
}
