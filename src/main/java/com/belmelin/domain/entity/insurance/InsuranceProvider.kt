/*
 * Immutable insurance provider record; only id, type and isPremium are non-null. logo,
 * customInsurantNumberAlias and insurantNumberPattern have no defaults, so every caller must pass
 * them.
 */
package com.belmelin.domain.entity.insurance

data class InsuranceProvider(
    val url: String? = null,
    val id: Int,
    val portalId: String? = null,
    val name: String? = null,
    val shortName: String? = null,
    val logo: String?,
    val type: InsuranceType,
    val isPremium: Boolean,
    val requiresInsurantNumber: Boolean? = null,
    val customInsurantNumberAlias: String?,
    val insurantNumberPattern: String?,
    val participationUrl: String? = null,
    val acceptanceUrl: String? = null,
    val serviceHotline: String? = null,
    val serviceEmail: String? = null
)
