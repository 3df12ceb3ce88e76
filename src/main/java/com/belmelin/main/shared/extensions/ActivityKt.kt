/*
 * Activity helpers for runtime permissions and lazy view binding: askForPermissions starts the
 * system request, and shouldShowPermissionsDialog tells whether a rationale should be shown first.
 */
@file:JvmName("ActivityKt")

package com.belmelin.main.shared.extensions

import android.app.Activity
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding

fun Activity.shouldShowPermissionsDialog(permissions: Array<String>): Boolean {
    for (permission in permissions) {
        // One permission without a rationale makes the whole result false, while an empty array
        // yields true.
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

/**
 * Inflates the binding with the activity's layoutInflater on first use; main thread only.
 */
fun <T : ViewBinding> Activity.viewBinding(bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) { bindingInflater(layoutInflater) }
