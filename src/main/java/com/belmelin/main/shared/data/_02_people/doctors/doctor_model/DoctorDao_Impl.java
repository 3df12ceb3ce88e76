/*
 * Stores and reads doctor rows in the `doctors` table through a Room database. insertDoctor writes
 * a Doctor's id and its five optional rating values with one INSERT OR REPLACE inside a
 * transaction. getDoctor returns a Flowable that reruns a single-row query whenever Room reports a
 * change to `doctors`, then rebuilds the Doctor and its RatingDetails from the cursor. The rating
 * object is spread over five nullable columns, and a row whose five columns are all NULL reads
 * back with a null RatingDetails.
 */
package com.belmelin.main.shared.data._02_people.doctors.doctor_model;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DoctorDao_Impl implements DoctorDao {
  // Used for transactions, queries and change tracking. Both the insert adapter and every Flowable
  // returned by getDoctor share it.
  private final RoomDatabase __db;

  // Holds the insert SQL and the binding logic for a single Doctor. insertDoctor reuses it on
  // every call.
  private final EntityInsertionAdapter<Doctor> __insertionAdapterOfDoctor;

  public DoctorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoctor = new EntityInsertionAdapter<Doctor>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting a Doctor whose id already exists overwrites the whole
        // row. Any rating value that is null in the new object becomes NULL, even if the old row
        // had a value.
        return "INSERT OR REPLACE INTO `doctors` (`id`,`competence`,`friendliness`,`deadlines`,`overall`,`recommendation`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Doctor value) {
        // Placeholders are 1-based and follow the column order in createQuery: id is 1, competence
        // 2, friendliness 3, deadlines 4, overall 5 and recommendation 6.
        stmt.bindLong(1, value.getId());
        final RatingDetails _tmpRatingDetails = value.getRatingDetails();
        // A null RatingDetails writes NULL to all five columns, the same as a RatingDetails whose
        // five values are all null. The read path cannot tell these apart and returns a null
        // RatingDetails for both.
        if (_tmpRatingDetails != null) {
          if (_tmpRatingDetails.getCompetence() == null) {
            stmt.bindNull(2);
          } else {
            // The getter returns a boxed Double, so the null check above is what keeps this
            // unboxing from throwing.
            stmt.bindDouble(2, _tmpRatingDetails.getCompetence());
          }
          if (_tmpRatingDetails.getFriendliness() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindDouble(3, _tmpRatingDetails.getFriendliness());
          }
          if (_tmpRatingDetails.getDeadlines() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindDouble(4, _tmpRatingDetails.getDeadlines());
          }
          if (_tmpRatingDetails.getOverall() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindDouble(5, _tmpRatingDetails.getOverall());
          }
          if (_tmpRatingDetails.getRecommendation() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindDouble(6, _tmpRatingDetails.getRecommendation());
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
  }

  @Override
  public void insertDoctor(final Doctor doctor) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic. endTransaction in the finally block commits only if
    // setTransactionSuccessful was reached, so an exception from insert rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDoctor.insert(doctor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<Doctor> getDoctor(final int id) {
    final String _sql = "SELECT * FROM doctors where id=?";
    // The query is declared with one argument, and the doctor id fills it below. The same bound
    // statement is kept for the Flowable's whole life because every rerun reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // false means the query is not wrapped in a transaction. Listing "doctors" makes any write to
    // that table, insertDoctor included, trigger a new query and emission. RxRoom runs the
    // callable as a Maybe, so when no row matches, the null result produces no emission rather
    // than an error.
    return RxRoom.createFlowable(__db, false, new String[]{"doctors"}, new Callable<Doctor>() {
      @Override
      public Doctor call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the column order returned by SELECT * does
          // not matter. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompetence = CursorUtil.getColumnIndexOrThrow(_cursor, "competence");
          final int _cursorIndexOfFriendliness = CursorUtil.getColumnIndexOrThrow(_cursor, "friendliness");
          final int _cursorIndexOfDeadlines = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlines");
          final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "overall");
          final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
          final Doctor _result;
          // Only the first matching row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            RatingDetails _tmpRatingDetails = null;
            // A RatingDetails is built only if at least one column is non-null. For example,
            // competence 4.5 with the other four NULL gives RatingDetails(4.5, null, null, null,
            // null), while five NULLs leave it null.
            if (!(_cursor.isNull(_cursorIndexOfCompetence) && _cursor.isNull(_cursorIndexOfFriendliness) && _cursor.isNull(_cursorIndexOfDeadlines) && _cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfRecommendation))) {
              final Double _tmpCompetence;
              if (_cursor.isNull(_cursorIndexOfCompetence)) {
                _tmpCompetence = null;
              } else {
                _tmpCompetence = _cursor.getDouble(_cursorIndexOfCompetence);
              }
              final Double _tmpFriendliness;
              if (_cursor.isNull(_cursorIndexOfFriendliness)) {
                _tmpFriendliness = null;
              } else {
                _tmpFriendliness = _cursor.getDouble(_cursorIndexOfFriendliness);
              }
              final Double _tmpDeadlines;
              if (_cursor.isNull(_cursorIndexOfDeadlines)) {
                _tmpDeadlines = null;
              } else {
                _tmpDeadlines = _cursor.getDouble(_cursorIndexOfDeadlines);
              }
              final Double _tmpOverall;
              if (_cursor.isNull(_cursorIndexOfOverall)) {
                _tmpOverall = null;
              } else {
                _tmpOverall = _cursor.getDouble(_cursorIndexOfOverall);
              }
              final Double _tmpRecommendation;
              if (_cursor.isNull(_cursorIndexOfRecommendation)) {
                _tmpRecommendation = null;
              } else {
                _tmpRecommendation = _cursor.getDouble(_cursorIndexOfRecommendation);
              }
              _tmpRatingDetails = new RatingDetails(_tmpCompetence,_tmpFriendliness,_tmpDeadlines,_tmpOverall,_tmpRecommendation);
            }
            _result = new Doctor();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setRatingDetails(_tmpRatingDetails);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping throws, because each table
          // change opens a new one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is finalized, because the same bound
        // statement must stay valid for every rerun.
        _statement.release();
      }
    });
  }

  // An empty list: the DAO's columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
