/*
 * Migrates the database from schema version 2 to 3 by adding the oauth2_token table keyed by id;
 * the columns match what OAuth2TokenDao_Impl writes and reads, and existing tables stay unchanged.
 */
package com.belmelin.data_local.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_2_3_Impl extends Migration {
  public AppDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `oauth2_token` (`id` INTEGER NOT NULL, `access_token` TEXT NOT NULL, `expires_in` INTEGER NOT NULL, `refresh_token` TEXT NOT NULL, `scope` TEXT NOT NULL, `token_type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
