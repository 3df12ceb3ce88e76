/*
 * Room DAO for addresses. Inserts replace rows with the same id, and getAddressesFor emits the
 * owner's addresses, re-emitting on changes and giving an empty list when there are none.
 */
package com.belmelin.main.shared.data._02_people.users.address_model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable

@Dao
interface AddressDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAddresses(addresses: List<Address>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAddress(address: Address)

    @Query("select * from address where owner = :accountId")
    fun getAddressesFor(accountId: Int): Flowable<List<Address>>
}
