/*
 * Stand-in backend (not part of the app): its state, in memory. Collections of JSON records in the
 * shapes the app's services read, seeded from seed.json, changed by the requests.
 */
package com.belmelin.stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID

class State(private val data: JsonObject) {

    /** Access token -> account id, refresh token -> account id. */
    private val accessTokens = HashMap<String, Int>()
    private val refreshTokens = HashMap<String, Int>()

    fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }

    fun objects(name: String): List<JsonObject> = list(name).map { it.asJsonObject }

    fun find(name: String, id: Any): JsonObject? = objects(name).firstOrNull { it["id"]?.asString == id.toString() }

    fun setting(name: String): JsonElement = data.getAsJsonObject("settings")[name]

    fun setSetting(name: String, value: String) = data.getAsJsonObject("settings").addProperty(name, value)

    fun text(name: String): String = data[name].asString

    @Synchronized
    fun issueTokens(accountId: Int): Pair<String, String> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = accountId
        refreshTokens[refresh] = accountId
        return access to refresh
    }

    /** A refresh token is used once: the account it belonged to, or null when it is unknown. */
    @Synchronized
    fun redeemRefreshToken(refresh: String): Int? = refreshTokens.remove(refresh)

    @Synchronized
    fun revoke(token: String) {
        refreshTokens.remove(token)
        accessTokens.remove(token)
    }

    /** The refresh tokens that the account can still redeem. */
    @Synchronized
    fun refreshTokensOf(accountId: Int): List<String> = refreshTokens.filterValues { it == accountId }.keys.toList()

    @Synchronized
    fun accountForAccessToken(token: String?): JsonObject? = accessTokens[token]?.let { find("accounts", it) }

    fun clientIsKnown(id: String?, secret: String?): Boolean =
        objects("oauth_clients").any { it["client_id"].asString == id && it["client_secret"].asString == secret }
}
