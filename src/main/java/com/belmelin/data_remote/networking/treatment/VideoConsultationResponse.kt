/*
 * Gson-filled holder for the video consultation nested in a treatment, with value-based equality
 * written out by hand.
 */
package com.belmelin.data_remote.networking.treatment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every setter is private, so values come only from deserialization.
 */
class VideoConsultationResponse {
    @SerializedName("id")
    @Expose
    var id: Long = 0
        private set

    @SerializedName("status")
    @Expose
    var status = 0
        private set

    /**
     * If the JSON leaves this key or backend unset, reading them throws. That includes calls from
     * equals, hashCode and toString.
     */
    @SerializedName("tan_code")
    @Expose
    lateinit var tanCode: String
        private set

    @SerializedName("backend")
    @Expose
    lateinit var backend: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoConsultationResponse) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (tanCode != other.tanCode) return false
        if (backend != other.backend) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, so field order changes the
     * result.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + tanCode.hashCode()
        result = 31 * result + backend.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoConsultationResponse(id=$id, status=$status, " +
            "tanCode=$tanCode, backend=$backend)"
    }
}
