/*
 * Retrofit interface whose suspend methods fetch categories for a slot, products for a category,
 * and one product's details, each decoded into its matching response model.
 */
package com.belmelin.data_remote.networking.otc

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OtcService {

    @GET("/v3/mobile/otc/categories/")
    suspend fun getCategories(
        @Query("slot") slot: String
    ): CategoryListResponseModel

    /**
     * When categoryId is null, Retrofit leaves the category query parameter out of the request.
     */
    @GET("/v3/mobile/otc/products/")
    suspend fun getProducts(
        @Query("category") categoryId: Int?
    ): ProductListResponseModel

    @GET("/v3/mobile/otc/products/by-pzn/{pzn}/")
    suspend fun getProductDetails(
        @Path("pzn") pzn: String
    ): ProductDetailResponseModel

}
