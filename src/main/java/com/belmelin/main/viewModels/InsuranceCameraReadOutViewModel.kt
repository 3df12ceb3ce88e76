/*
 * Gathers insurance card fields from text lines read off the card's front and back into one shared
 * InsuranceCardData, then hands it to the next screen in a Bundle. Each store method returns true
 * only when its side of the card produced the fields it needs.
 */
package com.belmelin.main.viewModels

import android.os.Bundle
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._99_others_and_helpers.responses.InsuranceCardData
import com.belmelin.main.shared.isIkNumberValid
import com.belmelin.main.shared.parseInsuranceCardData
import kotlin.text.isBlank

class InsuranceCameraReadOutViewModel : RxViewModel() {

    var insuranceCardData = InsuranceCardData()

    fun storeCardFrontData(lines: List<String?>): Boolean {
        if (lines.isEmpty()) return false
        val parsedMap = lines.parseInsuranceCardData()
        insuranceCardData.ikNumber = parsedMap["ik_number"].orEmpty().let {
            // An IK number that fails isIkNumberValid is stored as blank, which makes this method
            // return false.
            if (!isIkNumberValid(it)) return@let ""
            else return@let it
        }
        insuranceCardData.insurantNumber =
            parsedMap["insurant_number"].orEmpty()

        return (insuranceCardData.ikNumber.isNotBlank() && insuranceCardData.insurantNumber.isNotBlank())
    }

    fun storeCardBackData(lines: List<String?>): Boolean {
        if (lines.isEmpty()) return false
        val parsedMap = lines.parseInsuranceCardData()

        insuranceCardData.expirationDate =
            parsedMap["validity_date"].orEmpty()
        // The back only fills the insurant number when the front left it blank, so scanning the
        // front after the back overwrites it, even with an empty value.
        if (insuranceCardData.insurantNumber.isBlank()) insuranceCardData.insurantNumber =
            parsedMap["insurant_number"].orEmpty()

        return (insuranceCardData.expirationDate.isNotBlank() && insuranceCardData.insurantNumber.isNotBlank())

    }

    fun getBundleForNextStep(): Bundle {
        val bundle = Bundle()

        bundle.putParcelable(
            "insuranceCardData",
            insuranceCardData
        )

        return bundle
    }
}
