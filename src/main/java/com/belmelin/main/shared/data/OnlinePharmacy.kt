/*
 * Models one online pharmacy entry that Gson parses from the keys named below. It also has an
 * isExpanded flag, which has no JSON key and holds view state. Equality and hashing include that
 * flag, so expanding or collapsing an entry changes both.
 */
package com.belmelin.main.shared.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnlinePharmacy (

	@Expose @SerializedName("id")
	val pharmacyId: Int?,

	@Expose @SerializedName("key")
	private val pharmacyKey: String?,

	@Expose @SerializedName("name")
	val pharmacyName: String?,

	@Expose @SerializedName("erx_upload_url")
	val erxUploadUrl: String? = null,

	@Expose @SerializedName("url")
	val url: String? = null,

	@Expose @SerializedName("description")
	val description: String? = null,

	@Expose @SerializedName("logo")
	val logo: String? = null,

	@Expose @SerializedName("contact_markdown")
	val contactMarkdown: String? = null,

	var isExpanded: Boolean? = false
) {
	/**
	 * isExpanded is compared like the other fields, so null and false are not equal. An instance
	 * held in a hash-based collection must not have its flag changed while it is stored there.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OnlinePharmacy) return false

		if (pharmacyId != other.pharmacyId) return false
		if (pharmacyKey != other.pharmacyKey) return false
		if (pharmacyName != other.pharmacyName) return false
		if (erxUploadUrl != other.erxUploadUrl) return false
		if (url != other.url) return false
		if (description != other.description) return false
		if (logo != other.logo) return false
		if (contactMarkdown != other.contactMarkdown) return false
		if (isExpanded != other.isExpanded) return false

		return true
	}

	/**
	 * Boolean.hashCode adds 1231 for true and 1237 for false, and a null flag adds 0. The three
	 * states therefore give three different hashes for otherwise identical data.
	 */
	override fun hashCode(): Int {
		var result = pharmacyId?.hashCode() ?: 0
		result = 31 * result + (pharmacyKey?.hashCode() ?: 0)
		result = 31 * result + (pharmacyName?.hashCode() ?: 0)
		result = 31 * result + (erxUploadUrl?.hashCode() ?: 0)
		result = 31 * result + (url?.hashCode() ?: 0)
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + (logo?.hashCode() ?: 0)
		result = 31 * result + (contactMarkdown?.hashCode() ?: 0)
		result = 31 * result + (isExpanded?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "OnlinePharmacy(pharmacyId=$pharmacyId, pharmacyKey=$pharmacyKey, pharmacyName=$pharmacyName, erxUploadUrl=$erxUploadUrl, url=$url, description=$description, logo=$logo, contactMarkdown=$contactMarkdown, isExpanded=$isExpanded)"
	}
}
