/*
 * Context helpers that report errors, check permission and notification state, and hand out the
 * app-wide image loaders. The loader getters cast applicationContext to MyApplication, so they
 * throw ClassCastException when the application is any other class.
 */
@file:JvmName("ContextKt")

package com.belmelin.main.shared.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import coil.ImageLoader
import com.belmeLin.belmeLin.R
import com.belmelin.main.MyApplication

fun Context.showErrorAsToast(error: Throwable, tag: String? = null) {
    if (tag.isNullOrEmpty()) {
        logMessage(error.message.toString(), Log.ERROR)
    } else {
        logMessage("$tag - ${error.message}", Log.ERROR)
    }
    // The user sees a generic message from resources and never the raw error text, which goes only
    // to the log.
    val errorMessage = getString(R.string.error_message)
    toast(errorMessage)
}

fun Context.hasPermissions(permissions: Array<String>): Boolean {
    var hasPermissions = false
    // Starting from false means an empty array counts as not granted; otherwise a single denial
    // turns the result false.
    if (permissions.isNotEmpty()) hasPermissions = true
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) hasPermissions = false
    }
    return hasPermissions
}

fun Context.notificationPermissionGranted(): Boolean {
    // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices this counts
    // as granted even if the user has switched notifications off, which notificationsAreEnabled
    // reports.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    } else true
}

fun Context.notificationsAreEnabled(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}

fun Context.getAuthenticatedImageLoader(): ImageLoader {
    return (this.applicationContext as MyApplication).authenticatedImageLoader
}

fun Context.getAnonymousImageLoader(): ImageLoader {
    return (this.applicationContext as MyApplication).anonymousImageLoader
}
