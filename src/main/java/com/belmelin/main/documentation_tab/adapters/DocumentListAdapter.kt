/*
 * Binds a list of surveys to cards in a RecyclerView and forwards user actions on them to one
 * OnSurveyItemClickListener. For each position, onBindViewHolder derives a year header and a
 * consent-box flag, then hands them with the survey to the holder. The year header appears only
 * where the year changes. The consent box appears only on the last card, and only while
 * past-document permission is not granted. The holder shows each document type's row only when the
 * survey holds a usable document of that type, and it wires the row's click to the matching
 * listener method.
 */
package com.belmelin.main.documentation_tab.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.SurveyCardItemBinding
import com.belmelin.main.shared.data.ESickNoteGroup

class DocumentListAdapter(
    private val listener: OnSurveyItemClickListener
) :
    RecyclerView.Adapter<DocumentListAdapter.SurveyItemViewHolder>() {

    /**
     * Replaced wholesale by setData; it starts empty, so getItemCount returns 0 before any data
     * arrives.
     */
    private var data: List<com.belmelin.main.documentation_tab.model.SurveyModel> = mutableListOf()
    /**
     * Only affects the last card's consent box; it stays false until
     * setPastDocumentPermissionGranted is called.
     */
    private var pastDocumentPermissionGranted: Boolean = false

    /**
     * Keeps the given list reference and redraws every card, since year headers and the consent
     * box depend on neighbouring items and position.
     */
    fun setData(value: List<com.belmelin.main.documentation_tab.model.SurveyModel>) {
        data = value
        notifyDataSetChanged()
    }

    /**
     * Rebinds all cards, although only the last card's consent box can change.
     */
    fun setPastDocumentPermissionGranted(value:Boolean) {
        pastDocumentPermissionGranted = value
        notifyDataSetChanged()
    }

    /**
     * Holds the view binding of one card. Year, date, document rows, checkbox and consent
     * container are all set on every bind, so a recycled card shows nothing left over from its
     * previous survey.
     */
    class SurveyItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: SurveyCardItemBinding = SurveyCardItemBinding.bind(itemView)

        fun bindValue(
            survey: com.belmelin.main.documentation_tab.model.SurveyModel,
            listener: OnSurveyItemClickListener,
            showConsentContainer: Boolean,
            yearString: String
        ) {
            setupYear(yearString)
            setupSurveyDate(survey)
            setupDocumentItems(survey, listener)
            setupDocumentAccessCheckbox(survey,listener)
            setupPermissionConsentContainer(showConsentContainer, listener)
        }

        /**
         * Each setup call looks up only the first document of its own type, so further documents
         * of the same type in one survey are never shown.
         */
        private fun setupDocumentItems(
            survey: com.belmelin.main.documentation_tab.model.SurveyModel,
            listener: OnSurveyItemClickListener
        ) {
            val documents = survey.documents
            setupPrescriptionItem(documents, listener)
            setupPrivatePrescriptionItem(documents, listener)
            setupRecommendationPrescriptionItem(documents, listener)
            setupSickNoteItem(documents, listener)
            setupDoctorLetterItem(documents, listener)
            setupDigaItem(documents, listener)
            setupReferralItem(documents, listener)
            setupOtherItem(documents, listener)
        }


        private fun setupSurveyDate(survey: com.belmelin.main.documentation_tab.model.SurveyModel) {
            binding.surveyDate.text = survey.formattedDate()
        }

        /**
         * A blank string hides the header; getYearString returns one when the year equals the
         * previous card's.
         */
        private fun setupYear(yearString: String) {
            if (yearString.isNotBlank()) {
                binding.year.apply{
                    visibility = View.VISIBLE
                    text = yearString
                }
            } else {
                binding.year.visibility = View.GONE
            }
        }

        /**
         * The click listener is set only when the container is visible. A hidden container may
         * keep a listener from an earlier bind, but being GONE it cannot be clicked.
         */
        private fun setupPermissionConsentContainer(showConsentContainer: Boolean, listener: OnSurveyItemClickListener){
            if(showConsentContainer){
                binding.consentContainer.visibility = View.VISIBLE
                binding.consentButton.setOnClickListener { listener.onConsentButtonClick() }
            } else {
                binding.consentContainer.visibility = View.GONE
            }
        }

        private fun setupDocumentAccessCheckbox(
            survey: com.belmelin.main.documentation_tab.model.SurveyModel,
            listener: OnSurveyItemClickListener) {
            binding.grantSupportAccessToTreatmentCheckBox.apply {
                // The old listener is removed first because assigning isChecked triggers the
                // change listener. Without this, binding a recycled card would report a permission
                // change the user never made, possibly with the previous survey's id.
                setOnCheckedChangeListener(null)
                isChecked = survey.supportCanAccessDocuments
                setOnCheckedChangeListener { _, isChecked ->
                    listener.onDocumentPermissionCheckboxClick(survey.surveyId,isChecked)
                }
            }
        }

        /**
         * Shown only when the first prescription document has meta. The click passes meta's id
         * (falling back to 0), a fixed type of 4, the document title and the type's code. The
         * private variant below differs only in its type value of 1 and its row.
         */
        private fun setupPrescriptionItem(
            documents: List<com.belmelin.main.documentation_tab.model.DocumentModel>,
            listener: OnSurveyItemClickListener
        ) {
            val model =
                documents.firstOrNull { it.type == com.belmelin.main.documentation_tab.model.DocumentType.TYPE_PRESCRIPTION }
            binding.prescription.apply {
                if (model?.meta != null) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        listener.onPrescriptionClick(
                            model.meta?.id ?: 0,
                            4,
                            model.title,
                            com.belmelin.main.documentation_tab.model.DocumentType.codeFor(model.type)
                        )
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }

        private fun setupPrivatePrescriptionItem(
            documents: List<com.belmelin.main.documentation_tab.model.DocumentModel>,
            listener: OnSurveyItemClickListener
        ) {
            val model =
                documents.firstOrNull { it.type == com.belmelin.main.documentation_tab.model.DocumentType.TYPE_PRIVATE_PRESCRIPTION }
            binding.privatePrescription.apply {
                if (model?.meta != null) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        listener.onPrescriptionClick(
                            model.meta?.id ?: 0,
                            1,
                            model.title,
                            com.belmelin.main.documentation_tab.model.DocumentType.codeFor(model.type)
                        )
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }

        /**
         * Unlike the prescription rows, visibility depends on files rather than meta. The click
         * opens the first file's URL through onOtherClick, but passes the document's title, not
         * the file's.
         */
        private fun setupRecommendationPrescriptionItem(
            documents: List<com.belmelin.main.documentation_tab.model.DocumentModel>,
            listener: OnSurveyItemClickListener
        ) {
            val model =
                documents.firstOrNull { it.type == com.belmelin.main.documentation_tab.model.DocumentType.TYPE_RECOMMENDATION_PRESCRIPTION }
            binding.recommendationPrescription.apply {
                if (model != null && model.files.isNotEmpty()) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        listener.onOtherClick(model.files[0].url, com.belmelin.main.documentation_tab.model.DocumentType.codeFor(model.type), model.title)
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }

        /**
         * Needs at least one file to be shown, yet the click sends the document's eSickNotes group
         * rather than any file data.
         */
        private fun setupSickNoteItem(
            documents: List<com.belmelin.main.documentation_tab.model.DocumentModel>,
            listener: OnSurveyItemClickListener
        ) {
            val model =
                documents.firstOrNull { it.type === com.belmelin.main.documentation_tab.model.DocumentType.TYPE_SICK_NOTE }
            binding.sickNote.apply {
                if (model != null && model.files.firstOrNull() != null) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        listener.onSickNoteClick(
                            model.eSickNotes,
                            com.belmelin.main.documentation_tab.model.DocumentType.codeFor(model.type)
                        )
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }

        /**
         * The doctor letter, DiGA, referral and other rows share one pattern. Each is visible when
         * the first matching document has a first file, and its click sends that file's URL and
         * title together with the type code.
         */
        private fun setupDoctorLetterItem(
            documents: List<com.belmelin.main.documentation_tab.model.DocumentModel>,
            listener: OnSurveyItemClickListener
        ) {
            val model =
                documents.firstOrNull { it.type === com.belmelin.main.documentation_tab.model.DocumentType.TYPE_DOCTOR_LETTER }
            binding.doctorLetter.apply {
                if (model != null && model.files.firstOrNull() != null) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        model.files.firstOrNull()?.let {
                            listener.onDoctorLetterClick(
                                it.url,
                                com.belmelin.main.documentation_tab.model.DocumentType.codeFor(model.type),
                                it.title
                            )
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }

        private fun setupDigaItem(
            documents: List<com.belmelin.main.documentation_tab.model.DocumentModel>,
            listener: OnSurveyItemClickListener
        ) {
            val model =
                documents.firstOrNull { it.type === com.belmelin.main.documentation_tab.model.DocumentType.TYPE_DIGA }
            binding.diga.apply {
                if (model != null && model.files.firstOrNull() != null) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        model.files.firstOrNull()?.let {
                            listener.onDigaClick(
                                it.url,
                                com.belmelin.main.documentation_tab.model.DocumentType.codeFor(model.type),
                                it.title
                            )
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }

        private fun setupReferralItem(
            documents: List<com.belmelin.main.documentation_tab.model.DocumentModel>,
            listener: OnSurveyItemClickListener
        ) {
            val model =
                documents.firstOrNull { it.type === com.belmelin.main.documentation_tab.model.DocumentType.TYPE_REFERRAL }
            binding.referral.apply {
                if (model != null && model.files.firstOrNull() != null) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        model.files.firstOrNull()?.let {
                            listener.onReferralClick(
                                it.url,
                                com.belmelin.main.documentation_tab.model.DocumentType.codeFor(model.type),
                                it.title
                            )
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }

        private fun setupOtherItem(
            documents: List<com.belmelin.main.documentation_tab.model.DocumentModel>,
            listener: OnSurveyItemClickListener
        ) {
            val model =
                documents.firstOrNull { it.type === com.belmelin.main.documentation_tab.model.DocumentType.TYPE_OTHER }
            binding.other.apply {
                if (model != null && model.files.firstOrNull() != null) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        model.files.firstOrNull()?.let {
                            listener.onOtherClick(
                                it.url,
                                com.belmelin.main.documentation_tab.model.DocumentType.codeFor(model.type),
                                it.title
                            )
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the card itself; the parent is still
     * passed so the layout's params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyItemViewHolder {
        return SurveyItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.survey_card_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SurveyItemViewHolder, position: Int) {
        val yearString = getYearString(position)
        // Both values depend on position and neighbours, which is why setData and the permission
        // setter redraw the whole list.
        val showConsentWeb = shouldShowConsentBox(data.lastIndex, position)
        holder.bindValue(data[position], listener, showConsentWeb, yearString)
    }

    /**
     * For example, with five surveys lastIndex is 4, so only position 4 gets the box, and only
     * while pastDocumentPermissionGranted is false. An empty list never binds, so a lastIndex of
     * -1 never reaches this check.
     */
    private fun shouldShowConsentBox(lastIndex: Int, currentPosition: Int) =
        lastIndex == currentPosition && !pastDocumentPermissionGranted

    /**
     * Returns the item's year if it's the first document or if the year differs from the previous one, otherwise an empty string.
     */
    private fun getYearString(position: Int) = when {
        position == 0 -> data[position].yearAsInt().toString()
        // Compares each survey with the one before it, so headers only group correctly when the
        // list is ordered by year. For years 2023, 2023 and 2022, the cards get "2023", "" and
        // "2022".
        data[position].yearAsInt() != data[position - 1].yearAsInt() -> data[position].yearAsInt()
            .toString()
        else -> ""
    }


    /**
     * One implementation is passed to the adapter and shared by every card's document rows,
     * checkbox and consent button.
     */
    interface OnSurveyItemClickListener {
        fun onPrescriptionClick(
            prescriptionId: Int,
            type: Int,
            title: String,
            documentType: String
        )

        fun onSickNoteClick(
            eSickNoteGroup: ESickNoteGroup,
            documentType: String
        )

        fun onDigaClick(url: String, documentType: String, title: String)

        fun onDoctorLetterClick(url: String, documentType: String, title: String)

        fun onReferralClick(url: String, documentType: String, title: String)

        fun onOtherClick(url: String, documentType: String, title: String)

        fun onConsentButtonClick()

        /**
         * Called with the survey's id and the new checked state when the user changes the
         * checkbox, never for the value set during binding.
         */
        fun onDocumentPermissionCheckboxClick(surveyId: Int, isChecked: Boolean)
    }
}
