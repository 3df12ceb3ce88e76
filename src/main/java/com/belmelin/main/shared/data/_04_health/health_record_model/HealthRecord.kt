package com.belmelin.main.shared.data._04_health.health_record_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * owner is the id of the account the health record belongs to.
 */
@Entity(tableName = "healthRecords")
class HealthRecord {
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("owner")
    @Expose
    var owner: Int = 0
}
