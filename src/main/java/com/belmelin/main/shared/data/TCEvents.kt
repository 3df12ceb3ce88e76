/*
 * Sealed event hierarchy whose single subtype, ContentCards, carries a parameter map.
 */
package com.belmelin.main.shared.data

sealed class TCEvents(private val param: Map<String, Any>) {
    class ContentCards(param: Map<String, Any>) : TCEvents(param)
}
