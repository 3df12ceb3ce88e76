/*
 * Links a tag name to a treatment type id; each pair is stored once.
 */
package com.belmelin.data_local.db.treatment_type

import androidx.room.Entity

@Entity(primaryKeys = ["tagName", "treatmentTypeId"], tableName = "treatment_type_tag")
data class TreatmentTypeTagCrossRef(
    val tagName: String,
    val treatmentTypeId: Long
)
