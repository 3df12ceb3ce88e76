/*
 * Implements BackendPharmacyDao over a RoomDatabase. An insertion adapter binds a
 * BackendPharmacy's seven columns into an INSERT OR REPLACE statement, which runs inside a
 * transaction. The query side binds the id into a pooled statement and hands RxRoom a callable
 * that maps the first cursor row back into a new BackendPharmacy. The stream reruns that callable
 * on each invalidation of the table.
 */
package com.belmelin.main.shared.data._06_files.prescription_model.pharmacy;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `backend_pharmacy` table. isDelivery is computed from pharmacyType and has no
 * column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BackendPharmacyDao_Impl implements BackendPharmacyDao {
  // The database both methods run on; its invalidation tracker drives the Flowable's re-queries.
  private final RoomDatabase __db;

  // Holds the compiled insert and its column binding; built once per DAO and reused for every
  // insert.
  private final EntityInsertionAdapter<BackendPharmacy> __insertionAdapterOfBackendPharmacy;

  public BackendPharmacyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBackendPharmacy = new EntityInsertionAdapter<BackendPharmacy>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 7 below; OR REPLACE first removes a row
        // with the same id, so a re-fetched pharmacy overwrites all of its fields.
        return "INSERT OR REPLACE INTO `backend_pharmacy` (`id`,`name`,`addressFormatted`,`telephone`,`openingHours`,`description`,`pharmacyType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final BackendPharmacy value) {
        // id and pharmacyType are non-null Ints and bind directly; the nullable strings bind SQL
        // NULL when absent, and the read side turns NULL back into null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAddressFormatted() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddressFormatted());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTelephone());
        }
        if (value.getOpeningHours() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOpeningHours());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        stmt.bindLong(7, value.getPharmacyType());
      }
    };
  }

  @Override
  public void insertBackendPharmacy(final BackendPharmacy backendPharmacy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBackendPharmacy.insert(backendPharmacy);
      // Without this mark endTransaction rolls back, so an exception thrown by insert leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<BackendPharmacy> getBackendPharmacy(final int id) {
    final String _sql = "SELECT * FROM backend_pharmacy WHERE id = ?";
    // Borrows a pooled statement with one argument slot; it is released only in finalize, so it
    // stays bound to this id for the stream's whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // A missing id makes call() return null, which emits nothing until the row exists.
    return RxRoom.createFlowable(__db, false, new String[]{"backend_pharmacy"}, new Callable<BackendPharmacy>() {
      @Override
      public BackendPharmacy call() throws Exception {
        // Runs each time the stream re-queries; the cursor is used directly, not copied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a table lacking one of them throws here instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddressFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "addressFormatted");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPharmacyType = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyType");
          final BackendPharmacy _result;
          // id is the primary key, so at most one row can match.
          if (_cursor.moveToFirst()) {
            _result = new BackendPharmacy();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            // Each nullable text column is checked with isNull first, so a stored NULL stays null
            // rather than being read through getString.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpAddressFormatted;
            if (_cursor.isNull(_cursorIndexOfAddressFormatted)) {
              _tmpAddressFormatted = null;
            } else {
              _tmpAddressFormatted = _cursor.getString(_cursorIndexOfAddressFormatted);
            }
            _result.setAddressFormatted(_tmpAddressFormatted);
            final String _tmpTelephone;
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpTelephone = null;
            } else {
              _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            _result.setTelephone(_tmpTelephone);
            final String _tmpOpeningHours;
            if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
              _tmpOpeningHours = null;
            } else {
              _tmpOpeningHours = _cursor.getString(_cursorIndexOfOpeningHours);
            }
            _result.setOpeningHours(_tmpOpeningHours);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final int _tmpPharmacyType;
            _tmpPharmacyType = _cursor.getInt(_cursorIndexOfPharmacyType);
            _result.setPharmacyType(_tmpPharmacyType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so a failed mapping still frees the cursor before the next re-query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to Room's pool only when the callable is garbage
        // collected.
        _statement.release();
      }
    });
  }

  // No type converters are needed, as every column is an int or text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
