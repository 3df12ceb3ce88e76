/*
 * Room callback that RoomModule registers on the database. After calling the base implementation,
 * it logs a fixed event name when the database is first created, on each open, and after a
 * destructive migration.
 */
package com.belmelin.main.shared.di

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belmelin.main.MyApplication
import com.belmelin.main.shared.extensions.logMessage

class RoomCallback(private val app: MyApplication) : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        logMessage("db_create")
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        logMessage("db_open")
    }

    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        super.onDestructiveMigration(db)
        logMessage("db_destructive_migration")
    }
}
