/*
 * Gson-filled result of joining a video consultation. Its equality, hashing and toString cover all
 * five fields. Only status is lateinit, and the three optional strings stay null when absent.
 */
package com.belmelin.data_remote.networking.treatment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoConsultationSessionResponse {
    @SerializedName("status")
    @Expose
    lateinit var status: String
        private set

    /**
     * This value stays false unless the response sets it.
     */
    @SerializedName("use_jitsi")
    @Expose
    var useJitsi: Boolean = false
        private set

    @SerializedName("jitsi_token")
    @Expose
    var jitsiToken: String? = null
        private set

    @SerializedName("jitsi_domain")
    @Expose
    var jitsiDomain: String? = null
        private set

    @SerializedName("external_id")
    @Expose
    var externalId: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoConsultationSessionResponse) return false

        if (status != other.status) return false
        if (useJitsi != other.useJitsi) return false
        if (jitsiToken != other.jitsiToken) return false
        if (jitsiDomain != other.jitsiDomain) return false
        if (externalId != other.externalId) return false

        return true
    }

    /**
     * Null strings add 0, so with useJitsi false and no strings present, the result is
     * status.hashCode() times 31⁴ (923521), wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        // The Boolean counts as 1 or 0.
        result = 31 * result + (if (useJitsi) 1 else 0)
        result = 31 * result + (jitsiToken?.hashCode() ?: 0)
        result = 31 * result + (jitsiDomain?.hashCode() ?: 0)
        result = 31 * result + (externalId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoConsultationSessionResponse(status=$status, useJitsi=$useJitsi, " +
            "jitsiToken=$jitsiToken, jitsiDomain=$jitsiDomain, externalId=$externalId)"
    }
}
