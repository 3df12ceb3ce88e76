package com.belmelin.main.shared.data._06_files.prescription_model

import android.content.Context
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belmeLin.belmeLin.R
import com.belmelin.main.shared.data.SameDayDeliveryDetailResponse
import com.belmelin.main.shared.extensions.isDateExpired
import kotlinx.parcelize.Parcelize

/**
 * A prescription as the pharmacies endpoints return it, stored in the prescriptions table by
 * PrescriptionDao. The dates stay the server's strings. qrCodeUrls and sameDayDelivery are stored
 * as JSON through MyConverters.
 */
@Parcelize
@Entity(tableName = "prescriptions")
data class Prescription(
    @PrimaryKey
    @SerializedName("id") @Expose val id: Int,
    @SerializedName("owner") @Expose val owner: String?,
    @SerializedName("uuid") @Expose val uuid: String?,
    @SerializedName("preview_id") @Expose val previewId: Int,
    @SerializedName("file_id") @Expose val fileId: Int,
    @SerializedName("status") @Expose val status: Int,
    @SerializedName("pick_up_time") @Expose val pickUpTime: String?,
    @SerializedName("type") @Expose val type: Int,
    @SerializedName("item_1") @Expose val item1: String?,
    @SerializedName("item_2") @Expose val item2: String?,
    @SerializedName("item_3") @Expose val item3: String?,
    @SerializedName("qty_item_1") @Expose val qtyItem1: Int,
    @SerializedName("qty_item_2") @Expose val qtyItem2: Int,
    @SerializedName("qty_item_3") @Expose val qtyItem3: Int,
    @SerializedName("pzn_1") @Expose val pzn1: String?,
    @SerializedName("pzn_2") @Expose val pzn2: String?,
    @SerializedName("pzn_3") @Expose val pzn3: String?,
    @SerializedName("transmitted_at") @Expose val transmittedAt: String?,
    @SerializedName("signed_at") @Expose val signedAt: String?,
    @SerializedName("created_at") @Expose val createdAt: String?,
    @SerializedName("expiring_at") @Expose val expiringAt: String?,
    @SerializedName("created_by") @Expose val createdBy: Int,
    @SerializedName("health_record") @Expose val healthRecord: Int,
    @SerializedName("transferred_to_pharmacy") @Expose val transferredToPharmacy: Long?,
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("pharmacy") @Expose val pharmacy: String?,
    @SerializedName("marked_as_redeemed") @Expose val markedAsRedeemed: Boolean?,
    @SerializedName("accepted_automatically") @Expose val acceptedAutomatically: Boolean,
    @SerializedName("qr_code_urls") @Expose val qrCodeUrls: QrCodeUrls?,
    @SerializedName("same_day_delivery") @Expose val sameDayDelivery: SameDayDeliveryDetailResponse?
) : Parcelable {

    /**
     * One line per item that is set, as "quantity x name"; empty when no item is set.
     */
    val medicamentDescription: String
        get() = listOf(item1 to qtyItem1, item2 to qtyItem2, item3 to qtyItem3)
            .filter { !it.first.isNullOrBlank() }
            .joinToString("\n") { "${it.second}x ${it.first}" }

    /**
     * The item names that are set, on one line.
     */
    val medicamentDescriptionForErx: String
        get() = listOfNotNull(item1, item2, item3).filter { it.isNotBlank() }.joinToString(", ")

    // Types: 1 private (blue), 2 recommended (green), 4 electronic (red).
    val isPrivatePrescription: Boolean
        get() = type == 1

    /**
     * Green prescriptions have no time limit; the others expire by status or by expiringAt.
     */
    val isExpired: Boolean
        get() = status == STATUS_EXPIRED ||
                (type != 2 && !expiringAt.isNullOrEmpty() && isDateExpired(expiringAt))

    /**
     * Signed and not yet sent to a pharmacy.
     */
    val isRedeemable: Boolean
        get() = status == STATUS_SIGNED || status == STATUS_ERX || status == STATUS_ERX_SENT

    val isPickable: Boolean
        get() = status == STATUS_READY_FOR_PICK_UP

    val isFinalized: Boolean
        get() = status == STATUS_CLOSED

    /**
     * At a pharmacy and not yet closed.
     */
    val isCancelable: Boolean
        get() = status == STATUS_TRANSFERRED || status == STATUS_READY_FOR_PICK_UP ||
                status == STATUS_TRANSFERRED_TO_PARTNER || status == STATUS_READY_FOR_DELIVERY

    /**
     * The states the private prescription status screen shows.
     */
    val isRedirectionPossibleForRx: Boolean
        get() = isTransferredJustRx() || isReadyToPickUpJustRx() || isStatusClosedJustRx()

    fun isTransferredJustRx(): Boolean = type == 1 && status == STATUS_TRANSFERRED

    fun isReadyToPickUpJustRx(): Boolean = type == 1 && status == STATUS_READY_FOR_PICK_UP

    fun isStatusClosedJustRx(): Boolean = type == 1 && status == STATUS_CLOSED

    /**
     * The pharmacy has the prescription and is preparing it.
     */
    fun shouldUserCallPharmacy(): Boolean =
        status == STATUS_TRANSFERRED || status == STATUS_TRANSFERRED_TO_PARTNER

    /**
     * The name the tracking events use for the type.
     */
    fun prescriptionTypeAsString(): String =
        when (type) {
            1 -> "Rx"
            2 -> "green"
            4 -> "eRx"
            else -> "unknown"
        }

    fun getStatusDescription(context: Context): String =
        context.getString(
            when {
                isExpired -> R.string.prescription_status_expired
                isRedeemable -> R.string.prescription_status_redeemable
                status == STATUS_TRANSFERRED || status == STATUS_TRANSFERRED_TO_PARTNER ->
                    R.string.text_private_receipt_transferred_to_pharmacy
                status == STATUS_READY_FOR_PICK_UP -> R.string.text_private_receipt_pick_up_ready_header
                status == STATUS_READY_FOR_DELIVERY -> R.string.prescription_status_ready_for_delivery
                status == STATUS_CLOSED -> R.string.text_private_receipt_ready_for_close
                status == STATUS_DECLINED -> R.string.prescription_status_declined
                status == STATUS_CANCELLED_BY_PATIENT -> R.string.prescription_status_cancelled
                else -> R.string.prescription_status_in_progress
            }
        )

    companion object {
        // Backend status codes, as in domain.entity.treatment.PrescriptionStatus.
        private const val STATUS_SIGNED = 4
        private const val STATUS_TRANSFERRED = 5
        private const val STATUS_READY_FOR_PICK_UP = 6
        private const val STATUS_DECLINED = 7
        private const val STATUS_CLOSED = 8
        private const val STATUS_EXPIRED = 9
        private const val STATUS_CANCELLED_BY_PATIENT = 11
        private const val STATUS_TRANSFERRED_TO_PARTNER = 12
        private const val STATUS_ERX = 14
        private const val STATUS_READY_FOR_DELIVERY = 16
        private const val STATUS_ERX_SENT = 19
    }
}
