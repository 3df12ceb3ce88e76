/*
 * Exposes the joined flag for a single consultation as a Boolean flow, giving the collector the
 * delegate and consultationId on each collect.
 */
package com.belmelin.data_local.source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PatientJoinedVideoCallFlow(
    private val upstream: Flow<Any?>,
    private val delegate: LocalTreatmentDataSourceDelegate,
    private val consultationId: Long
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PatientJoinedVideoCallCollector(collector, delegate, consultationId))
    }
}
