/*
 * Describes a doctor that Gson parses from JSON and that can also pass between Android components
 * as a Parcelable. writeToParcel writes the eight fields in a fixed order, and createFromParcel
 * reads them back in that same order. Any field that is added or moved must therefore change in
 * both places. Equality and hashing cover every field, including the private ones.
 */
package com.belmelin.main.shared.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewTreatmentDoctor(

	@Expose @SerializedName("full_name")
	val fullName: String?,

	@Expose @SerializedName("gender")
	private val gender: Int?,

	@Expose @SerializedName("id")
	val id: Int,

	@Expose @SerializedName("main_speciality")
	private val mainSpeciality: String?,

	@Expose @SerializedName("address")
	private val address: String?,

	@Expose @SerializedName("image")
	val image: String?,

	@Expose @SerializedName("kv_name")
	private val kvName: String?,

	@Expose @SerializedName("online")
	private val isOnline: Boolean
) : Parcelable {
	/**
	 * The companion is named CREATOR so that Android finds the static creator field when it
	 * unparcels this class.
	 */
	companion object CREATOR : Parcelable.Creator<NewTreatmentDoctor> {
		override fun createFromParcel(parcel: Parcel): NewTreatmentDoctor {
			// Kotlin evaluates named arguments in the order they are written, so this order must
			// mirror writeToParcel. A gender of 2 is written as 1 then 2: the flag 1 is non-zero,
			// so the second read returns 2. A flag of 0 yields null and skips the second read.
			return NewTreatmentDoctor(
				fullName = parcel.readString(),
				gender = if (parcel.readInt() == 0) null else parcel.readInt(),
				id = parcel.readInt(),
				mainSpeciality = parcel.readString(),
				address = parcel.readString(),
				image = parcel.readString(),
				kvName = parcel.readString(),
				isOnline = parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<NewTreatmentDoctor?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			writeString(fullName)
			// presence flag followed by the value, matching createFromParcel
			if (gender == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(gender)
			}
			writeInt(id)
			writeString(mainSpeciality)
			writeString(address)
			writeString(image)
			writeString(kvName)
			// isOnline is sent as 1 or 0, and any non-zero value is read back as true.
			writeInt((if (isOnline) 1 else 0))
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NewTreatmentDoctor) return false

		if (fullName != other.fullName) return false
		if (gender != other.gender) return false
		if (id != other.id) return false
		if (mainSpeciality != other.mainSpeciality) return false
		if (address != other.address) return false
		if (image != other.image) return false
		if (kvName != other.kvName) return false
		if (isOnline != other.isOnline) return false

		return true
	}

	override fun hashCode(): Int {
		var result = fullName?.hashCode() ?: 0
		result = 31 * result + (gender?.hashCode() ?: 0)
		result = 31 * result + id.hashCode()
		result = 31 * result + (mainSpeciality?.hashCode() ?: 0)
		result = 31 * result + (address?.hashCode() ?: 0)
		result = 31 * result + (image?.hashCode() ?: 0)
		result = 31 * result + (kvName?.hashCode() ?: 0)
		result = 31 * result + (if (isOnline) 1 else 0)
		return result
	}

	override fun toString(): String {
		return "NewTreatmentDoctor(fullName=$fullName, gender=$gender, id=$id, mainSpeciality=$mainSpeciality, address=$address, image=$image, kvName=$kvName, isOnline=$isOnline)"
	}
}
