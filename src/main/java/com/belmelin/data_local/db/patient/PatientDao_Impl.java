/*
 * Stores one patient row and its child rows in SQLite through Room, and reads them back as Kotlin
 * Flows. Writes pass each EncryptedString field through EncryptedStringConverter.encrypt before
 * binding it, and reads pass each stored string back through decrypt. The insert and delete calls
 * each run one statement inside an explicit transaction on CoroutinesRoom's executor. The two
 * observe calls re-run their query whenever the tables they watch change. The
 * patient-with-children query first collects patient ids, then loads children in batches keyed by
 * parent_id, and only then builds the result from the first patient row.
 */
package com.belmelin.data_local.db.patient;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmelin.data_local.encryption.EncryptedString;
import com.belmelin.data_local.encryption.EncryptedStringConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements PatientDao over a single RoomDatabase. The two insert adapters and the shared delete
 * statement are built once in the constructor and reused by every call. All bind and read paths
 * get the string converter through __encryptedStringConverter(), so they share one cached
 * instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PatientDao_Impl implements PatientDao {
  // Every statement, query and transaction in this class goes through this database, and the type
  // converter is looked up from it.
  private final RoomDatabase __db;

  // Writes into the patient table with INSERT OR REPLACE, so inserting a patient whose id already
  // exists overwrites that row instead of failing.
  private final EntityInsertionAdapter<PatientEntity> __insertionAdapterOfPatientEntity;

  // Writes into patient_child with INSERT OR REPLACE, so a child with an existing id replaces the
  // old row, including its parent_id.
  private final EntityInsertionAdapter<ChildEntity> __insertionAdapterOfChildEntity;

  // Holds the one DELETE statement so deleteChildren can acquire and release a compiled statement
  // instead of building SQL each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChildren;

  // Stays null until the first bind or read asks for it, then caches the converter taken from the
  // database; for that reason it is not final.
  private EncryptedStringConverter __encryptedStringConverter;

  // The anonymous adapter and statement classes keep a reference to this instance, which lets
  // their bind methods reach __encryptedStringConverter() and the shared database.
  public PatientDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Maps a PatientEntity to one 23-column row, flattening its four nested groups (account,
    // profile, preferences, insurance record) into consecutive columns.
    this.__insertionAdapterOfPatientEntity = new EntityInsertionAdapter<PatientEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list and the bind indices in bind() must stay in step: position 1 is id, 2 to
        // 7 account, 8 to 12 profile, 13 to 16 preferences, 17 to 23 insurance record.
        return "INSERT OR REPLACE INTO `patient` (`id`,`email`,`first_name`,`last_name`,`title`,`is_temporary_user`,`is_premium_patient`,`birth_date`,`gender`,`mobile`,`picture`,`primary_residency_state`,`email_subscription_status`,`newsletter_status`,`consent_anonymized_product_analysis`,`acceptance_updated_at`,`insurance_membership_record_id`,`insurance_provider_id`,`insurant_number`,`insurance_membership_type`,`verified_at`,`insurance_card_expires_at`,`premium_benefits_opt_in`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills every one of the 23 placeholders on each call. When a nested group is null, all of
      // that group's columns are bound to NULL, so no placeholder keeps a value from the previous
      // row bound on the reused statement.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PatientEntity entity) {
        // The id is bound as a long here but read back with getInt in the observe queries, so ids
        // are expected to fit in an int.
        statement.bindLong(1, entity.getId());
        final AccountEntity _tmpAccount = entity.getAccount();
        // Account fields go to columns 2 to 7; a null account takes the else branch further down.
        if (_tmpAccount != null) {
          // Each string field is turned into its stored form by the converter; a null result from
          // encrypt is stored as SQL NULL rather than as an empty string.
          final String _tmp = __encryptedStringConverter().encrypt(_tmpAccount.getEmail());
          if (_tmp == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, _tmp);
          }
          final String _tmp_1 = __encryptedStringConverter().encrypt(_tmpAccount.getFirstName());
          if (_tmp_1 == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp_1);
          }
          final String _tmp_2 = __encryptedStringConverter().encrypt(_tmpAccount.getLastName());
          if (_tmp_2 == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmp_2);
          }
          final String _tmp_3 = __encryptedStringConverter().encrypt(_tmpAccount.getTitle());
          if (_tmp_3 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp_3);
          }
          // A nullable Boolean becomes 1, 0 or NULL, so the three states survive a round trip:
          // true is stored as 1, false as 0, and null as NULL.
          final Integer _tmp_4;
          if (_tmpAccount.isTemporaryUser() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpAccount.isTemporaryUser() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, _tmp_4);
          }
          // isPremiumPatient is a primitive boolean, so it is always bound as 1 or 0 while the
          // account exists. It becomes NULL only through the null-account branch below.
          final int _tmp_5 = _tmpAccount.isPremiumPatient() ? 1 : 0;
          statement.bindLong(7, _tmp_5);
        } else {
          // A missing account blanks all six account columns, including the premium flag.
          statement.bindNull(2);
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
        }
        // Profile fields go to columns 8 to 12, each passed through the converter the same way as
        // the account strings.
        final ProfileEntity _tmpProfile = entity.getProfile();
        if (_tmpProfile != null) {
          final String _tmp_6 = __encryptedStringConverter().encrypt(_tmpProfile.getBirthDate());
          if (_tmp_6 == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp_6);
          }
          final String _tmp_7 = __encryptedStringConverter().encrypt(_tmpProfile.getGender());
          if (_tmp_7 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_7);
          }
          final String _tmp_8 = __encryptedStringConverter().encrypt(_tmpProfile.getMobile());
          if (_tmp_8 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_8);
          }
          final String _tmp_9 = __encryptedStringConverter().encrypt(_tmpProfile.getPicture());
          if (_tmp_9 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_9);
          }
          final String _tmp_10 = __encryptedStringConverter().encrypt(_tmpProfile.getPrimaryResidencyState());
          if (_tmp_10 == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmp_10);
          }
        } else {
          // A missing profile leaves columns 8 to 12 NULL.
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
        // Preferences go to columns 13 to 16. Unlike the other groups, only acceptanceUpdatedAt
        // goes through the converter; the subscription status is stored as plain text.
        final PreferencesEntity _tmpPreferences = entity.getPreferences();
        if (_tmpPreferences != null) {
          if (_tmpPreferences.getEmailSubscriptionStatus() == null) {
            statement.bindNull(13);
          } else {
            // The subscription status is bound as the plain string from the entity with no
            // conversion, and the read side takes it back the same way.
            statement.bindString(13, _tmpPreferences.getEmailSubscriptionStatus());
          }
          // newsletterStatus is a primitive value bound directly, so it has no NULL state unless
          // the whole preferences group is missing.
          statement.bindLong(14, _tmpPreferences.getNewsletterStatus());
          final Integer _tmp_11;
          if (_tmpPreferences.getConsentAnonymizedProductAnalysis() == null) {
            _tmp_11 = null;
          } else {
            // Same three-state Boolean mapping as the temporary-user flag: true is 1, false is 0,
            // null is NULL.
            _tmp_11 = _tmpPreferences.getConsentAnonymizedProductAnalysis() ? 1 : 0;
          }
          if (_tmp_11 == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmp_11);
          }
          // acceptanceUpdatedAt is the only preference field passed through the converter, so it
          // is read back with decrypt as well.
          final String _tmp_12 = __encryptedStringConverter().encrypt(_tmpPreferences.getAcceptanceUpdatedAt());
          if (_tmp_12 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_12);
          }
        } else {
          // A missing preferences group makes all four columns NULL, including the normally
          // non-null newsletter status.
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
        // Insurance record fields go to columns 17 to 23. The read side rebuilds this group only
        // if at least one of these seven columns is non-NULL.
        final InsuranceMembershipRecordEntity _tmpInsuranceMembershipRecord = entity.getInsuranceMembershipRecord();
        if (_tmpInsuranceMembershipRecord != null) {
          // The record's own id is stored in insurance_membership_record_id, a different column
          // from the patient id at position 1.
          final String _tmp_13 = __encryptedStringConverter().encrypt(_tmpInsuranceMembershipRecord.getId());
          if (_tmp_13 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_13);
          }
          final String _tmp_14 = __encryptedStringConverter().encrypt(_tmpInsuranceMembershipRecord.getInsuranceProviderId());
          if (_tmp_14 == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmp_14);
          }
          final String _tmp_15 = __encryptedStringConverter().encrypt(_tmpInsuranceMembershipRecord.getInsurantNumber());
          if (_tmp_15 == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmp_15);
          }
          final String _tmp_16 = __encryptedStringConverter().encrypt(_tmpInsuranceMembershipRecord.getInsuranceMembershipType());
          if (_tmp_16 == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmp_16);
          }
          final String _tmp_17 = __encryptedStringConverter().encrypt(_tmpInsuranceMembershipRecord.getVerifiedAt());
          if (_tmp_17 == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmp_17);
          }
          final String _tmp_18 = __encryptedStringConverter().encrypt(_tmpInsuranceMembershipRecord.getInsuranceCardExpiresAt());
          if (_tmp_18 == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmp_18);
          }
          // premiumBenefitsOptIn keeps the same 1, 0 or NULL mapping, and it also counts toward
          // the read side's all-NULL check for this group.
          final Integer _tmp_19;
          if (_tmpInsuranceMembershipRecord.getPremiumBenefitsOptIn() == null) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _tmpInsuranceMembershipRecord.getPremiumBenefitsOptIn() ? 1 : 0;
          }
          if (_tmp_19 == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, _tmp_19);
          }
        } else {
          // With no insurance record, all seven columns become NULL, and reading the row back then
          // yields a null record.
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
      }
    };
    // Maps a ChildEntity to a 20-column patient_child row. The layout is the patient layout
    // shifted by one for parent_id, and it has no preferences group.
    this.__insertionAdapterOfChildEntity = new EntityInsertionAdapter<ChildEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Positions: 1 id, 2 parent_id, 3 to 8 account, 9 to 13 profile, 14 to 20 insurance
        // record. The SELECT in the relation fetch reads the same order back.
        return "INSERT OR REPLACE INTO `patient_child` (`id`,`parent_id`,`email`,`first_name`,`last_name`,`title`,`is_temporary_user`,`is_premium_patient`,`birth_date`,`gender`,`mobile`,`picture`,`primary_residency_state`,`insurance_membership_record_id`,`insurance_provider_id`,`insurant_number`,`insurance_membership_type`,`verified_at`,`insurance_card_expires_at`,`premium_benefits_opt_in`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChildEntity entity) {
        // Both id and parent_id are bound as longs; parent_id is the key the relation fetch
        // matches against the patient id.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentId());
        // Account fields go to columns 3 to 8, using the same conversion and NULL rules as the
        // patient adapter.
        final AccountEntity _tmpAccount = entity.getAccount();
        if (_tmpAccount != null) {
          final String _tmp = __encryptedStringConverter().encrypt(_tmpAccount.getEmail());
          if (_tmp == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp);
          }
          final String _tmp_1 = __encryptedStringConverter().encrypt(_tmpAccount.getFirstName());
          if (_tmp_1 == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmp_1);
          }
          final String _tmp_2 = __encryptedStringConverter().encrypt(_tmpAccount.getLastName());
          if (_tmp_2 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp_2);
          }
          final String _tmp_3 = __encryptedStringConverter().encrypt(_tmpAccount.getTitle());
          if (_tmp_3 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp_3);
          }
          // Same nullable Boolean rule: true is 1, false is 0, null is NULL.
          final Integer _tmp_4;
          if (_tmpAccount.isTemporaryUser() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpAccount.isTemporaryUser() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, _tmp_4);
          }
          // The premium flag is bound as 1 or 0 whenever the account exists.
          final int _tmp_5 = _tmpAccount.isPremiumPatient() ? 1 : 0;
          statement.bindLong(8, _tmp_5);
        } else {
          // A null account blanks columns 3 to 8.
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
        }
        // Profile fields go to columns 9 to 13.
        final ProfileEntity _tmpProfile = entity.getProfile();
        if (_tmpProfile != null) {
          final String _tmp_6 = __encryptedStringConverter().encrypt(_tmpProfile.getBirthDate());
          if (_tmp_6 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_6);
          }
          final String _tmp_7 = __encryptedStringConverter().encrypt(_tmpProfile.getGender());
          if (_tmp_7 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_7);
          }
          final String _tmp_8 = __encryptedStringConverter().encrypt(_tmpProfile.getMobile());
          if (_tmp_8 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_8);
          }
          final String _tmp_9 = __encryptedStringConverter().encrypt(_tmpProfile.getPicture());
          if (_tmp_9 == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmp_9);
          }
          final String _tmp_10 = __encryptedStringConverter().encrypt(_tmpProfile.getPrimaryResidencyState());
          if (_tmp_10 == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmp_10);
          }
        } else {
          // A null profile blanks columns 9 to 13.
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
        // Insurance record fields go to columns 14 to 20, the last seven positions of the child
        // row.
        final InsuranceMembershipRecordEntity _tmpInsuranceMembershipRecord = entity.getInsuranceMembershipRecord();
        if (_tmpInsuranceMembershipRecord != null) {
          final String _tmp_11 = __encryptedStringConverter().encrypt(_tmpInsuranceMembershipRecord.getId());
          if (_tmp_11 == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmp_11);
          }
          final String _tmp_12 = __encryptedStringConverter().encrypt(_tmpInsuranceMembershipRecord.getInsuranceProviderId());
          if (_tmp_12 == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmp_12);
          }
          final String _tmp_13 = __encryptedStringConverter().encrypt(_tmpInsuranceMembershipRecord.getInsurantNumber());
          if (_tmp_13 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_13);
          }
          final String _tmp_14 = __encryptedStringConverter().encrypt(_tmpInsuranceMembershipRecord.getInsuranceMembershipType());
          if (_tmp_14 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_14);
          }
          final String _tmp_15 = __encryptedStringConverter().encrypt(_tmpInsuranceMembershipRecord.getVerifiedAt());
          if (_tmp_15 == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmp_15);
          }
          final String _tmp_16 = __encryptedStringConverter().encrypt(_tmpInsuranceMembershipRecord.getInsuranceCardExpiresAt());
          if (_tmp_16 == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmp_16);
          }
          // The opt-in flag keeps the three-state encoding and takes part in the read side's
          // all-NULL test.
          final Integer _tmp_17;
          if (_tmpInsuranceMembershipRecord.getPremiumBenefitsOptIn() == null) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _tmpInsuranceMembershipRecord.getPremiumBenefitsOptIn() ? 1 : 0;
          }
          if (_tmp_17 == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmp_17);
          }
        } else {
          // A null insurance record blanks columns 14 to 20, so the child reads back with a null
          // record.
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
        }
      }
    };
    // Has no WHERE clause, so executing it removes every child row for every parent.
    this.__preparedStmtOfDeleteChildren = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM patient_child";
        return _query;
      }
    };
  }

  // Suspends until the row is written. The true flag asks CoroutinesRoom to run the callable as a
  // transactional write, and the callable also opens its own explicit transaction around the
  // insert.
  @Override
  public Object insertPatient(final PatientEntity patient,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Because endTransaction sits in finally and setTransactionSuccessful comes only after a
        // successful insert, an exception from binding or converting rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPatientEntity.insert(patient);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list goes through one transaction, so either every child row is written or none is.
  // An empty list commits a transaction that changes nothing.
  @Override
  public Object insertChildren(final List<ChildEntity> child,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is bound and executed on the same reused statement, which is why the
          // child bind fills every placeholder on every call.
          __insertionAdapterOfChildEntity.insert(child);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Clears the whole patient_child table inside a transaction and suspends until it is done.
  @Override
  public Object deleteChildren(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released only after it ends,
        // so it cannot be handed to another caller while it is still running.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChildren.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release sits in the finally block so the shared statement is returned even if the
          // delete throws; otherwise later deletes could not reuse it.
          __preparedStmtOfDeleteChildren.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits the current patient, or null when the table is empty, and emits again whenever the
  // patient table changes. LIMIT 1 means at most one row is ever read, even if several patients
  // are stored.
  @Override
  public Flow<PatientEntity> observePatient() {
    final String _sql = "SELECT * FROM patient LIMIT 1";
    // The query is acquired once for the life of the Flow, and every re-run reuses it; there are
    // no arguments, hence the zero count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each re-run is not wrapped in a transaction. Only changes to the patient table
    // trigger a new emission; changes to patient_child do not.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"patient"}, new Callable<PatientEntity>() {
      @Override
      @Nullable
      public PatientEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name for SELECT *, and getColumnIndexOrThrow throws
          // if a column is missing, so a schema that lacks any mapped column fails here on the
          // first emission.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsTemporaryUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temporary_user");
          final int _cursorIndexOfIsPremiumPatient = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium_patient");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPrimaryResidencyState = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_residency_state");
          final int _cursorIndexOfEmailSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "email_subscription_status");
          final int _cursorIndexOfNewsletterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletter_status");
          final int _cursorIndexOfConsentAnonymizedProductAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "consent_anonymized_product_analysis");
          final int _cursorIndexOfAcceptanceUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptance_updated_at");
          // The _1 suffix marks the insurance record's id column, which is separate from the
          // patient id read through _cursorIndexOfId.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_membership_record_id");
          final int _cursorIndexOfInsuranceProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_provider_id");
          final int _cursorIndexOfInsurantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "insurant_number");
          final int _cursorIndexOfInsuranceMembershipType = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_membership_type");
          final int _cursorIndexOfVerifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_at");
          final int _cursorIndexOfInsuranceCardExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_card_expires_at");
          final int _cursorIndexOfPremiumBenefitsOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_benefits_opt_in");
          final PatientEntity _result;
          // An empty table skips all decoding and emits null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final AccountEntity _tmpAccount;
            final EncryptedString _tmpEmail;
            final String _tmp;
            // A NULL column is passed to decrypt as null rather than skipped, so the converter
            // decides what a missing value becomes.
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEmail);
            }
            _tmpEmail = __encryptedStringConverter().decrypt(_tmp);
            final EncryptedString _tmpFirstName;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFirstName);
            }
            _tmpFirstName = __encryptedStringConverter().decrypt(_tmp_1);
            final EncryptedString _tmpLastName;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastName);
            }
            _tmpLastName = __encryptedStringConverter().decrypt(_tmp_2);
            final EncryptedString _tmpTitle;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = __encryptedStringConverter().decrypt(_tmp_3);
            final Boolean _tmpIsTemporaryUser;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsTemporaryUser)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsTemporaryUser);
            }
            // Decodes the three-state flag: NULL stays null, 0 becomes false, and any other value
            // becomes true. For example, a stored 1 yields true.
            _tmpIsTemporaryUser = _tmp_4 == null ? null : _tmp_4 != 0;
            final boolean _tmpIsPremiumPatient;
            final int _tmp_5;
            // The premium flag is read with getInt and no NULL check, so the read expects this
            // column to hold a value.
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPremiumPatient);
            _tmpIsPremiumPatient = _tmp_5 != 0;
            // The account object is always constructed, even when every account column is NULL, so
            // a patient read back never has a null account.
            _tmpAccount = new AccountEntity(_tmpEmail,_tmpFirstName,_tmpLastName,_tmpTitle,_tmpIsTemporaryUser,_tmpIsPremiumPatient);
            final ProfileEntity _tmpProfile;
            final EncryptedString _tmpBirthDate;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBirthDate);
            }
            _tmpBirthDate = __encryptedStringConverter().decrypt(_tmp_6);
            final EncryptedString _tmpGender;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfGender);
            }
            _tmpGender = __encryptedStringConverter().decrypt(_tmp_7);
            final EncryptedString _tmpMobile;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfMobile);
            }
            _tmpMobile = __encryptedStringConverter().decrypt(_tmp_8);
            final EncryptedString _tmpPicture;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPicture);
            }
            _tmpPicture = __encryptedStringConverter().decrypt(_tmp_9);
            final EncryptedString _tmpPrimaryResidencyState;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPrimaryResidencyState)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPrimaryResidencyState);
            }
            _tmpPrimaryResidencyState = __encryptedStringConverter().decrypt(_tmp_10);
            // The profile is likewise always built from its five decoded fields.
            _tmpProfile = new ProfileEntity(_tmpBirthDate,_tmpGender,_tmpMobile,_tmpPicture,_tmpPrimaryResidencyState);
            final PreferencesEntity _tmpPreferences;
            final String _tmpEmailSubscriptionStatus;
            // The subscription status is read as plain text without the converter, mirroring how
            // it is bound on insert.
            if (_cursor.isNull(_cursorIndexOfEmailSubscriptionStatus)) {
              _tmpEmailSubscriptionStatus = null;
            } else {
              _tmpEmailSubscriptionStatus = _cursor.getString(_cursorIndexOfEmailSubscriptionStatus);
            }
            final int _tmpNewsletterStatus;
            // newsletter_status is read with getInt and no NULL check, matching its primitive type
            // in PreferencesEntity.
            _tmpNewsletterStatus = _cursor.getInt(_cursorIndexOfNewsletterStatus);
            final Boolean _tmpConsentAnonymizedProductAnalysis;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfConsentAnonymizedProductAnalysis)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfConsentAnonymizedProductAnalysis);
            }
            _tmpConsentAnonymizedProductAnalysis = _tmp_11 == null ? null : _tmp_11 != 0;
            final EncryptedString _tmpAcceptanceUpdatedAt;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfAcceptanceUpdatedAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfAcceptanceUpdatedAt);
            }
            _tmpAcceptanceUpdatedAt = __encryptedStringConverter().decrypt(_tmp_12);
            // The preferences group is always built, unlike the insurance record below.
            _tmpPreferences = new PreferencesEntity(_tmpEmailSubscriptionStatus,_tmpNewsletterStatus,_tmpConsentAnonymizedProductAnalysis,_tmpAcceptanceUpdatedAt);
            final InsuranceMembershipRecordEntity _tmpInsuranceMembershipRecord;
            // The insurance record is null only if all seven of its columns are NULL. If any one
            // holds a value, a record is built with the others as null; for example, a row with
            // only verified_at set gives a record with six null fields.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInsuranceProviderId) && _cursor.isNull(_cursorIndexOfInsurantNumber) && _cursor.isNull(_cursorIndexOfInsuranceMembershipType) && _cursor.isNull(_cursorIndexOfVerifiedAt) && _cursor.isNull(_cursorIndexOfInsuranceCardExpiresAt) && _cursor.isNull(_cursorIndexOfPremiumBenefitsOptIn)) {
              _tmpInsuranceMembershipRecord = null;
            } else {
              final EncryptedString _tmp_13;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfId_1);
              }
              // Each insurance string passes through decrypt the same way as the account and
              // profile strings.
              _tmp_13 = __encryptedStringConverter().decrypt(_tmp_14);
              final EncryptedString _tmp_15;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfInsuranceProviderId)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfInsuranceProviderId);
              }
              _tmp_15 = __encryptedStringConverter().decrypt(_tmp_16);
              final EncryptedString _tmp_17;
              final String _tmp_18;
              if (_cursor.isNull(_cursorIndexOfInsurantNumber)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(_cursorIndexOfInsurantNumber);
              }
              _tmp_17 = __encryptedStringConverter().decrypt(_tmp_18);
              final EncryptedString _tmp_19;
              final String _tmp_20;
              if (_cursor.isNull(_cursorIndexOfInsuranceMembershipType)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getString(_cursorIndexOfInsuranceMembershipType);
              }
              _tmp_19 = __encryptedStringConverter().decrypt(_tmp_20);
              final EncryptedString _tmp_21;
              final String _tmp_22;
              if (_cursor.isNull(_cursorIndexOfVerifiedAt)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getString(_cursorIndexOfVerifiedAt);
              }
              _tmp_21 = __encryptedStringConverter().decrypt(_tmp_22);
              final EncryptedString _tmp_23;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfInsuranceCardExpiresAt)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfInsuranceCardExpiresAt);
              }
              _tmp_23 = __encryptedStringConverter().decrypt(_tmp_24);
              final Boolean _tmpPremiumBenefitsOptIn;
              final Integer _tmp_25;
              if (_cursor.isNull(_cursorIndexOfPremiumBenefitsOptIn)) {
                _tmp_25 = null;
              } else {
                _tmp_25 = _cursor.getInt(_cursorIndexOfPremiumBenefitsOptIn);
              }
              // The opt-in flag uses the same NULL/0/non-zero decoding as the other nullable
              // flags.
              _tmpPremiumBenefitsOptIn = _tmp_25 == null ? null : _tmp_25 != 0;
              _tmpInsuranceMembershipRecord = new InsuranceMembershipRecordEntity(_tmp_13,_tmp_15,_tmp_17,_tmp_19,_tmp_21,_tmp_23,_tmpPremiumBenefitsOptIn);
            }
            // Assembles the patient from the id and the four groups; only the insurance record can
            // be null here.
            _result = new PatientEntity(_tmpId,_tmpAccount,_tmpProfile,_tmpPreferences,_tmpInsuranceMembershipRecord);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally on both the found and empty paths.
          _cursor.close();
        }
      }

      // The pooled query is handed back to RoomSQLiteQuery's pool only when this callable is
      // garbage-collected, which happens after the Flow itself is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the first patient together with its children, or null when there is no patient. It
  // re-runs whenever either patient or patient_child changes. Every patient row is read so
  // children can be loaded for each id, but only the first row is returned.
  @Override
  public Flow<PatientWithChildren> observePatientWithChildren() {
    final String _sql = "SELECT * FROM patient";
    // The same pooled query serves every re-run of this Flow and is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true makes each re-run transactional, and the table list makes inserts or deletes of
    // children trigger a new emission as well as patient changes.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"patient_child",
        "patient"}, new Callable<PatientWithChildren>() {
      @Override
      @Nullable
      public PatientWithChildren call() throws Exception {
        // The patient read and the child read share one transaction, so both see the same database
        // state within a single emission.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsTemporaryUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temporary_user");
            final int _cursorIndexOfIsPremiumPatient = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium_patient");
            final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            final int _cursorIndexOfPrimaryResidencyState = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_residency_state");
            final int _cursorIndexOfEmailSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "email_subscription_status");
            final int _cursorIndexOfNewsletterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletter_status");
            final int _cursorIndexOfConsentAnonymizedProductAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "consent_anonymized_product_analysis");
            final int _cursorIndexOfAcceptanceUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptance_updated_at");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_membership_record_id");
            final int _cursorIndexOfInsuranceProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_provider_id");
            final int _cursorIndexOfInsurantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "insurant_number");
            final int _cursorIndexOfInsuranceMembershipType = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_membership_type");
            final int _cursorIndexOfVerifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_at");
            final int _cursorIndexOfInsuranceCardExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_card_expires_at");
            final int _cursorIndexOfPremiumBenefitsOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_benefits_opt_in");
            // Maps each patient id to the list its children will be appended to; the relation
            // fetch fills these lists in place.
            final LongSparseArray<ArrayList<ChildEntity>> _collectionChild = new LongSparseArray<ArrayList<ChildEntity>>();
            // The first pass only registers one empty list per patient id. A repeated id finds its
            // existing list and does not get a second one.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ChildEntity> _tmpChildCollection = _collectionChild.get(_tmpKey);
              if (_tmpChildCollection == null) {
                _tmpChildCollection = new ArrayList<ChildEntity>();
                _collectionChild.put(_tmpKey, _tmpChildCollection);
              }
            }
            // Puts the cursor back before the first row after the id pass, so the later decoding
            // can start again from the top.
            _cursor.moveToPosition(-1);
            // Must run before the patient is assembled, because it fills the lists that are
            // attached to the result below.
            __fetchRelationshippatientChildAscomBelmelinDataLocalDbPatientChildEntity(_collectionChild);
            final PatientWithChildren _result;
            // Only the first patient row becomes the result; an empty table yields null.
            if (_cursor.moveToFirst()) {
              final PatientEntity _tmpPatient;
              final int _tmpId;
              // The id is read as an int for the entity, but as a long for the map keys, which
              // matches the long keys registered in the first pass.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final AccountEntity _tmpAccount;
              final EncryptedString _tmpEmail;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfEmail);
              }
              // NULL columns are passed to decrypt as null, as in observePatient.
              _tmpEmail = __encryptedStringConverter().decrypt(_tmp_1);
              final EncryptedString _tmpFirstName;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfFirstName);
              }
              _tmpFirstName = __encryptedStringConverter().decrypt(_tmp_2);
              final EncryptedString _tmpLastName;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfLastName)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfLastName);
              }
              _tmpLastName = __encryptedStringConverter().decrypt(_tmp_3);
              final EncryptedString _tmpTitle;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfTitle);
              }
              _tmpTitle = __encryptedStringConverter().decrypt(_tmp_4);
              final Boolean _tmpIsTemporaryUser;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsTemporaryUser)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsTemporaryUser);
              }
              // Three-state decoding: NULL stays null, 0 is false, anything else is true.
              _tmpIsTemporaryUser = _tmp_5 == null ? null : _tmp_5 != 0;
              final boolean _tmpIsPremiumPatient;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsPremiumPatient);
              _tmpIsPremiumPatient = _tmp_6 != 0;
              // The account is always built, whatever its columns hold.
              _tmpAccount = new AccountEntity(_tmpEmail,_tmpFirstName,_tmpLastName,_tmpTitle,_tmpIsTemporaryUser,_tmpIsPremiumPatient);
              final ProfileEntity _tmpProfile;
              final EncryptedString _tmpBirthDate;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfBirthDate);
              }
              _tmpBirthDate = __encryptedStringConverter().decrypt(_tmp_7);
              final EncryptedString _tmpGender;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfGender)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfGender);
              }
              _tmpGender = __encryptedStringConverter().decrypt(_tmp_8);
              final EncryptedString _tmpMobile;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfMobile)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfMobile);
              }
              _tmpMobile = __encryptedStringConverter().decrypt(_tmp_9);
              final EncryptedString _tmpPicture;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfPicture)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfPicture);
              }
              _tmpPicture = __encryptedStringConverter().decrypt(_tmp_10);
              final EncryptedString _tmpPrimaryResidencyState;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfPrimaryResidencyState)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfPrimaryResidencyState);
              }
              _tmpPrimaryResidencyState = __encryptedStringConverter().decrypt(_tmp_11);
              // The profile is always built from its five decoded fields.
              _tmpProfile = new ProfileEntity(_tmpBirthDate,_tmpGender,_tmpMobile,_tmpPicture,_tmpPrimaryResidencyState);
              final PreferencesEntity _tmpPreferences;
              final String _tmpEmailSubscriptionStatus;
              if (_cursor.isNull(_cursorIndexOfEmailSubscriptionStatus)) {
                _tmpEmailSubscriptionStatus = null;
              } else {
                _tmpEmailSubscriptionStatus = _cursor.getString(_cursorIndexOfEmailSubscriptionStatus);
              }
              final int _tmpNewsletterStatus;
              _tmpNewsletterStatus = _cursor.getInt(_cursorIndexOfNewsletterStatus);
              final Boolean _tmpConsentAnonymizedProductAnalysis;
              final Integer _tmp_12;
              if (_cursor.isNull(_cursorIndexOfConsentAnonymizedProductAnalysis)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getInt(_cursorIndexOfConsentAnonymizedProductAnalysis);
              }
              // Same NULL/0/non-zero decoding for the consent flag.
              _tmpConsentAnonymizedProductAnalysis = _tmp_12 == null ? null : _tmp_12 != 0;
              final EncryptedString _tmpAcceptanceUpdatedAt;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfAcceptanceUpdatedAt)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfAcceptanceUpdatedAt);
              }
              _tmpAcceptanceUpdatedAt = __encryptedStringConverter().decrypt(_tmp_13);
              // The preferences group is always built; the subscription status is not run through
              // the converter.
              _tmpPreferences = new PreferencesEntity(_tmpEmailSubscriptionStatus,_tmpNewsletterStatus,_tmpConsentAnonymizedProductAnalysis,_tmpAcceptanceUpdatedAt);
              final InsuranceMembershipRecordEntity _tmpInsuranceMembershipRecord;
              // The record stays null only when all seven insurance columns are NULL, the same
              // rule as in observePatient.
              if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInsuranceProviderId) && _cursor.isNull(_cursorIndexOfInsurantNumber) && _cursor.isNull(_cursorIndexOfInsuranceMembershipType) && _cursor.isNull(_cursorIndexOfVerifiedAt) && _cursor.isNull(_cursorIndexOfInsuranceCardExpiresAt) && _cursor.isNull(_cursorIndexOfPremiumBenefitsOptIn)) {
                _tmpInsuranceMembershipRecord = null;
              } else {
                final EncryptedString _tmp_14;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getString(_cursorIndexOfId_1);
                }
                _tmp_14 = __encryptedStringConverter().decrypt(_tmp_15);
                final EncryptedString _tmp_16;
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfInsuranceProviderId)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getString(_cursorIndexOfInsuranceProviderId);
                }
                _tmp_16 = __encryptedStringConverter().decrypt(_tmp_17);
                final EncryptedString _tmp_18;
                final String _tmp_19;
                if (_cursor.isNull(_cursorIndexOfInsurantNumber)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = _cursor.getString(_cursorIndexOfInsurantNumber);
                }
                _tmp_18 = __encryptedStringConverter().decrypt(_tmp_19);
                final EncryptedString _tmp_20;
                final String _tmp_21;
                if (_cursor.isNull(_cursorIndexOfInsuranceMembershipType)) {
                  _tmp_21 = null;
                } else {
                  _tmp_21 = _cursor.getString(_cursorIndexOfInsuranceMembershipType);
                }
                _tmp_20 = __encryptedStringConverter().decrypt(_tmp_21);
                final EncryptedString _tmp_22;
                final String _tmp_23;
                if (_cursor.isNull(_cursorIndexOfVerifiedAt)) {
                  _tmp_23 = null;
                } else {
                  _tmp_23 = _cursor.getString(_cursorIndexOfVerifiedAt);
                }
                _tmp_22 = __encryptedStringConverter().decrypt(_tmp_23);
                final EncryptedString _tmp_24;
                final String _tmp_25;
                if (_cursor.isNull(_cursorIndexOfInsuranceCardExpiresAt)) {
                  _tmp_25 = null;
                } else {
                  _tmp_25 = _cursor.getString(_cursorIndexOfInsuranceCardExpiresAt);
                }
                _tmp_24 = __encryptedStringConverter().decrypt(_tmp_25);
                final Boolean _tmpPremiumBenefitsOptIn;
                final Integer _tmp_26;
                if (_cursor.isNull(_cursorIndexOfPremiumBenefitsOptIn)) {
                  _tmp_26 = null;
                } else {
                  _tmp_26 = _cursor.getInt(_cursorIndexOfPremiumBenefitsOptIn);
                }
                _tmpPremiumBenefitsOptIn = _tmp_26 == null ? null : _tmp_26 != 0;
                _tmpInsuranceMembershipRecord = new InsuranceMembershipRecordEntity(_tmp_14,_tmp_16,_tmp_18,_tmp_20,_tmp_22,_tmp_24,_tmpPremiumBenefitsOptIn);
              }
              // Builds the patient with the same rules as observePatient before attaching the
              // children.
              _tmpPatient = new PatientEntity(_tmpId,_tmpAccount,_tmpProfile,_tmpPreferences,_tmpInsuranceMembershipRecord);
              final ArrayList<ChildEntity> _tmpChildList;
              final long _tmpKey_1;
              // The child list is looked up again by the patient id read as a long, matching the
              // keys used in the first pass.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpChildList = _collectionChild.get(_tmpKey_1);
              // Falls back to a new empty list when no entry is found, so the result always
              // carries a non-null list.
              final ArrayList<ChildEntity> _tmpChildCollection_1 = _tmpChildList != null ? _tmpChildList : new ArrayList<ChildEntity>();
              _result = new PatientWithChildren(_tmpPatient,_tmpChildCollection_1);
            } else {
              _result = null;
            }
            // The success flag is set only after the whole result is built, so an exception while
            // decoding ends the read transaction without it.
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

  // Lists the converter class this DAO needs the database to have registered;
  // __encryptedStringConverter() obtains it from the database by that class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(EncryptedStringConverter.class);
  }

  // Looks up the converter on first use and caches it. synchronized makes concurrent first calls
  // from different threads share one cached instance. Every bind and read path calls this rather
  // than touching the field directly.
  private synchronized EncryptedStringConverter __encryptedStringConverter() {
    if (__encryptedStringConverter == null) {
      __encryptedStringConverter = __db.getTypeConverter(EncryptedStringConverter.class);
    }
    return __encryptedStringConverter;
  }

  // Appends to each list in _map the child rows whose parent_id equals that list's key. The lists
  // are filled in place and nothing is returned. An empty map returns at once without querying.
  private void __fetchRelationshippatientChildAscomBelmelinDataLocalDbPatientChildEntity(
      @NonNull final LongSparseArray<ArrayList<ChildEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches of 999 keys to stay within SQLite's bind-argument limit
    if (_map.size() > 999) {
      // Copies up to 999 entries at a time into a smaller map and recurses on it. The lists are
      // shared by reference, so children added in a recursive call land in the caller's lists. For
      // example, 2500 keys give calls of 999, 999 and 502 keys.
      LongSparseArray<ArrayList<ChildEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ChildEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When the chunk reaches 999 entries, it is queried and replaced by a fresh map for the
        // next chunk.
        if (_tmpIndex == 999) {
          __fetchRelationshippatientChildAscomBelmelinDataLocalDbPatientChildEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ChildEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover partial chunk, such as the final 502 keys in the 2500-key example; a
      // total that is an exact multiple of 999 leaves nothing to send.
      if (_tmpIndex > 0) {
        __fetchRelationshippatientChildAscomBelmelinDataLocalDbPatientChildEntity(_tmpInnerMap);
      }
      // Returns so the single-query path below never runs with more than 999 keys.
      return;
    }
    // Builds the IN list with one placeholder per key. For example, three patient ids give "IN
    // (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`parent_id`,`email`,`first_name`,`last_name`,`title`,`is_temporary_user`,`is_premium_patient`,`birth_date`,`gender`,`mobile`,`picture`,`primary_residency_state`,`insurance_membership_record_id`,`insurance_provider_id`,`insurant_number`,`insurance_membership_type`,`verified_at`,`insurance_card_expires_at`,`premium_benefits_opt_in` FROM `patient_child` WHERE `parent_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one bound argument per key and no others, so the count equals the map size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind positions start at 1, so the i-th key of the map goes to position i + 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This query opens no transaction of its own; when it is reached from
    // observePatientWithChildren it runs inside that call's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result somehow lacks parent_id, getColumnIndex returns -1 and the method returns
      // with every list left as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions are fixed by the explicit SELECT order above, so changing that column list
      // means changing these numbers. _Id_1 is parent_id and _Id_2 is the insurance record id.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfId_1 = 1;
      final int _cursorIndexOfEmail_1 = 2;
      final int _cursorIndexOfFirstName_1 = 3;
      final int _cursorIndexOfLastName_1 = 4;
      final int _cursorIndexOfTitle_1 = 5;
      final int _cursorIndexOfIsTemporaryUser_1 = 6;
      final int _cursorIndexOfIsPremiumPatient_1 = 7;
      final int _cursorIndexOfBirthDate_1 = 8;
      final int _cursorIndexOfGender_1 = 9;
      final int _cursorIndexOfMobile_1 = 10;
      final int _cursorIndexOfPicture_1 = 11;
      final int _cursorIndexOfPrimaryResidencyState_1 = 12;
      final int _cursorIndexOfId_2 = 13;
      final int _cursorIndexOfInsuranceProviderId_1 = 14;
      final int _cursorIndexOfInsurantNumber_1 = 15;
      final int _cursorIndexOfInsuranceMembershipType_1 = 16;
      final int _cursorIndexOfVerifiedAt_1 = 17;
      final int _cursorIndexOfInsuranceCardExpiresAt_1 = 18;
      final int _cursorIndexOfPremiumBenefitsOptIn_1 = 19;
      // Each child row is routed to its parent's list by parent_id; a row whose key has no list in
      // the map is skipped.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ChildEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ChildEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpParentId;
          // parent_id is read as an int for the entity, but as a long above for the map lookup.
          _tmpParentId = _cursor.getInt(_cursorIndexOfId_1);
          final AccountEntity _tmpAccount;
          final EncryptedString _tmpEmail;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfEmail_1)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfEmail_1);
          }
          // NULL columns reach decrypt as null, with the same conversion as the patient fields.
          _tmpEmail = __encryptedStringConverter().decrypt(_tmp);
          final EncryptedString _tmpFirstName;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFirstName_1)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfFirstName_1);
          }
          _tmpFirstName = __encryptedStringConverter().decrypt(_tmp_1);
          final EncryptedString _tmpLastName;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastName_1)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfLastName_1);
          }
          _tmpLastName = __encryptedStringConverter().decrypt(_tmp_2);
          final EncryptedString _tmpTitle;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfTitle_1)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfTitle_1);
          }
          _tmpTitle = __encryptedStringConverter().decrypt(_tmp_3);
          final Boolean _tmpIsTemporaryUser;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfIsTemporaryUser_1)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsTemporaryUser_1);
          }
          // Three-state decoding: NULL stays null, 0 is false, anything else is true.
          _tmpIsTemporaryUser = _tmp_4 == null ? null : _tmp_4 != 0;
          final boolean _tmpIsPremiumPatient;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsPremiumPatient_1);
          _tmpIsPremiumPatient = _tmp_5 != 0;
          // The child's account is always built, even when all its columns are NULL.
          _tmpAccount = new AccountEntity(_tmpEmail,_tmpFirstName,_tmpLastName,_tmpTitle,_tmpIsTemporaryUser,_tmpIsPremiumPatient);
          final ProfileEntity _tmpProfile;
          final EncryptedString _tmpBirthDate;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfBirthDate_1)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfBirthDate_1);
          }
          _tmpBirthDate = __encryptedStringConverter().decrypt(_tmp_6);
          final EncryptedString _tmpGender;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfGender_1)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfGender_1);
          }
          _tmpGender = __encryptedStringConverter().decrypt(_tmp_7);
          final EncryptedString _tmpMobile;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfMobile_1)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfMobile_1);
          }
          _tmpMobile = __encryptedStringConverter().decrypt(_tmp_8);
          final EncryptedString _tmpPicture;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfPicture_1)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfPicture_1);
          }
          _tmpPicture = __encryptedStringConverter().decrypt(_tmp_9);
          final EncryptedString _tmpPrimaryResidencyState;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfPrimaryResidencyState_1)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfPrimaryResidencyState_1);
          }
          _tmpPrimaryResidencyState = __encryptedStringConverter().decrypt(_tmp_10);
          // The child's profile is always built; children have no preferences group.
          _tmpProfile = new ProfileEntity(_tmpBirthDate,_tmpGender,_tmpMobile,_tmpPicture,_tmpPrimaryResidencyState);
          final InsuranceMembershipRecordEntity _tmpInsuranceMembershipRecord;
          // The child's insurance record is null only if all seven of its columns are NULL.
          if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfInsuranceProviderId_1) && _cursor.isNull(_cursorIndexOfInsurantNumber_1) && _cursor.isNull(_cursorIndexOfInsuranceMembershipType_1) && _cursor.isNull(_cursorIndexOfVerifiedAt_1) && _cursor.isNull(_cursorIndexOfInsuranceCardExpiresAt_1) && _cursor.isNull(_cursorIndexOfPremiumBenefitsOptIn_1)) {
            _tmpInsuranceMembershipRecord = null;
          } else {
            final EncryptedString _tmp_11;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfId_2)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfId_2);
            }
            _tmp_11 = __encryptedStringConverter().decrypt(_tmp_12);
            final EncryptedString _tmp_13;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfInsuranceProviderId_1)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfInsuranceProviderId_1);
            }
            _tmp_13 = __encryptedStringConverter().decrypt(_tmp_14);
            final EncryptedString _tmp_15;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfInsurantNumber_1)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfInsurantNumber_1);
            }
            _tmp_15 = __encryptedStringConverter().decrypt(_tmp_16);
            final EncryptedString _tmp_17;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfInsuranceMembershipType_1)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfInsuranceMembershipType_1);
            }
            _tmp_17 = __encryptedStringConverter().decrypt(_tmp_18);
            final EncryptedString _tmp_19;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfVerifiedAt_1)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfVerifiedAt_1);
            }
            _tmp_19 = __encryptedStringConverter().decrypt(_tmp_20);
            final EncryptedString _tmp_21;
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfInsuranceCardExpiresAt_1)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfInsuranceCardExpiresAt_1);
            }
            _tmp_21 = __encryptedStringConverter().decrypt(_tmp_22);
            final Boolean _tmpPremiumBenefitsOptIn;
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfPremiumBenefitsOptIn_1)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfPremiumBenefitsOptIn_1);
            }
            // The opt-in flag is decoded with the same NULL/0/non-zero rule.
            _tmpPremiumBenefitsOptIn = _tmp_23 == null ? null : _tmp_23 != 0;
            _tmpInsuranceMembershipRecord = new InsuranceMembershipRecordEntity(_tmp_11,_tmp_13,_tmp_15,_tmp_17,_tmp_19,_tmp_21,_tmpPremiumBenefitsOptIn);
          }
          // Assembles the child from its id, parent id and the three decoded groups.
          _item_1 = new ChildEntity(_tmpId,_tmpParentId,_tmpAccount,_tmpProfile,_tmpInsuranceMembershipRecord);
          // Children are appended in cursor order, and the query has no ORDER BY, so the order
          // within each list is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally so the cursor is released even when decoding a row throws.
      _cursor.close();
    }
  }
}
