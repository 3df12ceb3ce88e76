/*
 * Local prescription record tied to a treatment by treatmentId and to a file by fileId, with plain
 * domain types for type and status.
 */
package com.belmelin.data_local.db.treatment

import com.belmelin.data_local.encryption.EncryptedString
import com.belmelin.domain.entity.treatment.PrescriptionStatus
import com.belmelin.domain.entity.treatment.PrescriptionType

import java.util.Date

/**
 * Three fixed item slots each pair an EncryptedString item with a nullable quantity;
 * transferredToPharmacy is also encrypted, and the dates and acceptedAutomatically may be null.
 */
data class PrescriptionEntity(
    val id: Long,
    val treatmentId: Long,
    val fileId: Long,
    val type: PrescriptionType,
    val status: PrescriptionStatus,
    val firstItem: EncryptedString,
    val secondItem: EncryptedString,
    val thirdItem: EncryptedString,
    val firstItemQuantity: Int?,
    val secondItemQuantity: Int?,
    val thirdItemQuantity: Int?,
    val createdAt: Date?,
    val expirationDate: Date?,
    val pickupReadyDate: Date?,
    val acceptedAutomatically: Boolean?,
    val transferredToPharmacy: EncryptedString,
    val hidden: Boolean
)
