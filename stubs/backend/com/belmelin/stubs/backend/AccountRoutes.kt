/*
 * Stand-in backend (not part of the app): the patient app's sign-in and sign-up pages (the web
 * app under /web, which hands a refresh token to the app's JavaScript bridge), and the signed-in
 * account: who am I, its profile, preferences (and their acceptance date of updated terms),
 * sub-accounts, insurance memberships and partnerships, health records, campaign events.
 */
package com.belmelin.stubs.backend

import com.google.gson.JsonObject

fun Backend.accountRoutes() {
    on("GET", "web/signin", open = true) { signInPage(null) }
    on("POST", "web/signin", open = true) { call ->
        val account = state.objects("accounts").firstOrNull {
            it["email"]?.asString == call["email"] && it["password"].asString == call["password"]
        } ?: return@on Reply(400, signInPage("Invalid credentials given."))
        bridgePage(account["id"].asInt)
    }
    on("GET", "web/signup/name", open = true) { signUpPage(null) }
    on("POST", "web/signup/name", open = true) { call ->
        if (state.objects("accounts").any { it["email"]?.asString == call["email"] }) {
            return@on Reply(400, signUpPage("This e-mail address is already registered."))
        }
        val id = state.objects("accounts").maxOf { it["id"].asInt } + 1
        val account = mapOf("id" to id, "organization" to 100, "email" to call["email"], "first_name" to call["first_name"], "last_name" to call["last_name"],
            "title" to null, "is_temporary" to false, "is_premium_patient" to false)
        val patient = mapOf("account" to account, "profile" to mapOf("id" to id + 10, "birth_date" to null, "gender" to null, "mobile" to null,
            "picture" to null, "primary_residency_state" to null),
            "preferences" to mapOf("email_subscription_status" to "unsubscribed", "newsletter_status" to 0,
                "consent_anonymized_product_analysis" to null, "acceptance_updated_at" to null),
            "subaccounts" to emptyList<Any>(), "insurance_membership" to null)
        state.list("accounts").add(Backend.GSON.toJsonTree(mapOf("id" to id, "email" to call["email"], "password" to call["password"], "patient" to patient)))
        bridgePage(id)
    }

    on("GET", "v2/account-management/accounts/whoami/") { call -> accountOf(call.account!!) }
    on("GET", "v2/account-management/accounts/") { call ->
        val main = call["main_account"].toInt()
        if (main != call.account!!["id"].asInt) throw Refusal(403, "permission_denied", "You do not have permission to perform this action.")
        family(call).map { accountOf(it) }
    }
    on("GET", "v2/account-management/accounts/{accountId}/profiles/{profileId}/") { call ->
        state.find("doctors", call["accountId"])?.get("profile") ?: profileOf(own(call, call["accountId"].toInt()))
    }
    on("GET", "v2/entity-collection/profiles/") { call ->
        val ids = call["account__in"].split(",").map { it.trim().toInt() }
        family(call).filter { it["id"].asInt in ids }.map { profileOf(it) }
    }
    on("GET", "/v3/mobile/account-preferences/{accountId}/") { call -> preferencesOf(own(call, call["accountId"].toInt())) }
    // The date the patient accepted the organisation's updated terms.
    on("PATCH", "/v3/mobile/account-preferences/{accountId}/") { call ->
        val account = own(call, call["accountId"].toInt())
        call.optional("acceptance_updated_at")?.let { account.getAsJsonObject("patient").getAsJsonObject("preferences").addProperty("acceptance_updated_at", it) }
        preferencesOf(account)
    }
    on("GET", "v3/mobile/insurance-membership/") { call ->
        family(call).mapNotNull { it.getAsJsonObject("patient")["insurance_membership"]?.takeIf { m -> m.isJsonObject } }
    }
    on("GET", "v3/mobile/insurance-partnership/") { call ->
        val insurance = call.optional("insurance_id")
        state.objects("insurance_partnerships").filter { insurance == null || it["insurance_id"].asString == insurance }
    }
    on("GET", "v3/mobile/insurance-provider/{providerId}/", open = true) { call ->
        state.find("insurance_providers", call["providerId"])?.public() ?: throw Refusal(404, "not_found", "Not found.")
    }
    // Organisations (the service's own one has portal_id TCCORP) and their remote configurations.
    for (path in listOf("v2/entity-collection/enterprises", "v2/entity-collection/enterprises/")) {
        on("GET", path) { call ->
            val portal = call.optional("portal_id")
            state.objects("enterprises").filter { portal == null || it["portal_id"].asString == portal }
        }
    }
    on("GET", "v2/customers/organizations/{organizationId}/remote-configs/") { call ->
        state.find("insurance_providers", call["organizationId"])?.let { return@on listOfNotNull(it["remote_config"].takeIf { c -> c.isJsonObject }) }
        state.find("enterprises", call["organizationId"]) ?: throw Refusal(404, "not_found", "Not found.")
        state.objects("remote_configs").filter { it["organization"].asString == call["organizationId"] }
    }
    on("GET", "v3/mobile/health-records/") { call ->
        val ids = family(call).map { it["id"].asInt }
        state.objects("health_records").filter { it["owner"].asInt in ids }
    }
    on("POST", "v2/event-management/campaign-events/") { call ->
        state.list("campaign_events").add(Backend.GSON.toJsonTree(call.form + ("account" to call.account!!["id"].asString)))
        true
    }
}

/** The signed-in account and its sub-accounts. */
fun Backend.family(call: Call): List<JsonObject> {
    val id = call.account!!["id"].asInt
    return state.objects("accounts").filter { it["id"].asInt == id || it["main_account"]?.takeUnless { m -> m.isJsonNull }?.asInt == id }
}

internal fun Backend.own(call: Call, accountId: Int): JsonObject =
    family(call).firstOrNull { it["id"].asInt == accountId } ?: throw Refusal(404, "not_found", "Not found.")

internal fun accountOf(account: JsonObject): JsonObject =
    account.getAsJsonObject("patient").getAsJsonObject("account").deepCopy().also {
        it.add("main_account", account["main_account"])
        it.addProperty("is_active", true)
    }

/** The account's preferences, keyed by the account as the app stores them. */
private fun preferencesOf(account: JsonObject): JsonObject =
    account.getAsJsonObject("patient").getAsJsonObject("preferences").deepCopy().also {
        it.addProperty("account", account["id"].asInt)
        it.addProperty("id", account["id"].asInt)
    }

/** The v2 profile: its gender as the code the app reads (2 male, 3 female, 4 other). */
internal fun profileOf(account: JsonObject): JsonObject =
    account.getAsJsonObject("patient").getAsJsonObject("profile").deepCopy().also {
        it.addProperty("account", account["id"].asInt)
        val gender = it["gender"]?.takeUnless { g -> g.isJsonNull }?.asString
        it.addProperty("gender", listOf("male", "female", "other").indexOf(gender).takeIf { i -> i >= 0 }?.plus(2))
    }

/** The page the web app shows once signed in: its script hands the refresh token to the app's bridge. */
private fun Backend.bridgePage(accountId: Int): Page {
    val (_, refresh) = state.issueTokens(accountId)
    return Page("<html><body><script>Android.message('{\"refresh_token\":\"$refresh\"}')</script></body></html>")
}

private fun signInPage(error: String?) = Page(
    "<html><body>${error.orEmpty()}<form method=\"post\"><input name=\"email\"><input name=\"password\" type=\"password\">" +
        "<button>Log in</button></form></body></html>"
)

private fun signUpPage(error: String?) = Page(
    "<html><body>${error.orEmpty()}<form method=\"post\"><input name=\"first_name\"><input name=\"last_name\"><input name=\"email\">" +
        "<input name=\"password\" type=\"password\"><button>Sign up</button></form></body></html>"
)
