/*
 * Doctor details as shown to a patient; most text fields may be null.
 */
package com.belmelin.domain.entity.treatment

import com.belmelin.domain.entity.patient.Gender

data class Doctor(
    val id: Long,
    val name: String?,
    val image: String?,
    val gender: Gender,
    val address: String?,
    val specialty: String?
)
