/*
 * Models one document with title, type, optional metadata and files, and derives its sick-note
 * group from the classified files.
 */
package com.belmelin.main.documentation_tab.model

import com.belmelin.main.shared.data.ESickNote
import com.belmelin.main.shared.data.ESickNoteGroup
import com.belmelin.main.shared.data.ESickNoteType

data class DocumentModel(
    val title: String,
    val meta: DocumentMeta?,
    val type: DocumentType,
    val files: List<FileModel>
) {

    /**
     * Recomputed on each access, nothing cached.
     */
    val eSickNotes: ESickNoteGroup
        get() {
            // Unclassified files are dropped first, so the !! below cannot fail; insurance flags
            // come from meta, false when meta or the flag is null.
            val eSickNotes = files.filter { it.classification != null }.map { fileModel ->
                val eSickNoteFileType = ESickNoteType.fromClassifier(fileModel.classification!!)
                ESickNote(
                    id = fileModel.id,
                    type = eSickNoteFileType,
                    title = fileModel.title,
                    url = fileModel.url,
                    sentToInsurance = meta?.sentToInsurance ?: false,
                    receivedByInsurance = meta?.receivedByInsurance ?: false,
                )
            }
            // Only the first note of each type is kept; duplicates are ignored and a missing type
            // passes null.
            val eSickNoteForPatient =
                eSickNotes.firstOrNull { it.type == ESickNoteType.FOR_PATIENT }
            val eSickNoteForEmployer =
                eSickNotes.firstOrNull { it.type == ESickNoteType.FOR_EMPLOYER }
            val eSickNoteForInsurance =
                eSickNotes.firstOrNull { it.type == ESickNoteType.FOR_INSURANCE }
            return ESickNoteGroup(
                forEmployer = eSickNoteForEmployer,
                forInsurance = eSickNoteForInsurance,
                forPatient = eSickNoteForPatient,
            )
        }
}
