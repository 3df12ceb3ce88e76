/*
 * A single insertion adapter built in the constructor writes all 14 columns for both insert
 * methods, each wrapped in its own transaction. getAddressesFor returns an RxJava Flowable that
 * runs its query on subscription and again whenever Room reports a change to the address table.
 * Unlike the account reader, rows here are built with a no-argument constructor and filled one
 * setter at a time, so a new column needs a matching bind line and a matching setter call.
 */
package com.belmelin.main.shared.data._02_people.users.address_model;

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
 * Room DAO for the `address` table. Inserts replace rows by id; reads stream the addresses of one
 * owner.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDao_Impl implements AddressDao {
  // Shared by the adapter and the query.
  private final RoomDatabase __db;

  // Built once and reused by both insert methods.
  private final EntityInsertionAdapter<Address> __insertionAdapterOfAddress;

  public AddressDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Fourteen placeholders filled by position in bind; an address that clashes on a key, such
        // as an existing id, replaces the stored row.
        return "INSERT OR REPLACE INTO `address` (`id`,`owner`,`type`,`country`,`city`,`state`,`route`,`postalCode`,`streetNumber`,`recipientFirstName`,`recipientLastName`,`phoneNumber`,`comments`,`company`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Address value) {
        // Id, owner and type are primitives, so they are bound straight away with no null branch.
        stmt.bindLong(1, value.getId());
        // The owner written here is the value getAddressesFor filters on.
        stmt.bindLong(2, value.getOwner());
        stmt.bindLong(3, value.getType());
        // Every text column from here on follows one rule: a null field becomes SQL NULL, anything
        // else is bound as text.
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoute());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPostalCode());
        }
        if (value.getStreetNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStreetNumber());
        }
        if (value.getRecipientFirstName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRecipientFirstName());
        }
        if (value.getRecipientLastName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRecipientLastName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhoneNumber());
        }
        if (value.getComments() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getComments());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCompany());
        }
      }
    };
  }

  @Override
  public void insertAddresses(final List<Address> addresses) {
    // Refuses to run this blocking write from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so a failure rolls back every address.
    __db.beginTransaction();
    try {
      // An empty list writes nothing and commits an unchanged table.
      __insertionAdapterOfAddress.insert(addresses);
      // Marked successful only after every row is written; if insert throws, this line is skipped.
      __db.setTransactionSuccessful();
    } finally {
      // Closes the transaction even on an exception, committing or rolling back as marked.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAddress(final Address address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One address gets the same replace-on-clash and transaction handling as a list.
      __insertionAdapterOfAddress.insert(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Address>> getAddressesFor(final int accountId) {
    // For accountId 7 this yields every address with owner 7, in whatever order SQLite returns
    // them since there is no ORDER BY; an owner with none yields an empty list.
    final String _sql = "select * from address where owner = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    // Only the address table is observed, so changes elsewhere never re-run this query.
    return RxRoom.createFlowable(__db, false, new String[]{"address"}, new Callable<List<Address>>() {
      @Override
      public List<Address> call() throws Exception {
        // Runs once per emission over the same pooled statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run, before the loop, and reused for each row;
          // a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNumber");
          final int _cursorIndexOfRecipientFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientFirstName");
          final int _cursorIndexOfRecipientLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientLastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          // Sized to the row count; zero rows still produce an emitted empty list.
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Address _item;
            // Starts empty from the no-argument constructor; each column below is copied in
            // through its setter.
            _item = new Address();
            final int _tmpId;
            // Id, owner and type are read as plain ints without a null check, mirroring the
            // primitive binds.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpOwner;
            _tmpOwner = _cursor.getInt(_cursorIndexOfOwner);
            _item.setOwner(_tmpOwner);
            final int _tmpType;
            // Type is copied as a raw int; its meaning is not checked here.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpCountry;
            // Text columns are checked for NULL first, so a stored NULL comes back as null, not as
            // text.
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item.setCountry(_tmpCountry);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item.setCity(_tmpCity);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            }
            _item.setRoute(_tmpRoute);
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            _item.setPostalCode(_tmpPostalCode);
            final String _tmpStreetNumber;
            if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
              _tmpStreetNumber = null;
            } else {
              _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
            }
            _item.setStreetNumber(_tmpStreetNumber);
            final String _tmpRecipientFirstName;
            if (_cursor.isNull(_cursorIndexOfRecipientFirstName)) {
              _tmpRecipientFirstName = null;
            } else {
              _tmpRecipientFirstName = _cursor.getString(_cursorIndexOfRecipientFirstName);
            }
            _item.setRecipientFirstName(_tmpRecipientFirstName);
            final String _tmpRecipientLastName;
            if (_cursor.isNull(_cursorIndexOfRecipientLastName)) {
              _tmpRecipientLastName = null;
            } else {
              _tmpRecipientLastName = _cursor.getString(_cursorIndexOfRecipientLastName);
            }
            _item.setRecipientLastName(_tmpRecipientLastName);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            _item.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            _item.setComments(_tmpComments);
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            _item.setCompany(_tmpCompany);
            // Added only after all 14 columns are set.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a read throws partway through the rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement serves every re-run, so it returns to the pool only when the Callable is
        // collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // All columns are ints or strings, so no type converter is needed.
    return Collections.emptyList();
  }
}
