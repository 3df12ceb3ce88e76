/*
 * Adapts a flow of treatment entities into a flow of domain treatments by collecting the upstream
 * through ObserveLatestTreatmentCollector. Each collect starts a fresh upstream collection.
 */
package com.belmelin.data_local.source

import com.belmelin.data_local.db.treatment.TreatmentEntity
import com.belmelin.domain.entity.treatment.Treatment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveLatestTreatmentFlow(
    private val upstream: Flow<TreatmentEntity?>,
    private val delegate: LocalTreatmentDataSourceDelegate
) : Flow<Treatment?> {
    override suspend fun collect(collector: FlowCollector<Treatment?>) {
        upstream.collect(ObserveLatestTreatmentCollector(collector, delegate))
    }
}
