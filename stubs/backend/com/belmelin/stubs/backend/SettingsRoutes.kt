/*
 * Stand-in backend (not part of the app): the signed-in patient's settings: the account's devices,
 * deactivating and deleting the account (the document-sharing consent is in DocumentRoutes.kt).
 */
package com.belmelin.stubs.backend

import com.google.gson.JsonObject

fun Backend.settingsRoutes() {
    on("GET", "v2/account-management/accounts/{accountId}/devices/") { call -> devices(call) }
    on("POST", "v2/account-management/accounts/{accountId}/devices/") { call ->
        devices(call)
        val id = state.objects("devices").maxOfOrNull { it["id"].asInt }?.plus(1) ?: 1
        val device = Backend.GSON.toJsonTree(call.form + ("id" to id.toString())).asJsonObject.also { it.addProperty("owner", call.account!!["id"].asInt) }
        state.list("devices").add(device)
        Reply(201, device)
    }
    on("PATCH", "v2/account-management/accounts/{accountId}/devices/{deviceId}/") { call ->
        val device = devices(call).firstOrNull { it["id"].asString == call["deviceId"] } ?: throw Refusal(404, "not_found", "Not found.")
        call.form.forEach { (name, value) -> if (name != "id" && name != "owner") device.addProperty(name, value) }
        device
    }
    on("POST", "v3/mobile/accounts/deactivate/") { call ->
        call.account!!.addProperty("is_active", false)
        Reply(204, null)
    }
    on("DELETE", "/v3/mobile/patients/{accountId}/") { call ->
        if (call["accountId"] != call.account!!["id"].asString) throw Refusal(404, "not_found", "Not found.")
        state.list("accounts").remove(call.account)
        Reply(204, null)
    }
}

/** The devices of the account in the path, which must be the signed-in one. */
private fun Backend.devices(call: Call): List<JsonObject> {
    if (call["accountId"] != call.account!!["id"].asString) throw Refusal(403, "permission_denied", "You do not have permission to perform this action.")
    return state.objects("devices").filter { it["owner"].asString == call["accountId"] }
}
