package com.belmelin.main.shared

import com.belmeLin.belmeLin.R

/**
 * Phases of the insurance card scanning
 * @param sequence specifies the sequence number in which the phases apply
 * @param scanningTipRes string resource id for the string that should be displayed to the user as text while scanning without any media file
 * @param fileSelectionTipRes string resource id for the string that should be displayed to the user as text while uploading a media file
 */
enum class InsuranceCardScanningPhase(private val sequence: Int, val scanningTipRes: Int, val fileSelectionTipRes: Int) {
    /**
     * Front (0) is scanned before Back (1). Each phase has one tip for live scanning and one for
     * choosing a file.
     */
    Front(0, R.string.scan_front_card, R.string.upload_front_card),
    Back(1, R.string.scan_back_card, R.string.upload_back_card)
}
