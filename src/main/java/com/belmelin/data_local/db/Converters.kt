/*
 * Room type converters that store Dates as epoch-millisecond Longs, string lists as one
 * pipe-joined string, and lists of string maps as Gson JSON.
 */
package com.belmelin.data_local.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class Converters {
  private val gson = Gson()

  @TypeConverter
  fun fromTimestamp(value: Long?): Date? {
    return value?.let { Date(it) }
  }

  @TypeConverter
  fun dateToTimestamp(date: Date?): Long? {
    return date?.time
  }

  /**
   * Elements must not contain "|": ["a|b"] is stored as "a|b" and read back as ["a", "b"].
   */
  @TypeConverter
  fun listToString(list: List<String>): String {
    return list.joinToString(separator = "|")
  }

  @TypeConverter
  fun stringToList(string: String): List<String> {
    return string.split("|")
  }

  @TypeConverter
  fun listOfMapsToString(list: List<Map<String, String>>?): String {
    return gson.toJson(list)
  }

  /**
   * Gson returns null for null input; the TypeToken keeps the generic element type at runtime.
   */
  @TypeConverter
  fun stringToListOfMaps(string: String?): List<Map<String, String>>? {
    val type = object : TypeToken<List<Map<String, String>>>() {}.type
    return gson.fromJson(string, type)
  }
}
