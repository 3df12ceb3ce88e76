/*
 * Gson target with one mutable code field, which stays null when the JSON has no code.
 */
package com.belmelin.main.shared.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConsentManagerResponse(
    @SerializedName("code")
    @Expose
    var code: String? = null
)
