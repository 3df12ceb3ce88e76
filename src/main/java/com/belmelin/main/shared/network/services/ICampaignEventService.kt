/*
 * Declares saving campaign parameters from a Uri with Mixpanel, refreshing them, and sending them,
 * reporting the outcome as a Boolean.
 */
package com.belmelin.main.shared.network.services

import android.net.Uri

import com.mixpanel.android.mpmetrics.MixpanelAPI

import io.reactivex.rxjava3.core.Single

interface ICampaignEventService {
  fun sendCampaignInformation(): Single<Boolean>
  fun saveCampaignParameters(uri: Uri, mixpanel: MixpanelAPI)
  fun refreshCampaignParameters()
}
