/*
 * Shows one web page named by the "url" extra of the host activity and routes special links away
 * from the WebView. The target comes from getViewerTargetUrl and is loaded with JavaScript and DOM
 * storage enabled. shouldOverrideUrlLoading sends mailto, tel, sign-in, one support asset link and
 * pdf links to other handlers. The progress callback switches the activity title between the wait
 * text and the "title" extra. Sign-in links reach the host through SignInListener, which the host
 * must implement.
 */
package com.belmelin.main.ui._12_webviews

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityWebPageBinding
import com.belmelin.main.shared.sendEmailTo
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.getViewerTargetUrl
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.ui._98_settings.SupportActivity

class WebViewFragment : Fragment() {

    interface SignInListener {
        fun signIn(isSignInOperation: Boolean)
    }

    /**
     * Set in onAttach; it stays null if the host is not a SignInListener, and then sign-in links
     * are consumed with no effect.
     */
    private var listener: SignInListener? = null
    private val binding by viewBinding(ActivityWebPageBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_web_page, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that does not implement the interface makes this cast throw; the error is
            // logged rather than crashing.
            listener = context as SignInListener
        } catch (ex: Exception) {
            logThrowable(ex)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after the view exists, so binding can reach the WebView.
        initializeWebView()
        super.onViewCreated(view, savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebView() {
        val url = activity?.intent?.getStringExtra("url")

        // A URL naming a pdf file is kept whole; another viewer URL opens its decoded target.
        val openedUrl = getViewerTargetUrl(requireContext(), url)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        openedUrl?.let { binding.webView.loadUrl(it) }

        binding.webView.webViewClient = object: WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request falls back to default handling.
                val uri = request?.url ?: return super.shouldOverrideUrlLoading(view, request)

                // The checks run in this order and the first match wins; returning true stops the
                // WebView from loading the link itself.
                return if(uri.toString().startsWith("mailto:")) {
                    activity?.let { sendEmailTo(it, uri) }

                    true
                } else if(uri.toString().startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, uri)

                    // Without an activity the link is simply consumed; if no app can dial, nothing
                    // opens but the link is still consumed.
                    if(intent.resolveActivity(activity?.packageManager ?: return true) != null) {
                        startActivity(intent)
                    }

                    true
                } else if(uri.toString().contains("signin")) {
                    listener?.signIn(true)
                    true
                } else if(uri.toString() == "file:///android_asset/faq-pending/native/support") {
                    start(SupportActivity::class.java)
                    true
                } else if(uri.toString().endsWith(".pdf",true)) {
                    val pdfUrl = uri.toString()
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(pdfUrl)
                    if(intent.resolveActivity(activity?.packageManager ?: return true) != null) {
                        startActivity(intent)
                    }

                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        binding.webView.webChromeClient = object: WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The wait text is set on every progress step; the "title" extra comes back only
                // at 100.
                activity?.title = getString(R.string.please_wait)

                if(newProgress == 100) {
                    activity?.title = activity?.intent?.getStringExtra("title")
                }
            }
        }
    }

}
