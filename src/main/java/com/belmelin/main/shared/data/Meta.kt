/*
 * Holds one metadata record that Gson reads from JSON, mapping snake_case keys such as hint_type
 * and sent_to_insurance onto these properties. The private setters stop other code from changing a
 * parsed record. Equality and hashing cover all six fields.
 */
package com.belmelin.main.shared.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Meta {
	@Expose @SerializedName("id")
	var id: Int? = null
		private set

	@Expose @SerializedName("url")
	var url: String? = null
		private set

	@Expose @SerializedName("hint")
	var hint: String? = null
		private set

	@Expose @SerializedName("hint_type")
	var hintType: String? = null
		private set

	@Expose @SerializedName("sent_to_insurance")
	var sentToInsurance: Boolean = false
		private set

	@Expose @SerializedName("received_by_insurance")
	var receivedByInsurance: Boolean = false
		private set

	/**
	 * Two records are equal only when all six fields match, with nulls counted as values, so
	 * records parsed from identical JSON compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Meta) return false

		if (id != other.id) return false
		if (url != other.url) return false
		if (hint != other.hint) return false
		if (hintType != other.hintType) return false
		if (sentToInsurance != other.sentToInsurance) return false
		if (receivedByInsurance != other.receivedByInsurance) return false

		return true
	}

	/**
	 * A null id or string adds 0, and each boolean adds 1 or 0. For example, when every field is
	 * null or false the result is 0.
	 */
	override fun hashCode(): Int {
		var result = id?.hashCode() ?: 0
		result = 31 * result + (url?.hashCode() ?: 0)
		result = 31 * result + (hint?.hashCode() ?: 0)
		result = 31 * result + (hintType?.hashCode() ?: 0)
		result = 31 * result + (if (sentToInsurance) 1 else 0)
		result = 31 * result + (if (receivedByInsurance) 1 else 0)
		return result
	}

	override fun toString(): String {
		return "Meta(id=$id, url=$url, hint=$hint, hintType=$hintType, sentToInsurance=$sentToInsurance, receivedByInsurance=$receivedByInsurance)"
	}
}
