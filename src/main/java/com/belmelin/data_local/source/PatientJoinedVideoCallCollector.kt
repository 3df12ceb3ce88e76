/*
 * Emits whether the patient joined one consultation, reading the key that the delegate builds from
 * consultationId. A missing key gives false.
 */
package com.belmelin.data_local.source

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PatientJoinedVideoCallCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val delegate: LocalTreatmentDataSourceDelegate,
    private val consultationId: Long
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The key is rebuilt from consultationId on every emission.
        collector.emit(
            value = (value as Preferences)[delegate.getPatientJoinedConsultationKey(consultationId)]
                ?: false
        )
    }
}
