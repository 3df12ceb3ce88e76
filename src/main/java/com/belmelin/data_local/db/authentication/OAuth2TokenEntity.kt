/*
 * Room entity for the oauth2_token table, holding the current token pair with its scope, type and
 * creation time.
 */
package com.belmelin.data_local.db.authentication

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belmelin.data_local.encryption.EncryptedString
import com.belmelin.domain.entity.authentication.TokenType
import java.util.Date

/**
 * EncryptedString, TokenType and Date are not built-in Room column types, so each needs a
 * registered type converter.
 */
@Entity(tableName = "oauth2_token")
data class OAuth2TokenEntity(
  @PrimaryKey val id: Long = 1, // one token at all time, just replace
  val accessToken: EncryptedString,
  val expiresIn: Long,
  val refreshToken: EncryptedString,
  val scope: String,
  val tokenType: TokenType,
  val createdAt: Date,
)
