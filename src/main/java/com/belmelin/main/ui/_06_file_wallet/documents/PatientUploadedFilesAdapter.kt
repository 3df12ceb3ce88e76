/*
 * Shows a patient's uploaded files as a list, followed by one footer row that links to customer
 * support. setData replaces the list and redraws it. getItemCount, getItemViewType and
 * onBindViewHolder all treat the position equal to the list size as the footer, so the three must
 * stay in step. Tapping a file row first checks the current auth token. With a valid token it
 * opens a PDF or starts FilePreviewActivity; without one it shows an error, logs it and calls the
 * activity's clearData.
 */
package com.belmelin.main.ui._06_file_wallet.documents

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.DocumentsListFooterBinding
import com.belmelin.main.databinding.PatientUploadedFileItemBinding
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.TreatmentPatientUpload
import com.belmelin.main.shared.extensions.dayMonthAndYear
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.thumbnailOptions
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.openPdf
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.network.services.IAuthService
import com.belmelin.main.ui.BaseActivity
import com.belmelin.main.ui.StartActivity
import com.belmelin.main.ui._98_settings.SupportActivity
import java.lang.ref.WeakReference

/**
 * The activity is held weakly, so the adapter does not keep it alive; once it is gone, rows are no
 * longer bound.
 */
class PatientUploadedFilesAdapter(private val activity: WeakReference<BaseActivity>, private val authService: IAuthService, private val healthId: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null or empty list both give zero rows.
     */
    private var data: List<TreatmentPatientUpload>? = ArrayList()

    fun setData(data: List<TreatmentPatientUpload>?) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * One extra row is added for the footer, but only when there are files: three files give four
     * rows with the footer at index 3, and an empty list gives none, so no footer either.
     */
    override fun getItemCount() = data?.let { if (it.isEmpty()) 0 else it.count() + 1 } ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the activity has been collected, the holder is left unbound.
        activity.get()?.let {
            // This must match getItemViewType, or the cast below fails because the holder was
            // inflated for the other row type.
            if (data != null && (position == data!!.size)) {
                (holder as ViewHolderFooter).bindValue(it)
            } else {
                (holder as ViewHolder).bindValue(data?.get(position), it, authService, healthId)
            }
        }
    }

    /**
     * View type 1 is the footer, as returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == 1) {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.documents_list_footer, parent, false)
        ViewHolderFooter(view)
    } else {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.patient_uploaded_file_item, parent, false)
        ViewHolder(view)
    }

    /**
     * Same footer test as onBindViewHolder: the position just past the last file.
     */
    override fun getItemViewType(position: Int) = if (data != null && position == data!!.size) 1 else 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = PatientUploadedFileItemBinding.bind(itemView)

        /**
         * A null file leaves the row's views as they are.
         */
        fun bindValue(file: TreatmentPatientUpload?, activity: BaseActivity, authService: IAuthService, healthId: Int) {
            file?.let { currentFile ->
                with(binding) {
                    // Double quotes are stripped from the name; the preview's file name extra is
                    // stripped the same way.
                    nameTextView.text = currentFile.name.replace("\"", "")
                    dateTextView.text = currentFile.uploaded_at.toCalendar().dayMonthAndYear()
                    // The generic file icon is set before the thumbnail request is made.
                    fileImageView.setImageResource(R.drawable.file)
                    // The click captures this file and its PDF check, plus the activity and health
                    // id passed to this bind.
                    root.setOnClickListener { openFilePreview(currentFile, activity, authService, file.isPdf(), healthId) }
                    // The thumbnail is fetched through the authenticated image loader, with the
                    // shared thumbnail options.
                    fileImageView.load(
                        url = file.getThumbnailUrl(activity),
                        imageLoader = itemView.context.getAuthenticatedImageLoader(),
                        config = thumbnailOptions,
                    )
                }
            }
        }

        private fun openFilePreview(file: TreatmentPatientUpload, activity: BaseActivity, authService: IAuthService, isPdf: Boolean, healthId: Int) {
            val currentToken = authService.getCurrentToken()
            val accessToken = currentToken?.accessToken
            // Both a non-null access token and a valid token are needed; otherwise the failure
            // branch runs.
            if (accessToken != null && currentToken?.isValid() == true) {
                // The URL handed to either viewer is built with the access token.
                val finalUrl = file.getFinalUrl(activity, accessToken)
                if (isPdf) {
                    openPdf(activity, finalUrl)
                } else {
                    val intent = Intent(activity, FilePreviewActivity::class.java)
                    intent.putExtra("healthIdKey", healthId)
                    intent.putExtra("url", finalUrl)
                    // The file id is the last path segment of the file's own url, not of the
                    // token-bearing final URL.
                    intent.putExtra("fileIdKey", Uri.parse(file.url).lastPathSegment)
                    // The same token-bearing URL is passed as both the display URL and the
                    // download URL.
                    intent.putExtra("downloadKey", finalUrl)
                    intent.putExtra("fileName", (file.name).replace("\"", ""))
                    activity.startActivity(intent)
                }
            } else {
                // On failure the user sees a generic error, the event is logged, and clearData is
                // called on the activity.
                activity.toast(R.string.something_wrong)
                logMessage("File preview can't be loaded: access token is null.")
                activity.clearData()
            }
        }
    }

    class ViewHolderFooter(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = DocumentsListFooterBinding.bind(itemView)

        fun bindValue(activity: BaseActivity) {
            binding.contactSupport.setOnClickListener {
                // The support contact is tracked before the support screen opens.
                activity.track("customer_support_in_documents_contacted")
                activity.start(SupportActivity::class.java)
            }
        }
    }

}
