/*
 * Stores and reads Profile rows of the profile table, keyed on the account column. Both insert
 * methods share one INSERT OR REPLACE adapter, so a profile whose account is already stored
 * replaces that row. The two readers return Flowables from RxRoom that re-run their query whenever
 * the profile table changes, and both map each row through __entityCursorConverter_Profile. Each
 * reader acquires a pooled RoomSQLiteQuery once, keeps it for every re-run, and releases it only
 * when its Callable is finalized.
 */
package com.belmelin.main.shared.data._02_people.users.profile_model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `profile` table, keyed by the account id in the `account` column. Inserts use
 * the default conflict strategy, ABORT, so a profile whose account is already stored fails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  public ProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `profile` (`account`,`birth_date`,`mobile`,`gender`,`picture`,`address`,`primary_residency_state`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Profile value) {
        // getId fills the account column and is bound with no null branch, unlike the other six
        // columns, which become NULL when unset.
        stmt.bindLong(1, value.getId());
        if (value.getBirthDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirthDate());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMobile());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          // gender and address are Integer values and go in as SQLite integers; the other nullable
          // fields go in as text.
          stmt.bindLong(4, value.getGender());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPicture());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAddress());
        }
        if (value.getPrimaryResidencyState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimaryResidencyState());
        }
      }
    };
  }

  @Override
  public void insertProfile(final Profile profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For a single row with a matching account, the REPLACE clause deletes the old row and
      // writes this one, so any column left null here ends up NULL in the table.
      __insertionAdapterOfProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProfiles(final List<Profile> profiles) {
    __db.assertNotSuspendingTransaction();
    // All or nothing: one conflicting profile rolls back the whole list.
    __db.beginTransaction();
    try {
      // The adapter binds and executes its one statement once per element, in list order; if any
      // insert throws, none of the list is kept. An empty list runs no insert and commits an empty
      // transaction. When two entries share an account, the later one is the one stored.
      __insertionAdapterOfProfile.insert(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<Profile> getProfile(final int accountId) {
    final String _sql = "SELECT * FROM profile WHERE account = ?";
    // Pooled query with room for one argument; the id is bound here once, not on each re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    // A missing profile makes call() return null, which emits nothing until the row exists.
    return RxRoom.createFlowable(__db, false, new String[]{"profile"}, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Profile _result;
          // Only the first matching row is mapped; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Profile(_cursor);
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
        // Returns the pooled statement only when the Callable is garbage collected, because every
        // re-run of call() reuses it with the same bound id.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Profile>> getProfiles(final List<Integer> accountIds) {
    // One placeholder per id; an empty list gives "IN ()", which matches no rows.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM profile WHERE account IN (");
    final int _inputSize = accountIds.size();
    // For ids [3, 7, 9] this gives "SELECT * FROM profile WHERE account IN (?,?,?)" with three
    // arguments, bound below at indexes 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : accountIds) {
      if (_item == null) {
        // A null id binds NULL, and account IN (NULL) is never true in SQL, so that entry matches
        // nothing.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createFlowable(__db, false, new String[]{"profile"}, new Callable<List<Profile>>() {
      @Override
      public List<Profile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount only sizes the list; with no ORDER BY, rows are not guaranteed to come back
          // in the order of accountIds.
          final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Profile(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the profile at the cursor's current row through the constructor that takes all seven
   * fields.
   */
  private Profile __entityCursorConverter_Profile(@NonNull final Cursor cursor) {
    // Indexes are looked up by name on every call, which means once per row in getProfiles, so any
    // column order from SELECT * works; a missing column makes getColumnIndexOrThrow throw.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "account");
    final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(cursor, "birth_date");
    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
    final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
    final int _cursorIndexOfPrimaryResidencyState = CursorUtil.getColumnIndexOrThrow(cursor, "primary_residency_state");
    final Profile _entity;
    final int _tmpId;
    // account is read with getInt and no null check, since the id is a plain int. Every other
    // column goes through isNull first, so a NULL column reaches Profile as null.
    _tmpId = cursor.getInt(_cursorIndexOfId);
    final String _tmpBirthDate;
    if (cursor.isNull(_cursorIndexOfBirthDate)) {
      _tmpBirthDate = null;
    } else {
      _tmpBirthDate = cursor.getString(_cursorIndexOfBirthDate);
    }
    final String _tmpMobile;
    if (cursor.isNull(_cursorIndexOfMobile)) {
      _tmpMobile = null;
    } else {
      _tmpMobile = cursor.getString(_cursorIndexOfMobile);
    }
    final Integer _tmpGender;
    if (cursor.isNull(_cursorIndexOfGender)) {
      _tmpGender = null;
    } else {
      _tmpGender = cursor.getInt(_cursorIndexOfGender);
    }
    final String _tmpPicture;
    if (cursor.isNull(_cursorIndexOfPicture)) {
      _tmpPicture = null;
    } else {
      _tmpPicture = cursor.getString(_cursorIndexOfPicture);
    }
    final Integer _tmpAddress;
    if (cursor.isNull(_cursorIndexOfAddress)) {
      _tmpAddress = null;
    } else {
      _tmpAddress = cursor.getInt(_cursorIndexOfAddress);
    }
    final String _tmpPrimaryResidencyState;
    if (cursor.isNull(_cursorIndexOfPrimaryResidencyState)) {
      _tmpPrimaryResidencyState = null;
    } else {
      _tmpPrimaryResidencyState = cursor.getString(_cursorIndexOfPrimaryResidencyState);
    }
    _entity = new Profile(_tmpId,_tmpBirthDate,_tmpMobile,_tmpGender,_tmpPicture,_tmpAddress,_tmpPrimaryResidencyState);
    return _entity;
  }

  // No type converters are needed, so Room registers none for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
