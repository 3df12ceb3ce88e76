/*
 * Hosts the single-page WebViewFragment and reacts to its sign-in links and to back presses.
 * onCreate reads the "title" and "backToMain" extras and puts a new fragment into the frame. Back
 * either goes to MainActivity through cleanStart or finishes this screen. signIn(true) starts
 * AuthWebViewActivity through cleanStart and then finishes this screen.
 */
package com.belmelin.main.ui._12_webviews

import android.os.Bundle

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivitySupInsuranceBinding
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.ui._04_main.home.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity(null), WebViewFragment.SignInListener {

    private var backToMain: Boolean = false

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySupInsuranceBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        title = intent.getStringExtra("title")
        backToMain = intent.getBooleanExtra("backToMain", false)

        enableBack()

        // executePendingTransactions runs the replace at once instead of later; any exception from
        // the transaction is swallowed, which leaves the frame empty.
        try {
            supportFragmentManager.beginTransaction().replace(
                R.id.frameLayout,
                WebViewFragment()
            ).commitAllowingStateLoss()

            supportFragmentManager.executePendingTransactions()
        } catch (ex: Exception) {}
    }

    override fun isAuthenticatedActivity() = false

    override fun onBackPressed() {
        // redirectUrl is called before either branch, so it runs whichever way the screen is left.
        sharedPreferencesService.redirectUrl("")

        if(backToMain) {
            cleanStart(MainActivity::class.java, null, false)
        } else {
            finish()
        }
    }

    /**
     * A false argument does nothing.
     */
    override fun signIn(isSignInOperation: Boolean) {
        if(isSignInOperation) {
            sharedPreferencesService.redirectUrl("")
            cleanStart(AuthWebViewActivity::class.java, null, false)
            finish()
        }
    }

}
