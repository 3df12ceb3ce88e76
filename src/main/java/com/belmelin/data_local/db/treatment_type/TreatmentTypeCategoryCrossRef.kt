/*
 * Links a category name to a treatment type id; each pair is stored once.
 */
package com.belmelin.data_local.db.treatment_type

import androidx.room.Entity

@Entity(primaryKeys = ["categoryName", "treatmentTypeId"], tableName = "featured_category_treatment_type")
data class TreatmentTypeCategoryCrossRef(
    val categoryName: String,
    val treatmentTypeId: Long
)
