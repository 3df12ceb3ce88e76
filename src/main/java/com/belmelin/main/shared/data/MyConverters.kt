/*
 * Converts model values to strings that Room can store in a column, and some of them back again.
 * String arrays and AdditionalInfo are joined on '$' and split on '$', with a null AdditionalInfo
 * field written as the literal "null". QrCodeUrls and SameDayDeliveryDetailResponse are written as
 * Gson JSON.
 */
package com.belmelin.main.shared.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.belmelin.main.shared.data._03_organizations.insurances_model.AdditionalInfo
import com.belmelin.main.shared.data._06_files.prescription_model.QrCodeUrls

class MyConverters {
	@TypeConverter
	fun fromQrCodes(qrCodeUrls: QrCodeUrls?): String {
		val gson = Gson()
		return gson.toJson(qrCodeUrls)
	}

	@TypeConverter
	fun stringToStringList(value: String?): Array<String?> {
		// A null column gives an empty array. A round trip with stringListToString works only when
		// no element contains '$'; for example, "a$b" gives ["a", "b"].
		return value?.split("$")?.toTypedArray() ?: emptyArray()
	}

	@TypeConverter
	fun fromSameDayDeliveryDetail(sameDayDeliveryDetailResponse: SameDayDeliveryDetailResponse?): String {
		val gson = Gson()
		return gson.toJson(sameDayDeliveryDetailResponse)
	}

	@TypeConverter
	fun stringToAdditionalInfo(value: String?): AdditionalInfo {
		val additionalInfo = AdditionalInfo()

		// Null, blank or "null" text gives a default AdditionalInfo, which is also what the ""
		// written for a null value reads back as. Any other input needs at least five
		// '$'-separated parts, in the order additionalInfoToString writes them. For example,
		// "9-18$null$x$null$y" sets hours to "9-18", tarifInfo to "x" and linkToOtherServices to
		// "y".
		if (!value.isNullOrBlank() && value != "null") {
			val additionalString: List<String> = value.split("$")
			additionalInfo.hours =
				if (additionalString[0].toString() == "null") null else additionalString[0]
			additionalInfo.otherServices =
				if (additionalString[1].toString() == "null") null else additionalString[1]
			additionalInfo.tarifInfo =
				if (additionalString[2].toString() == "null") null else additionalString[2]
			additionalInfo.linkTarifInfo =
				if (additionalString[3].toString() == "null") null else additionalString[3]
			additionalInfo.linkToOtherServices =
				if (additionalString[4].toString() == "null") null else additionalString[4]
		}

		return additionalInfo
	}

	@TypeConverter
	fun additionalInfoToString(value: AdditionalInfo?): String? {
		return if (value == null) {
			""
		} else {
			StringBuilder().apply {
				append((value.hours?.toString() ?: "null")).append('$')
				append((value.otherServices?.toString() ?: "null")).append('$')
				append((value.tarifInfo?.toString() ?: "null")).append('$')
				append((value.linkTarifInfo?.toString() ?: "null")).append('$')
				append((value.linkToOtherServices?.toString() ?: "null")).toString()
			}.toString()
		}
	}

	@TypeConverter
	fun stringListToString(value: Array<String?>?): String? {
		return if (value == null) {
			""
		} else {
			value.joinToString("$")
		}
	}
}
