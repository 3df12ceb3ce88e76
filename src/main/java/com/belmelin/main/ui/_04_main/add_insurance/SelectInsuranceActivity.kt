/*
 * Lets the user pick an insurance provider, then scan its card, go on to a private or public entry
 * screen, or skip the step. The provider chosen in InsuranceSelectorActivity comes back through
 * insuranceSelectCallback into the view model. In onResume, its selectedInsuranceProvider stream
 * is combined with isVitalDataFetched to fill the field and switch the scan and continue controls.
 * Card scanning goes either to InsuranceCameraReadOutActivity or through a file chooser whose
 * images ML Kit's Latin text recognizer reads, front first and then back, with viewModel.stage
 * recording which side is expected. Permission flags are refreshed on every resume and checked
 * before either read-out starts, and request codes 1001 and 1003 tie the chooser dialog, the
 * permission request and its result together.
 */
package com.belmelin.main.ui._04_main.add_insurance

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.ActivitySelectInsuranceBinding
import com.belmelin.main.shared.InsuranceCardScanningPhase
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.data._99_others_and_helpers.responses.InsuranceCardData
import com.belmelin.main.shared.extensions.helper.GettingFilePath
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.longToast
import com.belmelin.main.shared.extensions.openApplicationSettings
import com.belmelin.main.shared.extensions.permissionCheck
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.extensions.blankSubscription
import com.belmelin.main.shared.extensions.getFromIOThread
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.extensions.getFileChooserIntent
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.ui._98_settings.SupportActivity
import com.belmelin.main.viewModels.AddInsuranceViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.io.IOException
import kotlin.LazyThreadSafetyMode.NONE

@AndroidEntryPoint
class SelectInsuranceActivity : Hilt_SelectInsuranceActivity("SelectInsurance") {

    /**
     * Inflated on first access, from setContentView in onCreate. NONE drops lazy's locking, so
     * this relies on every access coming from the main thread, as all shown uses do.
     */
    private val binding: ActivitySelectInsuranceBinding by lazy(NONE) {
        ActivitySelectInsuranceBinding.inflate(layoutInflater)
    }
    internal val viewModel: AddInsuranceViewModel by viewModels()
    /**
     * Cached results of the permission checks: recomputed in onResume, updated in
     * onRequestPermissionsResult, and read by requestPermissionAndAct and startFileReadOut to
     * decide between starting a read-out and asking for the permission.
     */
    private var photoPermissionsAllowed: Boolean = false
    private var filePermissionsAllowed: Boolean = false

    /**
     * Kept as a list for permissionCheck and turned into a typed array for
     * ActivityCompat.requestPermissions.
     */
    private val photoPermission: ArrayList<String> = arrayListOf(
        Manifest.permission.CAMERA
    )

    private val filePermission: ArrayList<String> = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Receives the provider chosen in InsuranceSelectorActivity; any result other than RESULT_OK
     * leaves the current selection untouched.
     */
    private val insuranceSelectCallback = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {

            // -1 covers both a missing result intent and a missing extra, so either case skips the
            // selection below.
            val insuranceId = result.data?.getIntExtra("selectedInsuranceKey", -1) ?: -1

            if (insuranceId != -1) {
                // The view model call's subscription is kept in subscriptions alongside the others
                // this activity creates.
                subscriptions.add(
                    viewModel.selectInsurance(insuranceId).blankSubscription(
                        this,
                    )
                )
            }
        }
    }

    /**
     * Handles an image picked for card scanning: its text lines go to the view model for the side
     * named by viewModel.stage. A front that is accepted leads straight into picking the back, and
     * an accepted back leads on to membership selection.
     */
    private val fileChooserCallback = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {

            // An IOException from reading the picked URI gets the same error dialog as a failed or
            // rejected recognition.
            try {

                val inputImage = InputImage.fromFilePath(this, result.data?.data!!)
                val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                recognizer.process(inputImage).addOnSuccessListener { text ->

                    val scannedData = text.textBlocks.flatMap { it.lines }.map { it.text }

                    if (viewModel.stage == InsuranceCardScanningPhase.Front) {
                        // The store call returns whether the lines were accepted; only then is the
                        // image path copied and the flow moved on.
                        if (viewModel.storeCardFrontData(scannedData)) {
                            viewModel.insuranceCardData.frontCardImagePath =
                                GettingFilePath.getFileCopyPath(this, result.data?.data)
                            // Stage is switched to Back before startFileReadOut, so the tip toast
                            // and the next picked image both belong to the back side.
                            viewModel.stage = InsuranceCardScanningPhase.Back
                            startFileReadOut()
                        } else {
                            showScanningErrorDialog()
                        }
                    } else {
                        if (viewModel.storeCardBackData(scannedData)) {
                            viewModel.insuranceCardData.backCardImagePath =
                                GettingFilePath.getFileCopyPath(this, result.data?.data)
                            proceedToMembershipSelection()
                        } else {
                            showScanningErrorDialog()
                        }
                    }

                }.addOnFailureListener {
                    showScanningErrorDialog()
                }.addOnCompleteListener {
                    // The complete listener runs after success or failure, so the recognizer is
                    // closed in both cases.
                    recognizer.close()
                }

            } catch (exception: IOException) {
                showScanningErrorDialog()
            }
        }

    }

    // Request code 1001 starts the camera read-out, any other code the file read-out.
    private fun requestPermissionAndAct(actionToPerform: Int) {
        // The chooser dialog passes 1001 for the camera and 1003 for files; any code other than
        // 1001 takes the file branch.
        if (actionToPerform == 1001) {
            if (photoPermissionsAllowed) {
                startCameraReadOut()
            } else {
                ActivityCompat.requestPermissions(this, photoPermission.toTypedArray(), actionToPerform)
            }
        } else if (filePermissionsAllowed) {
            startFileReadOut()
        } else {
            ActivityCompat.requestPermissions(this, filePermission.toTypedArray(), actionToPerform)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Held busy for UI tests until the combined stream in onResume reports vital data as
        // fetched and decrements it.
        EspressoIdlingResource.increment()

        setContentView(binding.root)

        // Defaults to the logged-in user's id; a different id passed in switches the header texts
        // to their sub-account versions below.
        val mUserId =
            intent.getIntExtra("mUserId", sharedPreferencesService.userId())

        title = getString(
            when (intent.getBooleanExtra("isSubAccountCreation", false)) {
                true -> R.string.new_sub_account
                false -> R.string.add_insurance_navigation_title
            }
        )

        if (sharedPreferencesService.userId() != mUserId) {
            binding.header.text = getString(R.string.add_insurance_sub_account_title)
            binding.headerTextView.text = getString(R.string.add_insurance_sub_account_text)
        }

        // userId and healthId are set before initInsuranceSelector is called.
        viewModel.userId = mUserId
        viewModel.healthId = intent.getIntExtra("healthIdKey", sharedPreferencesService.userHealthId())
        viewModel.initInsuranceSelector()

        enableBack()

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        // Opens the provider selector; its answer arrives in insuranceSelectCallback.
        binding.insuranceEditText.field.setOnClickListener {

            val intent = Intent(this, InsuranceSelectorActivity::class.java)
            insuranceSelectCallback.launch(intent)
        }

        // The continue button is only made visible for private providers in onResume, and it does
        // nothing while no provider is selected.
        binding.continueNoScanAvailable.setOnClickListener {

            viewModel.selectedInsuranceProvider.value?.let { provider ->

                track("insurance_name_indicated")

                val intent = Intent(this, AddPrivateInsuranceActivity::class.java)
                val id = viewModel.selectedInsuranceProvider.value?.id

                // The key is only sent when the provider differs from initialInsurance's, so
                // keeping the initial provider passes no selectedInsuranceKey.
                if (id != viewModel.initialInsurance?.insurance) {
                    intent.putExtra("selectedInsuranceKey", id)
                }

                intent.putExtra("insuranceRequireNumber", provider.requiresInsurantNumber)
                intent.putExtra("startedFromMainScreen", this.intent.getBooleanExtra("startedFromMainScreen", true))
                intent.putExtra("isSubAccountCreation", this.intent.getBooleanExtra("isSubAccountCreation", false))
                intent.putExtra("mUserId", mUserId)
                intent.putExtra("isValidatedInsurance", id != null && id == 162)
                startActivity(intent)
            }
        }

        // Card scanning is offered only from API 28 upward; below that the scan button stays
        // hidden.
        showIf(arrayOf(binding.scanCard), show = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)

        // Without a selected provider the tap does nothing; otherwise the user picks camera or
        // files.
        binding.scanCard.setOnClickListener {
            viewModel.selectedInsuranceProvider.value?.let {
                fileOrCameraUploadAction()
            }
        }

        // Sends the same extras as the continue button, but to AddPublicInsuranceActivity.
        binding.manualEntry.setOnClickListener {

            viewModel.selectedInsuranceProvider.value?.let { provider ->

                track("insurance_manual_selected")

                val intent = Intent(this, AddPublicInsuranceActivity::class.java)
                val id = viewModel.selectedInsuranceProvider.value?.id

                if (id != viewModel.initialInsurance?.insurance) {
                    intent.putExtra("selectedInsuranceKey", id)
                }

                intent.putExtra("insuranceRequireNumber", provider.requiresInsurantNumber)
                intent.putExtra("startedFromMainScreen", this.intent.getBooleanExtra("startedFromMainScreen", true))
                intent.putExtra("isSubAccountCreation", this.intent.getBooleanExtra("isSubAccountCreation", false))
                intent.putExtra("mUserId", mUserId)
                intent.putExtra("isValidatedInsurance", id != null && id == 162)
                startActivity(intent)
            }
        }

        // With a stored initial membership, that membership is removed on the IO thread before
        // leaving; without one the screen is left at once.
        binding.skip.setOnClickListener {

            viewModel.initialInsurance?.id?.let {

                subscriptions.add(

                    (
                        viewModel.removeInsuranceMembership(it)
                    ).getFromIOThread().subscribe(
                        {
                            // A 405 response asks the user first: OK still skips, and the other
                            // button opens SupportActivity. Every other response code skips
                            // directly.
                            when (it.code()) {
                                405 -> {
                                    showSimpleDialog(
                                        R.string.add_insurance_error_medical_case_attached_title,
                                        R.string.add_insurance_error_medical_case_attached_text,
                                        R.string.ok,
                                        {
                                            skipInsuranceInput()
                                        },
                                        R.string.contact_support_2,
                                        dismissAction = {
                                            start(SupportActivity::class.java)
                                        }
                                    )
                                }

                                else -> skipInsuranceInput()
                            }
                        },
                        {
                            // On a failed request the screen stays open, so the user can try
                            // again.
                            toast(getString(R.string.something_wrong))
                            logThrowable(it)
                        }
                    )
                )

            } ?: skipInsuranceInput()
        }
    }

    /**
     * Both skip paths end here: tracked, then the activity closes without a result being set.
     */
    private fun skipInsuranceInput() {
        trackMixpanel("selfpayer_on_insurance_clicked")
        finish()
    }

    override fun onResume() {

        // Rechecked on every resume, so changes the user made in system settings while away are
        // picked up before a read-out is tried.
        photoPermissionsAllowed = permissionCheck(photoPermission)

        // From API 33 on, the file read-out is treated as allowed without checking
        // READ_EXTERNAL_STORAGE.
        filePermissionsAllowed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) true else permissionCheck(filePermission)

        super.onResume()

        subscriptions.add(
            viewModel.fetchActiveInsurancePartnerships().blankSubscription(subscriptionSource = this)
        )

        // combineLatest emits only once both streams have a value, then on each new value from
        // either, pairing it with the other's latest. E.g. provider A then vital data true gives
        // (A, true), and a later provider B gives (B, true).
        val observable = Observable.combineLatest(

            viewModel.selectedInsuranceProvider,
            viewModel.isVitalDataFetched,

            BiFunction<InsuranceProvider, Boolean, Pair<InsuranceProvider, Boolean>>
            { t1, t2 ->
                return@BiFunction t1 to t2
            }
        )

        subscriptions.add(
            observable.prepare().subscribe(
                {
                    // Every emission carrying true decrements the idling resource.
                    if(it.second) {
                        EspressoIdlingResource.decrement()
                    }

                    // The provider id is copied into the card data that manual input and
                    // membership selection read later.
                    viewModel.insuranceCardData.insuranceId = it.first.id
                    binding.insuranceEditText.text = it.first.name ?: ""

                    // Visibility only changes once the name is non-blank and vital data is
                    // fetched; before that the controls keep their layout state.
                    if((it.first.name?: "").isNotBlank() && it.second) {
                        // Private providers hide the card-scan group and show the continue button;
                        // public providers get the reverse.
                        if(it.first.isPrivate) hide(binding.insuranceWithCardScan) else binding.insuranceWithCardScan.show()
                        if(it.first.isPrivate) binding.continueNoScanAvailable.show() else hide(binding.continueNoScanAvailable)
                    }
                },
                {
                    logThrowable(it)
                }
            )
        )
    }

    /**
     * Item 1 (files) maps to request code 1003, and any other item, i.e. item 0 (camera), maps to
     * 1001.
     */
    private fun fileOrCameraUploadAction() {

        track("documents_in_case_uploaded")

        val options = arrayOf(getString(R.string.camera), getString(R.string.files))

        AlertDialog.Builder(this).also {

            it.setTitle(getString(R.string.add_document))

            it.setItems(options) { _, which ->
                when (which) {
                    1 -> {
                        requestPermissionAndAct(1003)
                    }
                    else -> {
                        requestPermissionAndAct(1001)
                    }
                }
            }

            it.setNegativeButton(R.string.cancel, null)

        }.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty permissions array means the request was interrupted, so nothing is decided
        // here.
        if(permissions.isEmpty()) {
            return
        }

        // Only the codes sent by requestPermissionAndAct are handled; other codes fall through
        // with no action.
        when (requestCode) {

            1001, 1003 -> {

                // Any single denial counts as a refusal of the whole request.
                if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || requestCode == 1001) {

                        // If the system would still show a rationale, the user can be asked again,
                        // so OK repeats the request. Otherwise the request can no longer be shown,
                        // and the user is sent to the app settings instead.
                        if (permissions.any {

                                ActivityCompat.shouldShowRequestPermissionRationale(this, it)
                            }
                        ) {

                            showSimpleDialog(
                                bodyTextRes = R.string.file_file_permission,
                                mainActionTitle = R.string.ok,
                                mainAction = { requestPermissionAndAct(requestCode) },
                                dismissTitle = R.string.cancel
                            )
                        } else {

                            logMessage(
                                "Refused to grant permission: " + permissions.joinToString() + "."
                            )

                            showSimpleDialog(
                                bodyTextRes = R.string.file_file_permission,
                                mainActionTitle = R.string.settings,
                                mainAction = { openApplicationSettings() },
                                dismissTitle = R.string.cancel
                            )
                        }
                    } else {

                        // On API 33 and above a denied file request does not stop the flow and
                        // goes ahead as allowed.
                        when(requestCode) {

                            1001 -> startCameraReadOut()

                            else -> {
                                filePermissionsAllowed = true
                                startFileReadOut()
                            }

                        }
                    }
                } else {

                    // Before API 33 the file flag is read back from the system rather than
                    // assumed; the camera branch starts straight away.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

                        when(requestCode) {

                            1001 -> startCameraReadOut()

                            else -> {
                                filePermissionsAllowed = permissionCheck(filePermission)
                                startFileReadOut()
                            }

                        }

                    } else {

                        when(requestCode) {

                            1001 -> startCameraReadOut()

                            else -> {
                                filePermissionsAllowed = true
                                startFileReadOut()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a selected provider; the camera screen gets a fresh InsuranceCardData,
     * not the view model's.
     */
    private fun startCameraReadOut() {

        viewModel.selectedInsuranceProvider.value?.let { provider ->

            track("insurance_card_camera_readout")

            val intent = Intent(this, InsuranceCameraReadOutActivity::class.java)
            // -1 is passed on when the provider has no id.
            val id = viewModel.selectedInsuranceProvider.value?.id ?: -1

            intent.putExtra(
                "insuranceCardData",
                InsuranceCardData().also {
                    it.insuranceId = id
                    it.partner = viewModel.isPartnerInsurance(insuranceId = id)
                }
            )
            intent.putExtra("insuranceRequireNumber", provider.requiresInsurantNumber)
            intent.putExtra("startedFromMainScreen", this.intent.getBooleanExtra("startedFromMainScreen", true))
            intent.putExtra("isSubAccountCreation", this.intent.getBooleanExtra("isSubAccountCreation", false))
            intent.putExtra("mUserId", viewModel.userId)
            intent.putExtra("healthId", viewModel.healthId)
            intent.putExtra("isValidatedInsurance", id == 162)
            startActivity(intent)
        }
    }

    /**
     * Opens the chooser with a tip for the current side, or asks for the file permission instead
     * when it is not allowed.
     */
    internal fun startFileReadOut() {

        if (filePermissionsAllowed) {

            track("insurance_card_fileupload_readout")

            longToast(
                viewModel.stage.fileSelectionTipRes
            )

            val intent = getFileChooserIntent()
            fileChooserCallback.launch(intent)
        } else {
            ActivityCompat.requestPermissions(this, filePermission.toTypedArray(), 0)
        }
    }

    /**
     * Scan again reopens the chooser for the same stage, so a failed back image does not restart
     * from the front. Enter manually sets RESULT_CANCELED and opens the manual input screen.
     */
    internal fun showScanningErrorDialog() {

        showSimpleDialog(
            bodyTextRes = R.string.image_is_unreadable,
            mainActionTitle = R.string.scan_again,
            mainAction = {
                longToast(
                    viewModel.stage.fileSelectionTipRes
                )
                fileChooserCallback.launch(getFileChooserIntent())
            },
            dismissTitle = R.string.enter_manually,
            dismissAction = {
                setResult(Activity.RESULT_CANCELED)
                moveToManualInsuranceDataInput()
            }
        )
    }

    /**
     * Unlike the other launches, only the provider id from the card data is passed.
     */
    private fun moveToManualInsuranceDataInput() {

        val inputActivity =
            Intent(this, AddPublicInsuranceActivity::class.java)

        inputActivity.putExtra(
            "selectedInsuranceKey",
            viewModel.insuranceCardData.insuranceId
        )

        startActivity(inputActivity)
    }

    /**
     * also works on the view model's own insuranceCardData, so the partner flag is set on that
     * object before it is passed with both image paths and scanned data.
     */
    internal fun proceedToMembershipSelection() {

        val intent = Intent(this, InsurantStatusCameraReadOutActivity::class.java)
        intent.putExtra("mUserId", viewModel.userId)
        intent.putExtra("healthId", viewModel.healthId)
        intent.putExtra("insuranceLogo", viewModel.selectedInsuranceProvider.value?.logo)
        intent.putExtra(
            "insuranceCardData",
            viewModel.insuranceCardData.also {
                it.partner = viewModel.isPartnerInsurance(insuranceId = it.insuranceId)
            }
        )
        intent.putExtra("startedFromMainScreen", this.intent.getBooleanExtra("startedFromMainScreen", true))
        startActivity(intent)
    }
}
