/*
 * Emits the stored video call consent flag from each Preferences snapshot and defaults to false
 * when it is unset. Values that are not Preferences fail the cast.
 */
package com.belmelin.data_local.source

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveVideoCallConsentCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            value = (value as Preferences)[LocalTreatmentDataSourceDelegate.VIDEO_CALL_CONSENT]
                ?: false
        )
    }
}
