/*
 * Declares an empty Room data access interface for localities, with no query or insert methods.
 */
package com.belmelin.main.shared.data._02_people.users.address_model.locality_model

import androidx.room.Dao

@Dao
interface LocalityDao
