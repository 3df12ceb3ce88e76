/*
 * Links a search term name to a treatment type id; each pair is stored once.
 */
package com.belmelin.data_local.db.treatment_type

import androidx.room.Entity

@Entity(primaryKeys = ["searchTermName", "treatmentTypeId"], tableName = "treatment_type_search_term")
data class TreatmentTypeSearchTermCrossRef(
    val searchTermName: String,
    val treatmentTypeId: Long
)
