/*
 * Holds one insurance provider parsed by Gson from JSON, with value equality over all fourteen
 * properties. The setters are private, so code outside the class can only read the properties, and
 * Gson fills them through reflection. equals, hashCode and toString cover the same properties, so
 * equal instances always hash alike. remoteConfig nests a RemoteConfigResponse and is compared
 * with that class's data-class equality.
 */
package com.belmelin.data_remote.networking.insurance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InsuranceProviderResponse {
    @Expose
    @SerializedName("url")
    var url: String? = null
        private set

    /**
     * The class has a no-arg constructor, so Gson runs these initializers first: a missing id key
     * leaves 0, a missing boolean leaves false, and a missing string leaves null.
     */
    @Expose
    @SerializedName("id")
    var id = 0
        private set

    @Expose
    @SerializedName("portal_id")
    var portalId: String? = null
        private set

    @Expose
    @SerializedName("name")
    var name: String? = null
        private set

    @Expose
    @SerializedName("short_name")
    var shortName: String? = null
        private set

    @Expose
    @SerializedName("logo")
    var logo: String? = null
        private set

    @Expose
    @SerializedName("private")
    var isPrivate = false
        private set

    /**
     * Read from the JSON key is_partner.
     */
    @Expose
    @SerializedName("is_partner")
    var isPremium = false
        private set

    @Expose
    @SerializedName("requires_insurant_number")
    var requiresInsurantNumber = false
        private set

    @Expose
    @SerializedName("custom_insurant_number_alias")
    var customInsurantNumberAlias: String? = null
        private set

    @Expose
    @SerializedName("insurant_number_pattern")
    var insurantNumberPattern: String? = null
        private set

    @Expose
    @SerializedName("service_hotline")
    var serviceHotline: String? = null
        private set

    @Expose
    @SerializedName("service_email")
    var serviceEmail: String? = null
        private set

    @Expose
    @SerializedName("remote_config")
    var remoteConfig: RemoteConfigResponse? = null
        private set

    /**
     * Kotlin's == is null-safe and calls equals on non-null values, so two null strings compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsuranceProviderResponse) return false

        return url == other.url
                && id == other.id
                && portalId == other.portalId
                && name == other.name
                && shortName == other.shortName
                && logo == other.logo
                && isPrivate == other.isPrivate
                && isPremium == other.isPremium
                && requiresInsurantNumber == other.requiresInsurantNumber
                && customInsurantNumberAlias == other.customInsurantNumberAlias
                && insurantNumberPattern == other.insurantNumberPattern
                && serviceHotline == other.serviceHotline
                && serviceEmail == other.serviceEmail
                && remoteConfig == other.remoteConfig
    }

    override fun hashCode(): Int {
        // Starts from url's hash, or 0 when url is null, then folds in each property as 31 *
        // result + hash, so the order of the steps shapes the value. With every property at its
        // default, each step yields 0 and the hash is 0.
        var result = url?.hashCode() ?: 0
        // id adds its Int value directly: with a null url and id = 5 the result becomes 31 * 0 + 5
        // = 5. Overflow wraps silently in Int arithmetic.
        result = 31 * result + id
        result = 31 * result + (portalId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        // Each boolean contributes 1 for true and 0 for false.
        result = 31 * result + (if (isPrivate) 1 else 0)
        result = 31 * result + (if (isPremium) 1 else 0)
        result = 31 * result + (if (requiresInsurantNumber) 1 else 0)
        result = 31 * result + (customInsurantNumberAlias?.hashCode() ?: 0)
        result = 31 * result + (insurantNumberPattern?.hashCode() ?: 0)
        result = 31 * result + (serviceHotline?.hashCode() ?: 0)
        result = 31 * result + (serviceEmail?.hashCode() ?: 0)
        // Uses Kotlin's hashCode extension on a nullable receiver, which gives 0 when remoteConfig
        // is null and otherwise the data class hash.
        result = 31 * result + remoteConfig.hashCode()
        return result
    }

    /**
     * Prints the properties in declaration order. remoteConfig shows through its data class
     * toString, or as null.
     */
    override fun toString(): String {
        return "InsuranceProviderResponse(url=$url, id=$id, portalId=$portalId, name=$name, shortName=$shortName, " +
                "logo=$logo, isPrivate=$isPrivate, isPremium=$isPremium, requiresInsurantNumber=$requiresInsurantNumber, " +
                "customInsurantNumberAlias=$customInsurantNumberAlias, insurantNumberPattern=$insurantNumberPattern, " +
                "serviceHotline=$serviceHotline, serviceEmail=$serviceEmail, remoteConfig=$remoteConfig)"
    }
}
