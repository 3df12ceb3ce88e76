/*
 * Stand-in backend (not part of the app): OAuth2 token grant, refresh and revoke for the clients
 * it knows (seed.json oauth_clients; the app's oauth2.properties names one of them).
 */
package com.belmelin.stubs.backend

fun Backend.authRoutes() {
    on("POST", "o/token/", open = true) { call ->
        if (!state.clientIsKnown(call.optional("client_id"), call.optional("client_secret"))) {
            // Refusals here go out as a body with code and detail keys, unlike the OAuth 2.0
            // standard, whose token endpoint errors carry the code under error and the text under
            // error_description.
            throw Refusal(401, "invalid_client", "Unknown client")
        }
        val accountId = when (call["grant_type"]) {
            "refresh_token" -> state.redeemRefreshToken(call["refresh_token"])
            "password" -> state.objects("accounts").firstOrNull {
                it["email"]?.asString == call["username"] && it["password"].asString == call["password"]
            }?.get("id")?.asInt
            else -> throw Refusal(400, "unsupported_grant_type", "Unsupported grant type")
        } ?: throw Refusal(400, "invalid_grant", "Invalid credentials given.")
        tokenResponse(accountId)
    }

    on("POST", "o/revoke_token/", open = true) { call ->
        if (!state.clientIsKnown(call.optional("client_id"), call.optional("client_secret"))) {
            throw Refusal(401, "invalid_client", "Unknown client")
        }
        state.revoke(call.optional("token") ?: call["refresh_token"])
        null
    }
}

fun Backend.tokenResponse(accountId: Int): Map<String, Any> {
    val (access, refresh) = state.issueTokens(accountId)
    return mapOf(
        "access_token" to access,
        "token_type" to "Bearer",
        "expires_in" to state.setting("token_lifetime_seconds").asLong,
        "refresh_token" to refresh,
        "scope" to "read write",
    )
}
