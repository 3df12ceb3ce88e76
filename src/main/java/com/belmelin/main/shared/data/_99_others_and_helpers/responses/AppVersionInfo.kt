package com.belmelin.main.shared.data._99_others_and_helpers.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The oldest app version still supported, e.g. "4.68". A missing value counts as supported.
 */
class AppVersionInfo {
    @SerializedName("supported_version")
    @Expose
    var supportedVersion: String? = null
}
