package com.belmelin.main.shared.data._02_people.users.preferences_model

import androidx.room.Dao
import androidx.room.Insert

@Dao
interface PreferencesDao {

    /**
     * Uses Room's default conflict strategy, ABORT, so a row with an existing key fails the
     * insert.
     */
    @Insert
    fun insertPreferences(preferences: Preferences)
}
