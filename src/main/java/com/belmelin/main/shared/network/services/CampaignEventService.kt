/*
 * Manages UTM campaign attribution. saveCampaignParameters reads the five utm_* values from an
 * incoming Uri, stores them with a timestamp when any of them is present, and always registers
 * them as Mixpanel super properties. refreshCampaignParameters restores the defaults once 20
 * minutes have passed since that timestamp. sendCampaignInformation posts the stored campaign and
 * medium, so it reports whatever the other two methods last left in preferences.
 */
package com.belmelin.main.shared.network.services

import android.net.Uri
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.belmelin.main.shared.extensions.networkThread
import com.belmelin.main.shared.network.retrofit.CampaignServiceRetroFit
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject
import java.util.Calendar

class CampaignEventService(
    private val campaignServiceRetroFit: CampaignServiceRetroFit,
    private val sharedPreferencesService: ISharedPreferencesService
): ICampaignEventService {

    override fun sendCampaignInformation(): Single<Boolean> {
        // The defaults apply when nothing is stored under a key. They match the values that
        // refreshCampaignParameters writes back.
        val marketingCampaign = sharedPreferencesService.getString("utm_campaign", "1036-apps-android-default")
        val campaignType = sharedPreferencesService.getString("utm_medium", "organic")
        return campaignServiceRetroFit.sendCampaign(hashMapOf("marketing_campaign" to marketingCampaign, "custom_dimension_1" to campaignType)).networkThread()
    }

    override fun saveCampaignParameters(uri: Uri, mixpanel: MixpanelAPI) {
        // A missing parameter becomes "", so every map value is non-null and can be blank.
        fun queryParameter(parameter: String) = uri.getQueryParameter(parameter) ?: ""

        val paramsMap = mapOf(
            "utm_medium" to queryParameter("utm_medium"),
            "utm_campaign" to queryParameter("utm_campaign"),
            "utm_source" to queryParameter("utm_source"),
            "utm_content" to queryParameter("utm_content"),
            "utm_term" to queryParameter("utm_term")
        )

        // A link with no UTM values keeps the earlier stored values. When any value is present,
        // all five are overwritten, blanks included, and the timestamp restarts the 20-minute
        // window.
        if (paramsMap.values.any { it.isNotBlank() }) {
            sharedPreferencesService.putString("utm_medium", paramsMap["utm_medium"], true)
            sharedPreferencesService.putString("utm_campaign", paramsMap["utm_campaign"], true)
            sharedPreferencesService.putString("utm_source", paramsMap["utm_source"], true)
            sharedPreferencesService.putString("utm_content", paramsMap["utm_content"], true)
            sharedPreferencesService.putString("utm_term", paramsMap["utm_term"], true)
            sharedPreferencesService.putLong("campaignDataStoredAt", Calendar.getInstance().timeInMillis, true)
        }

        val params = JSONObject()
        // Only medium and campaign fall back to defaults for Mixpanel; source, content and term
        // may be registered as empty strings.
        params.put("utm_medium", paramsMap["utm_medium"]?.takeIf { it.isNotBlank() } ?: "organic")
        params.put("utm_campaign", paramsMap["utm_campaign"]?.takeIf { it.isNotBlank() } ?: "1036-apps-android-default")
        params.put("utm_source", paramsMap["utm_source"])
        params.put("utm_content", paramsMap["utm_content"])
        params.put("utm_term", paramsMap["utm_term"])
        mixpanel.registerSuperProperties(params)
    }

    override fun refreshCampaignParameters() {
        val storedAt = sharedPreferencesService.getLong("campaignDataStoredAt")
        // A negative stored time means no reset is attempted.
        if (storedAt < 0) return

        val resetTime = Calendar.getInstance()
        resetTime.timeInMillis = storedAt
        // For example, data stored at 10:00 gives a reset time of 10:20, and any refresh after
        // that writes the defaults.
        resetTime.add(Calendar.MINUTE, 20)

        // The timestamp is not cleared here, so every later refresh past the window writes the
        // defaults again, which has no further effect.
        if (resetTime.before(Calendar.getInstance())) {
            sharedPreferencesService.putString("utm_medium", "organic", true)
            sharedPreferencesService.putString("utm_campaign", "1036-apps-android-default", true)
            sharedPreferencesService.putString("utm_source", "", true)
            sharedPreferencesService.putString("utm_content", "", true)
            sharedPreferencesService.putString("utm_term", "", true)
        }
    }
}
