/*
 * Writes Prescription objects into the prescriptions table of a Room database, with thirty columns
 * per row. insertPrescription runs one insert that replaces conflicting rows, inside a
 * transaction. The insertion adapter turns null strings and numbers into SQL NULL and booleans
 * into 1 or 0. Two nested values become text through the MyConverters instance held by this DAO.
 * The constructor also prepares a deletion adapter keyed on id and a statement that empties the
 * table, against the same database.
 */
package com.belmelin.main.shared.data._06_files.prescription_model;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmelin.main.shared.data.MyConverters;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrescriptionDao_Impl implements PrescriptionDao {
  // One converter instance, created together with the DAO, turns the qrCodeUrls and
  // sameDayDelivery values into strings for the last two bind slots.
  private final MyConverters __myConverters = new MyConverters();

  // Database used by the adapters and the prepared statement; it is set once in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Prescription> __insertionAdapterOfPrescription;

  private final EntityDeletionOrUpdateAdapter<Prescription> __deletionAdapterOfPrescription;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPrescriptions;

  public PrescriptionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind index n matches the n-th column of the INSERT list, thirty in all, so adding or
    // reordering a field means changing both the text and every index below; OR REPLACE overwrites
    // a row that conflicts on a key.
    this.__insertionAdapterOfPrescription = new EntityInsertionAdapter<Prescription>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `prescriptions` (`id`,`owner`,`uuid`,`previewId`,`fileId`,`status`,`pickUpTime`,`type`,`item1`,`item2`,`item3`,`qtyItem1`,`qtyItem2`,`qtyItem3`,`pzn1`,`pzn2`,`pzn3`,`transmittedAt`,`signedAt`,`createdAt`,`expiringAt`,`createdBy`,`healthRecord`,`transferredToPharmacy`,`message`,`pharmacy`,`markedAsRedeemed`,`acceptedAutomatically`,`qrCodeUrls`,`sameDayDelivery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Prescription value) {
        stmt.bindLong(1, value.getId());
        // Nullable string fields such as owner and uuid are bound as SQL NULL when null and as
        // text otherwise; the same rule applies to each string field below.
        if (value.getOwner() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwner());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        // previewId, fileId, status and type are bound as numbers with no null check, as are
        // qtyItem1 to qtyItem3, createdBy and healthRecord further down.
        stmt.bindLong(4, value.getPreviewId());
        stmt.bindLong(5, value.getFileId());
        stmt.bindLong(6, value.getStatus());
        if (value.getPickUpTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPickUpTime());
        }
        stmt.bindLong(8, value.getType());
        if (value.getItem1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getItem1());
        }
        if (value.getItem2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getItem2());
        }
        if (value.getItem3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getItem3());
        }
        stmt.bindLong(12, value.getQtyItem1());
        stmt.bindLong(13, value.getQtyItem2());
        stmt.bindLong(14, value.getQtyItem3());
        if (value.getPzn1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPzn1());
        }
        if (value.getPzn2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPzn2());
        }
        if (value.getPzn3() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPzn3());
        }
        if (value.getTransmittedAt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTransmittedAt());
        }
        if (value.getSignedAt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSignedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreatedAt());
        }
        if (value.getExpiringAt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExpiringAt());
        }
        stmt.bindLong(22, value.getCreatedBy());
        stmt.bindLong(23, value.getHealthRecord());
        // transferredToPharmacy is nullable and numeric: null becomes SQL NULL, and any other
        // value is bound as a long.
        if (value.getTransferredToPharmacy() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTransferredToPharmacy());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMessage());
        }
        if (value.getPharmacy() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPharmacy());
        }
        // markedAsRedeemed keeps three states: null stays NULL, true is stored as 1 and false as
        // 0.
        final Integer _tmp_1;
        if (value.getMarkedAsRedeemed() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getMarkedAsRedeemed() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_1);
        }
        final int _tmp_2;
        // acceptedAutomatically has no null branch and is stored as 1 for true or 0 for false,
        // never NULL.
        _tmp_2 = value.getAcceptedAutomatically() ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        // The converter's string form of the QR code URLs is stored as text; if the converter
        // returns null, the column gets SQL NULL.
        final String _tmp_3 = __myConverters.fromQrCodes(value.getQrCodeUrls());
        if (_tmp_3 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_3);
        }
        // The same-day delivery detail is handled the same way: its converted string is stored, or
        // NULL when the converter gives null.
        final String _tmp_4 = __myConverters.fromSameDayDeliveryDetail(value.getSameDayDelivery());
        if (_tmp_4 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_4);
        }
      }
    };
    // Deletes the row whose id matches that of the passed Prescription; no other field is read.
    this.__deletionAdapterOfPrescription = new EntityDeletionOrUpdateAdapter<Prescription>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `prescriptions` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Prescription value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Statement that empties the prescriptions table; Room compiles it once and reuses it.
    this.__preparedStmtOfDeleteAllPrescriptions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM prescriptions";
        return _query;
      }
    };
  }

  @Override
  public void insertPrescription(final Prescription prescription) {
    // Room's check that this blocking insert is not called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The single row is written in its own transaction; if binding or the insert throws,
    // endTransaction runs without the success mark and nothing is committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrescription.insert(prescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty immutable list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
