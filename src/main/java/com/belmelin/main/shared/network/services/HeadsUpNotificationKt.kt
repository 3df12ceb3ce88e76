/*
 * Off and on durations in milliseconds, shared by call notification and channel.
 */
@file:JvmName("HeadsUpNotificationKt")

package com.belmelin.main.shared.network.services

val vibrationPattern = longArrayOf(0, 250, 200, 250, 150, 150, 75, 150, 75, 150)
