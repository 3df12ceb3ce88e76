package com.belmelin.data_remote.networking.authentication

import java.util.Properties

/**
 * The app's OAuth2 client credentials. They are settings, not constants: each value is read from
 * oauth2.properties at the root of the class path (src/main/resources), under its key.
 */
enum class OAuth2ClientCredential(key: String) {

    ID("client_id"),
    SECRET("client_secret");

    val value: String = settings.getProperty(key)
}

private val settings = Properties().apply {
    OAuth2ClientCredential::class.java.getResourceAsStream("/oauth2.properties").use { load(it) }
}
