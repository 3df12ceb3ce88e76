/*
 * Room DAO that stores a batch of memberships and replaces any stored row with the same id.
 */
package com.belmelin.main.shared.data._02_people.users.user_insurance_model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface UserInsuranceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserInsurances(insuranceMemberships: List<InsuranceMembership>)

}
