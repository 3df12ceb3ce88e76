/*
 * Extension functions convert between Date, ISO-8601 UTC strings, plain yyyy-MM-dd strings and
 * Calendar.
 */
package com.belmelin.domain.converter

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * UTC, with a fraction of six digits: microseconds.
 */
fun String.fromIso8601(): Date = Date.from(Instant.parse(this))
/**
 * A Date only holds milliseconds, so the six fraction digits end in three zeros, for example
 * .123000.
 */
fun Date.toIso8601String(): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC).format(toInstant())

fun String.toDate() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)
fun Date.toDateString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)

fun Date.toCalendar(): Calendar = Calendar.getInstance().apply { time = this@toCalendar }
/**
 * Mutates and returns the same Calendar, so calls can be chained.
 */
fun Calendar.plus(field: Int, amount: Int): Calendar = this.apply { add(field, amount) }
