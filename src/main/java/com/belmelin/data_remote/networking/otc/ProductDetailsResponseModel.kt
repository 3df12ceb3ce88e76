/*
 * Gson model of one titled content section inside ProductDetailResponseModel.productDetails; title
 * or content is null when its key is absent.
 */
package com.belmelin.data_remote.networking.otc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductDetailsResponseModel(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("content")
    val content: String? = null
)
