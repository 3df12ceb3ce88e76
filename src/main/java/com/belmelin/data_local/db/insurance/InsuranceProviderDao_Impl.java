/*
 * Saves insurance providers in the Room table insurance_provider and reads them back, either as a
 * live list or as one row by id. An insertion adapter built in the constructor binds each
 * InsuranceProviderEntity to fifteen columns. Both read paths rebuild entities from a cursor with
 * the same column-by-column mapping. The InsuranceType field is stored as the text PUBLIC, PRIVATE
 * or SELF_PAYER through the two private helpers at the end, which throw on any other value. The
 * insert and the Flow use Room's coroutine support, while the lookup by id is a plain blocking
 * call.
 */
package com.belmelin.data_local.db.insurance;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmelin.domain.entity.insurance.InsuranceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InsuranceProviderDao_Impl implements InsuranceProviderDao {
  private final RoomDatabase __db;

  // Reused for every insert; its bind method fills the fifteen placeholders in the same order as
  // the column list in createQuery.
  private final EntityInsertionAdapter<InsuranceProviderEntity> __insertionAdapterOfInsuranceProviderEntity;

  public InsuranceProviderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsuranceProviderEntity = new EntityInsertionAdapter<InsuranceProviderEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that matches an existing row on id, or on any other key or unique column, replaces
        // that row, so inserting a fresh list updates providers in place instead of failing.
        return "INSERT OR REPLACE INTO `insurance_provider` (`id`,`url`,`portal_id`,`name`,`short_name`,`logo`,`type`,`is_premium`,`requires_insurant_number`,`custom_insurant_number_alias`,`insurant_number_pattern`,`participation_url`,`acceptance_url`,`service_hotline`,`service_email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuranceProviderEntity value) {
        // The primitive fields id and is_premium are always bound as numbers; every object field
        // binds NULL when its getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getPortalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPortalId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortName());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogo());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          // The enum is written by name through the helper below, so PRIVATE is stored as the text
          // PRIVATE, and the read path must map the same strings back.
          final String _tmp = __InsuranceType_enumToString(value.getType());
          stmt.bindString(7, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isPremium() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // requires_insurant_number keeps three states: true binds 1, false binds 0 and a null
        // Boolean binds NULL, so unknown stays distinct from false.
        final Integer _tmp_2;
        if (value.getRequiresInsurantNumber() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRequiresInsurantNumber() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        if (value.getCustomInsurantNumberAlias() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomInsurantNumberAlias());
        }
        if (value.getInsurantNumberPattern() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInsurantNumberPattern());
        }
        if (value.getParticipationUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getParticipationUrl());
        }
        if (value.getAcceptanceUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAcceptanceUrl());
        }
        if (value.getServiceHotline() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getServiceHotline());
        }
        if (value.getServiceEmail() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getServiceEmail());
        }
      }
    };
  }

  @Override
  public Object insertInsuranceProviders(final List<InsuranceProviderEntity> insuranceProviders,
      final Continuation<? super Unit> continuation) {
    // Runs the callable on Room's transaction executor and resumes the caller's coroutine when it
    // finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All providers in the list are written as one unit; if any row fails,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // inserted.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsuranceProviderEntity.insert(insuranceProviders);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<InsuranceProviderEntity>> getInsuranceProviders() {
    // Rows of type SELF_PAYER are left out. Because NULL != 'SELF_PAYER' is not true in SQL, rows
    // with a NULL type are left out as well. The remaining rows come back sorted by name.
    final String _sql = "SELECT * FROM insurance_provider WHERE type != 'SELF_PAYER' ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs call whenever insurance_provider changes, so collectors get a fresh sorted list
    // after each insertInsuranceProviders.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"insurance_provider"}, new Callable<List<InsuranceProviderEntity>>() {
      @Override
      public List<InsuranceProviderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column is looked up by name once per run, outside the row loop; a renamed or
          // missing column makes this throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
          final int _cursorIndexOfRequiresInsurantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "requires_insurant_number");
          final int _cursorIndexOfCustomInsurantNumberAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_insurant_number_alias");
          final int _cursorIndexOfInsurantNumberPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "insurant_number_pattern");
          final int _cursorIndexOfParticipationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participation_url");
          final int _cursorIndexOfAcceptanceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptance_url");
          final int _cursorIndexOfServiceHotline = CursorUtil.getColumnIndexOrThrow(_cursor, "service_hotline");
          final int _cursorIndexOfServiceEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "service_email");
          // Capacity is the row count, so the list never grows while filling; no rows gives an
          // empty list.
          final List<InsuranceProviderEntity> _result = new ArrayList<InsuranceProviderEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InsuranceProviderEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpPortalId;
            if (_cursor.isNull(_cursorIndexOfPortalId)) {
              _tmpPortalId = null;
            } else {
              _tmpPortalId = _cursor.getString(_cursorIndexOfPortalId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final InsuranceType _tmpType;
            final String _tmp;
            // The type is read without an isNull check: getString returns null for a NULL cell and
            // the helper maps null to a null InsuranceType. Unknown text throws and ends the whole
            // query.
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __InsuranceType_stringToEnum(_tmp);
            final boolean _tmpIsPremium;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp_1 != 0;
            final Boolean _tmpRequiresInsurantNumber;
            final Integer _tmp_2;
            // Mirrors the three-state write: NULL reads back as a null Boolean, 0 as false and any
            // other integer as true, so a stored 1 gives true.
            if (_cursor.isNull(_cursorIndexOfRequiresInsurantNumber)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRequiresInsurantNumber);
            }
            if (_tmp_2 == null) {
              _tmpRequiresInsurantNumber = null;
            } else {
              _tmpRequiresInsurantNumber = _tmp_2 != 0;
            }
            final String _tmpCustomInsurantNumberAlias;
            if (_cursor.isNull(_cursorIndexOfCustomInsurantNumberAlias)) {
              _tmpCustomInsurantNumberAlias = null;
            } else {
              _tmpCustomInsurantNumberAlias = _cursor.getString(_cursorIndexOfCustomInsurantNumberAlias);
            }
            final String _tmpInsurantNumberPattern;
            if (_cursor.isNull(_cursorIndexOfInsurantNumberPattern)) {
              _tmpInsurantNumberPattern = null;
            } else {
              _tmpInsurantNumberPattern = _cursor.getString(_cursorIndexOfInsurantNumberPattern);
            }
            final String _tmpParticipationUrl;
            if (_cursor.isNull(_cursorIndexOfParticipationUrl)) {
              _tmpParticipationUrl = null;
            } else {
              _tmpParticipationUrl = _cursor.getString(_cursorIndexOfParticipationUrl);
            }
            final String _tmpAcceptanceUrl;
            if (_cursor.isNull(_cursorIndexOfAcceptanceUrl)) {
              _tmpAcceptanceUrl = null;
            } else {
              _tmpAcceptanceUrl = _cursor.getString(_cursorIndexOfAcceptanceUrl);
            }
            final String _tmpServiceHotline;
            if (_cursor.isNull(_cursorIndexOfServiceHotline)) {
              _tmpServiceHotline = null;
            } else {
              _tmpServiceHotline = _cursor.getString(_cursorIndexOfServiceHotline);
            }
            final String _tmpServiceEmail;
            if (_cursor.isNull(_cursorIndexOfServiceEmail)) {
              _tmpServiceEmail = null;
            } else {
              _tmpServiceEmail = _cursor.getString(_cursorIndexOfServiceEmail);
            }
            // Arguments must follow the constructor's parameter order; swapping two neighbouring
            // String values would still compile but put data in the wrong fields.
            _item = new InsuranceProviderEntity(_tmpId,_tmpUrl,_tmpPortalId,_tmpName,_tmpShortName,_tmpLogo,_tmpType,_tmpIsPremium,_tmpRequiresInsurantNumber,_tmpCustomInsurantNumberAlias,_tmpInsurantNumberPattern,_tmpParticipationUrl,_tmpAcceptanceUrl,_tmpServiceHotline,_tmpServiceEmail);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query lives as long as this callable because the Flow re-runs it, so it is
      // released only when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup by id that returns the matching provider, or null when no row has this id;
  // unlike getInsuranceProviders it does not leave out SELF_PAYER rows.
  @Override
  public InsuranceProviderEntity getInsuranceProviderById(final int id) {
    final String _sql = "SELECT * FROM insurance_provider WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room's check rejects this blocking query when it is called from inside a suspending
    // transaction on the current thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
      final int _cursorIndexOfRequiresInsurantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "requires_insurant_number");
      final int _cursorIndexOfCustomInsurantNumberAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_insurant_number_alias");
      final int _cursorIndexOfInsurantNumberPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "insurant_number_pattern");
      final int _cursorIndexOfParticipationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "participation_url");
      final int _cursorIndexOfAcceptanceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptance_url");
      final int _cursorIndexOfServiceHotline = CursorUtil.getColumnIndexOrThrow(_cursor, "service_hotline");
      final int _cursorIndexOfServiceEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "service_email");
      final InsuranceProviderEntity _result;
      // Only the first row is read and any further rows are ignored; an empty cursor leads to the
      // null result below.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpPortalId;
        if (_cursor.isNull(_cursorIndexOfPortalId)) {
          _tmpPortalId = null;
        } else {
          _tmpPortalId = _cursor.getString(_cursorIndexOfPortalId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final InsuranceType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __InsuranceType_stringToEnum(_tmp);
        final boolean _tmpIsPremium;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmpIsPremium = _tmp_1 != 0;
        final Boolean _tmpRequiresInsurantNumber;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequiresInsurantNumber)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRequiresInsurantNumber);
        }
        if (_tmp_2 == null) {
          _tmpRequiresInsurantNumber = null;
        } else {
          _tmpRequiresInsurantNumber = _tmp_2 != 0;
        }
        final String _tmpCustomInsurantNumberAlias;
        if (_cursor.isNull(_cursorIndexOfCustomInsurantNumberAlias)) {
          _tmpCustomInsurantNumberAlias = null;
        } else {
          _tmpCustomInsurantNumberAlias = _cursor.getString(_cursorIndexOfCustomInsurantNumberAlias);
        }
        final String _tmpInsurantNumberPattern;
        if (_cursor.isNull(_cursorIndexOfInsurantNumberPattern)) {
          _tmpInsurantNumberPattern = null;
        } else {
          _tmpInsurantNumberPattern = _cursor.getString(_cursorIndexOfInsurantNumberPattern);
        }
        final String _tmpParticipationUrl;
        if (_cursor.isNull(_cursorIndexOfParticipationUrl)) {
          _tmpParticipationUrl = null;
        } else {
          _tmpParticipationUrl = _cursor.getString(_cursorIndexOfParticipationUrl);
        }
        final String _tmpAcceptanceUrl;
        if (_cursor.isNull(_cursorIndexOfAcceptanceUrl)) {
          _tmpAcceptanceUrl = null;
        } else {
          _tmpAcceptanceUrl = _cursor.getString(_cursorIndexOfAcceptanceUrl);
        }
        final String _tmpServiceHotline;
        if (_cursor.isNull(_cursorIndexOfServiceHotline)) {
          _tmpServiceHotline = null;
        } else {
          _tmpServiceHotline = _cursor.getString(_cursorIndexOfServiceHotline);
        }
        final String _tmpServiceEmail;
        if (_cursor.isNull(_cursorIndexOfServiceEmail)) {
          _tmpServiceEmail = null;
        } else {
          _tmpServiceEmail = _cursor.getString(_cursorIndexOfServiceEmail);
        }
        _result = new InsuranceProviderEntity(_tmpId,_tmpUrl,_tmpPortalId,_tmpName,_tmpShortName,_tmpLogo,_tmpType,_tmpIsPremium,_tmpRequiresInsurantNumber,_tmpCustomInsurantNumberAlias,_tmpInsurantNumberPattern,_tmpParticipationUrl,_tmpAcceptanceUrl,_tmpServiceHotline,_tmpServiceEmail);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flow path, this statement is used once, so it goes back to Room's pool right
      // after the cursor closes, even if mapping the row threw.
      _statement.release();
    }
  }

  // Empty because InsuranceType is converted by the private helpers in this class, not by a
  // separate converter class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each InsuranceType to its own name as stored text, for example PUBLIC to "PUBLIC"; null
  // stays null so the bind step can write NULL.
  private String __InsuranceType_enumToString(final InsuranceType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case PRIVATE: return "PRIVATE";
        case PUBLIC: return "PUBLIC";
        case SELF_PAYER: return "SELF_PAYER";
        // Any constant other than the three listed cannot be stored and makes the insert throw,
        // which rolls back the whole batch.
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of the write helper; matching is exact and case-sensitive, so "public" in the column
  // is not accepted.
  private InsuranceType __InsuranceType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "PUBLIC": return InsuranceType.PUBLIC;
        case "PRIVATE": return InsuranceType.PRIVATE;
        case "SELF_PAYER": return InsuranceType.SELF_PAYER;
        // An unlisted text in the type column makes every read that reaches this row throw, rather
        // than returning a null type.
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
