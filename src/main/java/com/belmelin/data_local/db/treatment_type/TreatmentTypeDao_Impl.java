/*
 * Persists treatment types together with their categories, tags and search terms, and filters
 * treatment type ids by those links, by sex and by slug id. Inserts skip rows that clash with
 * stored ones, deletes clear a whole table each, and one blocking update changes a type's
 * availability fields by id. The filter methods block the caller: each builds SQL with one
 * placeholder per list element, binds the ids first and its other arguments after them, then runs
 * the query in a transaction. Observers return Flows that rerun inside a transaction when their
 * table changes. Sex values pass through two private switches that map the enum to its constant
 * name and back.
 */
package com.belmelin.data_local.db.treatment_type;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmelin.domain.entity.treatment_type.Sex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of TreatmentTypeDao. Categories, tags and search terms are keyed by name and
 * linked to treatment types through treatment_type_category_treatment_type,
 * treatment_type_tag_treatment_type and treatment_type_search_term_treatment_type. Sex is stored
 * by its constant name, and booleans as 1 or 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TreatmentTypeDao_Impl implements TreatmentTypeDao {
  // The database that every adapter, shared statement and transaction in this class uses.
  private final RoomDatabase __db;

  // Writes treatment type rows. Any later row with a slug_id that is already stored is skipped
  // without an error.
  private final EntityInsertionAdapter<TreatmentTypeEntity> __insertionAdapterOfTreatmentTypeEntity;

  // Writes category names. The name is the whole row and its key.
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  // Writes links between a category name and a treatment type id.
  private final EntityInsertionAdapter<TreatmentTypeCategoryCrossRef> __insertionAdapterOfTreatmentTypeCategoryCrossRef;

  // Writes tag names. Tags are keyed by name, like categories.
  private final EntityInsertionAdapter<TagEntity> __insertionAdapterOfTagEntity;

  // Writes links between a tag name and a treatment type id, which filterTreatmentTypesByTags
  // joins on.
  private final EntityInsertionAdapter<TreatmentTypeTagCrossRef> __insertionAdapterOfTreatmentTypeTagCrossRef;

  // Writes search term names.
  private final EntityInsertionAdapter<SearchTermEntity> __insertionAdapterOfSearchTermEntity;

  // Writes links between a search term name and a treatment type id, which the LIKE filter joins
  // on.
  private final EntityInsertionAdapter<TreatmentTypeSearchTermCrossRef> __insertionAdapterOfTreatmentTypeSearchTermCrossRef;

  // Clears the treatment type table itself.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTreatmentTypes;

  // Despite the name, clears only the tag link table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTags;

  // Despite the name, clears only the search term link table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchTerms;

  // Despite the name, clears only the category link table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategories;

  // Updates two text fields of a single treatment type, chosen by slug_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTreatmentTypeAvailability;

  // Builds all adapters and shared statements once. Each is compiled when it is first acquired.
  public TreatmentTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTreatmentTypeEntity = new EntityInsertionAdapter<TreatmentTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row whose slug_id is already stored and keeps the stored one.
        return "INSERT OR IGNORE INTO `treatment_type` (`slug_id`,`slug`,`title`,`icon`,`order`,`is_frequent`,`is_lab_test`,`web_app_path`,`is_available_to_bavarian_gkv_patients`,`available_to_sex`,`available_to_patients`,`tracking_id`,`availability`,`highlighted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TreatmentTypeEntity value) {
        // slug_id is a primitive long, so it is always bound. It is the id that the link tables
        // and every filter below use.
        stmt.bindLong(1, value.getSlugId());
        if (value.getSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSlug());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        // The display order is a primitive long, bound as is. The column name `order` has to stay
        // quoted because ORDER is an SQL keyword.
        stmt.bindLong(5, value.getOrder());
        // isFrequent and isLabTest go to columns 6 and 7 and are bound even when false, so those
        // columns never hold NULL.
        final int _tmp = value.isFrequent() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isLabTest() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getWebAppPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWebAppPath());
        }
        final int _tmp_2 = value.isAvailableToPubliclyInsuredBavarians() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // A null sex is stored as NULL, which the sex filter lets through for any sex.
        if (value.getAvailableToSex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __Sex_enumToString(value.getAvailableToSex()));
        }
        // availableToPatients is a primitive boolean, so column 11 is always 1 or 0, never NULL.
        final int _tmp_3 = value.getAvailableToPatients() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getTrackingId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTrackingId());
        }
        if (value.getAvailability() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAvailability());
        }
        if (value.getHighlighted() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHighlighted());
        }
      }
    };
    // OR IGNORE makes inserting a name that is already stored a no-op, so the same category list
    // can be written again without an error.
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `treatment_type_category` (`name`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
    // Links also use OR IGNORE, so a link that breaks a key or unique constraint is skipped rather
    // than failing the list.
    this.__insertionAdapterOfTreatmentTypeCategoryCrossRef = new EntityInsertionAdapter<TreatmentTypeCategoryCrossRef>(__db) {
      @Override
      public String createQuery() {
        // A link whose category or treatment type is not stored fails the foreign key check.
        return "INSERT OR IGNORE INTO `treatment_type_category_treatment_type` (`category_name`,`treatment_type_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TreatmentTypeCategoryCrossRef value) {
        if (value.getCategoryName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryName());
        }
        stmt.bindLong(2, value.getTreatmentTypeId());
      }
    };
    // Same rule as categories: a tag name that is already stored is skipped.
    this.__insertionAdapterOfTagEntity = new EntityInsertionAdapter<TagEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `treatment_type_tag` (`name`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
    this.__insertionAdapterOfTreatmentTypeTagCrossRef = new EntityInsertionAdapter<TreatmentTypeTagCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `treatment_type_tag_treatment_type` (`tag_name`,`treatment_type_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TreatmentTypeTagCrossRef value) {
        if (value.getTagName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTagName());
        }
        stmt.bindLong(2, value.getTreatmentTypeId());
      }
    };
    // Same rule for search term names.
    this.__insertionAdapterOfSearchTermEntity = new EntityInsertionAdapter<SearchTermEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `treatment_type_search_term` (`name`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTermEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
    this.__insertionAdapterOfTreatmentTypeSearchTermCrossRef = new EntityInsertionAdapter<TreatmentTypeSearchTermCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `treatment_type_search_term_treatment_type` (`search_term_name`,`treatment_type_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TreatmentTypeSearchTermCrossRef value) {
        if (value.getSearchTermName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchTermName());
        }
        stmt.bindLong(2, value.getTreatmentTypeId());
      }
    };
    // Clears every treatment type. The tag, category and search term names themselves stay stored.
    this.__preparedStmtOfDeleteTreatmentTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The category, tag and search term links of the deleted types go with them through the
        // cascade.
        final String _query = "DELETE FROM treatment_type";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the tag links are deleted. treatment_type_tag keeps its rows.
        final String _query = "DELETE FROM treatment_type_tag_treatment_type";
        return _query;
      }
    };
    // Clears only the search term links. treatment_type_search_term keeps its names.
    this.__preparedStmtOfDeleteSearchTerms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM treatment_type_search_term_treatment_type";
        return _query;
      }
    };
    // Clears only the category links. treatment_type_category keeps its names.
    this.__preparedStmtOfDeleteCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM treatment_type_category_treatment_type";
        return _query;
      }
    };
    // Has three parameters in SQL order: availability at 1, highlighted at 2 and slug_id at 3.
    this.__preparedStmtOfUpdateTreatmentTypeAvailability = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE treatment_type SET availability = ?, highlighted = ? WHERE slug_id = ?";
        return _query;
      }
    };
  }

  // Each insert runs in its own transaction, so a list is written whole or, on any exception, not
  // at all. Rows that clash with stored ones are skipped, not counted as failures.
  @Override
  public Object insertTreatmentTypes(final List<TreatmentTypeEntity> treatmentTypes,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTreatmentTypeEntity.insert(treatmentTypes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes category names in one transaction. A name that is already stored, or repeated in the
  // list, is skipped.
  @Override
  public Object insertCategories(final List<CategoryEntity> treatmentCategories,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoryEntity.insert(treatmentCategories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // If any link aborts with an error that OR IGNORE does not cover, the links already written from
  // this list roll back with it.
  @Override
  public Object insertTreatmentTypeCategories(final List<TreatmentTypeCategoryCrossRef> refs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTreatmentTypeCategoryCrossRef.insert(refs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same all-or-nothing transaction as the other inserts, here for tag names.
  @Override
  public Object insertTags(final List<TagEntity> tags,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTagEntity.insert(tags);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes tag links. filterTreatmentTypesByTags sees them once this transaction commits.
  @Override
  public Object insertTreatmentTypeTags(final List<TreatmentTypeTagCrossRef> refs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTreatmentTypeTagCrossRef.insert(refs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes search term names. Duplicates are skipped.
  @Override
  public Object insertSearchTerms(final List<SearchTermEntity> searchTerms,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchTermEntity.insert(searchTerms);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes search term links, which filterTreatmentTypesBySearchTerm joins on.
  @Override
  public Object insertTreatmentTypeSearchTerms(final List<TreatmentTypeSearchTermCrossRef> refs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTreatmentTypeSearchTermCrossRef.insert(refs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The shared statement is released after the transaction ends, also when the delete throws.
  @Override
  public Object deleteTreatmentTypes(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTreatmentTypes.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTreatmentTypes.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the tag links of all types at once. A tag filter then returns nothing until links are
  // inserted again, while observeTags still lists every tag name.
  @Override
  public Object deleteTags(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTags.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTags.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes every search term link, so the search term filter returns an empty list until links
  // are written again.
  @Override
  public Object deleteSearchTerms(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchTerms.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSearchTerms.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes every category link, so filterTreatmentTypesByCategory returns an empty list until
  // links are written again.
  @Override
  public Object deleteCategories(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategories.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCategories.release(_stmt);
        }
      }
    }, continuation);
  }

  // A blocking update, so it must not run on the main thread. An unknown slugId changes no row.
  @Override
  public void updateTreatmentTypeAvailability(final long slugId, final String availability,
      final String highlighted) {
    // Throws if called from a coroutine that inherited a suspending Room transaction, where a
    // blocking call on this thread would not be part of that transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTreatmentTypeAvailability.acquire();
    // Bind order follows the SQL. A null availability or highlighted value is stored as NULL,
    // clearing that column.
    int _argIndex = 1;
    if (availability == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, availability);
    }
    _argIndex = 2;
    if (highlighted == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, highlighted);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, slugId);
    // The outer finally returns the statement to the shared pool even when beginning the
    // transaction or running the update throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTreatmentTypeAvailability.release(_stmt);
    }
  }

  // The count flow reads inside a transaction, as the DAO method is marked @Transaction, and
  // reruns whenever treatment_type changes.
  @Override
  public Flow<Integer> getTreatmentTypeCount() {
    final String _sql = "SELECT COUNT(*) FROM treatment_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true makes every rerun execute inside a transaction. Only treatment_type is observed, so
    // link changes do not trigger a rerun.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"treatment_type"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              // COUNT(*) always returns one non-null row, so the flow emits a number, 0 for an
              // empty table.
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
            } else {
              _result = null;
            }
            // The transaction is marked successful only after the value is read. It changes
            // nothing, and only closes the read cleanly.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every stored tag name, whether linked or not, in SQLite's row order because there is no
  // ORDER BY. It reruns only when treatment_type_tag changes, not when links change.
  @Override
  public Flow<List<TagEntity>> observeTags() {
    final String _sql = "SELECT * FROM treatment_type_tag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"treatment_type_tag"}, new Callable<List<TagEntity>>() {
      @Override
      public List<TagEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The name column is looked up by name rather than by a fixed index, because the query
            // is SELECT *.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TagEntity _item;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _item = new TagEntity(_tmpName);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits all treatment types. The order column comes back in each entity, but the list is not
  // sorted by it, because the query has no ORDER BY.
  @Override
  public Flow<List<TreatmentTypeEntity>> observeTreatmentTypes() {
    final String _sql = "SELECT * FROM treatment_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"treatment_type"}, new Callable<List<TreatmentTypeEntity>>() {
      @Override
      public List<TreatmentTypeEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<TreatmentTypeEntity> _result = new ArrayList<TreatmentTypeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(__entityCursorConverter_TreatmentTypeEntity(_cursor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The filters are blocking reads inside their own transaction. Each id list becomes one "?" per
  // id in a single statement, so its size is bounded by SQLite's host-parameter limit.
  @Override
  public List<Long> filterTreatmentTypesByCategory(final List<Long> slugIds,
      final String category) {
    // For example, ids [4, 7, 9] and category c build IN (?,?,?) AND category_name = ? with four
    // bind slots: ids at 1 to 3 and c at 4. An empty id list builds IN (), which SQLite treats as
    // false, so the result is empty.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT slug_id FROM treatment_type INNER JOIN treatment_type_category_treatment_type ON treatment_type.slug_id = treatment_type_category_treatment_type.treatment_type_id WHERE treatment_type.slug_id IN (");
    final int _inputSize = slugIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND treatment_type_category_treatment_type.category_name = ?");
    final String _sql = _stringBuilder.toString();
    // The argument count is one per id plus one for the category.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : slugIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    // A null category binds NULL, and compared with = it matches no link, so the result is empty.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // The helper runs the query in a transaction and releases the statement.
    return __queryLongs(_statement);
  }

  // The term is bound as the LIKE pattern itself, with no wildcards added. "cold" matches only a
  // stored term equal to it, ignoring ASCII case, while "cold%" matches terms that start with it.
  @Override
  public List<Long> filterTreatmentTypesBySearchTerm(final List<Long> slugIds,
      final String searchTerm) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT slug_id FROM treatment_type INNER JOIN treatment_type_search_term_treatment_type ON treatment_type.slug_id = treatment_type_search_term_treatment_type.treatment_type_id WHERE treatment_type.slug_id IN (");
    final int _inputSize = slugIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Each matching link yields one row, so a type with two search terms that match the pattern
    // comes back twice.
    _stringBuilder.append(") AND treatment_type_search_term_treatment_type.search_term_name LIKE ?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : slugIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    return __queryLongs(_statement);
  }

  // For example, ids [1, 2] and sexes [FEMALE, ALL] need four bind slots: ids at 1 and 2, then the
  // sex names at 3 and 4.
  @Override
  public List<Long> filterTreatmentTypesBySex(final List<Long> slugIds, final List<? extends Sex> sexes) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT slug_id FROM treatment_type WHERE treatment_type.slug_id IN (");
    final int _inputSize = slugIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Rows with no sex always pass. An empty sexes list makes IN () false, which leaves only the
    // rows whose sex is NULL.
    _stringBuilder.append(") AND (treatment_type.available_to_sex IS NULL OR treatment_type.available_to_sex IN (");
    final int _inputSize_1 = sexes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // No extra parameter is added, so the count is just the ids plus the sexes.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : slugIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    // Sexes are matched by the constant name the insert stores.
    for (Sex _item_1 : sexes) {
      _statement.bindString(_argIndex, __Sex_enumToString(_item_1));
      _argIndex++;
    }
    return __queryLongs(_statement);
  }

  // Returns full entities for the ids that exist, in SQLite's order rather than the order of
  // slugIds. Unknown ids are dropped, and a repeated id still yields its row only once.
  @Override
  public List<TreatmentTypeEntity> filterTreatmentTypesBySlugIds(final List<Long> slugIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM treatment_type WHERE treatment_type.slug_id IN (");
    final int _inputSize = slugIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : slugIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Reads whole rows, so it queries inline instead of going through the id helper.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<TreatmentTypeEntity> _result = new ArrayList<TreatmentTypeEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(__entityCursorConverter_TreatmentTypeEntity(_cursor));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The pooled statement is released in the inner finally, together with the cursor, even
        // when converting a row throws.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one id per matching link. With ids [5] and tags [a, b], and type 5 linked to both
  // tags, the result is [5, 5].
  @Override
  public List<Long> filterTreatmentTypesByTags(final List<Long> slugIds, final List<String> tags) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT treatment_type.slug_id FROM treatment_type INNER JOIN treatment_type_tag_treatment_type ON treatment_type.slug_id = treatment_type_tag_treatment_type.treatment_type_id WHERE treatment_type.slug_id IN (");
    final int _inputSize = slugIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND treatment_type_tag_treatment_type.tag_name IN (");
    final int _inputSize_1 = tags.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : slugIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    for (String _item_1 : tags) {
      // A null tag binds NULL, which never matches inside IN, while the other tags still match.
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    return __queryLongs(_statement);
  }

  // Blocking read. It returns null when no type has this slug, and also when slug is null, since =
  // never matches NULL.
  @Override
  public TreatmentTypeEntity getTreatmentTypeBySlug(final String slug) {
    final String _sql = "SELECT * FROM treatment_type WHERE treatment_type.slug = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final TreatmentTypeEntity _result;
        // slug is not unique, so only the first matching row is read.
        if (_cursor.moveToFirst()) {
          _result = __entityCursorConverter_TreatmentTypeEntity(_cursor);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Reports no converters that must be supplied from outside. Sex is converted by the private
  // switches below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs a filter query in a transaction and reads its first column as ids, one per row. A
  // repeated id is kept as often as it comes back.
  private List<Long> __queryLongs(final RoomSQLiteQuery _statement) {
    // The finally below releases the statement, so a statement must not be used after passing it
    // to this helper. The helper blocks, and it throws inside an inherited suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Long _item;
          // A NULL in the first column becomes a null element, so the list can hold nulls.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getLong(0);
          }
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the treatment type columns by name. Booleans read any non-zero value as true.
  private TreatmentTypeEntity __entityCursorConverter_TreatmentTypeEntity(final Cursor cursor) {
    // getColumnIndexOrThrow throws if a column is missing, so every query passed to this converter
    // must select all treatment_type columns.
    final int _cursorIndexOfSlugId = CursorUtil.getColumnIndexOrThrow(cursor, "slug_id");
    final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
    // The entity field is read from the quoted `order` column by its plain name.
    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
    final int _cursorIndexOfIsFrequent = CursorUtil.getColumnIndexOrThrow(cursor, "is_frequent");
    final int _cursorIndexOfIsLabTest = CursorUtil.getColumnIndexOrThrow(cursor, "is_lab_test");
    final int _cursorIndexOfWebAppPath = CursorUtil.getColumnIndexOrThrow(cursor, "web_app_path");
    final int _cursorIndexOfIsAvailableToPubliclyInsuredBavarians = CursorUtil.getColumnIndexOrThrow(cursor, "is_available_to_bavarian_gkv_patients");
    final int _cursorIndexOfAvailableToSex = CursorUtil.getColumnIndexOrThrow(cursor, "available_to_sex");
    final int _cursorIndexOfAvailableToPatients = CursorUtil.getColumnIndexOrThrow(cursor, "available_to_patients");
    final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(cursor, "tracking_id");
    final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(cursor, "availability");
    final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(cursor, "highlighted");
    final long _tmpSlugId;
    _tmpSlugId = cursor.getLong(_cursorIndexOfSlugId);
    final String _tmpSlug;
    if (cursor.isNull(_cursorIndexOfSlug)) {
      _tmpSlug = null;
    } else {
      _tmpSlug = cursor.getString(_cursorIndexOfSlug);
    }
    final String _tmpTitle;
    if (cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpIcon;
    if (cursor.isNull(_cursorIndexOfIcon)) {
      _tmpIcon = null;
    } else {
      _tmpIcon = cursor.getString(_cursorIndexOfIcon);
    }
    final long _tmpOrder;
    _tmpOrder = cursor.getLong(_cursorIndexOfOrder);
    final boolean _tmpIsFrequent;
    _tmpIsFrequent = cursor.getInt(_cursorIndexOfIsFrequent) != 0;
    final boolean _tmpIsLabTest;
    _tmpIsLabTest = cursor.getInt(_cursorIndexOfIsLabTest) != 0;
    final String _tmpWebAppPath;
    if (cursor.isNull(_cursorIndexOfWebAppPath)) {
      _tmpWebAppPath = null;
    } else {
      _tmpWebAppPath = cursor.getString(_cursorIndexOfWebAppPath);
    }
    final boolean _tmpIsAvailableToPubliclyInsuredBavarians;
    _tmpIsAvailableToPubliclyInsuredBavarians = cursor.getInt(_cursorIndexOfIsAvailableToPubliclyInsuredBavarians) != 0;
    final Sex _tmpAvailableToSex;
    // Read without an isNull check. Android's SQLite cursor returns null for a NULL text value,
    // and the switch maps null back to a null sex.
    _tmpAvailableToSex = __Sex_stringToEnum(cursor.getString(_cursorIndexOfAvailableToSex));
    final boolean _tmpAvailableToPatients;
    _tmpAvailableToPatients = cursor.getInt(_cursorIndexOfAvailableToPatients) != 0;
    final String _tmpTrackingId;
    if (cursor.isNull(_cursorIndexOfTrackingId)) {
      _tmpTrackingId = null;
    } else {
      _tmpTrackingId = cursor.getString(_cursorIndexOfTrackingId);
    }
    final String _tmpAvailability;
    if (cursor.isNull(_cursorIndexOfAvailability)) {
      _tmpAvailability = null;
    } else {
      _tmpAvailability = cursor.getString(_cursorIndexOfAvailability);
    }
    final String _tmpHighlighted;
    if (cursor.isNull(_cursorIndexOfHighlighted)) {
      _tmpHighlighted = null;
    } else {
      _tmpHighlighted = cursor.getString(_cursorIndexOfHighlighted);
    }
    // The argument order matches the TreatmentTypeEntity constructor and the insert's column list.
    return new TreatmentTypeEntity(_tmpSlugId,_tmpSlug,_tmpTitle,_tmpIcon,_tmpOrder,_tmpIsFrequent,_tmpIsLabTest,_tmpWebAppPath,_tmpIsAvailableToPubliclyInsuredBavarians,_tmpAvailableToSex,_tmpAvailableToPatients,_tmpTrackingId,_tmpAvailability,_tmpHighlighted);
  }

  // Sex is stored by constant name. Adding a constant to the enum means adding it in both
  // directions here.
  private String __Sex_enumToString(final Sex _value) {
    // A null sex maps to null so the insert can bind NULL. Each listed constant maps to its own
    // name.
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case MALE: return "MALE";
        case FEMALE: return "FEMALE";
        case ALL: return "ALL";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Any stored text other than the three names throws, so a row holding an unknown value breaks
  // every entity read that includes it: observeTreatmentTypes, filterTreatmentTypesBySlugIds and
  // getTreatmentTypeBySlug.
  private Sex __Sex_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      // The match is case-sensitive, so "male" throws instead of mapping to MALE.
      switch (_value) {
        case "MALE": return Sex.MALE;
        case "FEMALE": return Sex.FEMALE;
        case "ALL": return Sex.ALL;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
