/*
 * Shows treatment documents in a RecyclerView, with each row giving an icon, a heading built from
 * the document type and, for electronic sick notes, an insurance status line. ListAdapter compares
 * each new list with the old one through DiffCallback, matching rows by id and rebinding those
 * whose contents differ. A row click goes from the view holder's own listener, through an object
 * the adapter creates, to the listener passed into the adapter.
 */
package com.belmelin.main.home_tab.regular.authenticated.treatment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment.Document
import com.belmelin.domain.entity.treatment.ElectronicSickNote
import com.belmelin.main.databinding.TreatmentDocumentItemBinding

class TreatmentDocumentsAdapter(
    private val layoutInflater: LayoutInflater,
    private val onClickListener: TreatmentDocumentsAdapter.OnClickListener
) : ListAdapter<Document, TreatmentDocumentsAdapter.TreatmentDocumentsViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreatmentDocumentsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = layoutInflater.inflate(R.layout.treatment_document_item, parent, false)
        return TreatmentDocumentsViewHolder(
            view,
            object : TreatmentDocumentsViewHolder.OnClickListener {
                override fun onItemClick(document: Document) {
                    onClickListener.onItemClick(document)
                }
            }
        )
    }

    override fun onBindViewHolder(holder: TreatmentDocumentsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    interface OnClickListener {
        fun onItemClick(document: Document)
    }


    class TreatmentDocumentsViewHolder(
        private val containerView: View,
        private val onClickListener: OnClickListener
    ) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * Bound once per holder, so later bind calls reuse the same view references.
         */
        private val binding = TreatmentDocumentItemBinding.bind(containerView)

        fun bind(document: Document) {
            val context = containerView.context
            // Reset on every bind so a recycled holder reports the document it currently shows,
            // not the one it showed before.
            containerView.setOnClickListener {
                onClickListener.onItemClick(document)
            }
            val icon = document.getIcon()
            val title = document.typeToString()
            // Status visibility is set in both branches because holders are recycled; otherwise a
            // status left over from an earlier electronic sick note could show on another
            // document.
            if (document.isElectronicSickNote()) {
                // The cast assumes sourceObject is an ElectronicSickNote whenever
                // isElectronicSickNote() is true.
                val note = (document.sourceObject as ElectronicSickNote)
                val (status, isGreen) = fillStatus(note, binding.root.context)
                val color = if (isGreen) R.color.availabilityGreen else R.color.grayDarker
                with(binding.status) {
                    // An empty status, meaning the note is neither sent nor received, hides the
                    // line instead of leaving a blank gap.
                    visibility = if (status.isNotEmpty()) View.VISIBLE else View.GONE
                    text = status
                    setTextColor(ContextCompat.getColor(containerView.context, color))
                }
            } else {
                binding.status.visibility = View.GONE
            }
            // Only sick notes get the sick note heading; every other type uses the prescription
            // heading. For example, a PRIVATE_PRESCRIPTION fills prescription_heading with
            // "Privatrezept".
            binding.title.text = if (document.isSickNote()) {
                context.getString(R.string.sick_note_heading, title)
            } else {
                context.getString(R.string.prescription_heading, title)
            }
            binding.icon.setImageDrawable(ContextCompat.getDrawable(containerView.context, icon))
        }

        /**
         * Returns the status text and whether to show it in green. Being sent is checked first, so
         * a note that reports both sent and received shows the sent status in gray.
         */
        private fun fillStatus(electronicSickNote: ElectronicSickNote, context: Context): Pair<String, Boolean> {
            return if (electronicSickNote.wasSentToInsurance()) {
                context.getString(R.string.sick_note_sent_to_insurance_status) to false
            } else if (electronicSickNote.wasReceivedByInsurance()) {
                context.getString(R.string.sic_note_received_by_insurance_status) to true
            } else {
                "" to false
            }
        }

        interface OnClickListener {
            fun onItemClick(document: Document)
        }

        companion object {
            /**
             * The two sick note types share one icon; each prescription type has its own.
             */
            fun Document.getIcon() = when (this.documentType()) {
                Document.DocumentType.PUBLIC_PRESCRIPTION -> {
                    R.drawable.ic_erx_prescription
                }
                Document.DocumentType.PRIVATE_PRESCRIPTION -> {
                    R.drawable.ic_private_prescription
                }
                Document.DocumentType.RECOMMENDED_PRESCRIPTION -> {
                    R.drawable.ic_recommended_prescription
                }
                Document.DocumentType.SICK_NOTE -> {
                    R.drawable.ic_sicknote
                }
                Document.DocumentType.E_SICK_NOTE -> {
                    R.drawable.ic_sicknote
                }
            }

            /**
             * Gives the type label that is inserted into the heading format strings in bind; both
             * sick note types share the same label.
             */
            fun Document.typeToString() = when (this.documentType()) {
                Document.DocumentType.PUBLIC_PRESCRIPTION -> {
                    "Kassenrezept"
                }
                Document.DocumentType.PRIVATE_PRESCRIPTION -> {
                    "Privatrezept"
                }
                Document.DocumentType.RECOMMENDED_PRESCRIPTION -> {
                    "Empfehlungsrezept"
                }
                Document.DocumentType.SICK_NOTE -> {
                    "Krankschreibung"
                }
                Document.DocumentType.E_SICK_NOTE -> {
                    "Krankschreibung"
                }
                else -> {
                    ""
                }
            }
        }
    }

    /**
     * Passed to the ListAdapter constructor as the diff callback.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<Document>() {
        /**
         * Rows count as the same item when their ids match, even if other fields changed.
         */
        override fun areItemsTheSame(oldItem: Document, newItem: Document) = oldItem.id == newItem.id

        /**
         * Uses Document's equals to decide whether a matched row must be bound again.
         */
        override fun areContentsTheSame(oldItem: Document, newItem: Document) = oldItem == newItem
    }
}
