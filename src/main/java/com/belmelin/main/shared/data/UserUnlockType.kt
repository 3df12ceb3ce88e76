/*
 * Unlock methods, each paired with its unlockType string value.
 */
package com.belmelin.main.shared.data

enum class UserUnlockType(val unlockType: String) {
    WITH_PIN("PIN"),
    BIOMETRIC("biometric")
}
