/*
 * Holds one payment option, with its id, name and description. Gson fills it from JSON, and the
 * private setters make it read-only to other code.
 */
package com.belmelin.main.shared.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentOptions {
	@Expose @SerializedName("id")
	var paymentOptionId: Int? = null
		private set

	@Expose @SerializedName("name")
	var paymentName: String? = null
		private set

	@Expose @SerializedName("description")
	var description: String? = null
		private set

	/**
	 * Two options are equal only when all three fields match, with nulls counted as values.
	 * hashCode combines the same fields with multiplier 31, each null adding 0, so equal objects
	 * hash alike.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PaymentOptions) return false

		if (paymentOptionId != other.paymentOptionId) return false
		if (paymentName != other.paymentName) return false
		if (description != other.description) return false

		return true
	}

	override fun hashCode(): Int {
		var result = paymentOptionId?.hashCode() ?: 0
		result = 31 * result + (paymentName?.hashCode() ?: 0)
		result = 31 * result + (description?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "PaymentOptions(paymentOptionId=$paymentOptionId, paymentName=$paymentName, description=$description)"
	}


}
