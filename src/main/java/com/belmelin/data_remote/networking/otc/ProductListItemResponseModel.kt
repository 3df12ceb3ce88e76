/*
 * Gson model of one product row in ProductListResponseModel.results. It is a lighter shape than
 * ProductDetailResponseModel: it carries three image fields (image, imageSmall and imageLarge) but
 * no gallery, videos, downloads or other lists.
 */
package com.belmelin.data_remote.networking.otc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * pzn is the same String type that OtcService.getProductDetails takes as its path value, but here
 * it may be null, which that parameter does not accept; id defaults to 0 when missing.
 */
data class ProductListItemResponseModel(
    @Expose
    @SerializedName("id")
    var id: Int = 0,

    @Expose
    @SerializedName("url")
    var url: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("pzn")
    var pzn: String? = null,

    @Expose
    @SerializedName("base_price")
    var basePrice: String? = null,

    @Expose
    @SerializedName("recommended_retail_price")
    var recommendedPrice: String? = null,

    @Expose
    @SerializedName("label")
    var label: String? = null,

    @Expose
    @SerializedName("packaging_size")
    var packagingSize: String? = null,

    @Expose
    @SerializedName("image")
    var image: String? = null,

    @Expose
    @SerializedName("image_small")
    var imageSmall: String? = null,

    @Expose
    @SerializedName("image_large")
    var imageLarge: String? = null,

    @Expose
    @SerializedName("product_information")
    var productInformation: String? = null
)
