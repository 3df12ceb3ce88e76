/*
 * Request body for redeeming a prescription by same-day delivery. Every property is private, so
 * the object is only built and serialized, and paymentMethod is the one nullable field.
 */
package com.belmelin.main.shared.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SameDayDeliveryRedeemRequest(
    @Expose
    @SerializedName("prescription")
    private val prescriptionId: Int,
    @Expose
    @SerializedName("pharmacy")
    private val pharmacyId: Int,
    @Expose
    @SerializedName("payment_method")
    private val paymentMethod: Int?,
    @Expose
    @SerializedName("delivery_address")
    private val deliveryAddress: AddressRequest,
    @Expose
    @SerializedName("patient_phone_number")
    private val patientPhoneNumber: String,
)
