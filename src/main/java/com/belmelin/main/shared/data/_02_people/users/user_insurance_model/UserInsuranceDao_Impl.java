/*
 * Writes lists of insurance membership rows into the userInsurances table through Room. The
 * constructor builds an insertion adapter that maps each InsuranceMembership onto the eight
 * placeholders of an INSERT OR REPLACE. Nullable fields become SQL NULL and booleans become 1 or
 * 0. insertUserInsurances runs that adapter over the whole list inside one transaction on the
 * shared RoomDatabase.
 */
package com.belmelin.main.shared.data._02_people.users.user_insurance_model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserInsuranceDao_Impl implements UserInsuranceDao {
  /**
   * Database shared by every statement built in the constructor; it also owns the transaction that
   * insertUserInsurances opens and closes.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InsuranceMembership> __insertionAdapterOfInsuranceMembership;

  private final EntityDeletionOrUpdateAdapter<InsuranceMembership> __deletionAdapterOfInsuranceMembership;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserInsurances;

  public UserInsuranceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsuranceMembership = new EntityInsertionAdapter<InsuranceMembership>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing row on a uniqueness constraint
        // deletes and replaces that row, rather than making the insert fail.
        return "INSERT OR REPLACE INTO `userInsurances` (`id`,`owner`,`insurance`,`memberType`,`ikNumber`,`expirationDate`,`isValid`,`isPremium`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuranceMembership value) {
        // Placeholder indexes are 1-based and follow the column order in the query above, so
        // reordering columns there means renumbering every bind call.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOwner());
        stmt.bindLong(3, value.getInsurance());
        // Nullable fields are checked first and bound as SQL NULL, because unboxing a null Integer
        // for bindLong would throw a NullPointerException.
        if (value.getMemberType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMemberType());
        }
        if (value.getIkNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIkNumber());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExpirationDate());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.isValid() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final Integer _tmp_1;
        // isPremium is a nullable Boolean, so three states survive: null stays NULL, true becomes
        // 1 and false becomes 0.
        if (value.isPremium() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPremium() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfInsuranceMembership = new EntityDeletionOrUpdateAdapter<InsuranceMembership>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `userInsurances` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuranceMembership value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllUserInsurances = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userInsurances";
        return _query;
      }
    };
  }

  @Override
  public void insertUserInsurances(final List<InsuranceMembership> insuranceMemberships) {
    __db.assertNotSuspendingTransaction();
    // All rows share one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole list, so no row from it is kept. An empty list just
    // commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsuranceMembership.insert(insuranceMemberships);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
