/*
 * Builds the device identifier and readable device name that DevicesService sends to the server.
 */
@file:JvmName("DevicesServiceKt")

package com.belmelin.main.shared.network.services

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // For example, manufacturer "acme" with model "acme X1" gives "Acme X1", not "Acme acme X1".
    return if (model.startsWith(manufacturer)) {
        model.capitalize()
    } else {
        "${manufacturer.capitalize()} $model"
    }
}
