/*
 * Sends one setting, whether support may access a survey's treatment documents, to the treatment
 * service as a string map.
 */
package com.belmelin.main.domain

import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.network.services.ITreatmentService
import kotlin.coroutines.cancellation.CancellationException

class UpdateTreatmentDocumentPermissionUseCase constructor(
    private val treatmentService: ITreatmentService

)  {
    suspend operator fun invoke(surveyId: Int, isChecked: Boolean) {
        // The boolean is sent as the text "true" or "false" because the map holds only strings.
        val data = mapOf("support_can_access_documents" to isChecked.toString())

        try {
            treatmentService.updateTreatmentDocumentationSettings(surveyId, data as Map<String, String>)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logThrowable(e)
        }
    }

    companion object

}
