/*
 * Gson model of one entry in ProductDetailResponseModel.downloads, pairing a title with its url;
 * either is null when its key is absent.
 */
package com.belmelin.data_remote.networking.otc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductDownloadsResponseModel(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("url")
    val url: String? = null
)
