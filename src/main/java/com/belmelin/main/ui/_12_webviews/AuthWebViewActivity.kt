/*
 * Shows the web sign-in or sign-up page in a WebView and turns messages posted by the page into
 * native login results. onCreate builds the start URL, configures the WebView, registers a
 * JavaScript bridge named "Android" that forwards page messages to AuthWebViewModel, and loads the
 * page. The view model's loginState drives updateState, and on success tracking is updated and
 * MainActivity is started. AuthWebViewClient keeps the bridge attached only while main-frame
 * navigation stays on the patient app's origin, and injects a flag into each page.
 */
package com.belmelin.main.ui._12_webviews

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.AuthWebviewActivityBinding
import com.belmelin.main.shared.data._02_people.users.account_model.GuestState
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.hideKeyboard
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.openPdf
import com.belmelin.main.shared.extensions.runOnUiThread
import com.belmelin.main.shared.extensions.showErrorAsToast
import com.belmelin.main.shared.patientAppUrl
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.viewModels.AuthWebViewModel
import com.belmelin.main.viewModels.viewState.LoginViewState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class AuthWebViewActivity : Hilt_AuthWebViewActivity("AuthWebViewActivity") {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; it is only touched
     * from the main thread, so no lazy locking is used.
     */
    private val binding: AuthWebviewActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        AuthWebviewActivityBinding.inflate(layoutInflater)
    }
    private val viewModel: AuthWebViewModel by viewModels()
    private var url: String? = null
    /**
     * Read from the "isCameFromBayern" extra and used only when login succeeds.
     */
    private var isBayernFlow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        enableBack()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear)
        title = getString(R.string.login)
        // The path is appended to the patient app base URL, so a missing or false "isSignUp" extra
        // gives base + "/signin?metomic=false".
        url = patientAppUrl(this) + when {
            intent.getBooleanExtra("isSignUp", false) -> {
                SIGN_UP_URL
            }
            else -> {
                SIGN_IN_URL
            }
        }
        isBayernFlow = intent.getBooleanExtra("isCameFromBayern", false)
        // Kotlin's infix and binds tighter than !=, so this tests the debuggable flag bit; remote
        // WebView inspection is on only for debuggable builds.
        if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            WebView.setWebContentsDebuggingEnabled(true)
        }



        setupWebViewSettingsFlags()

        // Passing true also drops disk-cached files, so the auth page is fetched fresh.
        binding.authWebView.clearCache(true)
        binding.authWebView.webViewClient = AuthWebViewClient(this)
        // Registered before the first load so the initial page can already call the bridge.
        binding.authWebView.addJavascriptInterface(
            JavaScriptInterface(viewModel), "Android"
        )

        viewModel.loginState.observe(this) { updateState(it) }
        url?.let { binding.authWebView.loadUrl(it) }

        lifecycleScope.launch {
            // Collection pauses below STARTED, so error toasts are not shown while the activity is
            // stopped.
            viewModel.singleEventFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { event ->
                    when (event) {
                        is AuthWebViewModel.SingleEvent.Error -> showErrorAsToast(event.error)
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.authWebView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.authWebView.onPause()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebViewSettingsFlags() {
        binding.authWebView.settings.javaScriptEnabled = true
        binding.authWebView.settings.loadWithOverviewMode = true
        binding.authWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.authWebView.settings.domStorageEnabled = true
        // An HTTPS page is not allowed to load HTTP subresources.
        binding.authWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        binding.authWebView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {

                Log.d(
                    "authWebViewChomeC",
                    consoleMessage.message() + " url " + binding.authWebView.url
                )
                // Every console line goes to Log.d, but only ERROR-level messages reach
                // logMessage.
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    logMessage("Error in auth webview. Message: ${consoleMessage.message()}")
                }

                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    /**
     * The progress bar is hidden for every state; states other than Success and Error do nothing
     * else.
     */
    fun updateState(state: LoginViewState) {
        hide(binding.progressBar)
        if (state is LoginViewState.Success) {
            setLoginSuccessState()
        } else if (state is LoginViewState.Error) {
            setLoginErrorState(state.throwable)
        }
    }

    private fun setLoginSuccessState() {
        JSONObject().apply {
            // The isLoggedIn value is read from shared preferences when this runs, after the view
            // model reported success.
            put("isLoggedIn", sharedPreferencesService.userIsAuthenticated())
        }.let {
            trackingService.setupSuperProps(it)
        }

        if (intent.getBooleanExtra("isSignUp", false)) {
            trackMixpanel("user_signed_up")
        } else {
            trackMixpanel("user_logged_in")
        }

        hideKeyboard()
        if (isBayernFlow) {
            // The Bavaria guest validator must be stored before MainActivity starts.
            sharedPreferencesService.setUserStateInfo(GuestState.BAVARIA_GKV.validator)
        }
        cleanStart(MainActivity::class.java, null, false)
    }

    private fun setLoginErrorState(throwable: Throwable) {
        logThrowable(throwable)
    }

    /**
     * Back always leaves for MainActivity instead of stepping back through the WebView's history.
     */
    override fun onBackPressed() {
        cleanStart(MainActivity::class.java)
    }

    class JavaScriptInterface(val viewModel: AuthWebViewModel) {

        /**
         * The WebView calls bridge methods on a background thread, so the view model is only
         * reached on the UI thread.
         */
        @JavascriptInterface
        fun message(message: String) {
            runOnUiThread { viewModel.processJSResponse(message) }
        }
    }

    class AuthWebViewClient(private val activity: AuthWebViewActivity) : WebViewClient() {

        // Marks the loaded page as embedded in the native app
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            // Runs for every resource the page requests, so the flag is set again throughout
            // loading; the script result is ignored.
            activity.binding.authWebView.evaluateJavascript(activity.javascript()) { }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hide(activity.binding.progressBar)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Any URL containing ".pdf" anywhere, including its query, is also opened with
            // openPdf; the return value still comes from the base class, so the WebView keeps
            // handling the navigation.
            if (request?.url.toString().contains(".pdf")) {
                openPdf(activity, request?.url.toString())
            }
            // Only top-level navigations change the bridge; iframe requests leave it as it is.
            if (request?.isForMainFrame == true) {
                activity.updateJavascriptInterface(request.url)
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Scheme, host and port must all match. For example, http on the same host removes the bridge,
     * and an explicit :443 differs from an unspecified port because Uri reports -1 for the latter.
     */
    private fun updateJavascriptInterface(target: Uri?) {
        val appUri = Uri.parse(patientAppUrl(this))
        if (target != null && target.scheme == appUri.scheme &&
            target.host == appUri.host && target.port == appUri.port
        ) {
            binding.authWebView.addJavascriptInterface(JavaScriptInterface(viewModel), "Android")
        } else {
            binding.authWebView.removeJavascriptInterface("Android")
        }
    }

    private fun javascript(): String {
        return "javascript:window.IS_EMBEDDED_IN_NATIVE_APP=true;"
    }

    /**
     * Login runs before the user is authenticated, so this screen is neither PIN-locked nor
     * treated as authenticated.
     */
    override fun shouldBeLockedWithPinCode(): Boolean = false
    override fun isAuthenticatedActivity(): Boolean =
        false

    companion object {
        private const val SIGN_UP_URL = "/signup/name?metomic=false"
        private const val SIGN_IN_URL = "/signin?metomic=false"
    }
}
