/*
 * Defines one row of treatment_types, keyed by slug_id and indexed on slug for lookups by slug.
 * The DAO rewrites availability and highlighted in place. A null availableToSex lets the sex
 * filter pass the row for every sex.
 */
package com.belmelin.data_local.db.treatment_type

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.belmelin.domain.entity.treatment_type.Sex

@Entity(tableName = "treatment_types", indices = [Index(value = ["slug"])])
data class TreatmentTypeEntity(
    @PrimaryKey @ColumnInfo(name = "slug_id") val slugId: Long,
    val slug: String,
    val title: String?,
    val icon: String?,
    val order: Long,
    val isFrequent: Boolean,
    val isLabTest: Boolean,
    val webAppPath: String,
    val isAvailableToPubliclyInsuredBavarians: Boolean,
    val availableToSex: Sex?,
    val availableToPatients: Boolean,
    val trackingId: String?,
    val availability: String?,
    val highlighted: String?
)
