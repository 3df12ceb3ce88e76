/*
 * Hosts the patient app's survey inside a WebView. onCreate builds the survey URL from intent
 * extras and stored campaign values, then loads it at once for signed-out users, or after the web
 * view model supplies an access token for signed-in users. While pages load, SurveyWebViewClient
 * injects a script that sets page globals and defines closeBrowser and interruptSurvey, which
 * steer the page to the submit and cancel routes. onPageFinished reacts to those routes by opening
 * the main screen, starting late registration or finishing, and the page also reports back through
 * the "Android" JavaScriptInterface and through console messages. File inputs go through
 * onShowFileChooser, a permission request when needed, a system chooser with an optional camera
 * entry, and filePickerCallback, which answers the pending web view callback and clears it.
 */
package com.belmelin.main.ui._12_webviews

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.SurveyWebviewBinding
import com.belmelin.main.shared.getDeviceIdFromOs
import com.belmelin.main.shared.getFileChooserActivities
import com.belmelin.main.shared.isConnected
import com.belmelin.main.shared.isContentFileTypeSupported
import com.belmelin.main.shared.patientAppUrl
import com.belmelin.main.shared.sendEmailTo
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.openApplicationSettings
import com.belmelin.main.shared.extensions.openLinkOutsideApp
import com.belmelin.main.shared.extensions.permissionCheck
import com.belmelin.main.shared.extensions.runOnUiThread
import com.belmelin.main.shared.extensions.showErrorAsToast
import com.belmelin.main.shared.extensions.startAndFinish
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.ui.BaseActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.viewModels.AuthWebViewModel
import com.belmelin.main.viewModels.viewState.LoginViewState
import com.belmelin.main.worker.UpdatePatientWorker
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Activity that shows a web view that loads the intake survey
 */
@AndroidEntryPoint
class SurveyWebViewActivity : Hilt_SurveyWebViewActivity(null) {

    /**
     * Read from the isLabTestKey extra; when true, a submit seen either as a console message or as
     * the submit route also records that a lab test was requested.
     */
    private var isLabTest: Boolean = false
    /**
     * From the isDraft extra; it selects the /draft/<slug> form of the URL in onCreate.
     */
    private var isDraft: Boolean = false
    /**
     * Callback of the file input request in progress; held from onShowFileChooser until a picked
     * result or a refusal answers it, then set back to null.
     */
    private var uploadFileCallback: ValueCallback<Array<Uri>>? = null
    private var surveySlug: String? = null
    /**
     * Stays -1 when the surveyTypeId extra is missing; it is sent as sl_id with the start tracking
     * event.
     */
    private var surveySlugId: Int = -1
    private val trackingParams = mutableMapOf<String, String>()

    /**
     * Set only on the signed-out path of onCreate; the submit handling checks userIsAuthenticated
     * again by itself.
     */
    private var isLateRegistration: Boolean = false
    /**
     * Internal so SurveyWebViewClient can show, hide and script the web view; the unsynchronized
     * lazy relies on being used from the main thread only.
     */
    internal val binding: SurveyWebviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        SurveyWebviewBinding.inflate(layoutInflater)
    }

    /**
     * Set once in onCreate; javascript() and javascriptX() embed it so the page can return to the
     * survey.
     */
    var url: String? = null
        private set

    internal val viewModel: AuthWebViewModel by viewModels()
    private val webViewViewModel: WebViewViewModel by viewModels()

    /**
     * Ties onRequestPermissionsResult to requestPermissions; results carrying any other code are
     * ignored there.
     */
    private val permissionRequestCode = 17
    /**
     * From Android 13 the media read permissions replace READ_EXTERNAL_STORAGE. Both lists include
     * CAMERA, which openFileChooserActivity checks before it adds a camera entry.
     */
    private val permissions =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                listOf(
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.CAMERA,
                )
            }

            else -> {
                listOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }
        }

    /**
     * The web view has no built-in file chooser, so it is implemented here. The web view always gets an answer back,
     * null when nothing usable was picked.
     */
    private val filePickerCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A result that arrives with no request pending has nothing to answer, so it is dropped.
        if (uploadFileCallback == null) return@registerForActivityResult
        if (it.resultCode == Activity.RESULT_OK) {
            val intent = it.data
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                val intentData = intent.data
                when {
                    // A single picked item comes back as the intent's data. Its content type is
                    // checked again with isContentFileTypeSupported, and a rejected file answers
                    // null rather than an empty array.
                    dataString != null -> {
                        if (intentData != null) {
                            if (isContentFileTypeSupported(contentResolver, intentData)) {
                                uploadFileCallback?.onReceiveValue(arrayOf(Uri.parse(dataString)))
                            } else {
                                uploadFileCallback?.onReceiveValue(null)
                            }
                        } else {
                            // Without a data Uri there is nothing to check, so the string is
                            // passed on as it is.
                            uploadFileCallback?.onReceiveValue(arrayOf(Uri.parse(dataString)))
                        }
                    }
                    // Several items, allowed by EXTRA_ALLOW_MULTIPLE, arrive as clip data and are
                    // passed on unchecked, in clip order.
                    clipData != null -> {
                        val uris = mutableListOf<Uri>()
                        for (index in 0 until clipData.itemCount) {
                            val uri = clipData.getItemAt(index).uri
                            uris.add(uri)
                        }
                        uploadFileCallback?.onReceiveValue(uris.toTypedArray())
                    }
                    // With neither form of data present, the camera file prepared by
                    // openFileChooserActivity is offered. mCapturedImageURI is set on every
                    // chooser opened with camera permission, not only when the camera was actually
                    // used.
                    mCapturedImageURI != null -> {
                        uploadFileCallback?.onReceiveValue(arrayOf(mCapturedImageURI!!))
                    }
                }
            } else {
                // An OK result with no intent at all is taken as a camera capture written to
                // mCapturedImageURI.
                if (mCapturedImageURI != null) {
                    uploadFileCallback?.onReceiveValue(arrayOf(mCapturedImageURI!!))
                    uploadFileCallback = null
                } else {
                    uploadFileCallback?.onReceiveValue(null)
                }
            }
        } else {
            // A cancel or any other result code answers the page with null.
            uploadFileCallback?.onReceiveValue(null)
        }
        // Cleared in every case, so a later onShowFileChooser does not answer a finished request a
        // second time.
        uploadFileCallback = null
    }

    /**
     * content Uri of the file the camera is asked to fill; written by openFileChooserActivity and
     * read when the result comes back.
     */
    private var mCapturedImageURI: Uri? = null

    /**
     * Builds a system chooser from getFileChooserActivities plus, when the camera permission is
     * held, a capture intent aimed at a new file under the app's Pictures/temp folder, and
     * launches it through filePickerCallback.
     */
    private fun openFileChooserActivity() {
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = "*/*"
        /**
         * Note: The file type is checked again when the result comes back.
         */
        contentSelectionIntent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                "image/*",
                "application/pdf"
            )
        )

        // Mutable list: its first entry becomes the chooser's main intent, and the rest, along
        // with the camera intent, become its initial intents.
        val intentArray = getFileChooserActivities(this)

        // From Camera
        if (permissionCheck(listOf(android.Manifest.permission.CAMERA))) {
            // App-specific external storage, so writing the photo needs no storage permission.
            val tmp = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp")
            if (!tmp.exists()) {
                tmp.mkdirs()
            }
            // A new name for each opening, IMG_<current millis>.jpg, so earlier captures are not
            // overwritten.
            val filePath = File(tmp.absolutePath + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg")
            // The authority passed is the package name, so this call succeeds only if a
            // FileProvider is declared with exactly that authority.
            mCapturedImageURI = FileProvider.getUriForFile(
                this,
                packageName,
                filePath
            )
            val takePictureIntent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI)
            intentArray.add(takePictureIntent)
        }

        // removeAt(0) takes the first activity intent out of the list before the camera intent is
        // sorted among the rest.
        val chooserIntent = Intent.createChooser(
            intentArray.removeAt(0),
            this.getString(R.string.select_file)
        )
        // sortByDescending on a Boolean puts true first, so the intent carrying EXTRA_OUTPUT
        // leads; for example [gallery, camera] becomes [camera, gallery].
        if (intentArray.size > 1) {
            intentArray.sortByDescending {
                it.hasExtra(MediaStore.EXTRA_OUTPUT)
            }
        }
        // The camera intent is shown first
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            intentArray.toTypedArray()
        )
        // Lets the picking app return several items, which then come back as clip data.
        chooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        filePickerCallback.launch(chooserIntent)
    }

    /**
     * Asks for the whole list at once; the answer arrives in onRequestPermissionsResult under
     * permissionRequestCode.
     */
    private fun requestPermissions() {
        ActivityCompat.requestPermissions(this, permissions.toTypedArray(), permissionRequestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        enableBack()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear)

        webViewViewModel.initialize()

        title = getString(R.string.survey_title)
        // Missing extras fall back to an empty slug and -1, so a draft with no name loads <patient
        // app>/draft/?metomic=false.
        surveySlug = intent.getStringExtra("surveyName") ?: ""
        surveySlugId = intent.getIntExtra("surveyTypeId", -1)
        isLabTest = intent.getBooleanExtra("isLabTestKey", false)
        isDraft = intent.getBooleanExtra("isDraft", false)

        // sl_id and source travel with the start event; source is empty when surveyOpenedFrom is
        // not passed.
        trackingParams["sl_id"] = surveySlugId.toString()
        trackingParams["source"] = intent.getStringExtra("surveyOpenedFrom") ?: ""
        trackMixpanelWithParams("patient_intake_start", trackingParams)

        // Drafts ignore both the campaign data and the link part; for example the slug intake
        // gives <patient app>/draft/intake?metomic=false.
        url = if (isDraft) {
            patientAppUrl(this) + "/draft/" + surveySlug + "?metomic=false"
        } else {
            val surveyLinkPart = intent.getStringExtra("surveyLinkPart")
            // The campaign part starts with "&", so it must follow the metomic=false query,
            // e.g. "...?metomic=false&utm_source=news". A link part with its own query gets "&".
            val separator = if (surveyLinkPart?.contains("?") == true) "&" else "?"
            // For example, the link part /survey/intake with only utm_source stored as news gives
            // <patient app>/survey/intake?metomic=false&utm_source=news.
            patientAppUrl(this) + surveyLinkPart + separator + "metomic=false" + getMarketingCampaignData()
        }

        // The infix and binds tighter than !=, so this tests the debuggable bit of the app's
        // flags; only debuggable builds allow remote debugging of the web content.
        if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // Settings and the chrome client are set before any loadUrl below, so the first page
        // already runs with JavaScript and has console and file chooser handling.
        setupWebViewSettingsFlags()

        // Clear cache
        binding.surveyWebView.clearCache(true)

        // Signed-in users wait for the web view model's token, while signed-out users load at once
        // with a client that holds no token.
        if (sharedPreferencesService.userIsAuthenticated()) {
            lifecycleScope.launch {
                // CREATED keeps collecting while the activity is stopped, so a token that arrives
                // in the background still sets up and loads the page.
                webViewViewModel.uiState
                    .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                    .collectLatest { uiState: WebViewViewModel.UiState ->
                        when (uiState) {
                            is WebViewViewModel.UiState.Content -> {
                                binding.surveyWebView.visibility = View.VISIBLE
                                binding.progressBar.visibility = View.GONE
                                // Each Content state installs a new client, whose notEvaluated
                                // flag starts over, and reloads url; a null token becomes an empty
                                // string.
                                binding.surveyWebView.webViewClient = SurveyWebViewClient(
                                    this@SurveyWebViewActivity,
                                    sharedPreferencesService,
                                    viewModel,
                                    uiState.token?.accessToken ?: ""
                                )
                                if (url != null) {
                                    binding.surveyWebView.loadUrl(url!!)
                                }
                            }
                            is WebViewViewModel.UiState.Error -> {
                                // Errors are only logged; the views keep whatever visibility the
                                // previous state gave them.
                                logThrowable(uiState.error)
                            }
                            else -> {
                                // Any other state hides the page behind the progress bar.
                                binding.surveyWebView.visibility = View.GONE
                                binding.progressBar.visibility = View.VISIBLE
                            }
                        }
                    }
            }
        } else {
            binding.surveyWebView.webViewClient = SurveyWebViewClient(
                this,
                sharedPreferencesService,
                viewModel
            )
            isLateRegistration = true
            if (url != null) {
                binding.surveyWebView.loadUrl(url!!)
            }
        }

        // Exposed to page script as window.Android, so the page reaches
        // JavaScriptInterface.message by calling Android.message(...).
        binding.surveyWebView.addJavascriptInterface(
            JavaScriptInterface(
                binding.surveyWebView,
                this,
                sharedPreferencesService,
                viewModel,
            ),
            "Android"
        )

        // Errors from the auth view model become toasts; collection pauses whenever the activity
        // drops below STARTED.
        lifecycleScope.launch {
            viewModel.singleEventFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { singleEvent: AuthWebViewModel.SingleEvent ->
                    when (singleEvent) {
                        is AuthWebViewModel.SingleEvent.Error -> {
                            showErrorAsToast(singleEvent.error)
                        }
                    }
                }
        }

        // Opens the main screen once the login succeeds
        viewModel.loginState.observe(this) { updateState(it) }
    }

    /**
     * Builds the campaign suffix placed after metomic=false: one &key=value for each non-blank
     * stored value, in the order medium, campaign, source, content, term. For example, campaign
     * spring and source news give &utm_campaign=spring&utm_source=news, and with nothing stored
     * the result is an empty string. Values are appended as stored.
     */
    private fun getMarketingCampaignData(): String {
        val marketingCampaignData = mapOf(
            "utm_medium" to sharedPreferencesService.getString("utm_medium"),
            "utm_campaign" to sharedPreferencesService.getString("utm_campaign"),
            "utm_source" to sharedPreferencesService.getString("utm_source"),
            "utm_content" to sharedPreferencesService.getString("utm_content"),
            "utm_term" to sharedPreferencesService.getString("utm_term")
        )
        val utmData = StringBuilder()
        marketingCampaignData.forEach {
            if (it.value.isNotBlank()) {
                utmData.append("&${it.key}=${it.value}")
            }
        }
        return utmData.toString()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the web view's own pause state in step with the activity.
        binding.surveyWebView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.surveyWebView.onPause()
    }

    override fun onBackPressed() {
        // Back never steps through the web view's history and never leaves at once; it always asks
        // first.
        showConfirmationDialog()
    }

    /**
     * Continue only closes the dialog. Leave tracks surv_ex, schedules UpdatePatientWorker for
     * signed-in users and finishes the activity.
     */
    private fun showConfirmationDialog() {
        showSimpleDialog(
            titleRes = R.string.survey_exit_confirmation_dialog_title,
            bodyTextRes = R.string.survey_exit_confirmation_dialog_text,
            mainActionTitle = R.string.survey_exit_confirmation_dialog_continue,
            dismissTitle = R.string.survey_exit_confirmation_dialog_leave,
            dismissAction = {
                trackBraze("surv_ex")
                if (sharedPreferencesService.userIsAuthenticated()) {
                    UpdatePatientWorker.attach(this)
                }
                finish()
            },
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebViewSettingsFlags() {
        // JavaScript must be on for evaluateJavascript injection and for the Android interface;
        // script may also open windows without a user gesture, and DOM storage is available to the
        // page.
        binding.surveyWebView.settings.javaScriptEnabled = true
        binding.surveyWebView.settings.loadWithOverviewMode = true
        binding.surveyWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.surveyWebView.settings.domStorageEnabled = true
        binding.surveyWebView.webChromeClient = object : WebChromeClient() {

            // Every console line is logged with the current page URL, and error-level lines also
            // go to logMessage.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.d(
                    "SurveyWebViewChomeC",
                    "${consoleMessage.message()} url ${binding.surveyWebView.url}"
                )
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    logMessage("Error while filling survey. Message: ${consoleMessage.message()}")
                }

                // A console line containing request_sent from a signed-out user marks the survey
                // as sent: it is tracked, the lab test flag is set when needed, and late
                // registration starts. Signed-in users are handled through the submit route in
                // onPageFinished.
                if (consoleMessage.message().contains("request_sent") && !sharedPreferencesService.userIsAuthenticated()) {
                    trackMixpanel("survey_sent")
                    if (isLabTest) {
                        sharedPreferencesService.setLabTestRequested(true)
                    }
                    viewModel.processJSResponseLateMessage()
                }

                return super.onConsoleMessage(consoleMessage)
            }

            // Returning true tells the web view that the app will answer filePathCallback itself.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // A request still open from before is answered with null first, so only one
                // callback is held at a time.
                uploadFileCallback?.onReceiveValue(null)
                uploadFileCallback = filePathCallback

                // If any permission in the list is missing, a request is made, and the chooser
                // then opens from onRequestPermissionsResult.
                if (!this@SurveyWebViewActivity.permissionCheck(permissions)) {
                    requestPermissions()
                } else {
                    openFileChooserActivity()
                }
                return true
            }
        }
    }

    /**
     * Only Success acts: it schedules UpdatePatientWorker and opens the main screen with the same
     * two flags as a signed-in submit, finishing this screen. Every other state is ignored.
     */
    internal fun updateState(authWebState: LoginViewState) {
        when (authWebState) {
            is LoginViewState.Success -> {
                UpdatePatientWorker.attach(applicationContext)
                startAndFinish(MainActivity::class.java) {
                    putBoolean("forceUpdateTreatments", true)
                    putBoolean("redirectionAfterSubmit", true)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Javascript to evaluate in the survey page
     */
    private fun javascript(accessToken: String?): String {
        // For a user who is not anonymous, the token is written as window.ACCESS_TOKEN, with null
        // becoming an empty string. An anonymous user gets no assignment, so getAccessToken
        // returns whatever ACCESS_TOKEN already holds. A null device id becomes an empty
        // DEVICE_ID.
        val deviceId = getDeviceIdFromOs(this)
        val token: String? = if (sharedPreferencesService.userIsAnonymous()) {
            null
        } else {
            "window.ACCESS_TOKEN = \"${accessToken ?: ""}\";"
        }
        // Under evaluateJavascript the leading "javascript:" parses as a statement label, so the
        // rest runs as plain script. The target is the patient app's patient-mobile-submit-form
        // route, which onPageFinished matches with contains. url sits in single quotes and must
        // not contain one.
        return "javascript:window.IS_EMBEDDED_IN_NATIVE_APP=true;" +
            "${token ?: ""}" +
            "getAccessToken = function() { return window.ACCESS_TOKEN };" +
            "window.DEVICE_ID = \"${deviceId ?: ""}\";" +
            "window.PLATFORM = \"android\";" +
            "function closeBrowser(){window.location = \"${patientAppUrl(this)}/patient-mobile-submit-form\"" +
            ";window.location.replace('$url')" +
            "};function interruptSurvey(){window.location = \"${patientAppUrl(this)}/patient-mobile-cancel-form\"" +
            ";window.location.replace('$url')}"
    }

    /**
     * Javascript to evaluate in the survey page, without the access token
     */
    private fun javascriptX(): String {
        // Sets the same globals and functions as javascript(), minus ACCESS_TOKEN and
        // getAccessToken. The Kotlin \\ puts a backslash before patient-mobile-, which JavaScript
        // drops as a needless escape, so both routes match those in javascript().
        val deviceId = getDeviceIdFromOs(this)
        return "javascript:window.IS_EMBEDDED_IN_NATIVE_APP=true;" +
            "window.DEVICE_ID = \"${deviceId ?: ""}\";" +
            "window.PLATFORM = \"android\";" +
            "function closeBrowser(){window.location = \"${patientAppUrl(this)}" +
            "/\\patient-mobile-submit-form\";window.location.replace('$url')" +
            "};function interruptSurvey(){window.location = \"${patientAppUrl(this)}" +
            "/\\patient-mobile-cancel-form\";window.location.replace('$url')}"
    }

    /**
     * Javascript interface
     */
    class JavaScriptInterface(
        internal val surveyWebView: WebView,
        private val activity: BaseActivity,
        val sharedPreferencesService: ISharedPreferencesService,
        val viewModel: AuthWebViewModel,
    ) {
        private var previousMessage = ""

        /**
         * Exact text the page sends to report that a sub-account was created during the survey.
         */
        internal val shouldReloadSubAccounts = "CREATED_SUBACCOUNT_IN_SURVEY"

        /**
         * Page script calls this on a WebView background thread, so the work moves to the UI
         * thread before it touches the view or the view model.
         */
        @JavascriptInterface
        fun message(message: String) {
            runOnUiThread {
                Log.d("SurveyWebViewJava", "$message url ${surveyWebView.url}")
                // Empty messages are logged but otherwise ignored.
                if (message.isNotEmpty()) {
                    // If message is shouldReloadSubAccounts then we should set sharedpreference of that name as true
                    if (message == shouldReloadSubAccounts) {
                        // Set shared preference here
                        sharedPreferencesService.shouldReloadSubAccounts(true)
                    } else {
                        // Handle login message
                        if (message.contains("sign_in") || message.contains("sign_up")) {
                            // Any message containing sign_in or sign_up is handed to the view
                            // model whole; all other messages are only logged.
                            viewModel.setMessageInfo(message)
                        }
                    }
                }
            }
        }
    }

    /**
     * SurveyWebViewClient
     */
    class SurveyWebViewClient(
        private val activity: SurveyWebViewActivity,
        private val sharedPreferencesService: ISharedPreferencesService,
        private val viewModel: AuthWebViewModel,
        private val accessToken: String? = null
    ) :
        android.webkit.WebViewClient() {

        /**
         * True until a signed-out user's first patient-app resource load has run the full script;
         * each new client starts out true.
         */
        private var notEvaluated = true

        /**
         * Runs on every resource load rather than once per page, so the script is evaluated many
         * times per page and its functions are redefined each time.
         */
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            // Uses the web view's current page URL, not the resource URL, so resources from other
            // hosts still trigger injection on a patient app page, and nothing is injected on any
            // other site.
            if (!isPatientAppPage(activity.binding.surveyWebView.url)) {
                return
            }
            // Signed-in users get the full script with the token on every load; signed-out users
            // get it once, then the token-free variant.
            if (sharedPreferencesService.userIsAuthenticated()) {
                activity.binding.surveyWebView.evaluateJavascript(activity.javascript(accessToken)) {}
            } else if (notEvaluated) {
                activity.binding.surveyWebView.evaluateJavascript(activity.javascript(accessToken)) {}
                notEvaluated = false
            } else {
                activity.binding.surveyWebView.evaluateJavascript(activity.javascriptX()) {}
            }
        }

        /**
         * Compares scheme, host and port, ignoring letter case for scheme and host; the path is
         * not compared. Uri.getPort returns -1 when no port is written, so a URL with an explicit
         * :443 does not match a base written without one.
         */
        private fun isPatientAppPage(pageUrl: String?): Boolean {
            if (pageUrl.isNullOrEmpty()) return false
            val pageUri = Uri.parse(pageUrl)
            val baseUri = Uri.parse(patientAppUrl(activity))
            return pageUri.scheme.equals(baseUri.scheme, ignoreCase = true) &&
                pageUri.host.equals(baseUri.host, ignoreCase = true) &&
                pageUri.port == baseUri.port
        }

        @Suppress("DEPRECATION")
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        @Suppress("DEPRECATION")
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Both route checks need a connection, so while offline neither submit nor cancel is
            // acted on.
            val isConnected = isConnected(activity)
            // survey submitted
            if (isConnected &&
                url != null &&
                url.contains("patient-mobile-submit-form") &&
                !activity.isFinishing
            ) {
                // Set before either branch, so the lab test request is recorded for signed-in and
                // signed-out users alike.
                if (activity.isLabTest) {
                    activity.sharedPreferencesService.setLabTestRequested(true)
                }

                // late registration
                if (!sharedPreferencesService.userIsAuthenticated()) {
                    // INVISIBLE hides the page but keeps its layout space. No navigation happens
                    // here, so the screen stays on the progress bar while the view model's late
                    // registration work runs.
                    activity.binding.surveyWebView.visibility = View.INVISIBLE
                    activity.binding.progressBar.visibility = View.VISIBLE
                    viewModel.processJSResponseLateMessage()
                // authenticated user
                } else {
                    // The isFinishing check above stops a second finished load of the route from
                    // starting the main screen again.
                    UpdatePatientWorker.attach(activity.applicationContext)
                    // The main screen reloads the treatments after the submit
                    activity.startAndFinish(MainActivity::class.java) {
                        putBoolean("forceUpdateTreatments", true)
                        putBoolean("redirectionAfterSubmit", true)
                    }
                }
            }
            // survey interruption
            if (isConnected(activity) &&
                url != null &&
                url.contains("patient-mobile-cancel-form") &&
                !activity.isFinishing
            ) {
                // The cancel route closes the survey without the leave dialog, tracking or worker.
                activity.finish()
            }
        }

        /**
         * Email and phone links are opened in the matching device application.
         */
        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A missing request falls back to the default handling. Returning true means the app
            // has handled the link and the web view stays on its page.
            val url = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
            return when {
                url.toString().startsWith("mailto:") -> {
                    sendEmailTo(activity, url)
                    true
                }
                url.toString().startsWith("tel:") -> {
                    val intent =
                        Intent(Intent.ACTION_DIAL, url)
                    // With no package manager or no dialer app, the link is still consumed and
                    // nothing opens.
                    if (intent.resolveActivity(activity.packageManager ?: return true) != null) {
                        activity.startActivity(intent)
                    }
                    true
                }
                // Sign-in URLs are left to the web view's own navigation; other patient app URLs
                // are loaded explicitly here and any other site opens outside the app.
                url.toString().contains("signin") -> {
                    // Checked before the host test, so a URL containing signin stays in the web
                    // view whatever its host.
                    false
                }
                isPatientAppPage(url.toString()) -> {
                    // Loading the URL explicitly keeps navigation inside this web view, with the
                    // same client and script injection.
                    view?.loadUrl(url.toString())
                    true
                }
                else -> {
                    activity.openLinkOutsideApp(url.toString())
                    true
                }
            }
        }
    }

    /**
     * Runs after requestPermissions is called, either from onShowFileChooser or from the rationale
     * dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // || binds looser than &&, so the refusal branch is taken when fewer results came back
        // than permissions were asked for, or, below Android 13, when any permission was refused.
        // On Android 13 and up a refusal with a full result set falls to the last branch; for
        // example, media granted and camera denied opens the chooser without a camera entry.
        when {
            requestCode != permissionRequestCode -> return
            // Below Android 13 every requested permission has to be granted
            grantResults.size < this.permissions.size || grantResults.any { it != PackageManager.PERMISSION_GRANTED }
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ->
                when {
                    // When the system would show a rationale, a dialog that cannot be dismissed
                    // either asks again or answers the pending callback with null.
                    permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) } -> {
                        showSimpleDialog(
                            titleRes = R.string.survey_permission_rationale_title,
                            bodyTextRes = R.string.survey_permission_rationale_text,
                            mainActionTitle = R.string.give_permission,
                            mainAction = { requestPermissions() },
                            dismissTitle = R.string.cancel,
                            isDismissible = false,
                            dismissAction = {
                                uploadFileCallback?.onReceiveValue(null)
                                uploadFileCallback = null
                            },
                        )
                    }
                    // Below Android 13 with no rationale to show, the request counts as refused:
                    // the page gets null and the dialog offers the app settings.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                        logMessage("Refused to grant permission: ${permissions.joinToString()}.")
                        uploadFileCallback?.onReceiveValue(null)
                        uploadFileCallback = null
                        showSimpleDialog(
                            bodyTextRes = R.string.survey_permission_rationale_text,
                            mainActionTitle = R.string.settings,
                            mainAction = { openApplicationSettings() },
                            dismissTitle = R.string.cancel,
                            isDismissible = false,
                        )
                    }
                    else -> {
                        // Reached on Android 13 and up when fewer results came back and no
                        // rationale applies; the chooser opens with whatever permissions are held.
                        openFileChooserActivity()
                    }
                }
            else -> openFileChooserActivity()
        }
    }
}
