/*
 * Holds one prescription: its file id, type, status, up to three items kept as name and quantity
 * slots, nullable dates, pharmacy transfer value and a hidden flag.
 */
package com.belmelin.domain.entity.treatment

import java.util.Date

data class Prescription(
    val id: Long,
    val fileId: Long,
    val type: PrescriptionType,
    val status: PrescriptionStatus,
    val firstItem: String?,
    val secondItem: String?,
    val thirdItem: String?,
    // Quantities for each of the three item slots.
    val firstItemQuantity: Int?,
    val secondItemQuantity: Int?,
    val thirdItemQuantity: Int?,
    val createdAt: Date?,
    val expirationDate: Date?,
    val pickupReadyDate: Date?,
    val acceptedAutomatically: Boolean?,
    val transferredToPharmacy: Long?,
    val hidden: Boolean
)
