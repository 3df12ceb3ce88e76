// Stand-in for consentmanager's configuration (net.consentmanager.sdk.consentlayer.model.CmpConfig),
// which no registry serves. Written from this app's caller only: TcCmpManager.init uses it as a
// single object (CmpConfig.apply { domain = ...; appName = ...; language = ...; id = ... }), hence a
// Kotlin object with those four settable values. CmpManager.createInstance takes a copy of them.
package net.consentmanager.sdk.consentlayer.model

object CmpConfig {
    var domain: String = ""
    var appName: String = ""
    var language: String = ""
    var id: String = ""
}
