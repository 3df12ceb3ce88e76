package com.belmelin.data_local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/* V3 -> V4
Added backend column to treatment_video_consultation table
Added patientId and patientName to the treatment table
*/
val MIGRATION_3_4 =
    object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing consultation rows get an empty string rather than null, though the column
            // still accepts null.
            database.execSQL("ALTER TABLE treatment_video_consultation ADD COLUMN backend TEXT DEFAULT '' NULL")
            // SQLite needs a default to add a NOT NULL column, so existing treatments get empty
            // patient fields.
            database.execSQL("ALTER TABLE treatment ADD COLUMN patient_id TEXT DEFAULT '' NOT NULL")
            database.execSQL("ALTER TABLE treatment ADD COLUMN patient_name TEXT DEFAULT '' NOT NULL")
       }
    }
