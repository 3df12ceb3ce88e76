/*
 * Lists a treatment's doctor-issued files followed by its prescriptions in one RecyclerView,
 * choosing the row holder by position. Services come from the Hilt singleton component at
 * construction and, with the treatment and onClearDataServiceInvoked, are handed to each holder on
 * bind. File rows derive their icon, title and tracking event from the classification, mark the
 * file opened on tap, then open it as a PDF or in FilePreviewActivity. For sick notes they first
 * fetch sick-note data in a coroutine and show a dialog on the main thread. Prescription rows tint
 * and label by status, expiry and type, and open a details screen.
 */
package com.belmelin.main.ui.treatment_tab.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.DoctorIssuedFileListItemBinding
import com.belmelin.main.domain.GetEauSickNotesUseCase
import com.belmelin.main.shared.data.DataResultState
import com.belmelin.main.shared.data.EauSickNoteInfo
import com.belmelin.main.shared.data.EauSickNoteResponse
import com.belmelin.main.shared.data.SelectionSickNote
import com.belmelin.main.shared.data.SickNoteSelectionViewType
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.TreatmentIssuedFile
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.TreatmentPrescription
import com.belmelin.main.shared.decideMultipleEauSelections
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.openPdf
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.network.services.IAuthService
import com.belmelin.main.shared.network.services.IClearDataService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.showMultipleSelectionDialog
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.ui._06_file_wallet.documents.FilePreviewActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity
import com.belmelin.main.ui.custom_ui.tint
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * healthAccountId is only forwarded to prescription rows for the details screen. The context is
 * used once, to reach the application-level Hilt component, and is not kept as a property. The
 * treatment may be null, in which case tapping a sick-note file opens the file's own URL directly
 * instead of fetching sick-note data.
 */
class DoctorIssuedFilesAdapter(
    private val healthAccountId: Int,
    context: Context,
    private val treatment: NewTreatment?
) :
    RecyclerView.Adapter<DoctorIssuedFilesAdapter.DoctorIssuedFilesViewHolder>() {

    /**
     * Lets this adapter, which Hilt does not construct itself, obtain singleton-scoped services.
     * Each accessor needs a binding in SingletonComponent, because Hilt checks entry points when
     * it builds the graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DoctorIssuedFilesAdapterEntryPoint {
        fun trackingService(): ITrackingService
        fun sharedPreferencesService(): ISharedPreferencesService
        fun authService(): IAuthService
        fun clearDataService(): IClearDataService
        fun eauSickNoteUseCase(): GetEauSickNotesUseCase
    }

    /**
     * Resolved once per adapter from the application component. The service properties below read
     * from it during initialization, in declaration order, so this property must stay declared
     * above them.
     */
    private val entryPoint: DoctorIssuedFilesAdapterEntryPoint =
        EntryPointAccessors.fromApplication(
            context,
            DoctorIssuedFilesAdapterEntryPoint::class.java
        )

    private val trackingService: ITrackingService = entryPoint.trackingService()
    private val sharedPreferencesService: ISharedPreferencesService =
        entryPoint.sharedPreferencesService()
    private val authService: IAuthService = entryPoint.authService()
    private val clearDataService: IClearDataService = entryPoint.clearDataService()
    private val eauSickNotesUseCase: GetEauSickNotesUseCase = entryPoint.eauSickNoteUseCase()
    /**
     * Both lists start empty, so getItemCount and isDataEmpty work before setData is called. They
     * are replaced as a whole by setData and never changed in place.
     */
    private var issuedFiles: List<TreatmentIssuedFile> = mutableListOf()
    private var prescriptions: List<TreatmentPrescription> = mutableListOf()

    /**
     * Issued-file rows call this when no access token is available; the default does nothing. Rows
     * receive it at bind time, so rows bound before the host replaces it keep the old lambda until
     * they are rebound.
     */
    var onClearDataServiceInvoked: () -> Unit = {}

    /**
     * Both view types inflate the same layout and differ only in holder class, so files and
     * prescriptions are told apart by the binding logic, not by the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoctorIssuedFilesViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.doctor_issued_file_list_item, parent, false)

        return if (viewType == RelatedFilesTypes.ISSUED_FILE.ordinal) {
            IssuedFileViewHolder(view)
        } else {
            PrescriptionViewHolder(view)
        }
    }

    // Issued files come first, followed by the prescriptions
    override fun getItemViewType(position: Int): Int {

        return if (position < issuedFiles.size) {
            RelatedFilesTypes.ISSUED_FILE.ordinal
        } else {
            RelatedFilesTypes.PRESCRIPTION.ordinal
        }
    }

    /**
     * Each row is one element of either list; for example, 3 files and 2 prescriptions give 5
     * rows.
     */
    override fun getItemCount(): Int {

        val countFiles = issuedFiles.size
        val countPrescriptions = prescriptions.size

        return countFiles + countPrescriptions
    }

    /**
     * Uses the same split as getItemViewType, so the data always matches the holder's cast. For
     * example, with 3 issued files, position 4 maps to prescriptions[1]. Services are passed on
     * every bind because the holders are nested, not inner, classes and cannot reach the adapter's
     * fields.
     */
    override fun onBindViewHolder(holder: DoctorIssuedFilesViewHolder, position: Int) {

        val value = if (position < issuedFiles.size) {
            issuedFiles[position]
        } else {
            prescriptions[position - issuedFiles.size]
        }
        holder.bindValue(value, healthAccountId, trackingService, sharedPreferencesService, authService, clearDataService, treatment, eauSickNotesUseCase, onClearDataServiceInvoked)
    }

    /**
     * A null argument keeps the list already held rather than clearing it, so setData(null,
     * newPrescriptions) updates only the prescriptions. Afterwards the whole list is redrawn,
     * without per-item change animations.
     */
    fun setData(
        issuedFiles: List<TreatmentIssuedFile>?,
        prescriptions: List<TreatmentPrescription>?
    ) {
        issuedFiles?.let {
            this.issuedFiles = it
        }

        prescriptions?.let {
            this.prescriptions = it
        }

        notifyDataSetChanged()
    }

    /**
     * True only when both lists are empty, which is exactly when getItemCount returns 0.
     */
    fun isDataEmpty(): Boolean {
        return issuedFiles.isEmpty() && prescriptions.isEmpty()
    }

    /**
     * bindValue takes the item as Any and each subclass casts it to its own type. A holder must
     * therefore only receive the item type its view type was created for; any other type throws
     * ClassCastException.
     */
    abstract class DoctorIssuedFilesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        abstract fun bindValue(
            data: Any,
            healthAccountId: Int,
            trackingService: ITrackingService,
            sharedPreferencesService: ISharedPreferencesService,
            authService: IAuthService,
            clearDataService: IClearDataService,
            treatment: NewTreatment?,
            eauSickNotesUseCase: GetEauSickNotesUseCase,
            onClearDataServiceInvoked: () -> Unit
        )
    }

    class IssuedFileViewHolder(itemView: View) : DoctorIssuedFilesViewHolder(itemView) {

        private val binding = DoctorIssuedFileListItemBinding.bind(itemView)

        override fun bindValue(
            data: Any,
            healthAccountId: Int,
            trackingService: ITrackingService,
            sharedPreferencesService: ISharedPreferencesService,
            authService: IAuthService,
            clearDataService: IClearDataService,
            treatment: NewTreatment?,
            eauSickNotesUseCase: GetEauSickNotesUseCase,
            onClearDataServiceInvoked: () -> Unit
        ) {

            // The cast holds because getItemViewType only yields this holder's type for positions
            // inside issuedFiles.
            val file = data as TreatmentIssuedFile
            // Unknown classifications fall back to the shared-file icon.
            val fileIconId = when (file.classification) {
                2, 3737 -> R.drawable.ic_format_file_text
                3, 32 -> 2131231469
                512, 16384 -> R.drawable.ic_file_invoice
                1024 -> R.drawable.ic_sick_note
                else -> R.drawable.ic_file_shared
            }
            // Titles use a separate grouping from the icons. Classification 2 falls through to the
            // referral title, while 3737 gets the green prescription title.
            val title = when (file.classification) {
                1024 -> R.string.sick_note_file_name
                32 -> R.string.doctors_letter_file_name
                512, 16384 -> R.string.bill_file_name
                32768 -> R.string.diga_document
                3737 -> R.string.prescription_green
                3 -> R.string.doctor_uploads
                else -> R.string.referral_file_name
            }
            // Read once per bind and captured by the click listener below. The badge-hiding and
            // setFileOpened branch therefore runs on every tap until the row is bound again.
            val isOpened = sharedPreferencesService.isFileOpened(file.id)

            binding.fileImageView.setImageResource(fileIconId)
            binding.name.text = itemView.context.getString(title)
            showIf(arrayOf(binding.newBadge.root), !isOpened)

            // A tap clears the new badge and stores the opened flag, then tracks a view event
            // keyed by classification, and only then opens the file.
            itemView.setOnClickListener {
                if (!isOpened) {
                    hide(binding.newBadge.root)
                    sharedPreferencesService.setFileOpened(file.id)
                }
                // Codes without their own event name, including 2 and 3737, are tracked as
                // referral_viewed.
                val eventName = when (file.classification) {
                    1024 -> "sicknote_viewed"
                    32 -> "recommendation_viewed"
                    512, 16384 -> "invoice_viewed"
                    32768 -> "diga_document_viewed"
                    3 -> "doctor_upload_viewed"
                    else -> "referral_viewed"
                }
                trackingService.track(eventName)
                // Classification 1024 selects the sick-note path inside openFilePreview.
                openFilePreview(
                    file,
                    clearDataService,
                    authService,
                    file.classification == 1024,
                    treatment,
                    eauSickNotesUseCase,
                    trackingService,
                    file.classification == 3737,
                    onClearDataServiceInvoked
                )
            }
        }

        /**
         * Without an access token it shows an error toast, logs the classification and calls
         * onClearDataServiceInvoked, opening nothing. With a token it builds the token-bearing URL
         * from getFinalUrl. Sick notes with a treatment sick note go through the fetch-and-dialog
         * flow. Sick notes without one, and other PDFs, open through openPdf. Everything else
         * opens in FilePreviewActivity.
         */
        private fun openFilePreview(
            it: TreatmentIssuedFile,
            clearDataService: IClearDataService,
            authService: IAuthService,
            isSickNote: Boolean,
            treatment: NewTreatment?,
            getEauSickNotesUseCase: GetEauSickNotesUseCase,
            trackingService: ITrackingService,
            isRecommendationPrescription: Boolean,
            onClearDataServiceInvoked: () -> Unit
        ) {
            val accessToken = authService.getCurrentToken()?.accessToken
            if (accessToken == null) {
                itemView.context.toast(R.string.something_wrong)
                logMessage("File preview can't be loaded: access token is null: fileClassification = ${it.classification}")
                onClearDataServiceInvoked()
            } else {
                val finalUrl = it.getFinalUrl(itemView.context, accessToken)
                val isPdf = it.isPdf()
                if (isSickNote) {
                    // Runs only when the treatment carries a sick note. Otherwise the run block
                    // after the elvis operator opens the file's own URL as a PDF.
                    treatment?.eauSickNote?.let { sickNote ->
                        val job = GlobalScope.launch {
                            // Requests this single sick-note id and handles every emitted Success.
                            // Other result states are ignored, so a failed request shows nothing
                            // to the user.
                            getEauSickNotesUseCase.invoke(arrayOf(sickNote.id)).collect { result ->
                                if (result is DataResultState.Success) {
                                    // Takes the first file for each recipient. A missing
                                    // recipient, or a null files list, leaves that URL null.
                                    val sickNoteInfo = EauSickNoteInfo().apply {
                                        patientUrl =
                                            result.data.files?.find { it.recipient == "patient" }?.url
                                        employerUrl =
                                            result.data.files?.find { it.recipient == "employer" }?.url
                                        insuranceUrl =
                                            result.data.files?.find { it.recipient == "insurance" }?.url
                                    }
                                    // Derived from which recipient URLs are present.
                                    // showSelectionDialog reads its view type, urls and event
                                    // lists.
                                    var selectionEvent =
                                        decideMultipleEauSelections(eauSickNoteInfo = sickNoteInfo)
                                    // The same legacy check decides both the tracked type
                                    // parameter and which dialog is shown below.
                                    val eAUType =
                                        if (result.data.isLegacyElectronicSickNote()) "Ersatzverfahren" else "Tl"
                                    trackingService.trackMixpanelWithParams(
                                        "open_sick_note_intent",
                                        mapOf(
                                            "source" to "Treatments Tab",
                                            "eAU_type" to eAUType
                                        )
                                    )
                                    // Legacy notes let the user choose among recipient copies.
                                    // Other notes show a status dialog that leads to the employer
                                    // copy.
                                    if (result.data.isLegacyElectronicSickNote()) {
                                        withContext(Dispatchers.Main) {
                                            showSelectionDialog(
                                                itemView.context,
                                                accessToken,
                                                selectionEvent,
                                                trackingService
                                            )
                                        }
                                    } else {
                                        withContext(Dispatchers.Main) {
                                            showElectronicSickNoteDialog(
                                                context = itemView.context,
                                                token = accessToken,
                                                trackingService = trackingService,
                                                sickNoteInfo,
                                                result.data
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Cancels the fetch if the row leaves the window before it finishes, so no
                        // dialog appears for a row that is gone. Each tap adds its own listener,
                        // and each one removes itself on detach.
                        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {}

                            override fun onViewDetachedFromWindow(v: View) {
                                job.cancel()
                                v.removeOnAttachStateChangeListener(this)
                            }
                        })

                    } ?: run {
                        openPdf(itemView.context, finalUrl)
                    }
                } else if (isPdf) {
                    openPdf(itemView.context, finalUrl)
                } else {
                    // The same token-bearing URL is passed as both url and downloadKey, and the
                    // file id is passed as a string.
                    val intent = Intent(itemView.context, FilePreviewActivity::class.java)
                    intent.putExtra("url", finalUrl)
                    intent.putExtra("fileIdKey", it.id.toString())
                    intent.putExtra("downloadKey", finalUrl)
                    itemView.context.startActivity(intent)
                }
            }
        }

        /**
         * Any view type other than BOTH opens urls[0] at once and tracks event[0]. BOTH shows a
         * choice dialog whose main action opens index 0 and whose second action opens index 1. The
         * urls and event lists must hold at least as many entries as the chosen view type reads.
         */
        fun showSelectionDialog(
            context: Context,
            token: String,
            selectionSickNote: SelectionSickNote,
            trackingService: ITrackingService
        ) {
            if (selectionSickNote.selectionViewType != SickNoteSelectionViewType.BOTH) {
                openPdf(context,
                    pdfLink = createFinalUrl(
                        selectionSickNote.urls[0],
                        token
                    )
                )
                trackingService.trackMixpanel(selectionSickNote.event[0])
            } else {
                context.showMultipleSelectionDialog(
                    titleRes = R.string.text_title_sick_note_selection,
                    mainActionTitle = R.string.ok,
                    mainAction = {
                        openPdf(context,
                            pdfLink = createFinalUrl(
                                selectionSickNote.urls[0],
                                token
                            )
                        )
                        trackingService.trackMixpanel(selectionSickNote.event[0])
                    },
                    secondAction = {
                        openPdf(context,
                            pdfLink =
                            createFinalUrl(
                                selectionSickNote.urls[1],
                                token
                            )
                        )
                        trackingService.trackMixpanel(selectionSickNote.event[1])
                    },
                    thirdAction = null,
                    multipleChoiceItems = R.array.array_sick_note_selection_dialog
                )
            }
        }

        /**
         * Appends the token as a query parameter with no encoding, so the URL must not already
         * carry a query string. For example, url /file and token abc give /file?access_token=abc.
         */
        fun createFinalUrl(url: String?, token: String): String {
            val finalUrl = "${url}?access_token=${token}"
            return finalUrl
        }

        /**
         * The heading and body depend on wasReceivedByInsurance. The only action opens the
         * employer copy with the token appended and tracks that opening.
         */
        fun showElectronicSickNoteDialog(
            context: Context,
            token: String,
            trackingService: ITrackingService,
            electronicSickNoteInfo: EauSickNoteInfo,
            electronicSickNote: EauSickNoteResponse
        ) {
            val received =
                electronicSickNote.wasReceivedByInsurance()
            context.showSimpleDialog(
                titleRes = if (received) R.string.e_sick_note_was_received_heading
                else R.string.e_sick_note_was_sent_heading,
                bodyTextRes = if (received) R.string.e_sick_note_was_received_description
                else R.string.e_sick_note_was_sent_description,
                mainActionTitle = R.string.e_sick_note_tl_continue,
                mainAction = {
                    openPdf(context,
                        pdfLink = createFinalUrl(
                            electronicSickNoteInfo.employerUrl,
                            token
                        )
                    )
                    trackingService.trackMixpanelWithParams(
                        "employer_sick_note_opened", mapOf(
                            "source" to "Treatment Tab",
                            "eAU_type" to "Tl"
                        )
                    )
                },
            )
        }

    }

    class PrescriptionViewHolder(itemView: View) : DoctorIssuedFilesViewHolder(itemView) {
        private val binding = DoctorIssuedFileListItemBinding.bind(itemView)

        override fun bindValue(
            data: Any,
            healthAccountId: Int,
            trackingService: ITrackingService,
            sharedPreferencesService: ISharedPreferencesService,
            authService: IAuthService,
            clearDataService: IClearDataService,
            treatment: NewTreatment?,
            eauSickNotesUseCase: GetEauSickNotesUseCase,
            onClearDataServiceInvoked: () -> Unit
        ) {

            // The cast holds because this holder is only created for positions after the issued
            // files.
            val prescription = data as TreatmentPrescription
            val isOpened = sharedPreferencesService.isFileOpened(prescription.id)

            binding.fileImageView.setImageResource(R.drawable.ic_format_file_text)
            // Greyed out when status is 9 or the expiration date is already past at bind time;
            // otherwise sea-coloured.
            val color = if (prescription.status == 9
                || prescription.isExpirationDatePassed(Date())
            ) {
                R.color.mediumGrey2
            } else {
                R.color.sea1
            }
            binding.fileImageView.tint(itemView.context.getColor(color))
            // The row title only distinguishes type 2. The title sent to the details screen
            // instead maps types 1 and 4 and defaults to green.
            binding.name.text = itemView.context.getString(
                if (prescription.type == 2) R.string.prescription_green
                else R.string.prescription_file_name
            )
            showIf(arrayOf(binding.newBadge.root), !isOpened)

            // The view event is tracked only inside the unopened branch, so taps on a row bound as
            // already opened track nothing.
            itemView.setOnClickListener {
                if (!isOpened) {
                    hide(binding.newBadge.root)
                    sharedPreferencesService.setFileOpened(prescription.id)
                    trackingService.track("prescription_viewed")
                }

                val title = when (prescription.type) {
                    1 -> R.string.prescription_blue
                    4 -> R.string.prescription_red
                    else -> R.string.prescription_green
                }

                openPrescription(
                    itemView.context,
                    healthAccountId,
                    prescription.id,
                    itemView.context.getString(title)
                )
            }
        }

        /**
         * Extras use plain string keys with Int ids, so any change to a key or type here must
         * match wherever PrescriptionDetailsActivity reads them.
         */
        private fun openPrescription(
            context: Context,
            healthAccountId: Int,
            prescriptionId: Int,
            name: String
        ) {

            val intent = Intent(context, PrescriptionDetailsActivity::class.java)
            intent.putExtra("prescriptionIdKey", prescriptionId)
            intent.putExtra("healthIdKey", healthAccountId)
            intent.putExtra("prescriptionName", name)
            context.startActivity(intent)
        }

    }
}
