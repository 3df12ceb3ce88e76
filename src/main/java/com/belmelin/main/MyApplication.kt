package com.belmelin.main

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import coil.ImageLoader
import com.braze.BrazeActivityLifecycleCallbackListener
import com.belmelin.domain.usecase.intro.ResetIntroShownUseCase
import com.belmelin.main.shared.network.services.IAuthService
import com.belmelin.main.shared.network.services.ICampaignEventService
import com.belmelin.main.shared.network.services.IClearDataService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.IUserService
import com.datadog.android.log.Logger
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The application: its fields are written by MyApplication_MembersInjector when Hilt_MyApplication
 * creates the singleton component. WorkManager creates the workers through [workerFactory].
 */
@HiltAndroidApp
class MyApplication : Hilt_MyApplication(), Configuration.Provider {

    @Inject lateinit var authenticatedImageLoader: ImageLoader
    @Inject lateinit var anonymousImageLoader: ImageLoader
    @Inject lateinit var sharedPreferencesService: ISharedPreferencesService
    @Inject lateinit var campaignService: ICampaignEventService
    @Inject lateinit var clearDataService: IClearDataService
    @Inject lateinit var authService: IAuthService
    @Inject lateinit var userService: IUserService
    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var resetIntroShownUseCase: ResetIntroShownUseCase

    /** Mixpanel's project token, a setting; empty leaves tracking off (TrackingService checks it). */
    val MIXPANEL_TOKEN: String by lazy { getString(R.string.mixpanelToken) }

    val mixpanel: MixpanelAPI by lazy { MixpanelAPI.getInstance(this, MIXPANEL_TOKEN, false) }

    override fun onCreate() {
        super.onCreate()
        TcCmpManager.init(this, sharedPreferencesService)
        // Braze opens a session with each started activity; a session's start syncs the content cards.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        // A new start of the app is a new session: the PIN lock may fire again after its time-out.
        sharedPreferencesService.setPinCodeValidatedForThisSession(false)
        // The intro is shown once per start of the app.
        GlobalScope.launch { resetIntroShownUseCase.execute(ResetIntroShownUseCase.Request).collect {} }
    }

    fun identifyProfileInMixpanel(accountId: Int) {
        mixpanel.identify(accountId.toString())
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    companion object {
        val ddLogger = Logger("MyApplication")
    }
}
