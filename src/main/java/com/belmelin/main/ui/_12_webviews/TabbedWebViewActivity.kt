/*
 * Shows two web pages as swipeable tabs under a toolbar, with both pages chosen by extras of the
 * launching intent. onCreate gives the pager a two-page adapter and links the pager and the tab
 * strip both ways, so swiping selects the tab and tapping a tab moves the pager. Each page is a
 * nested fragment that reads its section number, 1 or 2, from its arguments. On resume it loads
 * either the "url" extra or the "insurance_url" extra after passing it through getViewerTargetUrl.
 * While a page loads, the activity title shows the wait text, and it switches back to the "title"
 * extra once progress reaches 100.
 */
package com.belmelin.main.ui._12_webviews

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.material.tabs.TabLayout
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityTabbedWebViewBinding
import com.belmelin.main.databinding.FragmentTabbedWebViewBinding
import com.belmelin.main.shared.extensions.getViewerTargetUrl
import com.belmelin.main.shared.viewBinding

class TabbedWebViewActivity : AppCompatActivity() {

    /**
     * The binding is inflated on first access, which happens in setContentView in onCreate; NONE
     * is enough because only the main thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTabbedWebViewBinding.inflate(layoutInflater)
    }

    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = intent.getStringExtra("title")

        // Create the adapter that will return a fragment for each of the two
        // sections of the activity.
        sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)

        // Set up the ViewPager with the sections adapter.
        binding.container.adapter = sectionsPagerAdapter
        // Together with the tab listener below, this keeps pager and tabs in step; without either
        // one, changes would show in only one direction.
        binding.container.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))

        binding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.container))
        // Only the second tab gets its label from the intent; if "insurance_name" is absent, the
        // label is set to null.
        binding.tabs.getTabAt(1)?.text = intent?.getStringExtra("insurance_name")

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * With this behavior only the page on screen reaches the resumed state, so each fragment's
     * onResume, and with it the page load, runs when its tab becomes current and again each time
     * the user comes back to it.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Positions 0 and 1 become section numbers 1 and 2, which onResume uses to choose the
            // URL.
            return WebViewFragment.newInstance(position + 1)
        }

        override fun getCount(): Int {
            return 2
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> this.onBackPressed()
        }
        // The home arrow is passed to onBackPressed, but the super result is still returned.
        return super.onOptionsItemSelected(item)
    }


    class WebViewFragment : Fragment() {
        private val binding by viewBinding(FragmentTabbedWebViewBinding::bind)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_tabbed_web_view, container, false)
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun onResume() {
            super.onResume()

            binding.webView.settings.javaScriptEnabled = true
            val url = activity?.intent?.getStringExtra("url")
            val insUrl = activity?.intent?.getStringExtra("insurance_url")

            // A URL containing ".pdf" is kept whole. Otherwise the viewer prefix is stripped and
            // the target decoded, so "<base>/static/utils/pdf-reader/web/viewer.html?file=X"
            // becomes X decoded; without the prefix it is unchanged.
            val openedUrl = getViewerTargetUrl(requireContext(), url)

            val sepUrl = getViewerTargetUrl(requireContext(), insUrl)

            // If the arguments are null or hold any other number, nothing is loaded and the
            // WebView stays empty.
            when (arguments?.getInt(SECTION_NUMBER)) {
                1 -> {
                    openedUrl?.let { binding.webView.loadUrl(it) }
                }
                2 -> {
                    sepUrl?.let { binding.webView.loadUrl(it) }
                }
            }

            // Both clients are replaced with new objects on every resume.
            binding.webView.webViewClient = WebViewClient()

            binding.webView.webChromeClient = object: WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // activity is null once the fragment is detached, so the title is only touched
                    // while attached; the wait text is written on every progress step, and the
                    // original title only when progress hits 100.
                    if(activity != null) {
                        activity?.title = getString(R.string.please_wait)
                    }
                    if(newProgress == 100) {
                        if(activity != null) {
                            activity?.title = activity?.intent?.getStringExtra("title")
                        }
                    }
                }
            }

        }

        companion object {
            private const val SECTION_NUMBER = "section_number"
            /**
             * The section number travels in the arguments bundle, so it survives when the
             * framework recreates the fragment through its no-arg constructor.
             */
            fun newInstance(sectionNumber: Int): WebViewFragment {
                val fragment = WebViewFragment()
                val args = Bundle()
                args.putInt(SECTION_NUMBER, sectionNumber)
                fragment.arguments = args
                return fragment
            }
        }
    }

}
