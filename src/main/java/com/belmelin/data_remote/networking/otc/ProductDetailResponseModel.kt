/*
 * Gson model of the detail payload returned by OtcService.getProductDetails. It holds product
 * text, the two prices, images, USP, gallery and video lists, plus nested detail sections and
 * downloads. Both prices are kept as strings exactly as received, so any numeric use must parse
 * them first. Because every parameter has a default, the class gets a no-argument constructor, so
 * a missing scalar key stays null and a missing list key stays empty.
 */
package com.belmelin.data_remote.networking.otc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so a decoded instance can be changed after parsing; productDetails holds
 * ProductDetailsResponseModel sections and downloads holds ProductDownloadsResponseModel entries.
 */
data class ProductDetailResponseModel(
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
    @SerializedName("recommended_retail_price")
    var recommendedPrice: String? = null,

    @Expose
    @SerializedName("base_price")
    var basePrice: String? = null,

    @Expose
    @SerializedName("product_information")
    var productInformation: String? = null,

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
    @SerializedName("usp_list")
    var uspList: List<String> = emptyList(),

    @Expose
    @SerializedName("supplier")
    var supplier: String? = null,

    @Expose
    @SerializedName("product_details")
    var productDetails: List<ProductDetailsResponseModel> = emptyList(),

    @Expose
    @SerializedName("dosage_form")
    var dosageForm: String? = null,

    @Expose
    @SerializedName("downloads")
    var downloads: List<ProductDownloadsResponseModel> = emptyList(),


    @Expose
    @SerializedName("gallery")
    var gallery: List<String> = emptyList(),

    @Expose
    @SerializedName("videos")
    var videos: List<String> = emptyList()
)
