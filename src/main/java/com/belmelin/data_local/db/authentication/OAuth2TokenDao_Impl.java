/*
 * Stores, deletes and watches the OAuth2 token kept in the oauth2_token table. insertToken writes
 * through an INSERT OR REPLACE adapter that encrypts the access and refresh tokens with an
 * EncryptedStringConverter taken lazily from the database, stores the token type by name and turns
 * the Date into a timestamp. deleteToken empties the table. observeToken returns a Flow that
 * re-runs its query whenever oauth2_token changes and emits the first row, decrypted, or null.
 * Both writes suspend the caller and run inside a database transaction.
 */
package com.belmelin.data_local.db.authentication;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmelin.data_local.db.Converters;
import com.belmelin.data_local.encryption.EncryptedString;
import com.belmelin.data_local.encryption.EncryptedStringConverter;
import com.belmelin.domain.entity.authentication.TokenType;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OAuth2TokenDao_Impl implements OAuth2TokenDao {
  private final RoomDatabase __db;

  // Built once in the constructor. Because the statement is INSERT OR REPLACE, inserting a token
  // whose id already exists replaces that row instead of failing.
  private final EntityInsertionAdapter<OAuth2TokenEntity> __insertionAdapterOfOAuth2TokenEntity;

  private final Converters __converters = new Converters();

  // A single DELETE statement reused across calls; deleteToken must pair each acquire with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteToken;

  // Null until first needed, then filled by __encryptedStringConverter from the converters
  // registered on the database.
  private EncryptedStringConverter __encryptedStringConverter;

  public OAuth2TokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOAuth2TokenEntity = new EntityInsertionAdapter<OAuth2TokenEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `oauth2_token` (`id`,`access_token`,`expires_in`,`refresh_token`,`scope`,`token_type`,`created_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OAuth2TokenEntity entity) {
        // Parameters are 1-based and follow the column order in createQuery (id=1 through
        // created_at=7), so a change to one needs the same change to the other.
        statement.bindLong(1, entity.getId());
        // The column holds the converter's encrypt output rather than the plain token, and
        // observeToken reverses it with decrypt. A null result binds NULL, which the NOT NULL
        // column then rejects, failing the insert.
        final String _tmp = __encryptedStringConverter().encrypt(entity.getAccessToken());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindLong(3, entity.getExpiresIn());
        final String _tmp_1 = __encryptedStringConverter().encrypt(entity.getRefreshToken());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getScope() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getScope());
        }
        if (entity.getTokenType() == null) {
          statement.bindNull(6);
        } else {
          // Stored by enum name. Only BEARER has a mapping, and any other constant throws before
          // the row is written.
          statement.bindString(6, __TokenType_enumToString(entity.getTokenType()));
        }
        final Long _tmp_2 = __converters.dateToTimestamp(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteToken = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM oauth2_token";
        return _query;
      }
    };
  }

  @Override
  public Object insertToken(final OAuth2TokenEntity token,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the block on Room's transaction executor; the caller suspends until the
    // insert commits or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOAuth2TokenEntity.insert(token);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteToken(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteToken.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteToken.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<OAuth2TokenEntity> observeToken() {
    // LIMIT 1 returns at most one row even if several ids are stored; with no ORDER BY, the row
    // chosen is not fixed.
    final String _sql = "SELECT * FROM oauth2_token LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing oauth2_token makes the Flow re-run this query after any write to that table,
    // including insertToken and deleteToken.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"oauth2_token"}, new Callable<OAuth2TokenEntity>() {
      @Override
      @Nullable
      public OAuth2TokenEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order returned by SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "token_type");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final OAuth2TokenEntity _result;
          // An empty table makes the Flow emit null instead of an entity.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final EncryptedString _tmpAccessToken;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAccessToken);
            }
            _tmpAccessToken = __encryptedStringConverter().decrypt(_tmp);
            final long _tmpExpiresIn;
            _tmpExpiresIn = _cursor.getLong(_cursorIndexOfExpiresIn);
            final EncryptedString _tmpRefreshToken;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            _tmpRefreshToken = __encryptedStringConverter().decrypt(_tmp_1);
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            final TokenType _tmpTokenType;
            // Read without a null check. A stored value other than "BEARER" throws here and fails
            // the Flow.
            _tmpTokenType = __TokenType_stringToEnum(_cursor.getString(_cursorIndexOfTokenType));
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // A NULL created_at, or a converter that returns null, throws because the entity needs
            // a non-null Date.
            final Date _tmp_3 = __converters.fromTimestamp(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpCreatedAt = _tmp_3;
            }
            _result = new OAuth2TokenEntity(_tmpId,_tmpAccessToken,_tmpExpiresIn,_tmpRefreshToken,_tmpScope,_tmpTokenType,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, while the query object is kept for the next re-run.
          _cursor.close();
        }
      }

      // The query object is released only when this Callable is garbage-collected, because the
      // Flow may run it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Names the converter class this DAO fetches from the database, so an instance of it must be
  // registered there.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(EncryptedStringConverter.class);
  }

  // Synchronized so that the first concurrent calls from the write and Flow threads share a single
  // lookup. Later calls return the cached instance.
  private synchronized EncryptedStringConverter __encryptedStringConverter() {
    if (__encryptedStringConverter == null) {
      __encryptedStringConverter = __db.getTypeConverter(EncryptedStringConverter.class);
    }
    return __encryptedStringConverter;
  }

  // Adding a TokenType constant without a case here makes any insert of that constant throw
  // IllegalArgumentException.
  private String __TokenType_enumToString(final TokenType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case BEARER: return "BEARER";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __TokenType_enumToString; a null string maps to null, and an unknown one throws.
  private TokenType __TokenType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "BEARER": return TokenType.BEARER;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
