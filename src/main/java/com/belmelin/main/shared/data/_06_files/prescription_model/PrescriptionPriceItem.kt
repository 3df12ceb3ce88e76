/*
 * Holds one priced line of a prescription price reply, filled by Gson from the JSON keys; only
 * name and price can be read outside, while the other fields serve equals, hashCode and toString,
 * which each compare, hash or print all six fields by value.
 */
package com.belmelin.main.shared.data._06_files.prescription_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PrescriptionPriceItem {
    /**
     * This is lateinit, so if the JSON has no name, reading it or calling equals, hashCode or
     * toString throws UninitializedPropertyAccessException; pzn behaves the same way.
     */
    @SerializedName("name")
    @Expose
    lateinit var name : String
        private set

    @SerializedName("pzn")
    @Expose
    private lateinit var pzn: String

    @SerializedName("packaging_size")
    @Expose
    private var packagingSize: String? = null

    @SerializedName("quantity")
    @Expose
    private var quantity: Int? = null

    @SerializedName("price_gross")
    @Expose
    var price: String? = null
        private set

    @SerializedName("saving_gross")
    @Expose
    private var saving: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrescriptionPriceItem) return false

        if (name != other.name) return false
        if (pzn != other.pzn) return false
        if (packagingSize != other.packagingSize) return false
        if (quantity != other.quantity) return false
        if (price != other.price) return false
        if (saving != other.saving) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + pzn.hashCode()
        result = 31 * result + (packagingSize?.hashCode() ?: 0)
        // The quantity adds its own value, so quantity 2 adds 2 while null and 0 both add 0.
        result = 31 * result + (quantity ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (saving?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrescriptionPriceItem(name=$name, pzn=$pzn, packagingSize=$packagingSize, " +
                "quantity=$quantity, price=$price, saving=$saving)"
    }
}
