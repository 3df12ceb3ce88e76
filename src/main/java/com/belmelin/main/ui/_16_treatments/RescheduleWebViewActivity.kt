/*
 * Hosts a rescheduling web page in a WebView and connects it to native navigation, analytics and
 * stored preferences. onCreate builds the page URL from the "surveyId" extra and configures the
 * WebView. It then waits for the view model's state; on Content it installs a
 * RescheduleWebViewClient carrying the access token and loads the page. That client injects token
 * and device globals into pages from the patient app's origin, and it reacts when the page reaches
 * the submit or cancel routes. A JavaScriptInterface registered as "Android" receives messages
 * from the page, sending route changes to analytics and setting a reload flag.
 */
package com.belmelin.main.ui._16_treatments

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.SurveyWebviewBinding
import com.belmelin.main.shared.getDeviceIdFromOs
import com.belmelin.main.shared.isConnected
import com.belmelin.main.shared.patientAppUrl
import com.belmelin.main.shared.sendEmailTo
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.openLinkOutsideApp
import com.belmelin.main.shared.extensions.runOnUiThread
import com.belmelin.main.shared.extensions.startAndFinish
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.ui.BaseActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._12_webviews.WebViewViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RescheduleWebViewActivity : Hilt_RescheduleWebViewActivity(null) {

    /**
     * Internal so that RescheduleWebViewClient can reach surveyWebView through the activity; the
     * unsynchronized lazy is only touched from the main thread here.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        SurveyWebviewBinding.inflate(layoutInflater)
    }

    private val viewModel: WebViewViewModel by viewModels()
    /**
     * Set once in onCreate, then used both for loadUrl and inside the injected closeBrowser and
     * interruptSurvey scripts.
     */
    var url: String? = null
        private set


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        enableBack()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear)
        title = getString(R.string.text_reschedule)

        trackMixpanel("rescheduling_opened")

        viewModel.initialize()

        // With no extra the id is -1, giving ".../reschedule?surveyId=-1"; an id of 42 gives
        // ".../reschedule?surveyId=42".
        val surveyId = intent.getIntExtra("surveyId", -1);
        url = "${patientAppUrl(this)}/reschedule?surveyId=${surveyId}"

        // The infix and binds tighter than !=, so this tests the debuggable bit and allows remote
        // WebView debugging only in debuggable builds.
        if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        setupWebViewSettingsFlags()

        // Passing true also clears disk-cached files, so the page is fetched fresh.
        binding.surveyWebView.clearCache(true)

        // Collection runs only while the activity is at least STARTED, and collectLatest drops
        // unfinished handling of an older state when a new one arrives.
        lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { uiState ->
                    if ( uiState is WebViewViewModel.UiState.Content) {
                        binding.surveyWebView.isVisible = true
                        binding.progressBar.isVisible = false

                        // A missing token becomes an empty string, which is injected as an empty
                        // ACCESS_TOKEN.
                        val accessToken = uiState.token?.accessToken ?: ""
                        // A new client is built on every Content emission before the page loads,
                        // so the token it injects matches the latest state.
                        binding.surveyWebView.webViewClient =
                            RescheduleWebViewClient(this@RescheduleWebViewActivity, accessToken)
                        url?.let { binding.surveyWebView.loadUrl(it) }
                    } else if (uiState is WebViewViewModel.UiState.Error) {
                        // Errors are only logged, and the views keep whatever visibility they had.
                        logThrowable(uiState.error)
                    } else {
                        binding.surveyWebView.isVisible = false
                        binding.progressBar.isVisible = true
                    }
                }
        }

        // The page reaches this as window.Android; the first loadUrl waits for the STARTED state,
        // so this registration comes before it.
        binding.surveyWebView.addJavascriptInterface(
            JavaScriptInterface(
                binding.surveyWebView,
                this,
                sharedPreferencesService
            ),
            "Android"
        )

    }

    /**
     * Forwarding the lifecycle lets the WebView pause and resume its page work together with the
     * activity.
     */
    override fun onResume() {
        super.onResume()
        binding.surveyWebView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.surveyWebView.onPause()
    }

    /**
     * Back does not leave the page at once; the dialog's main action finishes the activity, and
     * dismissing the dialog keeps it open.
     */
    override fun onBackPressed() {
        showConfirmationDialog()
    }

    private fun showConfirmationDialog() {
        showSimpleDialog(
            titleRes = R.string.survey_exit_confirmation_dialog_title,
            bodyTextRes = R.string.survey_exit_confirmation_dialog_text,
            mainActionTitle = R.string.survey_exit_confirmation_dialog_continue,
            dismissTitle = R.string.survey_exit_confirmation_dialog_leave,
            mainAction = {
                finish()
            }
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebViewSettingsFlags() {
        binding.surveyWebView.settings.javaScriptEnabled = true
        binding.surveyWebView.settings.loadWithOverviewMode = true
        binding.surveyWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.surveyWebView.settings.domStorageEnabled = true

        // Every console line is written to Logcat with the current page URL; ERROR-level lines are
        // also passed to logMessage. Returning super keeps the default handling.
        binding.surveyWebView.webChromeClient =
            object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    Log.d(
                        "RescheduleWebviewConsc",
                        "${consoleMessage.message()} url ${binding.surveyWebView.url}"
                    )
                    if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                        logMessage("Error while on Reschedule. Message: ${consoleMessage.message()}")
                    }
                    return super.onConsoleMessage(consoleMessage)
                }
            }
    }

    /**
     * Compares scheme and host case-insensitively and compares ports exactly with the
     * patientAppUrl base; a null URL or host gives false. A page with an explicit port of 8443
     * fails against a base with no port, because Uri reports -1 for that base.
     */
    private fun isPatientAppOrigin(pageUrl: String?): Boolean {
        val page = pageUrl?.let { Uri.parse(it) } ?: return false
        val base = Uri.parse(patientAppUrl(this))
        return page.host != null &&
                page.scheme.equals(base.scheme, ignoreCase = true) &&
                page.host.equals(base.host, ignoreCase = true) &&
                page.port == base.port
    }

    /**
     * Values are interpolated raw inside double quotes, and a null token or device id becomes
     * empty. closeBrowser and interruptSurvey navigate to the submit or cancel route that
     * onPageFinished watches, then replace the location with url.
     */
    private fun javascript(accessToken: String?): String {
        val deviceId = getDeviceIdFromOs(this)

        return "javascript:" +
                (
                        "window.IS_EMBEDDED_IN_NATIVE_APP=true;" +
                                "window.ACCESS_TOKEN = \"${accessToken.orEmpty()}\";" +
                                "getAccessToken = function() { return window.ACCESS_TOKEN };" +
                                "window.DEVICE_ID = \"${deviceId.orEmpty()}\";" +
                                "window.PLATFORM = \"${"android"}\";" +
                                "function closeBrowser(){" +
                                "window.location = \"${patientAppUrl(this)}/patient-mobile-submit-form\";" +
                                "window.location.replace('$url')};" +
                                "function interruptSurvey(){" +
                                "window.location = \"${patientAppUrl(this)}/patient-mobile-cancel-form\";" +
                                "window.location.replace('$url')}"
                        )
    }

    class RescheduleWebViewClient(
        private val activity: RescheduleWebViewActivity,
        private val accessToken: String,
    ) : WebViewClient() {

        /**
         * This fires for every resource, so the script is injected again and again. The check uses
         * the WebView's current page URL rather than the resource URL, so the globals are only set
         * on patient app pages.
         */
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)

            val webView = activity.binding.surveyWebView
            if (activity.isPatientAppOrigin(webView.url)) {
                webView.evaluateJavascript(activity.javascript(accessToken)) {}
            }
        }

        /**
         * Each branch needs a connection, a matching route in the finished URL and an activity
         * that is not already finishing, which stops a repeated event from navigating twice.
         * Submit opens MainActivity with both flags; cancel just closes.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val isConnected = isConnected(activity)
            if (isConnected && url?.contains("patient-mobile-submit-form") == true && !activity.isFinishing) {
                activity.startAndFinish(MainActivity::class.java) {
                    putBoolean("forceUpdateTreatments", true)
                    putBoolean("redirectionAfterSubmit", true)
                }
            }
            if (isConnected(activity) && url?.contains("patient-mobile-cancel-form") == true && !activity.isFinishing) {
                activity.finish()
            }
        }

        /**
         * A null request falls back to default handling. Links starting with mailto: and tel: are
         * always consumed, and the dialer only opens if some app resolves it.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            val url = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
            val urlString = url.toString()

            if (urlString.startsWith("mailto:")) {
                sendEmailTo(activity, url)
                return true
            }

            if (urlString.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, url)
                if (activity.packageManager?.let { intent.resolveActivity(it) } != null) {
                    activity.startActivity(intent)
                }
                return true
            }

            // "http" also matches https. An http(s) link leaves the app unless it contains one of
            // the three markers. The reschedule URL holds "surveyId", so it matches "survey" and
            // stays in the WebView.
            val validUrl = urlString.startsWith("http")
            if (!urlString.contains("patient-mobile-submit-form")
                && !urlString.contains("patient-mobile-cancel-form")
                && !urlString.contains("survey")
                && validUrl
            ) {
                activity.openLinkOutsideApp(urlString)
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Defines the functions that can be called from the js
     * */
    class JavaScriptInterface(
        private val rescheduleWebView: WebView,
        val activity: BaseActivity,
        val sharedPreferencesService: ISharedPreferencesService,
    ) {
        /**
         * Holds the last route sent to analytics, so that repeats of the same route in a row are
         * ignored.
         */
        private var previousMessage = ""
        private val shouldReloadSubAccounts = "CREATED_SUBACCOUNT_IN_SURVEY"
        /**
         * Callback called from the web page when an event is reported.
         * Route messages (starting with "/") are tracked once per change.
         * */
        @JavascriptInterface
        fun message(message: String) {
            // Bridge methods are called on a background thread, so the work moves to the UI thread
            // before it reads the WebView URL or changes previousMessage.
            runOnUiThread {
                Log.d("SurveyWebViewJava", "$message url ${rescheduleWebView.url}")
                if (message.isNotEmpty()) {
                    if (message.startsWith("/") && message != previousMessage) {
                        previousMessage = message
                        // "/survey/step-one/details" becomes "step-one/details", then
                        // "step-one_details", then "stepone_details"; a route without "/survey/"
                        // such as "/a" becomes "_a".
                        val route = message.replace("/survey/", "").replace("/", "_").replace(
                            "-",
                            "",
                        )
                        activity.trackMixpanel(route)
                    }
                    // Only an exact match sets the flag; the message may still have been tracked
                    // above if it began with "/".
                    if (message == shouldReloadSubAccounts) {
                        sharedPreferencesService.shouldReloadSubAccounts(true)
                    }
                }
            }
        }
    }
}
