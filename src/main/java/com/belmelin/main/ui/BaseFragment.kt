/*
 * Base for fragments hosted by MainActivity. On attach it keeps the host activity in mActivity.
 * Each resume sets the activity title from titleRes, shows the child-added toast once and
 * unregisters the Braze in-app message manager. The tracking helpers pass events straight to the
 * injected tracking service. onAttach must run before onResume, because onResume reads mActivity.
 */
package com.belmelin.main.ui

import android.content.Context
import androidx.annotation.StringRes
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.belmeLin.belmeLin.R
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.ui._04_main.home.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseFragment(contentLayoutId: Int = 0): Hilt_BaseFragment(contentLayoutId) {
    @Inject lateinit var sharedPreferencesService: ISharedPreferencesService
    @Inject lateinit var trackingService: ITrackingService
    internal lateinit var mActivity: MainActivity
    @get:StringRes
    abstract val titleRes: Int

    override fun onAttach(context: Context) {
        // The cast throws if the host is not a MainActivity (or is null), so every subclass must
        // live inside MainActivity.
        mActivity = activity as MainActivity
        super.onAttach(context)
    }

    override fun onPause() {
        for (disposable in subscriptions) {
            disposable?.dispose()
        }
        super.onPause()
    }

    private val subscriptions = ArrayList<Disposable>()

    override fun onResume() {
        super.onResume()
        // A titleRes of 0 means "no title", so the activity keeps whatever title it already shows.
        if (titleRes != 0) {
            mActivity.setActivityTitle(getString(titleRes))
        }
        if (sharedPreferencesService.shouldShowChildAddedToast()) {
            toast(R.string.child_added)
            // The flag is cleared right after the toast, so one setting of the flag gives exactly
            // one toast.
            sharedPreferencesService.shouldShowChildAddedToast(false)
        }
        // This runs on every resume, so the Braze in-app manager is unregistered whenever a
        // fragment becomes visible.
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(requireActivity())
    }

    fun track(event: String, mixPanel: Boolean = true) {
        trackingService.track(event, mixPanel)
    }
    fun trackMixpanel(event: String) {
        trackingService.trackMixpanel(event)
    }
    fun trackMixpanelWithParams(event: String, params: Map<String, String>) {
        trackingService.trackMixpanelWithParams(event, params)
    }
}
