/*
 * Treatment type description that Gson deserializes from snake_case JSON keys and that passes
 * between Android components as a Parcelable. Several fields are private, so outside the class
 * they surface only through equals, hashCode, toString and the parcel. The parcel format is the
 * nine fields in constructor order. Title, icon and availability may be null there, and the
 * lab-test flag is stored as 1 or 0.
 */
package com.belmelin.main.shared.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TreatmentType(
    @field:Expose @field:SerializedName("id") private val id: Int,
    @field:Expose @field:SerializedName("url") private val url: String,
    @field:Expose @field:SerializedName("slug") val slug: String,
    @field:Expose @field:SerializedName("slug_id") val slugId: Int,
    @field:Expose @field:SerializedName("web_app_path") val webAppPath: String,
    @field:Expose @field:SerializedName("title") private val title: String?,
    @field:Expose @field:SerializedName("icon") private val icon: String?,
    @field:Expose @field:SerializedName("availability") private val availability: String?,
    @field:Expose @field:SerializedName("is_lab_test") val isLabTest: Boolean
) : Parcelable {

    /**
     * Compares all nine fields, private ones included, and returns false at the first mismatch.
     * Nullable strings compare equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TreatmentType) return false

        if (id != other.id) return false
        if (url != other.url) return false
        if (slug != other.slug) return false
        if (slugId != other.slugId) return false
        if (webAppPath != other.webAppPath) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (availability != other.availability) return false
        return isLabTest == other.isLabTest
    }

    /**
     * Folds the nine fields in constructor order with the multiply-by-31 scheme. Null strings add
     * 0, which matches how equals treats them.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + slugId.hashCode()
        result = 31 * result + webAppPath.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (availability?.hashCode() ?: 0)
        result = 31 * result + (if (isLabTest) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TreatmentType(id=$id, " +
                "url=$url, " +
                "slug=$slug, " +
                "slugId=$slugId, " +
                "webAppPath=$webAppPath, " +
                "title=$title, " +
                "icon=$icon, " +
                "availability=$availability, " + "isLabTest=$isLabTest)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must exactly match the reads in createFromParcel, because a Parcel stores no
     * field names. Inserting a field on only one side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(url)
        parcel.writeString(slug)
        parcel.writeInt(slugId)
        parcel.writeString(webAppPath)
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(availability)
        parcel.writeInt(if (isLabTest) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentType> = object : Parcelable.Creator<TreatmentType> {
            override fun createFromParcel(parcel: Parcel): TreatmentType {
                // Reads in writeToParcel order. The !! on url, slug and webAppPath throws a
                // NullPointerException if those slots hold null, while title, icon and
                // availability stay nullable and pass null through unchanged.
                return TreatmentType(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TreatmentType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
