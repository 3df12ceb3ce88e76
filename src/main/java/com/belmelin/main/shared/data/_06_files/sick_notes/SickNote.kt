package com.belmelin.main.shared.data._06_files.sick_notes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A sick note from v2/entity-collection/sick-notes/. filePatient is the path of the patient's copy
 * in the secure storage.
 */
class SickNote {
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("file_patient")
    @Expose
    var filePatient: String? = null
}
