/*
 * Stores a catalogue of slots, categories and products in Room tables and reads it back, with
 * positioned links from slots to categories and from categories to products. Each insert or delete
 * method wraps one prepared statement in its own transaction on Room's coroutine executor.
 * replaceCatalogue instead runs the interface's default body inside a single transaction, so its
 * steps commit or roll back together. Reads return Flows that rerun their query whenever one of
 * their listed tables changes, and build entities from the cursor by hand. Product rows pass
 * through the shared converter for their list and map columns in both directions.
 */
package com.belmelin.data_local.db.otc;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmelin.data_local.db.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of OtcDao over otc_slot, otc_category, otc_product and the two link tables
 * otc_slot_category and otc_category_product. The link tables keep the position in their `order`
 * column, which has to stay quoted because ORDER is an SQL keyword.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OtcDao_Impl implements OtcDao {
  // The database that every adapter and shared statement below is bound to. All transactions in
  // this class are opened and ended on it.
  private final RoomDatabase __db;

  // Writes category rows. Like each adapter here, it binds and runs one INSERT per element of the
  // list it is given.
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  // Writes slot rows, which hold nothing but the slug key.
  private final EntityInsertionAdapter<SlotEntity> __insertionAdapterOfSlotEntity;

  // Writes category-to-product links. A product's place inside a category comes only from the
  // position bound into this row, not from insertion order.
  private final EntityInsertionAdapter<CategoryProductCrossRef> __insertionAdapterOfCategoryProductCrossRef;

  // Writes slot-to-category links with their position, which getCategories sorts by.
  private final EntityInsertionAdapter<SlotCategoryCrossRef> __insertionAdapterOfSlotCategoryCrossRef;

  // Turns the list and map fields of a product into single text columns and back.
  private final Converters __converters = new Converters();

  // Shared DELETE statements are handed out through acquire and must be given back with release.
  // Each delete method does both around its own transaction.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProducts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSlots;

  // Builds every adapter and shared statement up front. Room compiles the SQL text of each one
  // only when it is first acquired.
  public OtcDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose id is already stored fail the insert, and with it the whole
        // list.
        return "INSERT OR ABORT INTO `otc_category` (`id`,`name`,`slug`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        // id is a primitive long, so it is always bound. Text columns get an explicit NULL bind,
        // so bindString only ever receives non-null text.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlug());
        }
      }
    };
    // Uses OR REPLACE, unlike the other adapters. A product whose id is already stored overwrites
    // that row, so when the same id appears twice in one list the later values are kept.
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns take fifteen placeholders, and the bind indexes 1 to 15 below follow
        // this column list. Adding a column means changing the list, the placeholders and every
        // later index together.
        return "INSERT OR REPLACE INTO `otc_product` (`id`,`name`,`pzn`,`recommended_price`,`base_price`,`product_information`,`label`,`packaging_size`,`image`,`usp_list`,`supplier`,`product_details`,`dosage_form`,`downloads`,`gallery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPzn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPzn());
        }
        // Both prices are stored as text, exactly as the entity holds them, with no numeric
        // conversion here.
        if (value.getRecommendedPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecommendedPrice());
        }
        if (value.getBasePrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBasePrice());
        }
        if (value.getProductInformation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductInformation());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        if (value.getPackagingSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPackagingSize());
        }
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage());
        }
        // String lists are joined with "|" and only when present. A null list is stored as NULL.
        if (value.getUspList() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __converters.listToString(value.getUspList()));
        }
        if (value.getSupplier() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSupplier());
        }
        // Lists of maps go through the converter even when null, which writes the JSON text null.
        final String _tmp = __converters.listOfMapsToString(value.getProductDetails());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        if (value.getDosageForm() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDosageForm());
        }
        // Downloads take the same converter path as product details. The NULL branch is taken only
        // when the converter itself returns null.
        final String _tmp_1 = __converters.listOfMapsToString(value.getDownloads());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        // Gallery follows the same rule as the USP list: it is converted only when the list
        // exists.
        if (value.getGallery() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, __converters.listToString(value.getGallery()));
        }
      }
    };
    // OR ABORT on the slug key means reloading a slug that is still stored fails the whole slot
    // list. The stored slots have to be deleted first.
    this.__insertionAdapterOfSlotEntity = new EntityInsertionAdapter<SlotEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `otc_slot` (`slug`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SlotEntity value) {
        if (value.getSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlug());
        }
      }
    };
    this.__insertionAdapterOfCategoryProductCrossRef = new EntityInsertionAdapter<CategoryProductCrossRef>(__db) {
      @Override
      public String createQuery() {
        // The category and the product must already be stored, or the foreign key check fails the
        // insert.
        return "INSERT OR ABORT INTO `otc_category_product` (`category_id`,`product_id`,`order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryProductCrossRef value) {
        // The position goes into the `order` column that reads sort by. Two links in one category
        // with the same position come back in no defined order relative to each other.
        stmt.bindLong(1, value.getCategoryId());
        stmt.bindLong(2, value.getProductId());
        stmt.bindLong(3, value.getPosition());
      }
    };
    this.__insertionAdapterOfSlotCategoryCrossRef = new EntityInsertionAdapter<SlotCategoryCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `otc_slot_category` (`slot_slug`,`category_id`,`order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SlotCategoryCrossRef value) {
        // A null slot slug is bound as NULL, and getCategories can never match such a link,
        // because it compares slugs with =.
        if (value.getSlotSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlotSlug());
        }
        stmt.bindLong(2, value.getCategoryId());
        stmt.bindLong(3, value.getPosition());
      }
    };
    this.__preparedStmtOfDeleteCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The category links of slots and products go with their categories through the cascade.
        final String _query = "DELETE FROM otc_category";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Products are linked with ON DELETE NO ACTION, so this fails while a category still lists
        // one of them. Deleting the categories first removes those links.
        final String _query = "DELETE FROM otc_product";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSlots = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every slot goes at once. Nothing here deletes a single slot.
        final String _query = "DELETE FROM otc_slot";
        return _query;
      }
    };
  }

  // Each insert runs in its own transaction, so a list is written whole or, on any exception, not
  // at all.
  @Override
  public Object insertCategories(final List<CategoryEntity> categories,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoryEntity.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs on Room's transaction executor. An empty list still opens and commits a transaction that
  // writes nothing.
  @Override
  public Object insertProducts(final List<ProductEntity> products,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductEntity.insert(products);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // A duplicate slug anywhere in the list aborts the insert, and the slots written before it in
  // this call are rolled back with it.
  @Override
  public Object insertSlots(final List<SlotEntity> slots,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSlotEntity.insert(slots);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // One failing link rolls back the whole list, including links already written during this call.
  @Override
  public Object insertCategoryProducts(final List<CategoryProductCrossRef> refs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoryProductCrossRef.insert(refs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same pattern as insertCategoryProducts, applied to slot-to-category links.
  @Override
  public Object insertSlotCategoryCrossRef(final List<SlotCategoryCrossRef> refs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSlotCategoryCrossRef.insert(refs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The parameters are handed straight on to the interface's default body, which decides which
  // deletes and inserts run and in what order.
  @Override
  public Object replaceCatalogue(final List<SlotEntity> slots, final List<CategoryEntity> categories,
      final List<ProductEntity> products, final List<SlotCategoryCrossRef> slotCategories,
      final List<CategoryProductCrossRef> categoryProducts, final Continuation<? super Unit> continuation) {
    // withTransaction suspends until that default body finishes. The begin and end pairs inside
    // the insert and delete methods nest in this outer transaction, so other connections see no
    // change until it commits, and an exception in any step rolls all of them back.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> OtcDao.DefaultImpls.replaceCatalogue(OtcDao_Impl.this, slots, categories, products, slotCategories, categoryProducts, __cont), continuation);
  }

  // The shared statement is released after the transaction ends, also when the delete throws.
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

  // Follows the same acquire, transaction and release pattern as deleteCategories. If the delete
  // throws, the transaction ends without being marked successful, so it rolls back.
  @Override
  public Object deleteProducts(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProducts.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteProducts.release(_stmt);
        }
      }
    }, continuation);
  }

  // Clears every slot the same way. Any failure rolls the delete back and still returns the shared
  // statement.
  @Override
  public Object deleteSlots(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSlots.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSlots.release(_stmt);
        }
      }
    }, continuation);
  }

  // Emits the products linked to categoryId in ascending link position. An unknown category gives
  // an empty list, and a product linked twice to the same category appears twice.
  @Override
  public Flow<List<ProductEntity>> getProductsForCategory(final long categoryId) {
    final String _sql = "SELECT * FROM otc_product INNER JOIN otc_category_product cp ON cp.product_id = otc_product.id WHERE cp.category_id = ? ORDER BY cp.`order`";
    // The query is taken from Room's pool with one bind slot and bound once, here. Every rerun of
    // the flow therefore uses the same categoryId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // The flow reruns the query when either joined table changes. The statement is kept for every
    // rerun and released only in finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"otc_product", "otc_category_product"}, new Callable<List<ProductEntity>>() {
      @Override
      public List<ProductEntity> call() throws Exception {
        // The cursor is opened without a cancellation signal and closed after each run, even when
        // converting a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count in advance. Rows are added in cursor order, which
          // is the ORDER BY order.
          final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ProductEntity(_cursor));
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

  // Only the first row is read. When several products share a pzn, which one is emitted depends on
  // the order SQLite returns rows in.
  @Override
  public Flow<ProductEntity> getProduct(final String pzn) {
    final String _sql = "SELECT * FROM otc_product WHERE pzn = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pzn is bound as NULL, and "pzn = NULL" matches no row.
    if (pzn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pzn);
    }
    // Only otc_product is observed, because the query touches no other table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"otc_product"}, new Callable<ProductEntity>() {
      @Override
      public ProductEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ProductEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ProductEntity(_cursor);
          } else {
            // No stored product with this pzn emits null.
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

  // COUNT(*) always yields exactly one non-null row, so the flow emits a number, 0 for an empty
  // table. The null branches below are not reached for this query.
  @Override
  public Flow<Integer> getProductsCount() {
    final String _sql = "SELECT COUNT(*) FROM otc_product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on any change to otc_product, deletes included, so after deleteProducts the flow
    // emits 0.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"otc_product"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Emits the categories linked to one slot slug in link order. A slug with no links gives an
  // empty list, and a category linked twice to the slot appears twice.
  @Override
  public Flow<List<CategoryEntity>> getCategories(final String slot) {
    final String _sql = "SELECT otc_category.id, otc_category.name, otc_category.slug FROM otc_category INNER JOIN otc_slot_category sc ON sc.category_id = otc_category.id WHERE sc.slot_slug = ? ORDER BY sc.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (slot == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slot);
    }
    // Both the category table and the link table are observed, so adding or removing a link alone
    // also triggers a rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"otc_category", "otc_slot_category"}, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The three selected columns come in this fixed order.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfSlug = 2;
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            // The name and slug passed here may be null when the stored column is NULL.
            _item = new CategoryEntity(_tmpId,_tmpName,_tmpSlug);
            _result.add(_item);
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

  // Reports no converters that must be supplied from outside. The Converters instance is created
  // by the field above instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Reads the product columns by name, so the link columns a join adds to SELECT * are ignored.
  private ProductEntity __entityCursorConverter_ProductEntity(final Cursor cursor) {
    // getColumnIndexOrThrow throws if a column is missing, so any query that uses this converter
    // must select every product column under its plain name.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfPzn = CursorUtil.getColumnIndexOrThrow(cursor, "pzn");
    final int _cursorIndexOfRecommendedPrice = CursorUtil.getColumnIndexOrThrow(cursor, "recommended_price");
    final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(cursor, "base_price");
    final int _cursorIndexOfProductInformation = CursorUtil.getColumnIndexOrThrow(cursor, "product_information");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
    final int _cursorIndexOfPackagingSize = CursorUtil.getColumnIndexOrThrow(cursor, "packaging_size");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
    final int _cursorIndexOfUspList = CursorUtil.getColumnIndexOrThrow(cursor, "usp_list");
    final int _cursorIndexOfSupplier = CursorUtil.getColumnIndexOrThrow(cursor, "supplier");
    final int _cursorIndexOfProductDetails = CursorUtil.getColumnIndexOrThrow(cursor, "product_details");
    final int _cursorIndexOfDosageForm = CursorUtil.getColumnIndexOrThrow(cursor, "dosage_form");
    final int _cursorIndexOfDownloads = CursorUtil.getColumnIndexOrThrow(cursor, "downloads");
    final int _cursorIndexOfGallery = CursorUtil.getColumnIndexOrThrow(cursor, "gallery");
    final long _tmpId;
    _tmpId = cursor.getLong(_cursorIndexOfId);
    final String _tmpName;
    if (cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpPzn;
    if (cursor.isNull(_cursorIndexOfPzn)) {
      _tmpPzn = null;
    } else {
      _tmpPzn = cursor.getString(_cursorIndexOfPzn);
    }
    final String _tmpRecommendedPrice;
    if (cursor.isNull(_cursorIndexOfRecommendedPrice)) {
      _tmpRecommendedPrice = null;
    } else {
      _tmpRecommendedPrice = cursor.getString(_cursorIndexOfRecommendedPrice);
    }
    final String _tmpBasePrice;
    if (cursor.isNull(_cursorIndexOfBasePrice)) {
      _tmpBasePrice = null;
    } else {
      _tmpBasePrice = cursor.getString(_cursorIndexOfBasePrice);
    }
    final String _tmpProductInformation;
    if (cursor.isNull(_cursorIndexOfProductInformation)) {
      _tmpProductInformation = null;
    } else {
      _tmpProductInformation = cursor.getString(_cursorIndexOfProductInformation);
    }
    final String _tmpLabel;
    if (cursor.isNull(_cursorIndexOfLabel)) {
      _tmpLabel = null;
    } else {
      _tmpLabel = cursor.getString(_cursorIndexOfLabel);
    }
    final String _tmpPackagingSize;
    if (cursor.isNull(_cursorIndexOfPackagingSize)) {
      _tmpPackagingSize = null;
    } else {
      _tmpPackagingSize = cursor.getString(_cursorIndexOfPackagingSize);
    }
    final String _tmpImage;
    if (cursor.isNull(_cursorIndexOfImage)) {
      _tmpImage = null;
    } else {
      _tmpImage = cursor.getString(_cursorIndexOfImage);
    }
    final List<String> _tmpUspList;
    if (cursor.isNull(_cursorIndexOfUspList)) {
      _tmpUspList = null;
    } else {
      // List columns are decoded only when they are not NULL, mirroring the write side, so a
      // stored NULL comes back as a null list.
      _tmpUspList = __converters.stringToList(cursor.getString(_cursorIndexOfUspList));
    }
    final String _tmpSupplier;
    if (cursor.isNull(_cursorIndexOfSupplier)) {
      _tmpSupplier = null;
    } else {
      _tmpSupplier = cursor.getString(_cursorIndexOfSupplier);
    }
    final List<Map<String, String>> _tmpProductDetails;
    final String _tmp;
    if (cursor.isNull(_cursorIndexOfProductDetails)) {
      _tmp = null;
    } else {
      _tmp = cursor.getString(_cursorIndexOfProductDetails);
    }
    // Map-list columns are handed to the converter even when NULL, so what a stored NULL turns
    // into is decided by stringToListOfMaps.
    _tmpProductDetails = __converters.stringToListOfMaps(_tmp);
    final String _tmpDosageForm;
    if (cursor.isNull(_cursorIndexOfDosageForm)) {
      _tmpDosageForm = null;
    } else {
      _tmpDosageForm = cursor.getString(_cursorIndexOfDosageForm);
    }
    final List<Map<String, String>> _tmpDownloads;
    final String _tmp_1;
    if (cursor.isNull(_cursorIndexOfDownloads)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = cursor.getString(_cursorIndexOfDownloads);
    }
    _tmpDownloads = __converters.stringToListOfMaps(_tmp_1);
    final List<String> _tmpGallery;
    if (cursor.isNull(_cursorIndexOfGallery)) {
      _tmpGallery = null;
    } else {
      _tmpGallery = __converters.stringToList(cursor.getString(_cursorIndexOfGallery));
    }
    // The argument order matches the ProductEntity constructor, which is also the order of the
    // insert's column list.
    return new ProductEntity(_tmpId,_tmpName,_tmpPzn,_tmpRecommendedPrice,_tmpBasePrice,_tmpProductInformation,_tmpLabel,_tmpPackagingSize,_tmpImage,_tmpUspList,_tmpSupplier,_tmpProductDetails,_tmpDosageForm,_tmpDownloads,_tmpGallery);
  }
}
