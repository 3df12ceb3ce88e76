package com.belmelin.data_remote.networking.authentication

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Both calls post the given map form-encoded, one field per entry. Without a leading slash, these
 * paths resolve under the base URL's own path.
 */
interface OAuth2Service {

    @FormUrlEncoded
    @POST("o/token/")
    suspend fun refreshToken(
        @FieldMap parameter: Map<String, String>
    ): OAuth2TokenResponse

    @FormUrlEncoded
    @POST("o/revoke_token/")
    suspend fun revokeToken(
        @FieldMap parameter: Map<String, String>
    )
}
