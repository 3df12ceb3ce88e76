/*
 * Wraps the "results" array of an online pharmacy response. Equality and hashing delegate to the
 * list, which compares pharmacies one by one in order, and a null list hashes to 0.
 */
package com.belmelin.main.shared.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnlinePharmacyResponse {
	@Expose @SerializedName("results")
	var onlinePharmacies: List<OnlinePharmacy>? = null
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OnlinePharmacyResponse) return false

		if (onlinePharmacies != other.onlinePharmacies) return false

		return true
	}

	override fun hashCode(): Int {
		return onlinePharmacies?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "OnlinePharmacyResponse(onlinePharmacies=$onlinePharmacies)"
	}

}
