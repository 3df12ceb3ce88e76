/*
 * Shows the documents attached to one treatment passed in the launch intent, lets the user filter
 * them by search text, and uploads a new camera photo or picked file. onCreate gives the
 * treatment, account and health id to UploadedFilesViewModel and observes its action and
 * view-state streams. actOn and updateUi then push the filtered list into the adapter and switch
 * between the list and the empty view. An upload sets upload and classification, checks or
 * requests the permission, and launches a result contract; processUploadPath then sends the stored
 * uploadFilePath to the view model.
 */
package com.belmelin.main.ui._06_file_wallet.documents

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.ActivityFileWalletBinding
import com.belmelin.main.shared.isFileTypeSupported
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.extensions.createImageFile
import com.belmelin.main.shared.extensions.getFileChooserIntent
import com.belmelin.main.shared.extensions.getTempFileCopyPath
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.openApplicationSettings
import com.belmelin.main.shared.extensions.permissionCheck
import com.belmelin.main.shared.extensions.removeTempFiles
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.viewModels.UploadedFilesViewModel
import com.belmelin.main.viewModels.viewState.FilesViewAction
import com.belmelin.main.viewModels.viewState.FilesViewState
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.ref.WeakReference

/**
 * Registers itself as the SearchView listener in onCreateOptionsMenu, so typed text reaches the
 * view model's filter.
 */
@AndroidEntryPoint
class PatientUploadedFilesActivity : Hilt_PatientUploadedFilesActivity(null),
    SearchView.OnQueryTextListener {

    /**
     * NONE skips locking; the binding is first read by setContentView in onCreate on the main
     * thread.
     */
    private val binding: ActivityFileWalletBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFileWalletBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer, before the activity starts. On OK, getTakePictureIntent
     * has already stored the photo path, so processUploadPath can upload it. On cancel, upload
     * stays true until the next processUploadPath call.
     */
    private val takePictureCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            processUploadPath()
        }
    }

    /**
     * A chooser closed without data skips everything. Otherwise the picked content URI is copied
     * to a temp file, and a null copy path becomes "", which processUploadPath refuses to upload.
     */
    private val selectFileCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result ->
        result.data?.let {
            if (result.resultCode == RESULT_OK) {
                val copyFileName = getTempFileCopyPath(result.data?.data)
                uploadFilePath = copyFileName.orEmpty()
                processUploadPath()
            }
        }
    }

    /**
     * Path of the next file to upload. It is set by getTakePictureIntent before the camera opens
     * or by the chooser result, and read when the result returns.
     */
    private var uploadFilePath: String? = ""

    /**
     * Set to true only by the two upload actions and cleared by every processUploadPath call, so a
     * result arriving without a fresh request uploads nothing.
     */
    private var upload = false
    /**
     * Sent with each upload: 256 for camera photos, 0 for chosen files.
     */
    private var classification = 0

    /**
     * Refreshed on every onResume; when false, the matching action requests the permission instead
     * of launching.
     */
    private var photoPermissionsAllowed = false
    private var filePermissionsAllowed = false

    private val photoPermission = arrayListOf(Manifest.permission.CAMERA)
    private val filePermission = arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    private val uploadedFilesViewModel by viewModels<UploadedFilesViewModel>()

    lateinit var adapter: PatientUploadedFilesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        EspressoIdlingResource.increment()

        title = getString(R.string.documents)

        uploadedFilesViewModel.accountId = selectedAccount
        uploadedFilesViewModel.healthId = intent.getIntExtra("healthIdKey", sharedPreferencesService.userHealthId())
        // Without a treatment there is nothing to load, so the activity logs, shows a toast,
        // finishes and returns before observers and the adapter exist.
        uploadedFilesViewModel.treatment = intent.getParcelableExtra<NewTreatment>("treatment") ?: run {
            logMessage("Tried to open uploaded files for treatment without id")
            toast(R.string.something_wrong)
            finish()
            return
        }
        // action carries one-off events such as upload results and query changes; viewState
        // carries the loaded list or an error.
        uploadedFilesViewModel.action.observe(this, ::actOn)
        uploadedFilesViewModel.viewState.observe(this, ::updateUi)

        adapter = PatientUploadedFilesAdapter(WeakReference(this), authService, uploadedFilesViewModel.healthId)

        binding.noResultsLayout.noResultsExtraText.show()
        // The empty-state button lets the user choose between camera and files, while the two FABs
        // below start each path directly.
        binding.noResultsLayout.noResultsButton.setOnClickListener { fileOrCameraUploadAction() }
        binding.noResultsLayout.noResultsButton.tag = "AddFile"

        binding.filesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.filesRecyclerView.adapter = adapter

        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.setColorSchemeColors(getColor(R.color.sea1))
        binding.swipeRefreshLayout.setOnRefreshListener { refreshTreatmentDetails() }
        binding.cameraFab.setOnClickListener { cameraPhotoUploadAction() }
        binding.fileFab.setOnClickListener { fileUploadAction() }

        // Initial load; the spinner stays until updateUi or an UploadFailure clears it.
        refreshTreatmentDetails()

        enableBack()
    }

    /**
     * On success, temp copies are removed and the treatment is fetched again so the new file
     * appears; success leaves the spinner to be cleared by the next view state. On failure, the
     * spinner stops at once because no fetch follows.
     */
    private fun actOn(action: FilesViewAction) {
        when (action) {
            is FilesViewAction.FilterQueryUpdated -> updateList()
            is FilesViewAction.UploadSuccess -> {
                this.toast(getString(R.string.file_uploaded_success))
                removeTempFiles()
                refreshTreatmentDetails()
            }
            is FilesViewAction.UploadFailure -> {
                binding.swipeRefreshLayout.isRefreshing = false
                this.toast(getString(R.string.file_upload_failed))
                removeTempFiles()
                logThrowable(action.error, Log.ERROR)
            }
            else -> {
//                none necessary
            }
        }
    }

    /**
     * Any new state stops the spinner. An Error closes the screen, and a present file list is
     * rebuilt with the current filter.
     */
    private fun updateUi(viewState: FilesViewState) {
        binding.swipeRefreshLayout.isRefreshing = false

        when (viewState) {
            is FilesViewState.Error -> {
                toast(R.string.something_wrong)
                logThrowable(viewState.error, Log.ERROR)
                finish()
            }
            is FilesViewState.FilesPresent -> updateList()
        }
    }

    /**
     * The adapter always gets the filtered list. The empty check is what shows the no-results view
     * and hides the list and FAB.
     */
    private fun updateList() {
        adapter.setData(uploadedFilesViewModel.getFilteredTreatmentFiles())
        toggleFileListVisibility(uploadedFilesViewModel.isEmptyFilesList().not())
    }

    private fun fileOrCameraUploadAction() {
        track("documents_in_case_uploaded")
        val items = arrayOf<CharSequence>(getString(R.string.camera), getString(R.string.files))

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.add_document))
        // Indices follow the items array: 0 is camera, 1 is files.
        builder.setItems(items) { _, item ->

            when (item) {
                0 -> cameraPhotoUploadAction()
                1 -> fileUploadAction()
                else -> {
                }
            }
        }

        builder.setNegativeButton(R.string.cancel, null)

        builder.show()
    }

    private fun cameraPhotoUploadAction() {
        // The flag is set before the permission check because the launch may only happen later,
        // from onRequestPermissionsResult.
        upload = true
        classification = 256
        // 1001: camera request code
        requestPermissionAndAct(1001)
    }

    private fun fileUploadAction() {
        upload = true
        classification = 0
        // 1003: file chooser request code
        requestPermissionAndAct(1003)
    }

    /**
     * The request code is both the action choice and the permission request code, so
     * onRequestPermissionsResult can resume the same action. A null camera intent launches
     * nothing.
     */
    private fun requestPermissionAndAct(actionToPerform: Int) {
        if (actionToPerform == 1001) {
            if (photoPermissionsAllowed) getTakePictureIntent()?.let { takePictureCallback.launch(it) } else ActivityCompat.requestPermissions(this, photoPermission.toTypedArray(), actionToPerform)
        } else {
            if (filePermissionsAllowed) selectFileCallback.launch(getFileChooserIntent()) else ActivityCompat.requestPermissions(this, filePermission.toTypedArray(), actionToPerform)
        }
    }

    private fun toggleFileListVisibility(visible: Boolean) {
        // The no-results view is shown when the list is hidden and hidden when the list is shown.
        showIf(arrayOf(binding.noResultsLayout.root), show = visible.not())
        showIf(arrayOf(binding.filesRecyclerView), show = visible)
        showIf(arrayOf(binding.menuFab), show = visible)
    }

    override fun onResume() {
        binding.menuFab.collapse()
        // Re-checked on each resume, so a permission granted in Settings takes effect on return.
        updatePermissionsState()
        super.onResume()
    }

    private fun updatePermissionsState() {
        photoPermissionsAllowed = permissionCheck(photoPermission)
        // From API 33 (TIRAMISU) the file flag is forced true, so the chooser opens without asking
        // for READ_EXTERNAL_STORAGE.
        filePermissionsAllowed =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) true else permissionCheck(filePermission)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_only, menu)
        (menu.findItem(R.id.action_search).actionView as SearchView).apply {
            queryHint = getString(R.string.search)
            setOnQueryTextListener(this@PatientUploadedFilesActivity)
        }
        return true
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onQueryTextChange(query: String): Boolean {
        // Each keystroke updates the query; the view model answers with FilterQueryUpdated, which
        // runs updateList.
        uploadedFilesViewModel.updateQuery(query)
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    private fun processUploadPath() {
        // The local copy lets the null check smart-cast the mutable field.
        val uploadFilePath = this.uploadFilePath
        // All four conditions must hold. For example, a picked file whose type isn't supported
        // uploads nothing, shows no message, and still clears upload below.
        if (uploadFilePath != null && uploadFilePath.isNotEmpty() && upload && isFileTypeSupported(uploadFilePath)) {
            binding.swipeRefreshLayout.isRefreshing = true
            toast(getString(R.string.file_uploading))
            uploadedFilesViewModel.uploadFile(uploadFilePath, classification)
        }
        upload = false
        binding.menuFab.collapse()
    }

    private fun refreshTreatmentDetails() {
        binding.swipeRefreshLayout.isRefreshing = true
        uploadedFilesViewModel.fetchNewTreatment()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty permissions array means the request was interrupted, so nothing is shown or
        // launched.
        if (permissions.isEmpty())
            return

        if (requestCode == 1001 || requestCode == 1003) {
            if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                // Denial stops the flow for the camera on any API, and for files only below API
                // 33.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || requestCode == 1001) {
                    // If a rationale can be shown, OK asks again through requestPermissionAndAct.
                    // The flag is still false there, so a new request is made. Otherwise the user
                    // is sent to the app settings.
                    if (permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
                        showSimpleDialog(
                            bodyTextRes = R.string.file_file_permission,
                            mainActionTitle = R.string.ok,
                            mainAction = { requestPermissionAndAct(requestCode) },
                            dismissTitle = R.string.cancel,
                            isDismissible = false
                        )
                    } else {
                        logMessage("Refused to grant permission: ${permissions.joinToString()}.")
                        showSimpleDialog(
                            bodyTextRes = R.string.file_file_permission,
                            mainActionTitle = R.string.settings,
                            mainAction = { openApplicationSettings() },
                            dismissTitle = R.string.cancel,
                            isDismissible = false,
                        )
                    }
                    return
                }
            }
            // This is reached when every permission was granted, and also on Android 13 and above
            // when the file permission was denied. It is no longer used there, so the launch
            // still goes ahead.
            if (requestCode == 1001)
                getTakePictureIntent()?.let { takePictureCallback.launch(it) }
            else
                selectFileCallback.launch(getFileChooserIntent())
        }
    }

    /**
     * The image file is created first, and its FileProvider URI, with packageName as the
     * authority, goes out as EXTRA_OUTPUT so the camera writes there. The path is also stored for
     * takePictureCallback. Any exception logs, shows a toast and returns null, so nothing is
     * launched.
     */
    private fun getTakePictureIntent(): Intent? {
        return try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val imageFile: File = this.createImageFile()
            takePictureIntent.resolveActivity(packageManager)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, packageName, imageFile))
            uploadFilePath = imageFile.path
            takePictureIntent
        } catch (e: Exception) {
            logThrowable(e, Log.ERROR)
            toast(R.string.something_wrong)
            null
        }
    }

    companion object {
        /**
         * Uses the same "treatment" and "healthIdKey" extra keys that onCreate reads.
         */
        fun startActivity(context: Context, data: NewTreatment, healthId: Int?) {
            val intent = Intent(context, PatientUploadedFilesActivity::class.java)
            intent.putExtra("treatment", data)
            intent.putExtra("healthIdKey", healthId)
            context.startActivity(intent)
        }
    }

}
