/*
 * Converts each survey list from the repository into SurveyModel lists wrapped in
 * DataResultState.Success, copying nested documents, their optional meta and their files through
 * private extension functions. The use case owns the flow and its error handling, while the
 * extensions only copy fields one to one; the document type is the one value that gets translated.
 * Each collection of the returned flow runs getSurveys again, since nothing is cached.
 */
package com.belmelin.main.domain

import com.belmelin.main.documentation_tab.model.DocumentMeta
import com.belmelin.main.documentation_tab.model.DocumentModel
import com.belmelin.main.documentation_tab.model.DocumentType
import com.belmelin.main.documentation_tab.model.FileModel
import com.belmelin.main.documentation_tab.model.SurveyModel
import com.belmelin.main.shared.data.DataResultState
import com.belmelin.main.shared.data.Document
import com.belmelin.main.shared.data.File
import com.belmelin.main.shared.data.Meta
import com.belmelin.main.shared.data.Survey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetSurveysUseCase(
    private val repository: DocumentationRepository
) {

    /**
     * Calling invoke only builds the cold flow; the repository is not touched until a collector
     * starts it.
     */
    suspend operator fun invoke(): Flow<DataResultState<List<SurveyModel>>> {
        return flow<DataResultState<List<SurveyModel>>> {
            // catch wraps the whole flow, so it covers failures in getSurveys and in the mapping.
            // Each becomes one Error with code 0, and the message reads "null" when absent. No
            // Success follows.
            repository
                .getSurveys()
                .map { it.toSurveyModels() }
                .collect { surveyModels ->
                    emit(DataResultState.Success(data = surveyModels))
                }
        }.catch { e ->
            emit(DataResultState.Error(e.cause, 0, e.message.toString()))
        }
    }

}

private fun Survey.toSurveyModel(): SurveyModel {
    return SurveyModel(
        surveyId = surveyId,
        date = date,
        supportCanAccessDocuments = supportCanAccessDocuments,
        documents = documents.toDocumentModels(),
    )
}

/**
 * Keeps the order and size of the input, so an empty list maps to an empty list.
 */
private fun List<Survey>.toSurveyModels(): List<SurveyModel> {
    return map { survey -> survey.toSurveyModel() }
}

/**
 * A missing meta stays null; if DocumentType.fromString throws, the catch in invoke turns it into
 * an Error.
 */
private fun Document.toDocumentModel(): DocumentModel {
    return DocumentModel(
        title = title,
        meta = meta?.toDocumentMeta(),
        type = DocumentType.fromString(type),
        files = files.toFileModels()
    )
}

private fun Meta.toDocumentMeta(): DocumentMeta {
    return DocumentMeta(
        id = id,
        url = url,
        hint = hint,
        hintType = hintType,
        sentToInsurance = sentToInsurance,
        receivedByInsurance = receivedByInsurance
    )
}

private fun File.toFileModel(): FileModel {
    return FileModel(
        id = id,
        url = url,
        mimeType = mimeType,
        title = title,
        classification = classification
    )
}

/**
 * Same order and size as the input files.
 */
private fun List<File>.toFileModels(): List<FileModel> {
    return map { file -> file.toFileModel() }
}

private fun List<Document>.toDocumentModels(): List<DocumentModel> {
    return map { document -> document.toDocumentModel() }
}
