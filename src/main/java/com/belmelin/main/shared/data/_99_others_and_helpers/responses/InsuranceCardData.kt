package com.belmelin.main.shared.data._99_others_and_helpers.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the insurance card scan collects across its screens: the provider chosen, the numbers and
 * validity date read from the front and back of the card, the membership type picked, and the
 * paths of the two card images to upload. Passed between the screens as the "insuranceCardData"
 * extra.
 */
@Parcelize
class InsuranceCardData(
    var insuranceId: Int = 0,
    var ikNumber: String = "",
    var insurantNumber: String = "",
    var expirationDate: String = "",
    var membershipType: Int? = null,
    var frontCardImagePath: String = "",
    var backCardImagePath: String = "",
    var partner: Boolean = false
) : Parcelable {
    val isPartner: Boolean
        get() = partner
}
