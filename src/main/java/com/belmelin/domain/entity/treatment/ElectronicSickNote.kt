/*
 * Electronic sick note whose insurance delivery state is derived from two flags.
 */
package com.belmelin.domain.entity.treatment

data class ElectronicSickNote(
    val id: Long,
    val url: String?,
    val sentToInsurance: Boolean,
    val receivedByInsurance: Boolean,
    val hint: String?,
    val hintType : HintType?,
    val files: List<ElectronicSickNoteFile>,
    val hidden: Boolean
) {
    /**
     * Each predicate covers one flag combination. Unsent but received matches none of them, so all
     * three return false.
     */
    fun isLegacySickNote() : Boolean {
        return !sentToInsurance && !receivedByInsurance
    }
    fun wasSentToInsurance() : Boolean {
        return sentToInsurance && !receivedByInsurance
    }

    fun wasReceivedByInsurance() : Boolean {
        return sentToInsurance && receivedByInsurance
    }
}
