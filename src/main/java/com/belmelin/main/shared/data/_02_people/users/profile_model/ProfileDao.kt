/*
 * Reads and writes profile rows in Room. The Flowable queries emit again whenever the profile
 * table changes, and the inserts replace any row that has the same account key.
 */
package com.belmelin.main.shared.data._02_people.users.profile_model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable

@Dao
interface ProfileDao {

    /**
     * A single-row Flowable from Room emits nothing while no row matches.
     */
    @Query("SELECT * FROM profile WHERE account = :accountId")
    fun getProfile(accountId: Int): Flowable<Profile>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfile(profile: Profile)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfiles(profiles: List<Profile>)

    /**
     * An empty id list gives an empty result list.
     */
    @Query("SELECT * FROM profile WHERE account IN (:accountIds)")
    fun getProfiles(accountIds: List<Int>): Flowable<List<Profile>>
}
