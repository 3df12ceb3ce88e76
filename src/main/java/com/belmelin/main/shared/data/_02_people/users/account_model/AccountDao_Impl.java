/*
 * One insertion adapter, built in the constructor, serves both insert methods, and each insert
 * runs in its own transaction. The two reads wrap a pooled query in an RxJava Flowable that
 * re-runs it whenever Room reports a change to one of the listed tables, and both turn rows into
 * Account objects through the same cursor converter. Boolean flags travel as nullable integers in
 * both directions, so an unknown flag survives a round trip as null.
 */
package com.belmelin.main.shared.data._02_people.users.account_model;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `accounts` table. Writes replace rows by id; reads stream one account or the
 * user's own accounts.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  // Shared by the insertion adapter and both queries; every read and write goes through this one
  // database.
  private final RoomDatabase __db;

  // Created once and reused; with INSERT OR REPLACE, an account that clashes on a key, such as an
  // id already stored, replaces the old row.
  private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;

  public AccountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 11 placeholders are bound by position in bind().
        return "INSERT OR REPLACE INTO `accounts` (`id`,`organization`,`email`,`firstName`,`lastName`,`title`,`isActive`,`isDoctor`,`isNurse`,`main_account`,`isTemporary`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Account value) {
        // The id is a primitive, so it is bound directly with no null branch.
        stmt.bindLong(1, value.getId());
        // Organization is nullable; a null here also keeps the account out of getMyAccounts, whose
        // inner join needs a matching organization.
        if (value.getOrganization() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrganization());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        // The flags have three states: null is stored as NULL, true as 1 and false as 0.
        final Integer _tmp;
        _tmp = value.isActive() == null ? null : (value.isActive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isDoctor() == null ? null : (value.isDoctor() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.isNurse() == null ? null : (value.isNurse() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        // getMyAccounts matches this column against the given id, so a null main_account leaves
        // the row findable there only by its own id.
        if (value.getMainAccount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMainAccount());
        }
        final Integer _tmp_3;
        _tmp_3 = value.isTemporary() == null ? null : (value.isTemporary() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
      }
    };
  }

  @Override
  public void insertAccounts(final List<Account> accounts) {
    // Refuses to run this blocking write from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so a failure on any element rolls back all.
    __db.beginTransaction();
    try {
      // An empty list binds nothing and the transaction commits with no change.
      __insertionAdapterOfAccount.insert(accounts);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws, so the transaction is always closed and the database is not
      // left inside it.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAccount(final Account account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single account gets the same transaction handling as a list, with the same replace on a
      // key clash.
      __insertionAdapterOfAccount.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Account>> getMyAccounts(final int myAccountId) {
    // For myAccountId 5 this returns account 5 and every account whose main_account is 5, but only
    // rows whose organization exists in organizations and has a row in organizations_medical_data;
    // with two such medical data rows for one organization, each of its matching accounts appears
    // twice.
    final String _sql = "select a.* from accounts a inner join organizations o on a.organization = o.id inner join organizations_medical_data omd on omd.organization = o.id where a.main_account = ? or a.id = ? ";
    // :myAccountId appears twice in the query, so it is bound at both positions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myAccountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, myAccountId);
    // A change to any of the three joined tables re-runs the query.
    return RxRoom.createFlowable(__db, false, new String[]{"accounts", "organizations", "organizations_medical_data"}, new Callable<List<Account>>() {
      @Override
      public List<Account> call() throws Exception {
        // Called for the first emission and again after each change to an observed table, so the
        // same statement is queried many times.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No rows give an empty list, which is still emitted, unlike the empty case in
          // getAccount.
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Account(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused on every re-run, so it goes back to the pool only when the
        // Callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Account> getAccount(final int accountId) {
    final String _sql = "select a.* from accounts a where a.id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    // A missing id makes call() return null, which emits nothing until the row exists.
    return RxRoom.createFlowable(__db, false, new String[]{"accounts"}, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Account _result;
          // Only the first row is read; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Account(_cursor);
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
        _statement.release();
      }
    });
  }

  /**
   * Reads the account at the cursor's current row. Both queries select a.*, so every column is
   * present.
   */
  private Account __entityCursorConverter_Account(@NonNull final Cursor cursor) {
    // Column positions are looked up by name on every row, and a missing column throws instead of
    // reading the wrong field.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(cursor, "organization");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
    final int _cursorIndexOfIsDoctor = CursorUtil.getColumnIndexOrThrow(cursor, "isDoctor");
    final int _cursorIndexOfIsNurse = CursorUtil.getColumnIndexOrThrow(cursor, "isNurse");
    final int _cursorIndexOfMainAccount = CursorUtil.getColumnIndexOrThrow(cursor, "main_account");
    final int _cursorIndexOfIsTemporary = CursorUtil.getColumnIndexOrThrow(cursor, "isTemporary");
    final Account _entity;
    final int _tmpId;
    // The id column is read as a plain int with no null check, matching the primitive bind in
    // insertions.
    _tmpId = cursor.getInt(_cursorIndexOfId);
    final Integer _tmpOrganization;
    if (cursor.isNull(_cursorIndexOfOrganization)) {
      _tmpOrganization = null;
    } else {
      // Integers are read only after an isNull check, so a NULL stays null rather than becoming a
      // number.
      _tmpOrganization = cursor.getInt(_cursorIndexOfOrganization);
    }
    final String _tmpEmail;
    if (cursor.isNull(_cursorIndexOfEmail)) {
      _tmpEmail = null;
    } else {
      _tmpEmail = cursor.getString(_cursorIndexOfEmail);
    }
    final String _tmpFirstName;
    if (cursor.isNull(_cursorIndexOfFirstName)) {
      _tmpFirstName = null;
    } else {
      _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
    }
    final String _tmpLastName;
    if (cursor.isNull(_cursorIndexOfLastName)) {
      _tmpLastName = null;
    } else {
      _tmpLastName = cursor.getString(_cursorIndexOfLastName);
    }
    final String _tmpTitle;
    if (cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    // NULL stays null; any non-zero value reads as true.
    final Boolean _tmpIsActive;
    final Integer _tmp;
    if (cursor.isNull(_cursorIndexOfIsActive)) {
      _tmp = null;
    } else {
      _tmp = cursor.getInt(_cursorIndexOfIsActive);
    }
    _tmpIsActive = _tmp == null ? null : _tmp != 0;
    final Boolean _tmpIsDoctor;
    final Integer _tmp_1;
    if (cursor.isNull(_cursorIndexOfIsDoctor)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = cursor.getInt(_cursorIndexOfIsDoctor);
    }
    _tmpIsDoctor = _tmp_1 == null ? null : _tmp_1 != 0;
    final Boolean _tmpIsNurse;
    final Integer _tmp_2;
    if (cursor.isNull(_cursorIndexOfIsNurse)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = cursor.getInt(_cursorIndexOfIsNurse);
    }
    _tmpIsNurse = _tmp_2 == null ? null : _tmp_2 != 0;
    final Integer _tmpMainAccount;
    if (cursor.isNull(_cursorIndexOfMainAccount)) {
      _tmpMainAccount = null;
    } else {
      // A NULL main_account stays null, the same state that insertions bind as NULL.
      _tmpMainAccount = cursor.getInt(_cursorIndexOfMainAccount);
    }
    final Boolean _tmpIsTemporary;
    final Integer _tmp_3;
    if (cursor.isNull(_cursorIndexOfIsTemporary)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = cursor.getInt(_cursorIndexOfIsTemporary);
    }
    _tmpIsTemporary = _tmp_3 == null ? null : _tmp_3 != 0;
    // Arguments go in by position and must follow the Account constructor's order; swapping two
    // same-typed values, such as two names or two flags, would compile and silently mix fields.
    _entity = new Account(_tmpId,_tmpOrganization,_tmpEmail,_tmpFirstName,_tmpLastName,_tmpTitle,_tmpIsActive,_tmpIsDoctor,_tmpIsNurse,_tmpMainAccount,_tmpIsTemporary);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps directly to an int, string or boolean, so no type converter is needed.
    return Collections.emptyList();
  }
}
