/*
 * Room row for one catalogue product, keyed by id. Prices and sizes are stored as text, and the
 * list- and map-valued fields go through Converters so each fits in a single column.
 */
package com.belmelin.data_local.db.otc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.belmelin.data_local.db.Converters

/**
 * pzn is indexed because OtcDao.getProduct looks products up by it rather than by id.
 */
@Entity(tableName = "products")
data class ProductEntity(
        @PrimaryKey val id: Long,
        val name: String?,
        @ColumnInfo(index = true) val pzn: String?,
        @ColumnInfo(name = "recommended_price") val recommendedPrice: String?,
        @ColumnInfo(name = "base_price") val basePrice: String?,
        @ColumnInfo(name = "product_information") val productInformation: String?,
        val label: String?,
        @ColumnInfo(name = "packaging_size") val packagingSize: String?,
        val image: String?,
        @TypeConverters(Converters::class) val uspList: List<String>?,
        val supplier: String?,
        @TypeConverters(Converters::class) val productDetails: List<Map<String, String>>?,
        @ColumnInfo(name = "dosage_form") val dosageForm: String?,
        @TypeConverters(Converters::class) val downloads: List<Map<String, String>>?,
        @TypeConverters(Converters::class) val gallery: List<String>?,
)
