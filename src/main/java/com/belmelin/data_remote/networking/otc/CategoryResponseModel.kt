/*
 * Gson model of one category inside CategoryListResponseModel.results; name and slug have no
 * default values, so every direct constructor call must supply them.
 */
package com.belmelin.data_remote.networking.otc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryResponseModel(
    @Expose
    @SerializedName("id")
    var id: Int = 0,

    @Expose
    @SerializedName("url")
    var url: String? = null,

    @Expose
    @SerializedName("name")
    var name: String,

    @Expose
    @SerializedName("slug")
    var slug: String
)
