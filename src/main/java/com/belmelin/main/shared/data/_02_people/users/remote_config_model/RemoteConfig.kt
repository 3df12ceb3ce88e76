/*
 * Stores the server-provided organization links and acceptance date as rows of the Room table
 * remote_config, mapped from JSON with Gson. @Keep keeps the class and its fields when code is
 * shrunk, so reflection-based mapping still finds them. Every field except fetchedAt comes from
 * JSON. fetchedAt is excluded from Gson in both directions and is set to the current time when an
 * object is built. When Room reads a row, it overwrites that value with the stored timestamp
 * column.
 */
package com.belmelin.main.shared.data._02_people.users.remote_config_model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Calendar

@Entity(tableName = "remote_config")
@Keep
class RemoteConfig constructor() {

    @PrimaryKey
    @Expose
    @SerializedName("id")
    var id: Int = 0

    @ColumnInfo(name = "organization")
    @Expose
    @SerializedName("organization")
    var organization: Int = 0

    @ColumnInfo(name = "acceptance_updated_at")
    @Expose
    @SerializedName("acceptance_updated_at")
    var acceptanceUpdatedAt: String? = null

    @ColumnInfo(name = "acceptance_url")
    @Expose
    @SerializedName("acceptance_url")
    var acceptanceUrl: String? = null

    @ColumnInfo(name = "insurance_ps_url")
    @Expose
    @SerializedName("insurance_ps_url")
    var insurancePsUrl: String? = null

    @ColumnInfo(name = "insurance_tos_url")
    @Expose
    @SerializedName("insurance_tos_url")
    var insuranceTosUrl: String? = null

    @ColumnInfo(name = "legal_notice_url")
    @Expose
    @SerializedName("legal_notice_url")
    var legalNoticeUrl: String? = null

    @ColumnInfo(name = "participation_url")
    @Expose
    @SerializedName("participation_url")
    var participationUrl: String? = null

    @ColumnInfo(name = "ps_url")
    @Expose
    @SerializedName("ps_url")
    var psUrl: String? = null

    @ColumnInfo(name = "tos_url")
    @Expose
    @SerializedName("tos_url")
    var tosUrl: String? = null

    @ColumnInfo(name = "transmission_url")
    @Expose
    @SerializedName("transmission_url")
    var transmissionUrl: String? = null

    /**
     * Holds the time in milliseconds at which the object was created, for example while the JSON
     * was parsed, and not a value sent by the server.
     */
    @ColumnInfo(name = "timestamp")
    @Expose(deserialize = false, serialize = false)
    var fetchedAt: Long = Calendar.getInstance().timeInMillis
}
