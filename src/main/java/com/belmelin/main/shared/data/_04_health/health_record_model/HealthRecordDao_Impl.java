/*
 * Implements HealthRecordDao on a Room database, mapping rows of the healthRecords table to
 * HealthRecord objects with id, createdAt and owner columns. Writes go through an insertion
 * adapter that overwrites conflicting rows inside one transaction. Reads return an RxJava Flowable
 * that reruns the select whenever Room reports a change to healthRecords. The adapters and the
 * shared statement are built once in the constructor and all run against the same RoomDatabase
 * held in __db.
 */
package com.belmelin.main.shared.data._04_health.health_record_model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthRecordDao_Impl implements HealthRecordDao {
  // Database that every adapter, statement and query in this class runs against; it is set once in
  // the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HealthRecord> __insertionAdapterOfHealthRecord;

  private final EntityDeletionOrUpdateAdapter<HealthRecord> __deletionAdapterOfHealthRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHealthRecords;

  public HealthRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds id, createdAt and owner in the column order of the INSERT text; OR REPLACE means a row
    // that conflicts on a key is overwritten instead of raising an error.
    this.__insertionAdapterOfHealthRecord = new EntityInsertionAdapter<HealthRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `healthRecords` (`id`,`createdAt`,`owner`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final HealthRecord value) {
        stmt.bindLong(1, value.getId());
        // createdAt may be null, so it is bound explicitly as SQL NULL rather than passed to
        // bindString.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedAt());
        }
        stmt.bindLong(3, value.getOwner());
      }
    };
    // Deletes by id only; no other field of the passed record is read.
    this.__deletionAdapterOfHealthRecord = new EntityDeletionOrUpdateAdapter<HealthRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `healthRecords` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final HealthRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Statement that empties the whole table; Room compiles it once and reuses it between calls.
    this.__preparedStmtOfDeleteAllHealthRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM healthRecords";
        return _query;
      }
    };
  }

  @Override
  public void insertHealthRecords(final List<HealthRecord> healthRecords) {
    // Room's check that this blocking method is not called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHealthRecord.insert(healthRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<HealthRecord>> getHealthRecords() {
    // Rows come back in ascending id order; the query has no parameters, hence the argument count
    // of zero.
    final String _sql = "SELECT * FROM healthRecords ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable observes the healthRecords table, so each committed change to it runs call()
    // again and emits a fresh list; false means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"healthRecords"}, new Callable<List<HealthRecord>>() {
      @Override
      public List<HealthRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<HealthRecord> _result = new ArrayList<HealthRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HealthRecord _item;
            _item = new HealthRecord();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCreatedAt;
            // A NULL createdAt column becomes a null string instead of being read with getString.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            final int _tmpOwner;
            _tmpOwner = _cursor.getInt(_cursorIndexOfOwner);
            _item.setOwner(_tmpOwner);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same statement serves every re-query, so it is handed back to Room's pool only when
        // this callable is garbage collected.
        _statement.release();
      }
    });
  }

  // The health record mapping needs no type converters, so an empty immutable list is returned.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
