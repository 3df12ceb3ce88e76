/*
 * Reads the acknowledged-failure treatment id from each Preferences snapshot and emits it, or 0
 * when the key is unset.
 */
package com.belmelin.data_local.source

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveTreatmentIfOfLatestFailureAcknowledgmentCollector<T>(
    private val collector: FlowCollector<Long>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any upstream value that is not Preferences makes this cast throw.
        collector.emit(
            value = (value as Preferences)[LocalTreatmentDataSourceDelegate.LATEST_TREATMENT_ID_FAILURE_ACKNOWLEDGED]
                ?: 0L
        )
    }
}
