/*
 * Stores and reads doctor testimonials in the `testimonials` table through Room. insertTestimonial
 * and insertTestimonials both write through one INSERT OR REPLACE adapter inside a transaction.
 * getTestimonials returns a Flowable that selects every row for a given doctorId and reruns
 * whenever `testimonials` changes. The constructor also prepares a delete-by-id adapter and a
 * delete-all statement on the same database. The nullable Boolean showInApp is stored as 1, 0 or
 * NULL and read back into the same three states.
 */
package com.belmelin.main.shared.data._02_people.doctors.testimonial_model;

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

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestimonialDao_Impl implements TestimonialDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Testimonial> __insertionAdapterOfTestimonial;

  private final EntityDeletionOrUpdateAdapter<Testimonial> __deletionAdapterOfTestimonial;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTestimonials;

  public TestimonialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestimonial = new EntityInsertionAdapter<Testimonial>(__db) {
      @Override
      public String createQuery() {
        // There are eleven placeholders, bound by position in this column order. A testimonial
        // whose id already exists replaces the stored row as a whole.
        return "INSERT OR REPLACE INTO `testimonials` (`id`,`consultation`,`shownAuthorName`,`ratingFriendliness`,`ratingCompetence`,`ratingDeadlines`,`ratingQuality`,`description`,`author`,`doctorId`,`showInApp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Testimonial value) {
        stmt.bindLong(1, value.getId());
        // consultation, the four ratings, author and doctorId are bound as longs with no null
        // checks. Only shownAuthorName, description and showInApp may be NULL.
        stmt.bindLong(2, value.getConsultation());
        if (value.getShownAuthorName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShownAuthorName());
        }
        stmt.bindLong(4, value.getRatingFriendliness());
        stmt.bindLong(5, value.getRatingCompetence());
        stmt.bindLong(6, value.getRatingDeadlines());
        stmt.bindLong(7, value.getRatingQuality());
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        stmt.bindLong(9, value.getAuthor());
        stmt.bindLong(10, value.getDoctorId());
        final Integer _tmp;
        if (value.getShowInApp() == null) {
          _tmp = null;
        } else {
          // Converts the Boolean to an integer: true gives 1, false gives 0, and null stays null
          // so that SQL NULL is bound below.
          _tmp = value.getShowInApp()?1:0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
    this.__deletionAdapterOfTestimonial = new EntityDeletionOrUpdateAdapter<Testimonial>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id only, and the other fields of the passed Testimonial are ignored.
        return "DELETE FROM `testimonials` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Testimonial value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllTestimonials = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause, this clears every testimonial for all doctors.
        final String _query = "DELETE FROM testimonials";
        return _query;
      }
    };
  }

  @Override
  public void insertTestimonial(final Testimonial testimonial) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only after setTransactionSuccessful, so a failed
    // insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestimonial.insert(testimonial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTestimonials(final List<Testimonial> testimonials) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If any element fails, the rows written
      // before it in this call are rolled back too.
      __insertionAdapterOfTestimonial.insert(testimonials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Testimonial>> getTestimonials(final int id) {
    // The parameter is a doctor id, not a testimonial id, so the result holds every testimonial
    // for that doctor.
    final String _sql = "SELECT * FROM testimonials WHERE doctorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Registering "testimonials" means any insert or delete on that table makes the Flowable
    // requery and emit a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"testimonials"}, new Callable<List<Testimonial>>() {
      @Override
      public List<Testimonial> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConsultation = CursorUtil.getColumnIndexOrThrow(_cursor, "consultation");
          final int _cursorIndexOfShownAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "shownAuthorName");
          final int _cursorIndexOfRatingFriendliness = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingFriendliness");
          final int _cursorIndexOfRatingCompetence = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCompetence");
          final int _cursorIndexOfRatingDeadlines = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingDeadlines");
          final int _cursorIndexOfRatingQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingQuality");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
          final int _cursorIndexOfShowInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "showInApp");
          // The capacity comes from the row count. With no matching rows the loop never runs, and
          // an empty list, not null, is emitted.
          final List<Testimonial> _result = new ArrayList<Testimonial>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row. The query has
          // no ORDER BY, so SQL does not fix the row order.
          while(_cursor.moveToNext()) {
            final Testimonial _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpConsultation;
            _tmpConsultation = _cursor.getInt(_cursorIndexOfConsultation);
            final String _tmpShownAuthorName;
            if (_cursor.isNull(_cursorIndexOfShownAuthorName)) {
              _tmpShownAuthorName = null;
            } else {
              _tmpShownAuthorName = _cursor.getString(_cursorIndexOfShownAuthorName);
            }
            final int _tmpRatingFriendliness;
            _tmpRatingFriendliness = _cursor.getInt(_cursorIndexOfRatingFriendliness);
            final int _tmpRatingCompetence;
            _tmpRatingCompetence = _cursor.getInt(_cursorIndexOfRatingCompetence);
            final int _tmpRatingDeadlines;
            _tmpRatingDeadlines = _cursor.getInt(_cursorIndexOfRatingDeadlines);
            final int _tmpRatingQuality;
            _tmpRatingQuality = _cursor.getInt(_cursorIndexOfRatingQuality);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpAuthor;
            _tmpAuthor = _cursor.getInt(_cursorIndexOfAuthor);
            final int _tmpDoctorId;
            _tmpDoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
            final Boolean _tmpShowInApp;
            final Integer _tmp;
            // A NULL column must be checked first, because getInt would return 0 for NULL and turn
            // an unset flag into false.
            if (_cursor.isNull(_cursorIndexOfShowInApp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfShowInApp);
            }
            // Any nonzero value reads as true: 2 gives true, 0 gives false and NULL gives null.
            _tmpShowInApp = _tmp == null ? null : _tmp != 0;
            _item = new Testimonial(_tmpId,_tmpConsultation,_tmpShownAuthorName,_tmpRatingFriendliness,_tmpRatingCompetence,_tmpRatingDeadlines,_tmpRatingQuality,_tmpDescription,_tmpAuthor,_tmpDoctorId,_tmpShowInApp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is finalized, because every rerun
        // reuses the same bound doctor id.
        _statement.release();
      }
    });
  }

  // An empty list: Boolean and String columns are mapped inline, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
