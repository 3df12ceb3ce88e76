// Stand-in for consentmanager's error callback (net.consentmanager.sdk.common.callbacks
// .OnErrorCallback), which no registry serves. Written from this app's caller only: TcCmpManager
// implements onErrorOccurred(type: CmpError, message: String) in an object expression.
package net.consentmanager.sdk.common.callbacks

import net.consentmanager.sdk.common.CmpError

interface OnErrorCallback {
    fun onErrorOccurred(type: CmpError, message: String)
}
