/*
 * Stand-in backend (not part of the app): the signed-in patient's settings: the account's devices,
 * deactivating and deleting the account, and whether the patient's treatment documents may be
 * shown (the document-sharing consent) with the documents of the patient's treatments.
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
    on("GET", "/v3/mobile/treatment/documents/permission-settings/") { call -> permissions(call.account!!) }
    on("PATCH", "v3/mobile/treatment/documents/permission-settings/") { call ->
        permissions(call.account!!).also { settings ->
            for (name in listOf("show_future_documents", "show_past_documents")) {
                call.optional(name)?.let { settings.addProperty(name, it.toBooleanStrict()) }
            }
        }
    }
    on("GET", "/v3/mobile/treatment/documents/") { call ->
        val surveys = state.objects("treatments").filter { it["_account"].asInt == call.account!!["id"].asInt }.map {
            mapOf("survey_id" to it["survey_id"], "date" to it["date_from"], "support_can_access_documents" to it["support_can_access_documents"],
                "documents" to it["issued_files"])
        }
        mapOf("count" to surveys.size, "next" to null, "previous" to null, "results" to surveys)
    }
}

/** The devices of the account in the path, which must be the signed-in one. */
private fun Backend.devices(call: Call): List<JsonObject> {
    if (call["accountId"] != call.account!!["id"].asString) throw Refusal(403, "permission_denied", "You do not have permission to perform this action.")
    return state.objects("devices").filter { it["owner"].asString == call["accountId"] }
}

/** The account's document-sharing consent, none given until the patient sets it. */
private fun permissions(account: JsonObject): JsonObject =
    account.getAsJsonObject("documentation_permissions") ?: JsonObject().also {
        it.addProperty("show_future_documents", false)
        it.addProperty("show_past_documents", false)
        account.add("documentation_permissions", it)
    }
