/*
 * Persists and observes File rows in the files table of a Room database, mapping thirteen columns
 * between SQLite and the File class. insertFile and insertFiles both go through one insertion
 * adapter that replaces conflicting rows, each call in its own transaction. getFileFlowable builds
 * an RxJava Flowable that reads one row by id again whenever Room reports a change to the files
 * table. The objectId, description, name, uploadedAt and mimeType fields are written as SQL NULL
 * when null and read back as null; the other fields are bound and read as plain integers.
 */
package com.belmelin.main.shared.data._06_files.file_model;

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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDao_Impl implements FileDao {
  // Database shared by the adapters, the prepared statement and the observed query; it is set once
  // in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<File> __insertionAdapterOfFile;

  private final EntityDeletionOrUpdateAdapter<File> __deletionAdapterOfFile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFiles;

  public FileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The thirteen placeholders follow the column list, so bind indexes 1 to 13 below must stay in
    // that same order; a row that conflicts on a key is replaced, not rejected.
    this.__insertionAdapterOfFile = new EntityInsertionAdapter<File>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `files` (`id`,`classification`,`creator`,`owner`,`healthRecord`,`objectId`,`description`,`size`,`name`,`uploadedAt`,`mimeType`,`caseId`,`surveyId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final File value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getClassification());
        stmt.bindLong(3, value.getCreator());
        stmt.bindLong(4, value.getOwner());
        stmt.bindLong(5, value.getHealthRecord());
        // objectId is a boxed Integer: null is stored as SQL NULL, and any other value is widened
        // to a long by bindLong.
        if (value.getObjectId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getObjectId());
        }
        // description, name, uploadedAt and mimeType follow the same rule: null becomes SQL NULL,
        // and any other string is bound as text.
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        // size, caseId and surveyId are bound with no null check, so the getters must yield a
        // value.
        stmt.bindLong(8, value.getSize());
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getUploadedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUploadedAt());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMimeType());
        }
        stmt.bindLong(12, value.getCaseId());
        stmt.bindLong(13, value.getSurveyId());
      }
    };
    // Deletes the row whose id matches that of the passed File; no other field is read.
    this.__deletionAdapterOfFile = new EntityDeletionOrUpdateAdapter<File>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `files` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final File value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Statement that empties the files table; Room compiles it once and reuses it.
    this.__preparedStmtOfDeleteAllFiles = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM files";
        return _query;
      }
    };
  }

  @Override
  public void insertFile(final File file) {
    // Room's check that this blocking insert is not called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Even a single row gets its own transaction; if the insert throws, endTransaction runs
    // without the success mark and nothing is committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFile.insert(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFiles(final List<File> files) {
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction, so either every file is stored or, if one insert
    // throws, none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFile.insert(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<File> getFileFlowable(final int id) {
    final String _sql = "SELECT * FROM files WHERE id LIKE ?";
    // One argument slot is reserved for the id, which is bound at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Any change to the files table triggers a new read, not only a change to the matching row, so
    // subscribers may receive an unchanged File again.
    return RxRoom.createFlowable(__db, false, new String[]{"files"}, new Callable<File>() {
      @Override
      public File call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run; a missing column throws instead of
          // giving -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfHealthRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "healthRecord");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUploadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedAt");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final File _result;
          // Only the first row is mapped; when no row matches, call() returns null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpClassification;
            _tmpClassification = _cursor.getInt(_cursorIndexOfClassification);
            final int _tmpCreator;
            _tmpCreator = _cursor.getInt(_cursorIndexOfCreator);
            final int _tmpOwner;
            _tmpOwner = _cursor.getInt(_cursorIndexOfOwner);
            final int _tmpHealthRecord;
            _tmpHealthRecord = _cursor.getInt(_cursorIndexOfHealthRecord);
            final Integer _tmpObjectId;
            // objectId is checked with isNull first so that a NULL column yields null, not a
            // number.
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final String _tmpDescription;
            // The four text columns use the same check, so a NULL in the database comes back as a
            // null string.
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUploadedAt;
            if (_cursor.isNull(_cursorIndexOfUploadedAt)) {
              _tmpUploadedAt = null;
            } else {
              _tmpUploadedAt = _cursor.getString(_cursorIndexOfUploadedAt);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final int _tmpCaseId;
            _tmpCaseId = _cursor.getInt(_cursorIndexOfCaseId);
            final int _tmpSurveyId;
            _tmpSurveyId = _cursor.getInt(_cursorIndexOfSurveyId);
            // Values are passed by position in the same order as the columns of the INSERT.
            _result = new File(_tmpId,_tmpClassification,_tmpCreator,_tmpOwner,_tmpHealthRecord,_tmpObjectId,_tmpDescription,_tmpSize,_tmpName,_tmpUploadedAt,_tmpMimeType,_tmpCaseId,_tmpSurveyId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused on every re-read, so it returns to Room's pool only when this
        // callable is garbage collected.
        _statement.release();
      }
    });
  }

  // Returns an empty immutable list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
