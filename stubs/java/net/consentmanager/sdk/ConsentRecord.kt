// Part of the consentmanager stand-in (see CmpManager): the consent given on this device, kept in
// SharedPreferences of its own (never the app's "application" file, whose key count LoadingActivity
// reads). It also remembers which purpose and vendor ids the app has asked about, so that the consent
// layer can list them.
package net.consentmanager.sdk

import android.content.Context
import android.content.SharedPreferences
import java.util.Date

internal class ConsentRecord(context: Context, private val cmpId: String) {

    enum class Choice { NONE, ALL, CUSTOM }

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("net.consentmanager.sdk.standin", Context.MODE_PRIVATE)

    /** Set once the user has answered the consent layer on this device for this CMP id. */
    val decided: Boolean get() = prefs.getString(KEY_ID, null) == cmpId && prefs.contains(KEY_CHOICE)

    val choice: Choice
        get() = if (decided) Choice.valueOf(prefs.getString(KEY_CHOICE, Choice.NONE.name)!!) else Choice.NONE

    val decidedAt: Date? get() = if (decided) Date(prefs.getLong(KEY_DECIDED_AT, 0L)) else null

    val knownPurposes: List<String> get() = sorted(KEY_KNOWN_PURPOSES)
    val knownVendors: List<String> get() = sorted(KEY_KNOWN_VENDORS)

    fun acceptedPurposes(): List<String> = accepted(KEY_ACCEPTED_PURPOSES, knownPurposes)
    fun acceptedVendors(): List<String> = accepted(KEY_ACCEPTED_VENDORS, knownVendors)

    fun hasPurpose(id: String): Boolean = has(id, KEY_KNOWN_PURPOSES, KEY_ACCEPTED_PURPOSES)
    fun hasVendor(id: String): Boolean = has(id, KEY_KNOWN_VENDORS, KEY_ACCEPTED_VENDORS)

    fun save(choice: Choice, purposes: Collection<String>, vendors: Collection<String>) {
        prefs.edit()
            .putString(KEY_ID, cmpId)
            .putString(KEY_CHOICE, choice.name)
            .putStringSet(KEY_ACCEPTED_PURPOSES, if (choice == Choice.CUSTOM) purposes.toSet() else emptySet())
            .putStringSet(KEY_ACCEPTED_VENDORS, if (choice == Choice.CUSTOM) vendors.toSet() else emptySet())
            .putLong(KEY_DECIDED_AT, System.currentTimeMillis())
            .apply()
    }

    private fun has(id: String, knownKey: String, acceptedKey: String): Boolean {
        remember(knownKey, id)
        return when (choice) {
            Choice.ALL -> true
            Choice.NONE -> false
            Choice.CUSTOM -> prefs.getStringSet(acceptedKey, emptySet())!!.contains(id)
        }
    }

    private fun accepted(acceptedKey: String, known: List<String>): List<String> = when (choice) {
        Choice.ALL -> known
        Choice.NONE -> emptyList()
        Choice.CUSTOM -> prefs.getStringSet(acceptedKey, emptySet())!!.sorted()
    }

    private fun remember(key: String, id: String) {
        synchronized(this) {
            val known = prefs.getStringSet(key, emptySet())!!
            if (id !in known) {
                prefs.edit().putStringSet(key, known + id).apply()
            }
        }
    }

    private fun sorted(key: String): List<String> = prefs.getStringSet(key, emptySet())!!.sorted()

    private companion object {
        const val KEY_ID = "cmpId"
        const val KEY_CHOICE = "choice"
        const val KEY_DECIDED_AT = "decidedAt"
        const val KEY_ACCEPTED_PURPOSES = "acceptedPurposes"
        const val KEY_ACCEPTED_VENDORS = "acceptedVendors"
        const val KEY_KNOWN_PURPOSES = "knownPurposes"
        const val KEY_KNOWN_VENDORS = "knownVendors"
    }
}
