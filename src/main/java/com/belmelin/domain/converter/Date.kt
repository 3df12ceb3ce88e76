package com.belmelin.domain.converter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The 'Z' is a literal, so the text is read in the default time zone rather than as UTC.
 */
fun String.fromIso8601() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault()).parse(this)
fun Date.toIso8601String(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault()).format(this)

fun String.toDate() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)
fun Date.toDateString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)

fun Date.toCalendar(): Calendar = Calendar.getInstance().apply { time = this@toCalendar }
/**
 * Mutates and returns the same Calendar, so a chain changes the receiver.
 */
fun Calendar.plus(field: Int, amount: Int): Calendar = this.apply { add(field, amount) }
