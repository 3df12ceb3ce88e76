/*
 * Stores, clears and reads FAQ rows in the Room table faq for coroutine callers. The constructor
 * builds two reusable statements on the same database: an insertion adapter that maps each
 * FaqEntity to the five columns in a fixed order, and a shared DELETE. The two writes are suspend
 * functions that run inside a database transaction. getFaqs returns a Flow that re-runs its query
 * whenever Room reports a change to the faq table. All three paths go through the single
 * RoomDatabase passed to the constructor.
 */
package com.belmelin.data_local.db.faq;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FaqDao_Impl implements FaqDao {
  private final RoomDatabase __db;

  // Runs the INSERT below once for each FaqEntity; the bind order in bind must match the column
  // list in createQuery.
  private final EntityInsertionAdapter<FaqEntity> __insertionAdapterOfFaqEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFaqs;

  public FaqDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaqEntity = new EntityInsertionAdapter<FaqEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing key or unique constraint
        // replaces the old row instead of failing the whole batch.
        return "INSERT OR REPLACE INTO `faq` (`title`,`content`,`trackingId`,`priority`,`for_bavarians`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaqEntity value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        if (value.getTrackingId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackingId());
        }
        // Priority and the flag are primitives, so they never bind NULL; the flag is stored as 1
        // or 0.
        stmt.bindLong(4, value.getPriority());
        final int _tmp;
        _tmp = value.getForBavarians() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    // One prepared DELETE shared by all callers; each acquire must be paired with a release so the
    // same statement can be handed out again.
    this.__preparedStmtOfDeleteFaqs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM faq";
        return _query;
      }
    };
  }

  @Override
  public Object insertFaqs(final List<FaqEntity> faqs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction: setTransactionSuccessful runs only after every
        // row is inserted, so if any insert throws, endTransaction rolls all of them back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFaqEntity.insert(faqs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteFaqs(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFaqs.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction in the finally block, so the shared statement is
          // returned even when the delete throws.
          __preparedStmtOfDeleteFaqs.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<FaqEntity>> getFaqs(final boolean forBavarians) {
    final String _sql = "SELECT * FROM faq WHERE for_bavarians = ? ORDER BY priority ASC";
    // The argument is bound once here, so every emission of the Flow uses the forBavarians value
    // from this call, as 1 for true or 0 for false.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = forBavarians ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Room watches the faq table and re-runs call after each change, so the list is emitted again
    // after insertFaqs or deleteFaqs; an empty table yields an empty list, not null.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"faq"}, new Callable<List<FaqEntity>>() {
      @Override
      public List<FaqEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter; a missing
          // column throws.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingId");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfForBavarians = CursorUtil.getColumnIndexOrThrow(_cursor, "for_bavarians");
          final List<FaqEntity> _result = new ArrayList<FaqEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FaqEntity _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpTrackingId;
            if (_cursor.isNull(_cursorIndexOfTrackingId)) {
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final boolean _tmpForBavarians;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForBavarians);
            // Any nonzero value reads as true, so a stored 2 becomes true and only 0 gives false.
            _tmpForBavarians = _tmp_1 != 0;
            _item = new FaqEntity(_tmpTitle,_tmpContent,_tmpTrackingId,_tmpPriority,_tmpForBavarians);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is kept for every re-run of the Flow, so it goes back to Room's pool only
      // when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converter classes are needed for faq, because every column is a string, an integer or
  // a boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
