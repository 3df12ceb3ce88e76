package com.belmelin.main.shared.data._02_people.users.preferences_model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface PreferencesDao {

    /**
     * Replaces the row with the same key, as each fetch or change of the preferences brings it
     * again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPreferences(preferences: Preferences)
}
