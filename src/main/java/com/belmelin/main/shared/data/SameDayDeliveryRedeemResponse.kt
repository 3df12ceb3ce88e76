/*
 * Holds the server's reply to a same-day redeem: pricing, payment methods and delivery time. With
 * no constructor arguments and only private setters, Gson fills the fields by reflection.
 */
package com.belmelin.main.shared.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SameDayDeliveryRedeemResponse {
    /**
     * Reading pricing before it is set, for example when the JSON has no "pricing" key, throws
     * UninitializedPropertyAccessException; equals, hashCode and toString all read it, so they
     * throw too.
     */
    @Expose
    @SerializedName("pricing")
    lateinit var pricing: SameDayPricingInfo
        private set

    /**
     * Private with no accessor, so outside this class it shows up only through equals, hashCode
     * and toString.
     */
    @Expose
    @SerializedName("patient_phone_number")
    private var patientPhoneNumber: String? = null

    @Expose
    @SerializedName("payment_methods")
    var paymentOptions: List<PaymentOptions>? = null
        private set

    @Expose
    @SerializedName("delivery_time")
    var deliveryTime: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SameDayDeliveryRedeemResponse) return false

        if (pricing != other.pricing) return false
        if (patientPhoneNumber != other.patientPhoneNumber) return false
        if (paymentOptions != other.paymentOptions) return false
        if (deliveryTime != other.deliveryTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pricing.hashCode()
        result = 31 * result + (patientPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (paymentOptions?.hashCode() ?: 0)
        result = 31 * result + (deliveryTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SameDayDeliveryRedeemResponse(pricing=$pricing, patientPhoneNumber=$patientPhoneNumber, paymentOptions=$paymentOptions, deliveryTime=$deliveryTime)"
    }
}
