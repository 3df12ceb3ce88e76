/*
 * Gson model of the product page returned by OtcService.getProducts; results holds
 * ProductListItemResponseModel rows, and count stays 0 when its key is absent.
 */
package com.belmelin.data_remote.networking.otc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductListResponseModel(
    @Expose
    @SerializedName("next")
    val next: String? = null,

    @Expose
    @SerializedName("previous")
    val previous: String? = null,

    @Expose
    @SerializedName("results")
    val results: List<ProductListItemResponseModel> = emptyList(),

    @Expose
    @SerializedName("count")
    val count: Int? = 0
)
