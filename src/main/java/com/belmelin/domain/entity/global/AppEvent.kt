/*
 * Closed set of app-wide events; LogOut is its only case.
 */
package com.belmelin.domain.entity.global

sealed interface AppEvent {
    object LogOut : AppEvent
}
