/*
 * Pricing breakdown in a redeem reply: line items plus shipping and total as strings. Every
 * parameter has a default, so keys absent from the JSON keep those defaults.
 */
package com.belmelin.main.shared.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionPriceItem

data class SameDayPricingInfo(
    @Expose
    @SerializedName("items")
    val pricingItems: List<PrescriptionPriceItem>? = emptyList(),
    @Expose
    @SerializedName("shipping_costs")
    val shippingCosts: String? = "",
    @Expose
    @SerializedName("total_price")
    val totalPrice: String? = ""
)
