package com.belmelin.main.shared.data

/**
 * A note that was sent but not yet received counts as neither legacy nor received by insurance.
 */
data class ESickNote(
    val id: Int,
    val type: ESickNoteType,
    val url: String,
    val title: String,
    val sentToInsurance: Boolean,
    val receivedByInsurance: Boolean
) {

    /**
     * Weder an die Versicherung gesendet noch von ihr empfangen
     */
    fun isLegacySickNote(): Boolean {
        return !sentToInsurance && !receivedByInsurance
    }

    /**
     * An die Versicherung gesendet und von ihr empfangen
     */
    fun wasReceivedByInsurance(): Boolean {
        return sentToInsurance && receivedByInsurance
    }
}
