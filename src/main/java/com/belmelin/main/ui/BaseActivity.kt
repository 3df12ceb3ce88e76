/*
 * Base for screens that resolve a selected account. On every resume, authenticated screens also
 * refresh the stored OAuth token and load the accounts model. On resume it also handles a pending
 * URL redirect and a one-time Play review prompt, driven by an intent extra and a shared
 * preferences flag. Subclasses decide whether they need authentication through
 * isAuthenticatedActivity. They hook observers through onObserver, which runs once in onCreate
 * after the account is set.
 */
package com.belmelin.main.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.usecase.authentication.ReauthenticateUseCase
import com.belmelin.main.shared.IMyAccountsModel
import com.belmelin.main.shared.attemptToLaunchInAppGooglePlayReview
import com.belmelin.domain.entity.authentication.OAuth2Token
import com.belmelin.main.shared.extensions.application
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.network.services.IAuthService
import com.belmelin.main.shared.network.services.ICampaignEventService
import com.belmelin.main.shared.network.services.IClearDataService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.redirectToUrlIfNeeded
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui.custom_ui.html
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

abstract class BaseActivity(private val trackingTag: String?): StartActivity(trackingTag) {

    @Inject lateinit var sharedService: ISharedPreferencesService
    @Inject lateinit var clearDataService: IClearDataService
    @Inject lateinit var myAccountsModel: IMyAccountsModel
    /**
     * The value -1 means no account has been chosen yet. onCreate fills it from the intent or from
     * the stored user id.
     */
    var selectedAccount: Int = -1
    @Inject lateinit var authService: IAuthService
    @Inject lateinit var reauthenticateUseCase: ReauthenticateUseCase
    @Inject lateinit var campaignService: ICampaignEventService

    /**
     * Returning false skips the token refresh and the accounts loading in onResume.
     */
    open fun isAuthenticatedActivity() = true // override this

    open fun onObserver() { // used by child classes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // DO NOT define any variables before the super call.
        super.onCreate(savedInstanceState)
        if (selectedAccount == -1) {
            // Example: with no accountKey extra and a stored user id of 42, selectedAccount
            // becomes 42. The -1 check keeps any value set before onCreate.
            selectedAccount = intent.getIntExtra("accountKey", sharedPreferencesService.userId())
        }
        // This runs after selectedAccount is set, so observers can read it.
        onObserver()
        // Tags Crashlytics reports with this screen's tag when one is given.
        if (trackingTag != null) FirebaseCrashlytics.getInstance().setCustomKey("screen", trackingTag)
    }

    override fun onStart() {
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Wraps the current action bar title in bold markup before super.onStart runs.
        supportActionBar?.title = html("<b>${supportActionBar?.title ?: null}</b>")
        super.onStart()
    }

    fun setActivityTitle(title: String?) {
        with(supportActionBar) {
            this?.title = title ?: ""
            // The bold markup assignment is the one that remains as the title.
            this?.title = html("<b>${title ?: ""}</b>")
        }
    }

    fun hideActionBar() {
        supportActionBar?.hide()
    }

    fun clearData() {
        clearDataService.clearData()
    }

    fun selectedHealthAccountId(): Int {
        // Maps the selected account id to its health id through myAccountsModel.
        return myAccountsModel.getHealthIdFor(selectedAccount)
    }

    override fun onResume() {
        super.onResume()
        // If we are authenticated, we need to make sure there is a token.
        if (isAuthenticatedActivity()) {
            val gson = Gson()
            val tokenObject: OAuth2Token? =
                gson.fromJson(sharedPreferencesService.getEncryptedString("tokenObject"), OAuth2Token::class.java)
            tokenObject?.refreshToken?.also { token ->
                if (token.isNotEmpty()) {     // There is a refresh token
                    // Reauthenticate; on success drop the stored token, on error clear data and restart.
                    lifecycleScope.launch {
                        reauthenticateUseCase.execute(
                            ReauthenticateUseCase.Request(token)
                        ).collectLatest { result ->
                            if (result is UseCaseResult.Success) {
                                sharedService.putEncryptedString("tokenObject", null)
                            } else if (result is UseCaseResult.Error) {
                                // cleanStart runs from the completion callback, so MainActivity
                                // starts only after the data clearing has finished.
                                clearDataService.clearData().invokeOnCompletion {
                                    cleanStart(MainActivity::class.java)
                                }
                            }
                        }
                    }
                }
            }
            // This runs whether or not a refresh was started, and it does not wait for one.
            loadAccountsModel()
        }
        if (intent.getBooleanExtra("shouldRedirect", false)) {
            redirectToUrlIfNeeded(this, sharedPreferencesService, campaignService, application().mixpanel)
            // Removing the extra makes the redirect happen once per intent rather than on every
            // resume.
            intent.removeExtra("shouldRedirect")
        }
        // Ask for Google Play Review in the app
        if (sharedPreferencesService.getBoolean("shouldDisplayGooglePlayReview")) {
            // The flag is cleared before launching, so each time the flag is set the prompt is
            // attempted at most once.
            sharedPreferencesService.putBoolean("shouldDisplayGooglePlayReview", false)
            attemptToLaunchInAppGooglePlayReview(this)
        }
        // The in-app message manager is unregistered on both resume and pause.
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    protected fun loadAccountsModel() {
        if (sharedPreferencesService.userIsAuthenticated()) {
            // This is skipped when the user is not authenticated. retry(2) allows up to three
            // attempts before the error handler runs, and the subscription joins the parent
            // class's subscriptions.
            subscriptions.add(
                myAccountsModel.initialize()
                    .retry(2)
                    .subscribe(
                        {},
                        { t ->
                            logMessage(
                                "Failed to initialize AccountSelector within ${this.javaClass.simpleName}, " +
                                    "userId from sharedPreferences = ${sharedPreferencesService.userId()}: " +
                                    (t.cause?.toString() ?: t.message.orEmpty()),
                                Log.ERROR,
                            )
                            // Failures are only logged, and the screen carries on without the
                            // accounts model.
                            logThrowable(t)
                        },
                    )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

}
