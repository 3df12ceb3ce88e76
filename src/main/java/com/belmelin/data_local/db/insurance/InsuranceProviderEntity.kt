package com.belmelin.data_local.db.insurance

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belmelin.domain.entity.insurance.InsuranceType

/**
 * Providers are keyed by id. Only id, type and isPremium are non-null. Callers must handle missing
 * names, URLs and patterns, and a null requiresInsurantNumber is distinct from false.
 */
@Entity(tableName = "insurance_provider")
data class InsuranceProviderEntity(
    @PrimaryKey val id: Int,
    val url: String?,                 // url to KK website
    @ColumnInfo("portal_id")
    val portalId: String?,
    val name: String?,
    @ColumnInfo("short_name")
    val shortName: String?,
    val logo: String?,                // url to logo
    val type: InsuranceType,
    @ColumnInfo("is_premium")
    val isPremium: Boolean,
    @ColumnInfo("requires_insurant_number")
    val requiresInsurantNumber: Boolean?, // true when the KK requires an insurantNumber
    @ColumnInfo("custom_insurant_number_alias")
    val customInsurantNumberAlias: String?, // a different formulation for Krankenversicherungsnummer
    @ColumnInfo("insurant_number_pattern")
    val insurantNumberPattern: String?, // a pattern to validate the insurantNumber
    @ColumnInfo("participation_url")
    val participationUrl: String?, // link for participation registration
    @ColumnInfo("acceptance_url")
    val acceptanceUrl: String?,
    @ColumnInfo("service_hotline")
    val serviceHotline: String?,
    @ColumnInfo("service_email")
    val serviceEmail: String?
)
