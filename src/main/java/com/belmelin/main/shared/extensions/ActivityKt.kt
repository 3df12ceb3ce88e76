@file:JvmName("ActivityKt")

package com.belmelin.main.shared.extensions

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Returns true only if a rationale should be shown for every permission; an empty array gives
 * true.
 */
fun Activity.shouldShowPermissionsDialog(permissions: Array<String>): Boolean {
    for (permission in permissions) {
        if (!shouldShowRequestPermissionRationale(permission)) {
            return false
        }
    }
    return true
}

fun Activity.askForPermissions(permissions: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(
        this,
        permissions,
        requestCode
    )
}
