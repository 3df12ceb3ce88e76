package com.belmelin.main.shared.data._02_people.users.preferences_model;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `preferences` table. The only operation is an insert that replaces the row with
 * the same key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreferencesDao_Impl implements PreferencesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Preferences> __insertionAdapterOfPreferences;

  public PreferencesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreferences = new EntityInsertionAdapter<Preferences>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `preferences` (`id`,`account`,`acceptanceUpdatedAt`,`newsletterStatus`,`newsletterUpdatedAt`,`emailSubscriptionStatus`,`consentAnonymizedProductAnalysis`,`consentPersonalizedMarketing`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Preferences value) {
        // The key id may be null; SQLite then numbers the row itself.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAccount());
        }
        if (value.getAcceptanceUpdatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAcceptanceUpdatedAt());
        }
        stmt.bindLong(4, value.getNewsletterStatus());
        if (value.getNewsletterUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNewsletterUpdatedAt());
        }
        stmt.bindString(6, value.getEmailSubscriptionStatus());
        // The consents have three states: null is stored as NULL, true as 1 and false as 0.
        final Integer _tmp;
        _tmp = value.getConsentAnonymizedProductAnalysis() == null ? null : (value.getConsentAnonymizedProductAnalysis() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getConsentPersonalizedMarketing() == null ? null : (value.getConsentPersonalizedMarketing() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
      }
    };
  }

  @Override
  public void insertPreferences(final Preferences preferences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreferences.insert(preferences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
