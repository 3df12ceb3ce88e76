/*
 * Gathers app-wide settings: base URLs read from string resources through a Context, a
 * secure-storage URL built on the backend URL, two index-paired arrays of state sets and colors,
 * and a lock interval in milliseconds.
 */
package com.belmelin.main.shared

import android.content.Context

import com.belmeLin.belmeLin.R

import java.util.concurrent.TimeUnit

val environmentName: String = Platform.Prod.publicName

fun baseUrl(context: Context): String {
    return context.getString(R.string.backendUrl)
}

fun mobileConfigBaseUrl(context: Context): String {
    return context.getString(R.string.mobileConfigBaseUrl)
}

fun patientAppUrl(context: Context): String {
    return context.getString(R.string.patientAppUrl)
}

fun videoClientUrl(context: Context): String {
    return context.getString(R.string.videoBaseUrl)
}

fun secureStorage(context: Context): String {
    // The path is appended with no separator, so backendUrl must end with a slash for the result
    // to form a valid path.
    return baseUrl(context) + "secure-storage/"
}

val states = arrayOf(
    intArrayOf(android.R.attr.state_checked),
    intArrayOf()
)

val colors = intArrayOf(
    0xFF777777.toInt(),
    0xFFFF4B4B.toInt()
)

/**
 * 60 minutes converted to milliseconds gives 3,600,000.
 */
val timeToLock: Long = TimeUnit.MILLISECONDS.convert(60, TimeUnit.MINUTES)
