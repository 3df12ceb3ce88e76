/*
 * Shows one file from the document wallet. onCreate reads the intent extras, passes them to the
 * view model, observes its action stream and asks it to load the file. actOn routes each action to
 * showing the file, showing an error, sharing, downloading or logging out. PDFs are handed to
 * openPdf and the activity then finishes; other files are loaded into the image view with an
 * authenticated loader. For a download, the view model requests a save location, the activity
 * launches the picker, and the picked Uri goes back to the view model; on success a notification
 * opens the saved file.
 */
package com.belmelin.main.ui._06_file_wallet.documents

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationCompat
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.ActivityExpandedFileBinding
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.longToast
import com.belmelin.main.shared.extensions.openPdf
import com.belmelin.main.shared.extensions.progress
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.ui.StartActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.viewModels.FilePreviewViewModel
import com.belmelin.main.viewModels.viewState.FilePreviewAction
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class FilePreviewActivity : Hilt_FilePreviewActivity(null) {
    /**
     * The lazy is not synchronised, so it must first be read on a single thread; setContentView in
     * onCreate does that.
     */
    private val binding: ActivityExpandedFileBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityExpandedFileBinding.inflate(layoutInflater)
    }

    private val viewModel: FilePreviewViewModel by viewModels()
    /**
     * This is registered as a field so it exists before the activity starts, as the Activity
     * Result API requires. A cancelled result, or one with no data Uri, is ignored.
     */
    private val createFileCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val uri = result.data?.data ?: return@registerForActivityResult
            viewModel.saveFileToSelectedLocation(uri, this)
        }
    }

    /**
     * Stops a repeated UpdateContent from opening the PDF twice before finish takes effect.
     */
    private var isOpeningPdf = false
    /**
     * Makes the show event tracked at most once per activity instance, even if content updates
     * arrive again.
     */
    private var isFileShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.downloadFab.setOnClickListener { viewModel.downloadFile(this) }

        // Without extras nothing can be loaded, so the activity returns before the view model is
        // initialised or observed.
        val arguments = intent.extras ?: run {
            logMessage("Tried to open file preview without extras")
            toast(R.string.something_wrong)
            finish()
            return
        }

        // This title comes from the extras and stays until showLoadedDocument replaces it with the
        // loaded name.
        supportActionBar?.title = arguments.getString("fileName") ?: getString(R.string.files)

        // init runs before loadFileData so the view model has its arguments when loading starts.
        viewModel.init(arguments)
        viewModel.action.observe(this, ::actOn)
        viewModel.loadFileData(this)
        enableBack()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showDocumentAsPdf() {
        // If url is null the flag stays false, so a later update can still open the PDF.
        if (isOpeningPdf) return
        val url = viewModel.url ?: return
        isOpeningPdf = true
        openPdf(this, url)
        // Finishing here lets the PDF viewer take the place of this screen.
        finish()
    }

    private fun showDocumentAsImage() {
        // Only exceptions thrown while the load starts reach the catch. The idling counter is
        // decremented even when url is null.
        try {
            viewModel.url?.let {
                binding.imageView.load(it, getAuthenticatedImageLoader())
            }
            EspressoIdlingResource.decrement()
        } catch (ex: Exception) {
            leaveScreen()
        }
    }

    private fun actOn(action: FilePreviewAction) {
        // Every action first removes any progress dialog. Only Progress and startDownload put a
        // new one up.
        progress?.dismiss()
        progress = null
        when (action) {
            is FilePreviewAction.UpdateContent -> updateContent()
            is FilePreviewAction.NoFileIdProvided -> leaveScreen()
            is FilePreviewAction.ExpiredAccessToken -> logUserOut()
            is FilePreviewAction.ConnectionError -> longToast(R.string.no_internet_connection)
            is FilePreviewAction.Progress -> progress = progress()
            is FilePreviewAction.GenericError -> toast(R.string.something_wrong)
            is FilePreviewAction.StartFileSharing -> startFileSharing(action.intent)
            is FilePreviewAction.RequestDownload -> createFileCallback.launch(action.intent)
            is FilePreviewAction.StartDownload -> startDownload()
            is FilePreviewAction.DownloadSuccess -> showDownloadSuccessNotification(action.location, action.fileType, action.fileName)
            else -> Unit
        }
    }

    private fun showDownloadSuccessNotification(whereToSaveUri: Uri, type: String, name: String) {
        // ACTION_VIEW with the saved Uri, its MIME type and read permission lets another app open
        // the downloaded file.
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(whereToSaveUri, type)
        }
        // Because the request code is fixed and FLAG_UPDATE_CURRENT is set, a later download
        // reuses this PendingIntent with the new intent.
        val pendingIntent = PendingIntent.getActivity(this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notification = NotificationCompat.Builder(this, "belmelin_notification_channel")
            .setContentTitle(getString(R.string.download_completed_title))
            .setContentText(name)
            .setSmallIcon(2131231504)
            .setContentIntent(pendingIntent)
            .build()
        // The notification is dismissed once it is tapped.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Each new success notification uses the same id, so it replaces the previous one instead
        // of stacking.
        notificationManager.notify(1002, notification)
    }

    private fun updateContent() {
        // This makes onPrepareOptionsMenu run again, so share visibility matches the loaded data.
        invalidateOptionsMenu()
        showLoadedDocument()
    }

    private fun leaveScreen() {
        toast(R.string.something_wrong)
        finish()
    }

    private fun logUserOut() {
        toast(R.string.something_wrong)
        // Navigation waits until clearing completes, so MainActivity starts after the data is
        // gone.
        clearDataService.clearData().invokeOnCompletion {
            cleanStart(MainActivity::class.java)
        }
    }

    private fun showLoadedDocument() {
        supportActionBar?.title = viewModel.fileName
        // The download button is visible only when sharing is allowed.
        showIf(arrayOf(binding.downloadFab), viewModel.isSharingAllowed)
        // The show event is tracked before branching, so PDFs are counted even though the activity
        // then finishes.
        trackFileShow(viewModel.fileClassification)

        if (viewModel.isPdf) {
            showDocumentAsPdf()
        } else {
            showDocumentAsImage()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and deletes the files in the app's external pictures directory. If
        // the directory is unavailable or cannot be listed, nothing happens.
        cleanupFiles()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_file, menu)
        menu.findItem(R.id.action_share).icon?.setTint(getColor(R.color.sea1))
        return true
    }

    /**
     * Runs each time the menu is prepared, so visibility follows the current view model state.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean = menu.findItem(R.id.action_share).let {
        it.isVisible = viewModel.shouldShowShareOption()
        true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Any result comes back through the action stream, for example StartFileSharing.
            item.itemId == R.id.action_share -> viewModel.shareFile(this)
        }
        // The super call still runs, so default handling applies to other items.
        return super.onOptionsItemSelected(item)
    }

    private fun startFileSharing(shareIntent: Intent) {
        trackFileSharing()
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_file_chooser_title)))
    }

    private fun startDownload() {
        trackDownload()
        // The dialog stays up until the next action dismisses it in actOn.
        progress = progress()
        toast(R.string.download_starts_soon)
    }

    // File classification values: 1 referral, 2 prescription, 512/16384 invoice, 1024 sick note, 32 doctor letter
    private fun trackFileShow(documentType: Int) {
        // For example, a first call with 16384 tracks "invoice_show" and any later call does
        // nothing. An unmapped value also sets the flag, so nothing is tracked afterwards either.
        if (!isFileShown) {
            isFileShown = true
            when (documentType) {
                1 -> track("referral_show")
                2 -> track("prescription_show")
                512, 16384 -> track("invoice_show")
                1024 -> track("sicknote_show")
                32 -> track("doctor_letter_show")
                else -> Unit
            }
        }
    }

    private fun trackDownload() {
        // Uses the same mapping as trackFileShow but has no one-shot guard, so each download is
        // tracked.
        when (viewModel.fileClassification) {
            1 -> track("referral_download")
            2 -> track("prescription_download")
            512, 16384 -> track("invoice_download")
            1024 -> track("sicknote_download")
            32 -> track("doctor_letter_download")
            else -> Unit
        }
    }

    private fun trackFileSharing() {
        // Each share is tracked with the same mapping.
        when (viewModel.fileClassification) {
            1 -> track("referral_shared")
            2 -> track("prescription_shared")
            512, 16384 -> track("invoice_shared")
            1024 -> track("sicknote_shared")
            32 -> track("doctor_letter_shared")
            else -> Unit
        }
    }

    private fun cleanupFiles() {
        // The results of delete are ignored, and a directory that is not empty is not removed.
        getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.listFiles()?.forEach { file -> file.delete() }
    }
}
