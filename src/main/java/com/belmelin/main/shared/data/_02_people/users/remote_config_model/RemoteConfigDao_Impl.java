/*
 * Keeps RemoteConfig rows in the remote_config table. Inserts go through an INSERT OR ABORT
 * adapter, so a conflicting row makes the insert throw, and deleteAllRemoteConfigs empties the
 * table through a shared DELETE statement. Each write runs in its own transaction, so a delete
 * followed by an insert is two commits, and an observer of getRemoteConfigs can receive the empty
 * table in between. getRemoteConfigs maps every row onto a RemoteConfig built with its no-argument
 * constructor and setters.
 */
package com.belmelin.main.shared.data._02_people.users.remote_config_model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `remote_config` table. Inserts abort on an existing id, so callers empty the
 * table with deleteAllRemoteConfigs first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteConfigDao_Impl implements RemoteConfigDao {
  private final RoomDatabase __db;

  // Adapter for the twelve-column insert; bind positions 1 to 12 follow the column list in
  // createQuery, so both must change together.
  private final EntityInsertionAdapter<RemoteConfig> __insertionAdapterOfRemoteConfig;

  // Shared compiled DELETE statement, acquired and released around each deleteAllRemoteConfigs
  // call so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRemoteConfigs;

  public RemoteConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built before the delete statement, and neither is compiled until it is first
    // acquired.
    this.__insertionAdapterOfRemoteConfig = new EntityInsertionAdapter<RemoteConfig>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `remote_config` (`id`,`organization`,`acceptance_updated_at`,`acceptance_url`,`insurance_ps_url`,`insurance_tos_url`,`legal_notice_url`,`participation_url`,`ps_url`,`tos_url`,`transmission_url`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RemoteConfig value) {
        // id, organization and the fetch time are bound with no null branch, while the nine text
        // columns become NULL when their getter returns null. For example, a config whose psUrl is
        // null gets NULL at position 9 and still inserts.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrganization());
        if (value.getAcceptanceUpdatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAcceptanceUpdatedAt());
        }
        if (value.getAcceptanceUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAcceptanceUrl());
        }
        if (value.getInsurancePsUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInsurancePsUrl());
        }
        if (value.getInsuranceTosUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInsuranceTosUrl());
        }
        if (value.getLegalNoticeUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLegalNoticeUrl());
        }
        if (value.getParticipationUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParticipationUrl());
        }
        if (value.getPsUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPsUrl());
        }
        if (value.getTosUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTosUrl());
        }
        if (value.getTransmissionUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTransmissionUrl());
        }
        // fetchedAt is stored in the timestamp column.
        stmt.bindLong(12, value.getFetchedAt());
      }
    };
    this.__preparedStmtOfDeleteAllRemoteConfigs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM remote_config";
        return _query;
      }
    };
  }

  @Override
  public void insertRemoteConfigs(final List<RemoteConfig> remoteConfig) {
    // Fails fast if called from inside a suspending coroutine transaction, before the blocking
    // transaction starts.
    __db.assertNotSuspendingTransaction();
    // All or nothing: a duplicate id rolls back the whole list.
    __db.beginTransaction();
    try {
      // Inserts each element in list order with the one shared statement; an empty list inserts
      // nothing and still commits.
      __insertionAdapterOfRemoteConfig.insert(remoteConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRemoteConfigs() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back for reuse even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRemoteConfigs.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row, since there is no WHERE clause; on an empty table it changes nothing
        // and still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllRemoteConfigs.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RemoteConfig>> getRemoteConfigs() {
    final String _sql = "SELECT * FROM remote_config";
    // There are no arguments to bind; the pooled query is kept for every re-run and released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-emits the whole table after every change; an empty table gives an empty list.
    return RxRoom.createFlowable(__db, false, new String[]{"remote_config"}, new Callable<List<RemoteConfig>>() {
      @Override
      public List<RemoteConfig> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query run, before the row loop; a renamed or
          // missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
          final int _cursorIndexOfAcceptanceUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptance_updated_at");
          final int _cursorIndexOfAcceptanceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptance_url");
          final int _cursorIndexOfInsurancePsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_ps_url");
          final int _cursorIndexOfInsuranceTosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_tos_url");
          final int _cursorIndexOfLegalNoticeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "legal_notice_url");
          final int _cursorIndexOfParticipationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participation_url");
          final int _cursorIndexOfPsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ps_url");
          final int _cursorIndexOfTosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tos_url");
          final int _cursorIndexOfTransmissionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "transmission_url");
          final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // getCount only sizes the list. Each row becomes a new RemoteConfig filled through
          // setters, and rows arrive in whatever order SQLite returns them.
          final List<RemoteConfig> _result = new ArrayList<RemoteConfig>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteConfig _item;
            _item = new RemoteConfig();
            final int _tmpId;
            // id and organization are read with getInt and no isNull check, so they are treated as
            // always present.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpOrganization;
            _tmpOrganization = _cursor.getInt(_cursorIndexOfOrganization);
            _item.setOrganization(_tmpOrganization);
            final String _tmpAcceptanceUpdatedAt;
            // Each text column goes through isNull, so a NULL reaches the setter as null.
            if (_cursor.isNull(_cursorIndexOfAcceptanceUpdatedAt)) {
              _tmpAcceptanceUpdatedAt = null;
            } else {
              _tmpAcceptanceUpdatedAt = _cursor.getString(_cursorIndexOfAcceptanceUpdatedAt);
            }
            _item.setAcceptanceUpdatedAt(_tmpAcceptanceUpdatedAt);
            final String _tmpAcceptanceUrl;
            if (_cursor.isNull(_cursorIndexOfAcceptanceUrl)) {
              _tmpAcceptanceUrl = null;
            } else {
              _tmpAcceptanceUrl = _cursor.getString(_cursorIndexOfAcceptanceUrl);
            }
            _item.setAcceptanceUrl(_tmpAcceptanceUrl);
            final String _tmpInsurancePsUrl;
            if (_cursor.isNull(_cursorIndexOfInsurancePsUrl)) {
              _tmpInsurancePsUrl = null;
            } else {
              _tmpInsurancePsUrl = _cursor.getString(_cursorIndexOfInsurancePsUrl);
            }
            _item.setInsurancePsUrl(_tmpInsurancePsUrl);
            final String _tmpInsuranceTosUrl;
            if (_cursor.isNull(_cursorIndexOfInsuranceTosUrl)) {
              _tmpInsuranceTosUrl = null;
            } else {
              _tmpInsuranceTosUrl = _cursor.getString(_cursorIndexOfInsuranceTosUrl);
            }
            _item.setInsuranceTosUrl(_tmpInsuranceTosUrl);
            final String _tmpLegalNoticeUrl;
            if (_cursor.isNull(_cursorIndexOfLegalNoticeUrl)) {
              _tmpLegalNoticeUrl = null;
            } else {
              _tmpLegalNoticeUrl = _cursor.getString(_cursorIndexOfLegalNoticeUrl);
            }
            _item.setLegalNoticeUrl(_tmpLegalNoticeUrl);
            final String _tmpParticipationUrl;
            if (_cursor.isNull(_cursorIndexOfParticipationUrl)) {
              _tmpParticipationUrl = null;
            } else {
              _tmpParticipationUrl = _cursor.getString(_cursorIndexOfParticipationUrl);
            }
            _item.setParticipationUrl(_tmpParticipationUrl);
            final String _tmpPsUrl;
            if (_cursor.isNull(_cursorIndexOfPsUrl)) {
              _tmpPsUrl = null;
            } else {
              _tmpPsUrl = _cursor.getString(_cursorIndexOfPsUrl);
            }
            _item.setPsUrl(_tmpPsUrl);
            final String _tmpTosUrl;
            if (_cursor.isNull(_cursorIndexOfTosUrl)) {
              _tmpTosUrl = null;
            } else {
              _tmpTosUrl = _cursor.getString(_cursorIndexOfTosUrl);
            }
            _item.setTosUrl(_tmpTosUrl);
            final String _tmpTransmissionUrl;
            if (_cursor.isNull(_cursorIndexOfTransmissionUrl)) {
              _tmpTransmissionUrl = null;
            } else {
              _tmpTransmissionUrl = _cursor.getString(_cursorIndexOfTransmissionUrl);
            }
            _item.setTransmissionUrl(_tmpTransmissionUrl);
            final long _tmpFetchedAt;
            // The timestamp column is read as a long into fetchedAt, the reverse of bind position
            // 12.
            _tmpFetchedAt = _cursor.getLong(_cursorIndexOfFetchedAt);
            _item.setFetchedAt(_tmpFetchedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the Callable is garbage collected, because each re-run
        // reuses it.
        _statement.release();
      }
    });
  }

  // Empty because every column maps to an int, long or String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
