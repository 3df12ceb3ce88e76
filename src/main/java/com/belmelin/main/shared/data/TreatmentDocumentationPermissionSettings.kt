/*
 * Pair of future and past document visibility flags that Gson can map from JSON and that can
 * travel in an Android Parcel. The parcel carries each flag as an int, and the read order in
 * CREATOR mirrors the write order.
 */
package com.belmelin.main.shared.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TreatmentDocumentationPermissionSettings(
    @field:Expose @field:SerializedName("show_future_documents") val showFutureDocuments: Boolean,
    @field:Expose @field:SerializedName("show_past_documents") val showPastDocuments: Boolean
) : Parcelable {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TreatmentDocumentationPermissionSettings) return false

        if (showFutureDocuments != o.showFutureDocuments) return false
        return showPastDocuments == o.showPastDocuments
    }

    /**
     * For example, future true and past false gives 1 * 31 + 0 = 31, while the reverse gives 1, so
     * swapped flags hash differently.
     */
    override fun hashCode(): Int {
        var result = if (showFutureDocuments) 1 else 0
        result = 31 * result + (if (showPastDocuments) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TreatmentDocumentationPermissionSettings(showFutureDocuments=$showFutureDocuments, " +
                "showPastDocuments=$showPastDocuments)"
    }

    /**
     * Returns zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes future, then past, as 1 or 0. createFromParcel reads in this same order, so
     * reordering either side swaps the flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showFutureDocuments) 1 else 0)
        parcel.writeInt(if (showPastDocuments) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentDocumentationPermissionSettings> =
            object : Parcelable.Creator<TreatmentDocumentationPermissionSettings> {
                override fun createFromParcel(parcel: Parcel): TreatmentDocumentationPermissionSettings {
                    // Any nonzero int counts as true.
                    return TreatmentDocumentationPermissionSettings(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<TreatmentDocumentationPermissionSettings?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
