/*
 * Stores and reads insurance provider records in the insurance_providers_ng table through Room.
 * One insertion adapter maps an InsuranceProvider onto fifteen placeholders, turning the addons
 * value into text through the shared MyConverters instance. Both insert methods run that adapter
 * inside a transaction. The two read methods each return an RxJava Flowable that reruns its query
 * whenever Room sees the table change, rebuilding InsuranceProvider objects column by column with
 * the reverse conversions. Writes made through the insert methods therefore reach subscribers as
 * fresh emissions.
 */
package com.belmelin.main.shared.data._03_organizations.insurances_model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmelin.main.shared.data.MyConverters;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class InsuranceProviderDao_Impl implements InsuranceProviderDao {
  private final RoomDatabase __db;

  /**
   * Used in both directions: additionalInfoToString when binding addons and stringToAdditionalInfo
   * when reading them back. The two must stay inverse to each other for a stored provider to read
   * back equal.
   */
  private final MyConverters __myConverters = new MyConverters();

  private final EntityInsertionAdapter<InsuranceProvider> __insertionAdapterOfInsuranceProvider;

  private final EntityDeletionOrUpdateAdapter<InsuranceProvider> __deletionAdapterOfInsuranceProvider;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInsuranceProviders;

  public InsuranceProviderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsuranceProvider = new EntityInsertionAdapter<InsuranceProvider>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a clashing row on a uniqueness constraint be deleted and replaced, so
        // inserting a provider again overwrites it instead of failing. The column list fixes the
        // placeholder numbers used in bind below.
        return "INSERT OR REPLACE INTO `insurance_providers_ng` (`id`,`portalId`,`name`,`shortName`,`logo`,`hotline`,`email`,`requiresInsurantNumber`,`isPrivate`,`customInsuranceNumberAlias`,`insurantNumberPattern`,`addons`,`isSelectiveInsurance`,`insuranceType`,`insuranceTypeCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuranceProvider value) {
        // id is bound unconditionally as a number; it is read back with getInt, so values must fit
        // in an int.
        stmt.bindLong(1, value.getId());
        // Every nullable text field gets an explicit NULL branch; the column is otherwise bound
        // with bindString.
        if (value.getPortalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortalId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortName());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogo());
        }
        if (value.getHotline() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHotline());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        final int _tmp;
        // requiresInsurantNumber and isPrivate are plain booleans, so columns 8 and 9 always hold
        // 1 or 0 and never NULL.
        _tmp = value.getRequiresInsurantNumber() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPrivate() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getCustomInsuranceNumberAlias() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomInsuranceNumberAlias());
        }
        if (value.getInsurantNumberPattern() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInsurantNumberPattern());
        }
        // The converter's result decides the column value. When it returns null, column 12 gets
        // SQL NULL; otherwise it gets the returned string.
        final String _tmp_2 = __myConverters.additionalInfoToString(value.getAddons());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final Integer _tmp_3;
        // isSelectiveInsurance is a nullable Boolean, kept in three states: null becomes NULL,
        // true becomes 1 and false becomes 0.
        if (value.isSelectiveInsurance() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isSelectiveInsurance() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        if (value.getInsuranceType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInsuranceType());
        }
        // insuranceTypeCode is always bound as a number, never NULL.
        stmt.bindLong(15, value.getInsuranceTypeCode());
      }
    };
    this.__deletionAdapterOfInsuranceProvider = new EntityDeletionOrUpdateAdapter<InsuranceProvider>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `insurance_providers_ng` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuranceProvider value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllInsuranceProviders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM insurance_providers_ng";
        return _query;
      }
    };
  }

  @Override
  public void insertInsuranceProvider(final InsuranceProvider insuranceProvider) {
    // A single provider is written in its own transaction; if the insert throws, endTransaction
    // rolls it back before the exception propagates.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsuranceProvider.insert(insuranceProvider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertInsuranceProviders(final List<InsuranceProvider> insuranceProvider) {
    // The whole list is written in one transaction, so it is all or nothing: an exception on any
    // element leaves none of the list stored.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsuranceProvider.insert(insuranceProvider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<InsuranceProvider>> getInsuranceProviders() {
    final String _sql = "SELECT * FROM insurance_providers_ng";
    // The statement takes no arguments and is reused by every rerun of the callable below, so it
    // is kept until the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the named table, and after every change to it the callable runs again and the
    // Flowable emits the complete new list. The false argument means the read is not wrapped in a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"insurance_providers_ng"}, new Callable<List<InsuranceProvider>>() {
      @Override
      public List<InsuranceProvider> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so SELECT * works whatever the
          // table's column order. A missing column throws IllegalArgumentException instead of
          // reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfHotline = CursorUtil.getColumnIndexOrThrow(_cursor, "hotline");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfRequiresInsurantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresInsurantNumber");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfCustomInsuranceNumberAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "customInsuranceNumberAlias");
          final int _cursorIndexOfInsurantNumberPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "insurantNumberPattern");
          final int _cursorIndexOfAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "addons");
          final int _cursorIndexOfIsSelectiveInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectiveInsurance");
          final int _cursorIndexOfInsuranceType = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceType");
          final int _cursorIndexOfInsuranceTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceTypeCode");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<InsuranceProvider> _result = new ArrayList<InsuranceProvider>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InsuranceProvider _item;
            _item = new InsuranceProvider();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPortalId;
            // isNull is checked before getString so that a NULL column reaches the setter as null.
            if (_cursor.isNull(_cursorIndexOfPortalId)) {
              _tmpPortalId = null;
            } else {
              _tmpPortalId = _cursor.getString(_cursorIndexOfPortalId);
            }
            _item.setPortalId(_tmpPortalId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _item.setShortName(_tmpShortName);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            _item.setLogo(_tmpLogo);
            final String _tmpHotline;
            if (_cursor.isNull(_cursorIndexOfHotline)) {
              _tmpHotline = null;
            } else {
              _tmpHotline = _cursor.getString(_cursorIndexOfHotline);
            }
            _item.setHotline(_tmpHotline);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final boolean _tmpRequiresInsurantNumber;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequiresInsurantNumber);
            // Any nonzero integer reads as true; for example a stored 1 gives true and 0 gives
            // false.
            _tmpRequiresInsurantNumber = _tmp != 0;
            _item.setRequiresInsurantNumber(_tmpRequiresInsurantNumber);
            final boolean _tmpIsPrivate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_1 != 0;
            _item.setPrivate(_tmpIsPrivate);
            final String _tmpCustomInsuranceNumberAlias;
            if (_cursor.isNull(_cursorIndexOfCustomInsuranceNumberAlias)) {
              _tmpCustomInsuranceNumberAlias = null;
            } else {
              _tmpCustomInsuranceNumberAlias = _cursor.getString(_cursorIndexOfCustomInsuranceNumberAlias);
            }
            _item.setCustomInsuranceNumberAlias(_tmpCustomInsuranceNumberAlias);
            final String _tmpInsurantNumberPattern;
            if (_cursor.isNull(_cursorIndexOfInsurantNumberPattern)) {
              _tmpInsurantNumberPattern = null;
            } else {
              _tmpInsurantNumberPattern = _cursor.getString(_cursorIndexOfInsurantNumberPattern);
            }
            _item.setInsurantNumberPattern(_tmpInsurantNumberPattern);
            final String _tmp_2;
            // The raw addons text, possibly null, is handed straight to the converter, so what a
            // NULL column becomes depends on stringToAdditionalInfo.
            if (_cursor.isNull(_cursorIndexOfAddons)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAddons);
            }
            _item.setAddons(__myConverters.stringToAdditionalInfo(_tmp_2));
            final Boolean _tmpIsSelectiveInsurance;
            final Integer _tmp_3;
            // Reverses the three-state binding: NULL gives null, 0 gives false and any other
            // value, such as 1, gives true.
            if (_cursor.isNull(_cursorIndexOfIsSelectiveInsurance)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelectiveInsurance);
            }
            if (_tmp_3 == null) {
              _tmpIsSelectiveInsurance = null;
            } else {
              _tmpIsSelectiveInsurance = _tmp_3 != 0;
            }
            _item.setSelectiveInsurance(_tmpIsSelectiveInsurance);
            final String _tmpInsuranceType;
            if (_cursor.isNull(_cursorIndexOfInsuranceType)) {
              _tmpInsuranceType = null;
            } else {
              _tmpInsuranceType = _cursor.getString(_cursorIndexOfInsuranceType);
            }
            _item.setInsuranceType(_tmpInsuranceType);
            final int _tmpInsuranceTypeCode;
            _tmpInsuranceTypeCode = _cursor.getInt(_cursorIndexOfInsuranceTypeCode);
            _item.setInsuranceTypeCode(_tmpInsuranceTypeCode);
            _result.add(_item);
          }
          // Rows appear in the order the query returns them; no ORDER BY is given.
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup or
          // converter call throws partway through the rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement outlives each single run because every rerun reuses it, so it can only be
        // returned to Room's pool once this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<InsuranceProvider>> getInsuranceProvider(final int id) {
    // Returns a list rather than one object: it holds every row with that id and is empty when
    // none matches.
    final String _sql = "SELECT * FROM insurance_providers_ng where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the Flowable is created, so every rerun queries the same id.
    _statement.bindLong(_argIndex, id);
    // Room invalidates by table, not by row, so a change to any provider reruns this query and
    // emits again even if the row with this id is unchanged.
    return RxRoom.createFlowable(__db, false, new String[]{"insurance_providers_ng"}, new Callable<List<InsuranceProvider>>() {
      @Override
      public List<InsuranceProvider> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The mapping below repeats the one in getInsuranceProviders column for column, so a
          // column added to or renamed in the table must be changed in both.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfHotline = CursorUtil.getColumnIndexOrThrow(_cursor, "hotline");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfRequiresInsurantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresInsurantNumber");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfCustomInsuranceNumberAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "customInsuranceNumberAlias");
          final int _cursorIndexOfInsurantNumberPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "insurantNumberPattern");
          final int _cursorIndexOfAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "addons");
          final int _cursorIndexOfIsSelectiveInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectiveInsurance");
          final int _cursorIndexOfInsuranceType = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceType");
          final int _cursorIndexOfInsuranceTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceTypeCode");
          final List<InsuranceProvider> _result = new ArrayList<InsuranceProvider>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InsuranceProvider _item;
            _item = new InsuranceProvider();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPortalId;
            if (_cursor.isNull(_cursorIndexOfPortalId)) {
              _tmpPortalId = null;
            } else {
              _tmpPortalId = _cursor.getString(_cursorIndexOfPortalId);
            }
            _item.setPortalId(_tmpPortalId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _item.setShortName(_tmpShortName);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            _item.setLogo(_tmpLogo);
            final String _tmpHotline;
            if (_cursor.isNull(_cursorIndexOfHotline)) {
              _tmpHotline = null;
            } else {
              _tmpHotline = _cursor.getString(_cursorIndexOfHotline);
            }
            _item.setHotline(_tmpHotline);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final boolean _tmpRequiresInsurantNumber;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequiresInsurantNumber);
            _tmpRequiresInsurantNumber = _tmp != 0;
            _item.setRequiresInsurantNumber(_tmpRequiresInsurantNumber);
            final boolean _tmpIsPrivate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_1 != 0;
            _item.setPrivate(_tmpIsPrivate);
            final String _tmpCustomInsuranceNumberAlias;
            if (_cursor.isNull(_cursorIndexOfCustomInsuranceNumberAlias)) {
              _tmpCustomInsuranceNumberAlias = null;
            } else {
              _tmpCustomInsuranceNumberAlias = _cursor.getString(_cursorIndexOfCustomInsuranceNumberAlias);
            }
            _item.setCustomInsuranceNumberAlias(_tmpCustomInsuranceNumberAlias);
            final String _tmpInsurantNumberPattern;
            if (_cursor.isNull(_cursorIndexOfInsurantNumberPattern)) {
              _tmpInsurantNumberPattern = null;
            } else {
              _tmpInsurantNumberPattern = _cursor.getString(_cursorIndexOfInsurantNumberPattern);
            }
            _item.setInsurantNumberPattern(_tmpInsurantNumberPattern);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAddons)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAddons);
            }
            // Same conversion as the list query; the result depends on stringToAdditionalInfo,
            // including for a NULL column.
            _item.setAddons(__myConverters.stringToAdditionalInfo(_tmp_2));
            final Boolean _tmpIsSelectiveInsurance;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsSelectiveInsurance)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelectiveInsurance);
            }
            // A NULL column gives null; otherwise 0 gives false and any other value gives true.
            if (_tmp_3 == null) {
              _tmpIsSelectiveInsurance = null;
            } else {
              _tmpIsSelectiveInsurance = _tmp_3 != 0;
            }
            _item.setSelectiveInsurance(_tmpIsSelectiveInsurance);
            final String _tmpInsuranceType;
            if (_cursor.isNull(_cursorIndexOfInsuranceType)) {
              _tmpInsuranceType = null;
            } else {
              _tmpInsuranceType = _cursor.getString(_cursorIndexOfInsuranceType);
            }
            _item.setInsuranceType(_tmpInsuranceType);
            final int _tmpInsuranceTypeCode;
            _tmpInsuranceTypeCode = _cursor.getInt(_cursorIndexOfInsuranceTypeCode);
            _item.setInsuranceTypeCode(_tmpInsuranceTypeCode);
            _result.add(_item);
          }
          // Each emission is a new list built from fresh objects on every rerun.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the id-bound statement only when this callable is collected, because each rerun
        // reuses it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
