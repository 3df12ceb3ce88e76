// Stand-in for consentmanager's error type (net.consentmanager.sdk.common.CmpError), which no registry
// serves. This app's caller (TcCmpManager) only receives it in OnErrorCallback and prints it; the two
// values are the failures this stand-in can report.
package net.consentmanager.sdk.common

enum class CmpError {
    /** The configuration lacks an id or a domain, or initialize() was not called first. */
    CONFIG_ERROR,

    /** The consent layer could not be shown (no live Activity to show it on). */
    CONSENT_LAYER_ERROR,
}
