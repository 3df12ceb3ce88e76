/*
 * Address is a mutable Room row in the "address" table, mapped from JSON by Gson and Serializable.
 * The type field marks its role: 1 is an invoice address and 2 is a delivery address. The helpers
 * format the address, validate it and compare it.
 */
package com.belmelin.main.shared.data._02_people.users.address_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.jetbrains.annotations.NotNull
import java.io.Serializable

@Entity(tableName = "address")
class Address: Serializable {
    @NotNull
    @PrimaryKey
    @SerializedName("id") @Expose var id: Int = 0
    @SerializedName("owner") @Expose var owner: Int = 0
    /**
     * Defaults to 1, so a new Address counts as an invoice address until type is changed.
     */
    @SerializedName("type") @Expose var type: Int = 1
    @SerializedName("country") @Expose var country: String? = null
    @SerializedName("city") @Expose var city: String? = null
    @SerializedName("state") @Expose var state: String? = null
    @SerializedName("route") @Expose var route: String? = null
    @SerializedName("postal_code") @Expose var postalCode: String? = null
    @SerializedName("street_number") @Expose var streetNumber: String? = null
    @SerializedName("recipient_first_name") @Expose var recipientFirstName: String? = null
    @SerializedName("recipient_last_name") @Expose var recipientLastName: String? = null
    @SerializedName("phone_number") @Expose var phoneNumber: String? = null
    @SerializedName("comments") @Expose var comments: String? = null
    @SerializedName("company") @Expose var company: String? = null

    /**
     * Null parts have no fallback and appear as "null" in the result.
     */
    fun getFullAddressFormatted(): String{
        return "$route $streetNumber, $city, $country, $postalCode"
    }

    /**
     * Null names become empty, so with both names null the result is a single space.
     */
    fun getRecipientFullName(): String{
        return "${recipientFirstName ?: ""} ${recipientLastName ?: ""}"
    }

    fun isInvoiceAddress(): Boolean {
        return type == 1
    }

    fun isDeliveryAddress(): Boolean {
        return type == 2
    }

    /**
     * Looser than equals: it ignores id, owner, country and state. Two records with the same
     * street, number, city and postal code therefore match.
     */
    fun equalAddress(other: Address?): Boolean{
        return other != null && route == other.route && streetNumber == other.streetNumber && city == other.city && postalCode == other.postalCode
    }

    /**
     * Blank includes whitespace-only values. State is not required.
     */
    fun isInvalid(): Boolean{
        return country.isNullOrBlank() || city.isNullOrBlank() || route.isNullOrBlank() || postalCode.isNullOrBlank() || streetNumber.isNullOrBlank()
    }

    /**
     * Checks identity and location fields only. Type, recipient, phone, comments and company are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
         return other is Address && id == other.id && owner == other.owner && route == other.route && streetNumber == other.streetNumber && city == other.city && state == other.state && country == other.country && postalCode == other.postalCode
    }

}
