/*
 * Maps an upstream that is expected to emit Preferences to the stored acknowledged treatment id,
 * collecting it anew on each collect.
 */
package com.belmelin.data_local.source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveTreatmentIfOfLatestFailureAcknowledgmentFlow(
    private val upstream: Flow<Any?>
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(ObserveTreatmentIfOfLatestFailureAcknowledgmentCollector(collector))
    }
}
