/*
 * Prepares Room statements for the `specialities` table and keeps them as fields for the
 * database's lifetime. There is an INSERT OR REPLACE adapter for a Speciality's id, three nullable
 * name strings and group, a delete-by-id adapter, and a DELETE of every row. All three are built
 * in the constructor against the same database, and no query runs until one of them is executed.
 */
package com.belmelin.main.shared.data._02_people.doctors.speciality_model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SpecialityDao_Impl implements SpecialityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Speciality> __insertionAdapterOfSpeciality;

  private final EntityDeletionOrUpdateAdapter<Speciality> __deletionAdapterOfSpeciality;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSpecialities;

  public SpecialityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpeciality = new EntityInsertionAdapter<Speciality>(__db) {
      @Override
      public String createQuery() {
        // `group` is backticked because GROUP is an SQL keyword. OR REPLACE overwrites an existing
        // row with the same id.
        return "INSERT OR REPLACE INTO `specialities` (`id`,`name`,`nameEn`,`nameDe`,`group`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Speciality value) {
        stmt.bindLong(1, value.getId());
        // A null name is stored as SQL NULL rather than failing to bind. The same applies to
        // nameEn and nameDe below.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameEn());
        }
        if (value.getNameDe() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameDe());
        }
        // group is bound directly with no null check, so it always has a value.
        stmt.bindLong(5, value.getGroup());
      }
    };
    this.__deletionAdapterOfSpeciality = new EntityDeletionOrUpdateAdapter<Speciality>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed Speciality have no
        // effect on which row is deleted.
        return "DELETE FROM `specialities` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Speciality value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllSpecialities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause, this removes every speciality row.
        final String _query = "DELETE FROM specialities";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
