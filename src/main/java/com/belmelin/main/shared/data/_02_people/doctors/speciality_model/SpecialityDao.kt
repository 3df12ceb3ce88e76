/*
 * Marks a Room data access interface that declares no queries or insert methods.
 */
package com.belmelin.main.shared.data._02_people.doctors.speciality_model

import androidx.room.Dao

@Dao
interface SpecialityDao
