/*
 * Treatment document whose raw integer type is classified into prescription and sick-note kinds by
 * documentType and the helper predicates.
 */
package com.belmelin.domain.entity.treatment

data class Document(
    val id: Int,
    val name: String? = null,
    private val url: String? = null,
    val fileUrl: String? = null,
    private val type: Int? = null,
    val electronicSickNoteFileDetails: List<ElectronicSickNoteFile>? = emptyList(),
    val sourceObject: Any? = null
) {

    /**
     * Example: type 3 or 4 gives PUBLIC_PRESCRIPTION. Type 5, null or any unlisted number falls to
     * SICK_NOTE, so such documents count as sick notes.
     */
    fun documentType(): DocumentType {
        return when (type) {
            1 -> DocumentType.PRIVATE_PRESCRIPTION
            2 -> DocumentType.RECOMMENDED_PRESCRIPTION
            3, 4 -> DocumentType.PUBLIC_PRESCRIPTION
            6 -> DocumentType.E_SICK_NOTE
            else -> DocumentType.SICK_NOTE
        }
    }

    fun isSickNote(): Boolean {
        // Also true for E_SICK_NOTE, even when it has no file details.
        return documentType() == DocumentType.SICK_NOTE || documentType() == DocumentType.E_SICK_NOTE
    }

    fun isPrescription(): Boolean {
        return documentType() == DocumentType.PUBLIC_PRESCRIPTION || documentType() == DocumentType.PRIVATE_PRESCRIPTION || documentType() == DocumentType.RECOMMENDED_PRESCRIPTION
    }

    fun isElectronicSickNote(): Boolean {
        // Needs both type 6 and at least one file detail. The default empty list, or null, yields
        // false.
        return documentType() == DocumentType.E_SICK_NOTE && !electronicSickNoteFileDetails.isNullOrEmpty()
    }

    enum class DocumentType {
        PUBLIC_PRESCRIPTION,
        PRIVATE_PRESCRIPTION,
        RECOMMENDED_PRESCRIPTION,
        SICK_NOTE,
        E_SICK_NOTE
    }
}
