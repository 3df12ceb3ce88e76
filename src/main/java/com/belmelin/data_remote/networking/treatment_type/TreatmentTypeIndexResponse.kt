/*
 * Describes one entry of the treatment type index as Gson reads it. The class has no constructor
 * parameters, so every value comes from Gson writing the fields, and a key missing from the JSON
 * leaves the default shown beside the property. Hand-written equals, hashCode and toString each
 * cover the same fifteen properties, so a new property must be added to all three to keep equal
 * instances hashing alike.
 */
package com.belmelin.data_remote.networking.treatment_type

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TreatmentTypeIndexResponse {
    @Expose
    @SerializedName("slug_id")
    val slugId: Long = 0
    @Expose
    @SerializedName("slug")
    val slug: String = ""
    @Expose
    @SerializedName("title")
    val title: String? = null
    @Expose
    @SerializedName("icon")
    val icon: String? = null
    @Expose
    @SerializedName("order")
    val order: Long = 0

    @Expose
    @SerializedName("is_frequent")
    val isFrequent: Boolean = false
    @Expose
    @SerializedName("is_lab_test")
    val isLabTest: Boolean = false
    @Expose
    @SerializedName("web_app_path")
    val webAppPath: String = ""
    /**
     * The property name differs from the JSON key is_available_to_bavarian_gkv_patients; parsing
     * uses only the SerializedName value, so renaming the Kotlin property leaves the wire format
     * unchanged.
     */
    @Expose
    @SerializedName("is_available_to_bavarian_gkv_patients")
    val isAvailableToPubliclyInsuredBavarians: Boolean = false
    /**
     * Kept as the raw string from the payload, and null when the key is missing; no values are
     * checked here.
     */
    @Expose
    @SerializedName("available_to_sex")
    val availableToSex: String? = null
    @Expose
    @SerializedName("is_available_to_patients")
    val availableToPatients: Boolean = false
    @Expose
    @SerializedName("tracking_id")
    val trackingId: String? = null
    /**
     * The three lists default to empty when their keys are absent; List equality is positional, so
     * the same elements in another order make instances unequal and change the hash.
     */
    @Expose
    @SerializedName("categories")
    val categories: List<String> = emptyList()
    @Expose
    @SerializedName("tags")
    val tags: List<String> = emptyList()
    @Expose
    @SerializedName("search_terms")
    val searchTerms: List<String> = emptyList()
    /**
     * Checks identity and type first, then each property in declaration order, returning false at
     * the first mismatch; nullable strings match when both are null.
     */
    override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }
            if (obj !is TreatmentTypeIndexResponse) {
                return false
            }
            val indexResponse = obj
            if (slugId != indexResponse.slugId) {
                return false
            }
            if (slug != indexResponse.slug) {
                return false
            }
            if (title != indexResponse.title) {
                return false
            }
            if (icon != indexResponse.icon) {
                return false
            }
            if (order != indexResponse.order) {
                return false
            }
            if (isFrequent != indexResponse.isFrequent) {
                return false
            }
            if (isLabTest != indexResponse.isLabTest) {
                return false
            }
            if (webAppPath != indexResponse.webAppPath) {
                return false
            }
            if (isAvailableToPubliclyInsuredBavarians != indexResponse.isAvailableToPubliclyInsuredBavarians) {
                return false
            }
            if (availableToSex != indexResponse.availableToSex) {
                return false
            }
            if (availableToPatients != indexResponse.availableToPatients) {
                return false
            }
            if (trackingId != indexResponse.trackingId) {
                return false
            }
            if (categories != indexResponse.categories) {
                return false
            }
            // Folds the last two lists into one expression: a tags mismatch gives false, and
            // otherwise the result is whether searchTerms match.
            return if (tags != indexResponse.tags) {
                false
            } else searchTerms == indexResponse.searchTerms
        }

    /**
     * Combines the same fields as equals with a multiplier of 31, and Int overflow wraps; booleans
     * count as 1 or 0 and null strings as 0. An instance left at all defaults hashes to 993: every
     * field through trackingId adds 0, each empty list hashes to 1, so the result goes 1, then
     * 31+1=32, then 31*32+1=993.
     */
    override fun hashCode(): Int {
        var result = slugId.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + order.hashCode()
        result = 31 * result + (if (isFrequent) 1 else 0)
        result = 31 * result + (if (isLabTest) 1 else 0)
        result = 31 * result + webAppPath.hashCode()
        result = 31 * result + (if (isAvailableToPubliclyInsuredBavarians) 1 else 0)
        result = 31 * result + (availableToSex?.hashCode() ?: 0)
        result = 31 * result + (if (availableToPatients) 1 else 0)
        result = 31 * result + (trackingId?.hashCode() ?: 0)
        result = 31 * result + categories.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + searchTerms.hashCode()
        return result
    }

    override fun toString(): String {
        return "TreatmentTypeIndexResponse(slugId=$slugId, slug=$slug, title=$title, icon=$icon, order=$order, isFrequent=$isFrequent, isLabTest=$isLabTest, webAppPath=$webAppPath, isAvailableToPubliclyInsuredBavarians=$isAvailableToPubliclyInsuredBavarians, availableToSex=$availableToSex, availableToPatients=$availableToPatients, trackingId=$trackingId, categories=$categories, tags=$tags, searchTerms=$searchTerms)"
    }
}
