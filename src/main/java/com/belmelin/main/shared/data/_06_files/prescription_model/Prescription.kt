package com.belmelin.main.shared.data._06_files.prescription_model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belmelin.main.shared.data.SameDayDeliveryDetailResponse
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
) : Parcelable
