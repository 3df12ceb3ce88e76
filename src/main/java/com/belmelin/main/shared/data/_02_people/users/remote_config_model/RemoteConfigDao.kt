/*
 * Saves, clears and observes remote config rows in Room, and the observed list is emitted again
 * after each change to the table.
 */
package com.belmelin.main.shared.data._02_people.users.remote_config_model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable

@Dao
interface RemoteConfigDao {

    /**
     * Uses the default abort strategy, so inserting an id that is already stored throws, and
     * stored rows must be cleared first, for example with deleteAllRemoteConfigs.
     */
    @Insert
    fun insertRemoteConfigs(remoteConfig: List<RemoteConfig>)

    @Query("DELETE FROM remote_config")
    fun deleteAllRemoteConfigs()

    @Query("SELECT * FROM remote_config")
    fun getRemoteConfigs(): Flowable<List<RemoteConfig>>
}
