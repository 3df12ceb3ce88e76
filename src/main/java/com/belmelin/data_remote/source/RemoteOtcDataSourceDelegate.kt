/*
 * Fetches OTC categories, category product lists and single product details from OtcService and
 * turns the response models into domain entities. Each public method wraps one service call in a
 * cold flow, so the request runs only when the flow is collected. The result is converted by a
 * companion extension function, and any failure is rethrown as UseCaseException.OtcException. No
 * state is kept between calls.
 */
package com.belmelin.data_remote.source

import com.belmelin.data_remote.networking.otc.CategoryListResponseModel
import com.belmelin.data_remote.networking.otc.CategoryResponseModel
import com.belmelin.data_remote.networking.otc.OtcService
import com.belmelin.data_remote.networking.otc.ProductDetailResponseModel
import com.belmelin.data_remote.networking.otc.ProductDetailsResponseModel
import com.belmelin.data_remote.networking.otc.ProductDownloadsResponseModel
import com.belmelin.data_remote.networking.otc.ProductListItemResponseModel
import com.belmelin.data_remote.networking.otc.ProductListResponseModel
import com.belmelin.data_repository.data_source.remote.RemoteOtcDataSource
import com.belmelin.domain.entity.UseCaseException
import com.belmelin.domain.entity.otc.Category
import com.belmelin.domain.entity.otc.OtcGalleryItem
import com.belmelin.domain.entity.otc.ProductDetailInformation
import com.belmelin.domain.entity.otc.ProductDetailItem
import com.belmelin.domain.entity.otc.ProductDownloads
import com.belmelin.domain.entity.otc.ProductListItem
import com.belmelin.domain.entity.otc.Slot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RemoteOtcDataSourceDelegate(private val otcService: OtcService) : RemoteOtcDataSource {

    /**
     * The slot is sent by its slug. The flow emits one converted list and then completes.
     */
    override fun getCategories(slot: Slot): Flow<List<Category>> = flow {
        emit(otcService.getCategories(slot = slot.slug))
    }.map {
        it.mapToCategoryList()
    }.catch {
        throw UseCaseException.OtcException(cause = it)
    }

    /**
     * Same pipeline as getCategories, keyed by the category id. Its return type is inferred from
     * the mapping result.
     */
    override fun getProductByCategory(categoryId: Int) = flow {
        emit(otcService.getProducts(categoryId))
    }.map {
        it.mapToProductList()
    }.catch {
        throw UseCaseException.OtcException(cause = it)
    }

    /**
     * The pzn string is passed to the service unchanged.
     */
    override fun getProductDetails(pzn: String) = flow {
        emit(otcService.getProductDetails(pzn))
    }.map {
        it.mapToProductDetailItem()
    }.catch {
        throw UseCaseException.OtcException(cause = it)
    }

    companion object {
        /**
         * An empty results list yields an empty category list rather than an error.
         */
        internal fun CategoryListResponseModel.mapToCategoryList() = results.map { it.mapToCategory() }
        internal fun CategoryResponseModel.mapToCategory() = Category(id = id, url = url, name = name, slug = slug)

        internal fun ProductListResponseModel.mapToProductList() = results.map { it.mapToProductListItem() }
        internal fun ProductListItemResponseModel.mapToProductListItem() = ProductListItem(
            id = id,
            url = url,
            name = name,
            pzn = pzn,
            basePrice = basePrice,
            recommendedPrice = recommendedPrice,
            label = label,
            packagingSize = packagingSize,
            image = image,
            productInformation = productInformation
        )

        /**
         * Besides the gallery merge, this maps nested details and downloads through the functions
         * below. All other fields are copied one to one.
         */
        internal fun ProductDetailResponseModel.mapToProductDetailItem(): ProductDetailItem {
            val videoGallery = videos.map { OtcGalleryItem(it) }
            // A mutable copy is needed so videos can be inserted at an index. It is frozen with
            // toList when the item is built.
            val imageGallery = gallery.map { OtcGalleryItem(it) }.toMutableList()
            // Videos go after the first three images when there are more than three
            val galleryPlaceIndex = 3
            // Example: images i1 to i5 and videos v1, v2 give i1, i2, i3, v1, v2, i4, i5. With
            // three or fewer images, the videos are simply appended. With no images, the gallery
            // holds only the videos.
            if (imageGallery.size > galleryPlaceIndex) {
                imageGallery.addAll(galleryPlaceIndex, videoGallery)
            } else {
                imageGallery.addAll(videoGallery)
            }

            return ProductDetailItem(
                id = id,
                url = url,
                name = name,
                pzn = pzn,
                recommendedPrice = recommendedPrice,
                basePrice = basePrice,
                productInformation = productInformation,
                label = label,
                packagingSize = packagingSize,
                image = image,
                uspList = uspList,
                supplier = supplier,
                productDetails = productDetails.map { it.mapToProductDetailInformation() },
                dosageForm = dosageForm,
                downloads = downloads.map { it.mapToProductDownloads() },
                gallery = imageGallery.toList()
            )
        }

        internal fun ProductDetailsResponseModel.mapToProductDetailInformation() = ProductDetailInformation(
            title = title,
            content = content
        )

        internal fun ProductDownloadsResponseModel.mapToProductDownloads() = ProductDownloads(
            title = title,
            url = url
        )
    }
}
