/*
 * Room DAO for the accounts table. Inserts replace any row with the same id, and reads return
 * Flowables that emit again when the queried tables change.
 */
package com.belmelin.main.shared.data._02_people.users.account_model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable

@Dao
interface AccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccounts(accounts: List<Account>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccount(account: Account)

    /**
     * Returns the account itself plus the accounts whose main_account points to it. The inner
     * joins keep only accounts whose organization exists and has a medical-data row, and an
     * account appears once per matching medical-data row.
     */
    @Query("select a.* from accounts a inner join organizations o on a.organization = o.id " +
            "inner join organizations_medical_data omd on omd.organization = o.id where a.main_account = :myAccountId or a.id = :myAccountId ")
    fun getMyAccounts(myAccountId: Int): Flowable<List<Account>>

    @Query("select a.* from accounts a where a.id = :accountId ")
    fun getAccount(accountId: Int): Flowable<Account>
}
