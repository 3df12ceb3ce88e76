/*
 * Stand-in backend (not part of the app): the profile screens' account, profile and address
 * changes, the address check, the mobile number's SMS verification (no SMS is sent: the token it
 * issued is kept in the state, in sms_tokens) and the creation of child accounts.
 */
package com.belmelin.stubs.backend

import com.google.gson.JsonObject
import java.time.OffsetDateTime
import kotlin.random.Random

private val GENDERS = listOf("male", "female", "other")

fun Backend.profileRoutes() {
    // The signed-in family's accounts, or a doctor's (the doctor profile reads it).
    on("GET", "v2/account-management/accounts/{accountId}/") { call ->
        family(call).firstOrNull { it["id"].asString == call["accountId"] }?.let(::accountOf) ?: doctor(call["accountId"])["account"]
    }
    on("PATCH", "v2/account-management/accounts/{accountId}/") { call ->
        val account = own(call, call["accountId"].toInt())
        val fields = account.getAsJsonObject("patient").getAsJsonObject("account")
        for (name in listOf("title", "first_name", "last_name")) {
            val value = call.optional(name) ?: continue
            if (name != "title" && value.isBlank()) throw Refusal(400, "invalid", "$name: This field may not be blank.")
            fields.addProperty(name, value.ifBlank { null })
        }
        accountOf(account)
    }
    on("PATCH", "v2/account-management/accounts/{accountId}/profiles/{profileId}/") { call ->
        val account = own(call, call["accountId"].toInt())
        val profile = account.getAsJsonObject("patient").getAsJsonObject("profile")
        call.optional("birth_date")?.let { profile.addProperty("birth_date", it.ifBlank { null }) }
        call.optional("gender")?.let { profile.addProperty("gender", GENDERS.getOrNull(it.toInt() - 2)) }
        call.optional("mobile")?.let {
            if (it != profile["mobile"]?.takeUnless { m -> m.isJsonNull }?.asString) profile.addProperty("mobile_verified", false)
            profile.addProperty("mobile", it.ifBlank { null })
        }
        profileOf(account)
    }

    on("GET", "v2/account-management/accounts/{accountId}/address/") { call ->
        family(call).firstOrNull { it["id"].asString == call["accountId"] }
            ?.let { owner -> state.objects("addresses").filter { it["owner"].asInt == owner["id"].asInt } } ?: doctor(call["accountId"])["addresses"]
    }
    on("POST", "v2/account-management/accounts/{accountId}/address/") { call ->
        val address = checkedAddress(call)
        address.addProperty("id", (state.objects("addresses").maxOfOrNull { it["id"].asInt } ?: 0) + 1)
        state.list("addresses").add(address)
        Reply(201, address)
    }
    on("PATCH", "v2/account-management/accounts/{accountId}/address/{id}/") { call ->
        val address = checkedAddress(call)
        val stored = state.find("addresses", call["id"])?.takeIf { it["owner"] == address["owner"] }
            ?: throw Refusal(404, "not_found", "Not found.")
        address.entrySet().forEach { (name, value) -> if (name != "id") stored.add(name, value) }
        stored
    }
    // The address as the geocoder reads "route number, city, country, postal code"; 404 when it can't.
    on("POST", "v3/mobile/address/resolve/") { call ->
        val parts = call["raw"].split(",").map { it.trim() }
        val street = Regex("(.+?)\\s+(\\d+\\s*[a-zA-Z]?)").matchEntire(parts[0])
        if (parts.size != 4 || street == null || !parts[3].matches(Regex("\\d{5}")) || parts[1].isEmpty()) {
            throw Refusal(404, "not_found", "The address could not be resolved.")
        }
        val german = parts[2].lowercase() in listOf("deutschland", "germany", "de")
        mapOf("route" to street.groupValues[1].replace(Regex("(?i)str\\.$"), "straße"), "street_number" to street.groupValues[2],
            "city" to parts[1], "postal_code" to parts[3], "country" to if (german) "DE" else parts[2], "state" to null, "type" to 1)
    }

    // The signed-in patient's mobile number: a token for it, then the token back.
    on("POST", "v3/userspace/profile/request_sms_token/") { call ->
        val mobile = call.account!!.getAsJsonObject("patient").getAsJsonObject("profile")["mobile"]
        if (mobile == null || mobile.isJsonNull || !mobile.asString.matches(Regex("\\+\\d{8,15}"))) {
            throw Refusal(400, "invalid", "mobile: Enter a valid phone number.")
        }
        state.list("sms_tokens").add(Backend.GSON.toJsonTree(mapOf("account" to call.account["id"].asInt,
            "mobile" to mobile.asString, "token" to "%06d".format(Random.nextInt(1_000_000)))))
        Reply(200, null)
    }
    on("POST", "v3/userspace/profile/verify_mobile_token/") { call ->
        val profile = call.account!!.getAsJsonObject("patient").getAsJsonObject("profile")
        val issued = state.objects("sms_tokens").lastOrNull { it["account"].asInt == call.account["id"].asInt }
        if (issued == null || issued["token"].asString != call["token"] || issued["mobile"] != profile["mobile"]) {
            throw Refusal(400, "invalid_token", "token: The code is not valid.")
        }
        profile.addProperty("mobile_verified", true)
        Reply(200, null)
    }

    on("POST", "v3/mobile/accounts/create-subaccount/") { call ->
        val main = call.account!!
        if (call["main_account"].toInt() != main["id"].asInt) throw Refusal(403, "permission_denied", "You do not have permission to perform this action.")
        val id = state.objects("accounts").maxOf { it["id"].asInt } + 1
        val account = mapOf("id" to id, "email" to null, "first_name" to call["first_name"], "last_name" to call["last_name"],
            "title" to null, "is_temporary" to false, "is_premium_patient" to false, "organization" to call["organization"].toInt())
        val profile = mapOf("id" to id + 10, "birth_date" to call["birth_date"], "gender" to GENDERS.getOrNull(call["gender"].toInt() - 2),
            "mobile" to null, "picture" to null, "primary_residency_state" to null)
        val patient = mapOf("account" to account, "profile" to profile, "preferences" to main.getAsJsonObject("patient")["preferences"],
            "subaccounts" to emptyList<Any>(), "insurance_membership" to null)
        val child = Backend.GSON.toJsonTree(mapOf("id" to id, "main_account" to main["id"].asInt, "patient" to patient)).asJsonObject
        state.list("accounts").add(child)
        state.list("health_records").add(Backend.GSON.toJsonTree(mapOf("id" to (state.objects("health_records").maxOfOrNull { it["id"].asInt } ?: 0) + 1,
            "created_at" to OffsetDateTime.now().toString(), "owner" to id)))
        Reply(201, accountOf(child))
    }
}

/** The address of the request's body for the signed-in main account; 400 naming the first missing part, or a country other than Germany. */
private fun Backend.checkedAddress(call: Call): JsonObject {
    val owner = own(call, call["accountId"].toInt())
    if (owner["main_account"]?.isJsonNull == false) throw Refusal(403, "permission_denied", "Only the main account has an address.")
    val address = (call.json as? JsonObject)?.deepCopy() ?: throw Refusal(400, "invalid", "An address is required.")
    for (name in listOf("route", "street_number", "postal_code", "city", "country")) {
        if (address[name]?.takeUnless { it.isJsonNull }?.asString.isNullOrBlank()) throw Refusal(400, "invalid", "$name: This field is required.")
    }
    if (address["country"].asString.lowercase() !in listOf("de", "deutschland", "germany")) {
        throw Refusal(400, "invalid", "country: Only addresses in Germany are accepted.")
    }
    address.addProperty("owner", owner["id"].asInt)
    return address
}
