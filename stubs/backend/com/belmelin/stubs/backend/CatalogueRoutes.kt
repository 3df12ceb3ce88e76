/*
 * Stand-in backend (not part of the app): the catalogues every patient reads: FAQs, insurance
 * providers, treatment types with their availability, OTC categories and products.
 */
package com.belmelin.stubs.backend

import com.google.gson.JsonObject

/** A record without the stand-in's own bookkeeping fields (those starting with an underscore). */
fun JsonObject.public(): JsonObject =
    JsonObject().also { copy -> entrySet().filterNot { it.key.startsWith("_") }.forEach { copy.add(it.key, it.value) } }

fun page(results: List<Any>, call: Call): Map<String, Any?> {
    val size = call.optional("page_size")?.toInt() ?: 20
    val number = call.optional("page")?.toInt() ?: 1
    val pageResults = results.drop((number - 1) * size).take(size)
    return mapOf(
        "count" to results.size,
        "next" to if (number * size < results.size) "${call.path}?page=${number + 1}&page_size=$size" else null,
        "previous" to if (number > 1) "${call.path}?page=${number - 1}&page_size=$size" else null,
        "results" to pageResults,
    )
}

fun Backend.catalogueRoutes() {
    on("GET", "v3/mobile/faqs/") { _ ->
        state.objects("faqs").filter { !it["_bavarian"].asBoolean }.map { it.public() }
    }
    on("GET", "v3/mobile/faqs/bavarian/") { _ ->
        state.objects("faqs").filter { it["_bavarian"].asBoolean }.map { it.public() }
    }

    on("GET", "v3/mobile/insurance-provider/", open = true) { _ ->
        state.objects("insurance_providers").map { it.public() }
    }

    on("GET", "/v3/mobile/treatment-types/index/", open = true) { _ ->
        state.objects("treatment_types").map { it.public() }
    }
    on("GET", "/v3/mobile/treatment-types/", open = true) { call ->
        val frequentOnly = call.optional("is_frequent")?.toBoolean() ?: false
        page(state.objects("treatment_types").filter { !frequentOnly || it["is_frequent"].asBoolean }.map {
            mapOf("slug_id" to it["slug_id"].asLong, "availability" to it["_availability"], "highlighted" to it["_highlighted"])
        }, call)
    }
    on("GET", "/v3/mobile/treatment-types/overview/", open = true) { _ ->
        mapOf("availability" to state.text("availability_overview"))
    }

    on("GET", "/v3/mobile/otc/categories/", open = true) { call ->
        val slot = call["slot"]
        page(state.objects("otc_categories").filter { category -> category["_slots"].asJsonArray.any { it.asString == slot } }
            .map { it.public() }, call)
    }
    on("GET", "/v3/mobile/otc/products/", open = true) { call ->
        val category = call.optional("category")?.toInt()
        page(state.objects("otc_products").filter { category == null || it["_category"].asInt == category }.map { product ->
            JsonObject().also { item ->
                listOf("id", "url", "name", "pzn", "base_price", "recommended_retail_price", "label", "packaging_size",
                    "image", "image_small", "image_large", "product_information").forEach { item.add(it, product[it]) }
            }
        }, call)
    }
    on("GET", "/v3/mobile/otc/products/by-pzn/{pzn}/", open = true) { call ->
        state.objects("otc_products").firstOrNull { it["pzn"].asString == call["pzn"] }?.public()
            ?: throw Refusal(404, "not_found", "No product with PZN ${call["pzn"]}")
    }
}
