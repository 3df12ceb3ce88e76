/*
 * Holds a priced prescription reply as Gson fills it from the JSON keys: its item lines, the
 * shipping, total and savings amounts as strings, and the displaySavings flag. Outside code can
 * only read these, and equals, hashCode and toString cover all six fields, including the private
 * id.
 */
package com.belmelin.main.shared.data._06_files.prescription_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PrescriptionPriceResponse {
    @SerializedName("id")
    @Expose
    private var id: Int = 0

    /**
     * Like shippingCosts and totalSavings, this is lateinit, so a reply missing the key makes
     * reading it, equals, hashCode and toString throw UninitializedPropertyAccessException.
     */
    @SerializedName("items")
    @Expose
    lateinit var items: List<PrescriptionPriceItem>
        private set

    @SerializedName("shipping_costs_gross")
    @Expose
    lateinit var shippingCosts: String
        private set

    @SerializedName("total_price_gross")
    @Expose
    var totalPrice: String? = null
        private set

    @SerializedName("total_savings_gross")
    @Expose
    lateinit var totalSavings: String
        private set

    @SerializedName("display_savings")
    @Expose
    var displaySavings: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrescriptionPriceResponse) return false

        if (id != other.id) return false
        // List equality compares items pairwise in order with PrescriptionPriceItem.equals, so the
        // same lines in another order count as different.
        if (items != other.items) return false
        if (shippingCosts != other.shippingCosts) return false
        if (totalPrice != other.totalPrice) return false
        if (totalSavings != other.totalSavings) return false
        if (displaySavings != other.displaySavings) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + shippingCosts.hashCode()
        result = 31 * result + (totalPrice?.hashCode() ?: 0)
        result = 31 * result + totalSavings.hashCode()
        result = 31 * result + (if (displaySavings) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PrescriptionPriceResponse(id=$id, items=$items, shippingCosts=$shippingCosts, " +
                "totalPrice=$totalPrice, totalSavings=$totalSavings, " +
                "displaySavings=$displaySavings)"
    }
}
