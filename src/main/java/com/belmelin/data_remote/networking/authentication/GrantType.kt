package com.belmelin.data_remote.networking.authentication

/**
 * The grant_type value sent to the token endpoint.
 */
enum class GrantType(val value: String) {

    REFRESH_TOKEN("refresh_token")
}
