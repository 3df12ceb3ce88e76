/*
 * Turns an upstream of Preferences snapshots into consent flags by collecting it through
 * ObserveVideoCallConsentCollector.
 */
package com.belmelin.data_local.source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveVideoCallConsentFlow(
    private val upstream: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ObserveVideoCallConsentCollector(collector))
    }
}
