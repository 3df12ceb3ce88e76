/*
 * Stand-in backend (not part of the app): the Braze SDK's endpoint (the app's Braze settings name
 * this server): the data request, whose answer carries the server config that turns content cards
 * on, and the content card sync, answering the cards of the stand-in's state in the SDK's keys.
 */
package com.belmelin.stubs.backend

import com.google.gson.JsonObject

fun Backend.brazeRoutes() {
    on("POST", "/api/v3/data", open = true) { call ->
        val now = System.currentTimeMillis() / 1000
        if ((call.json as? JsonObject)?.getAsJsonObject("respond_with")?.has("config") == true) mapOf("config" to mapOf("time" to now, "content_cards" to mapOf("enabled" to true)))
        else emptyMap<String, Any>()
    }
    on("POST", "/api/v3/content_cards/sync", open = true) {
        val now = System.currentTimeMillis() / 1000
        mapOf("full_sync" to true, "last_full_sync_at" to now, "last_card_updated_at" to now, "cards" to state.list("content_cards"))
    }
}
