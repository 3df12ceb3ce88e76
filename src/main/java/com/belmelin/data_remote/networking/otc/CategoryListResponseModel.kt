/*
 * Gson model of the category list returned by OtcService.getCategories, where results holds
 * CategoryResponseModel entries and next, previous and count are passed through as received.
 */
package com.belmelin.data_remote.networking.otc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryListResponseModel(
    @Expose
    @SerializedName("next")
    val next: String? = null,

    @Expose
    @SerializedName("previous")
    val previous: String? = null,

    @Expose
    @SerializedName("results")
    val results: List<CategoryResponseModel> = emptyList(),

    @Expose
    @SerializedName("count")
    val count: Int? = 0
)
