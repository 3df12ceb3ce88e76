/*
 * Describes a service offering by two required integers and an optional color, sick-note flag,
 * category and tracking code. Equality and hashing are hand-written over all six fields.
 */
package com.belmelin.main.shared.data

class ServiceOffering(
    val title: Int,
    val icon: Int,
    val backgroundColor: Int? = null,
    val isSickNote: Boolean = false,
    val category: String? = null,
    val trackingCode: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceOffering) return false

        // Fields are compared in declaration order, and the first difference returns false.
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (backgroundColor != other.backgroundColor) return false
        if (isSickNote != other.isSickNote) return false
        if (category != other.category) return false
        if (trackingCode != other.trackingCode) return false

        return true
    }

    /**
     * Combines the six fields in declaration order with the usual multiply-by-31 scheme. Null
     * optionals and a false flag each add 0, so the hash stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (if (isSickNote) 1 else 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (trackingCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServiceOffering(title=$title, icon=$icon, backgroundColor=$backgroundColor, isSickNote=$isSickNote, category=$category, trackingCode=$trackingCode)"
    }
}
