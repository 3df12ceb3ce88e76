/*
 * Stand-in backend (not part of the app): adding, changing and removing the insurance membership
 * of the signed-in account or its sub-accounts, the premium check of an insurant number, the
 * premium consent (the card images the app uploads after a card scan go to DocumentRoutes.kt).
 */
package com.belmelin.stubs.backend

import com.google.gson.JsonObject

fun Backend.insuranceRoutes() {
    on("POST", "v3/mobile/insurance-membership/") { call ->
        val owner = family(call).firstOrNull { it["id"].asString == call["owner"] } ?: throw Refusal(403, "permission_denied", "Not your account.")
        val membership = JsonObject().also {
            it.addProperty("id", state.objects("accounts").mapNotNull { a -> membershipOf(a)?.get("id")?.asInt }.maxOrNull()?.plus(1) ?: 1)
            it.addProperty("owner", owner["id"].asInt)
            it.addProperty("premium_benefits_opt_in", false)
            it.add("verified_at", null)
        }
        update(membership, call)
        owner.getAsJsonObject("patient").add("insurance_membership", membership)
        membership
    }
    on("PATCH", "v3/mobile/insurance-membership/{membershipId}/") { call -> update(membership(call), call) }
    on("DELETE", "v3/mobile/insurance-membership/{membershipId}/") { call ->
        val membership = membership(call)
        // A membership that an open case was billed to stays.
        if (state.objects("treatments").any { it["_account"].asInt == membership["owner"].asInt && it["treatment_state"].asString != "past" }) {
            throw Refusal(405, "medical_case_attached", "A medical case is attached to this insurance membership.")
        }
        state.find("accounts", membership["owner"].asInt)!!.getAsJsonObject("patient").add("insurance_membership", null)
        Reply(204, null)
    }
    on("POST", "v3/mobile/insurance-membership/is_premium/") { call ->
        val attempts = state.list("premium_checks").count { it.asInt == call.account!!["id"].asInt }
        if (attempts >= 3) throw Refusal(429, "throttled", "Request was throttled.")
        state.list("premium_checks").add(call.account!!["id"].asInt)
        val insurer = state.find("insurance_providers", call["insurance_id"]) ?: throw Refusal(404, "not_found", "Not found.")
        mapOf("message" to (insurer["_premium_insurant_numbers"]?.asJsonArray?.any { it.asString == call["insurant_number"] } == true))
    }
    on("PUT", "v3/consent-management/premium-patient/{insuranceId}") { call ->
        if (call["consent_given"] != "true") throw Refusal(400, "invalid", "consent_given must be true.")
        family(call).filter { membershipOf(it)?.get("insurance")?.asString == call["insuranceId"] }.forEach {
            it.getAsJsonObject("patient").getAsJsonObject("account").addProperty("is_premium_patient", true)
        }
        Reply(204, null)
    }
}

private fun membershipOf(account: JsonObject): JsonObject? =
    account.getAsJsonObject("patient")["insurance_membership"]?.takeIf { it.isJsonObject }?.asJsonObject

private fun Backend.membership(call: Call): JsonObject =
    family(call).mapNotNull { membershipOf(it) }.firstOrNull { it["id"].asString == call["membershipId"] }
        ?: throw Refusal(404, "not_found", "Not found.")

/** Sets the fields the request gives, after checking the insurant number against the insurer's rules. */
private fun Backend.update(membership: JsonObject, call: Call): JsonObject {
    val insurer = state.find("insurance_providers", call["insurance"]) ?: throw Refusal(400, "invalid", "No such insurance.")
    val number = call.optional("insurant_number").orEmpty()
    if (insurer["requires_insurant_number"].asBoolean && number.isBlank()) throw Refusal(400, "invalid", "insurant_number is required.")
    val pattern = insurer["insurant_number_pattern"]?.takeUnless { it.isJsonNull }?.asString
    if (pattern != null && number.isNotEmpty() && !Regex(pattern).matches(number)) throw Refusal(400, "invalid", "insurant_number is malformed.")
    membership.addProperty("insurance", insurer["id"].asInt)
    membership.addProperty("insurant_number", number)
    call.optional("insurance_member_type")?.let { membership.addProperty("insurance_member_type", it.toInt()) }
    call.optional("ik_number")?.let { membership.addProperty("ik_number", it) }
    call.optional("insurance_card_expiration_date")?.let { membership.addProperty("insurance_card_expiration_date", it) }
    call.optional("premium_benefits_opt_in")?.let { membership.addProperty("premium_benefits_opt_in", it.toBoolean()) }
    return membership
}
