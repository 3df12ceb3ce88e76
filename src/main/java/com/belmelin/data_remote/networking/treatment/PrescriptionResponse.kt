/*
 * Holds one prescription as Gson reads it: up to three items with their quantities, integer type
 * and status codes, dates for creation, expiry and pickup, and flags for automatic acceptance and
 * hiding.
 */
package com.belmelin.data_remote.networking.treatment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The item_1 to item_3 and qty_item_1 to qty_item_3 keys are flat slots rather than a list, so
 * firstItem pairs with firstItemQuantity and so on, and either side of a pair may be null. The
 * three dates and transferredToPharmacy are nullable too.
 */
data class PrescriptionResponse(
    @SerializedName("id")
    @Expose
    val id: Long,

    @SerializedName("file_id")
    @Expose
    val fileId: Long,

    @SerializedName("type")
    @Expose
    val type: Int,

    @SerializedName("status")
    @Expose
    val status: Int,

    @SerializedName("item_1")
    @Expose
    val firstItem: String?,

    @SerializedName("item_2")
    @Expose
    val secondItem: String?,

    @SerializedName("item_3")
    @Expose
    val thirdItem: String?,

    @SerializedName("qty_item_1")
    @Expose
    val firstItemQuantity: Int?,

    @SerializedName("qty_item_2")
    @Expose
    val secondItemQuantity: Int?,

    @SerializedName("qty_item_3")
    @Expose
    val thirdItemQuantity: Int?,

    @SerializedName("created_at")
    @Expose
    val createdAt: Date?,

    @SerializedName("expiring_at")
    @Expose
    val expiringAt: Date?,

    @SerializedName("pickup_ready_from")
    @Expose
    val pickupReadyFrom: Date?,

    @SerializedName("accepted_automatically")
    @Expose
    val acceptedAutomatically: Boolean,

    @SerializedName("transferred_to_pharmacy")
    @Expose
    val transferredToPharmacy: Long?,

    @SerializedName("hidden")
    @Expose
    val hidden: Boolean
)
