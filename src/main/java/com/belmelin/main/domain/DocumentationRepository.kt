/*
 * Declares flow-returning access to surveys and the two treatment documentation permission flags,
 * with an update that returns the resulting settings.
 */
package com.belmelin.main.domain

import com.belmelin.main.shared.data.Survey
import com.belmelin.main.shared.data.TreatmentDocumentationPermissionSettings
import kotlinx.coroutines.flow.Flow

interface DocumentationRepository {
    suspend fun getSurveys(): Flow<List<Survey>>

    suspend fun getTreatmentDocumentationPermissionSettings(): Flow<TreatmentDocumentationPermissionSettings>

    suspend fun updateTreatmentDocumentationPermissionSettings(
        showFutureDocuments: Boolean,
        showPastDocuments: Boolean
    ): Flow<TreatmentDocumentationPermissionSettings>
}
