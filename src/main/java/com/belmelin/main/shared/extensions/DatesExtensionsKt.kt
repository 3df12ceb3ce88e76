/*
 * Converts between server date strings, Date and Calendar objects, and display strings, and works
 * out expiry figures from server timestamps. toDate, toCalendar and the expiration helpers all go
 * through formatDate, so its UTC pattern and its null-on-failure rule reach every one of them.
 */
@file:JvmName("DatesExtensionsKt")

package com.belmelin.main.shared.extensions

import android.annotation.SuppressLint
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun formatDate(serverDateString: String): Date? {
    // The pattern has no zone suffix, and parsing stops where the pattern ends, so trailing text
    // such as a 'Z' is ignored and the time is read as UTC.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone("UTC")
    var formattedDate: Date? = null
    try {
        formattedDate = format.parse(serverDateString.trim())
    } catch (e: ParseException) {
        Log.e("DatesExtensions", "formatDate >> Fail to parse supplied date string >> $serverDateString")
    }
    return formattedDate
}

fun String.toCalendar(): Calendar? {
    val date = this.toDate()
    return date?.toCalendar()
}

fun String.toDate(): Date? {
    return formatDate(this)
}

@SuppressLint("SimpleDateFormat")
fun String.updateCalendar(delimiter: String = "."): Calendar? {
    return try {
        val cal = Calendar.getInstance()
        // Parts must be day, month and year, and a month part of 3 becomes Calendar index 2. The
        // hour and minute keep the current time. Fewer than three parts or a non-number throws,
        // and the result is null.
        val dmyList = this.split(delimiter)
        val year = dmyList[2].toInt()
        val month = dmyList[1].toInt() - 1
        val day = dmyList[0].toInt()
        cal.set(year, month, day)
        cal
    } catch (e: Exception) {
        null
    }
}

@SuppressLint("SimpleDateFormat")
fun Calendar.toServerString(): String {
    // Written in UTC with a literal Z, whereas the HH:mm and yyyy-MM-dd formatters below use the
    // device's default zone.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(time)
}

@SuppressLint("SimpleDateFormat")
fun Calendar.toHHmmString(): String = SimpleDateFormat("HH:mm").format(time)

fun Date.toLocalTime(): String = SimpleDateFormat("HH:mm", Locale.GERMANY).format(time)


@SuppressLint("SimpleDateFormat")
fun Calendar.toMiniServerString(): String {
    val format = SimpleDateFormat("yyyy-MM-dd")
    return format.format(time)
}

@SuppressLint("SimpleDateFormat")
fun String.toDateFromMiniServerString(): Date? {
    return try {
        SimpleDateFormat("yyyy-MM-dd").parse(this)
    } catch (_: Exception) {
        null
    }
}

/**
 * Reverses the dot-separated parts, turning dd.MM.yyyy into yyyy-MM-dd; input without dots comes
 * back unchanged.
 */
fun String.toProfileDate() = this.split(".").reversed().joinToString("-")

/**
 * MONTH is zero-based, hence the +1, and twoDigits leaves four-digit years as they are.
 */
@SuppressLint("WrongConstant")
fun Calendar.dayMonthAndYear() =
    "${twoDigits(get(Calendar.DAY_OF_MONTH))}.${twoDigits(get(Calendar.MONTH) + 1)}." +
            "${twoDigits(get(Calendar.YEAR))}"

@SuppressLint("WrongConstant")
fun Calendar.dayFullMonthAndYear(): String {
    return twoDigits(this.get(Calendar.DAY_OF_MONTH)) + ". " +
            this.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + " " +
            twoDigits(this.get(Calendar.YEAR))
}

/**
 * Pads 0 to 9 with a leading zero, so 7 gives "07" while 12 stays "12".
 */
fun twoDigits(num: Int) = if (num < 10) "0$num" else "$num"

@SuppressLint("WrongConstant")
fun Calendar.time(): String {
    val hour = twoDigits(this.get(Calendar.HOUR_OF_DAY))
    val min = twoDigits(this.get(Calendar.MINUTE))
    return "$hour:$min"
}

fun Date.toCalendar(): Calendar {
    val cal = Calendar.getInstance()
    cal.time = this
    return cal
}

@SuppressLint("SimpleDateFormat")
fun Date.toTimestampFormat(): String {
    return SimpleDateFormat("yyyy-MM-dd_HHmmss").format(this)
}

/**
 * Changes and returns the receiver itself, so chained calls change the caller's Calendar.
 */
fun Calendar.plus(field: Int, amount: Int): Calendar {
    this.add(field, amount)
    return this
}

/**
 * Null or unparseable input gives an empty string; otherwise the UTC instant is shown as
 * dd/MM/yyyy in the device's zone.
 */
fun dateStringToExpirationDate(expirationDate: String?): String {
    if (expirationDate != null) {
        val formattedDate = formatDate(expirationDate)
        if (formattedDate != null) {
            return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(formattedDate)
        }
    }
    return ""
}

fun dateStringToExpirationDateDots(expirationDate: String?): String {
    if (expirationDate != null) {
        val formattedDate = formatDate(expirationDate)
        if (formattedDate != null) {
            return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(formattedDate)
        }
    }
    return ""
}

fun dateStringRemainingDays(expirationDate: String?): String {
    // A null argument becomes the text "null", which fails to parse and leaves the difference at
    // 0. Conversion truncates toward zero, so 36 hours left gives "1" and 12 hours past gives "0".
    val ed = formatDate(expirationDate.toString())
    val remainingDaysMillis = ed?.let { it.time - System.currentTimeMillis() } ?: 0L
    return TimeUnit.DAYS.convert(remainingDaysMillis, TimeUnit.MILLISECONDS).toString()
}

fun isDateExpired(expirationDate: String?): Boolean {
    val ed = formatDate(expirationDate.toString())
    val remainingDaysMillis = ed?.let { it.time - System.currentTimeMillis() } ?: 0L
    // Null or unparseable input also gives 0 and so counts as expired, as does an expiry exactly
    // at the current moment.
    return remainingDaysMillis <= 0L
}

fun Date.isToday() =
    toInstant().atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()
