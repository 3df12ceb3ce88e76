/*
 * Implements AppointmentTypesDao over a RoomDatabase with three reused pieces. An insertion
 * adapter writes each survey type with INSERT OR REPLACE, and a shared DELETE statement clears the
 * table. A query callable rebuilds the full list, and RxRoom reruns it on each invalidation of
 * appointment_types. Each write runs in its own transaction.
 */
package com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model;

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
 * Room DAO for the `appointment_types` table, keyed by surveyTypeId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppointmentTypesDao_Impl implements AppointmentTypesDao {
  // The database all three methods use; its invalidation tracker makes the list stream re-query
  // after either write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppointmentType> __insertionAdapterOfAppointmentType;

  // Pooled DELETE statement; acquire and release must pair so the next clear can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAppointmentTypes;

  public AppointmentTypesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppointmentType = new EntityInsertionAdapter<AppointmentType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order fixes bind indexes 1 to 4; a surveyTypeId already stored is replaced
        // whole.
        return "INSERT OR REPLACE INTO `appointment_types` (`surveyTypeId`,`surveyId`,`surveyPath`,`isLabTest`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AppointmentType value) {
        stmt.bindLong(1, value.getSurveyTypeId());
        if (value.getSurveyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurveyId());
        }
        if (value.getSurveyPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurveyPath());
        }
        // isLabTest is a plain boolean, stored as 1 or 0.
        final int _tmp;
        _tmp = value.isLabTest() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllAppointmentTypes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM appointment_types";
        return _query;
      }
    };
  }

  @Override
  public void insertAppointmentTypes(final List<AppointmentType> appointmentTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction, so one failing row rolls all of it back; an
      // empty list writes nothing and still commits.
      __insertionAdapterOfAppointmentType.insert(appointmentTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAppointmentTypes() {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared statement, or a fresh one if another thread is holding it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAppointmentTypes.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row; on an empty table it changes nothing and still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so even a failed delete frees the statement for the next
      // caller.
      __preparedStmtOfDeleteAllAppointmentTypes.release(_stmt);
    }
  }

  @Override
  public Flowable<List<AppointmentType>> getAppointmentTypes() {
    final String _sql = "SELECT * FROM appointment_types";
    // Borrowed from Room's pool with no argument slots and returned only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"appointment_types"}, new Callable<List<AppointmentType>>() {
      @Override
      public List<AppointmentType> call() throws Exception {
        // Called again on every invalidation of appointment_types, reading the whole table afresh
        // each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSurveyTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTypeId");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfSurveyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyPath");
          final int _cursorIndexOfIsLabTest = CursorUtil.getColumnIndexOrThrow(_cursor, "isLabTest");
          // Sized to the row count; an empty table yields an empty list rather than null, so the
          // stream still emits.
          final List<AppointmentType> _result = new ArrayList<AppointmentType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppointmentType _item;
            final int _tmpSurveyTypeId;
            _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId);
            final String _tmpSurveyId;
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmpSurveyId = null;
            } else {
              _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
            }
            final String _tmpSurveyPath;
            if (_cursor.isNull(_cursorIndexOfSurveyPath)) {
              _tmpSurveyPath = null;
            } else {
              _tmpSurveyPath = _cursor.getString(_cursorIndexOfSurveyPath);
            }
            final boolean _tmpIsLabTest;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLabTest);
            // Any nonzero stored value reads as true, matching the 1 or 0 that bind writes.
            _tmpIsLabTest = _tmp != 0;
            // The constructor takes the four values in declaration order, unlike BackendPharmacy,
            // which is filled by setters.
            _item = new AppointmentType(_tmpSurveyTypeId,_tmpSurveyId,_tmpSurveyPath,_tmpIsLabTest);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failed read still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters: every column is an int or text.
    return Collections.emptyList();
  }
}
