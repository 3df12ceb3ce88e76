/*
 * Holds one device record as Gson maps it, each field tied to its JSON key by @SerializedName and
 * marked @Expose, so a Gson built to skip unexposed fields still reads and writes it. Gson fills
 * the fields by reflection, including the val and private ones, so a declared default survives
 * only when the JSON lacks that key.
 */
package com.belmelin.main.shared.data._02_people.users.device_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Device {

    @Expose
    @SerializedName("app_version")
    private var appVersion: String? = null

    @Expose
    @SerializedName("device_identifier")
    val deviceIdentifier: String? = null

    @Expose
    @SerializedName("device_model")
    private var deviceModel: String? = null

    @Expose
    @SerializedName("fingerprint_pubkey")
    val fingerprintPublicKey: String? = null

    /**
     * Nullable, so a missing key stays null and can be told apart from an explicit 0.
     */
    @Expose
    @SerializedName("fingerprint_support")
    val fingerprintSupport: Int? = null

    @Expose
    @SerializedName("firebase_token")
    private var firebaseToken: String? = null

    /**
     * Stays 0 when the JSON carries no id.
     */
    @Expose
    @SerializedName("id")
    val id: Int = 0

    @Expose
    @SerializedName("notifications_enabled")
    private var isNotificationsEnabled: Boolean = false

    @Expose
    @SerializedName("operating_system")
    private var operatingSystem: Int = 0

    @Expose
    @SerializedName("operating_system_version")
    private var operatingSystemVersion: String? = null

    @Expose
    @SerializedName("owner")
    private var owner: Int = 0

    @Expose
    @SerializedName("pushkit_token")
    private var pushkitToken: String? = null
}
