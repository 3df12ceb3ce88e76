/*
 * Keeps treatment-documentation permission settings and surveys in state flows filled from the
 * remote source. Reads fetch remotely, overwrite the cached value and return the shared flow, so
 * collectors also see later changes. Updates are shown at once and rolled back if the remote call
 * fails.
 */
package com.belmelin.main.domain

import com.belmelin.main.shared.data.Survey
import com.belmelin.main.shared.data.TreatmentDocumentationPermissionSettings
import com.belmelin.main.shared.data.source.RemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class DocumentationRepositoryImpl(
    private val remoteDataSource: RemoteDataSource) : DocumentationRepository {

    /**
     * Holds both flags false until a fetch or update replaces it.
     */
    private val permissionSettings: MutableStateFlow<TreatmentDocumentationPermissionSettings> = MutableStateFlow(TreatmentDocumentationPermissionSettings(false, false))
    private val surveys: MutableStateFlow<List<Survey>> = MutableStateFlow(emptyList())

    override suspend fun getTreatmentDocumentationPermissionSettings(): MutableStateFlow<TreatmentDocumentationPermissionSettings> {
        withContext(Dispatchers.IO) {
            val data = remoteDataSource.getTreatmentDocumentationPermissionSettings()
            permissionSettings.value = data
        }
        // Returns the shared flow, not a snapshot.
        return permissionSettings
    }

    override suspend fun updateTreatmentDocumentationPermissionSettings(showFutureDocuments: Boolean, showPastDocuments: Boolean): Flow<TreatmentDocumentationPermissionSettings> {
        return flow {
            // For example, previous (false, false) and new (true, false): collectors see (true,
            // false) at once, and if the remote call throws they get (false, false) back and the
            // exception goes on to the collector.
            val previous = permissionSettings.value
            permissionSettings.value = TreatmentDocumentationPermissionSettings(showFutureDocuments, showPastDocuments)
            val data = try {
                remoteDataSource.updateTreatmentDocumentationPermissionSettings(showFutureDocuments, showPastDocuments)
            } catch (e: Throwable) {
                permissionSettings.value = previous
                throw e
            }
            // The server's reply replaces the optimistic value.
            permissionSettings.value = data
            emit(data)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the settings read, this does not switch to the IO dispatcher, so the remote call runs
     * on the caller's context.
     */
    override suspend fun getSurveys(): MutableStateFlow<List<Survey>>{
        val data = remoteDataSource.getTreatmentDocuments()
        surveys.value = data.results
        return surveys
    }
}
