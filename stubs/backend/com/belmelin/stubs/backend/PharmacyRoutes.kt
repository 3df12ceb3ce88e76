/*
 * Stand-in backend (not part of the app): buying and redeeming prescriptions at pharmacies. The
 * online pharmacies that sell a medicine by its PZN; the local pharmacies (those with a location)
 * around a point, as GeoJSON for the map, and a private prescription redeemed at one of them for
 * pick-up; a prescription the patient marks as redeemed; the prescription FAQ pages of the mobile
 * configuration.
 */
package com.belmelin.stubs.backend

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Metres between two points given as [longitude, latitude]. */
private fun distance(a: List<Double>, b: List<Double>): Double {
    val (lon1, lat1, lon2, lat2) = listOf(a[0], a[1], b[0], b[1]).map(Math::toRadians)
    return 2 * 6371000 * asin(sqrt(sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lon2 - lon1) / 2).pow(2)))
}

fun Backend.pharmacyRoutes() {
    // The online pharmacies that sell the medicine, each with a link to it in its shop.
    on("GET", "/v3/mobile/otc/pharmacies/") { call ->
        mapOf("results" to state.objects("pharmacies").filter { p -> p.getAsJsonArray("_pzns")?.any { it.asString == call["pzn"] } == true }.map {
            mapOf("id" to it["id"].asInt, "key" to it["key"].asString, "name" to it["name"].asString, "logo" to it["logo"], "url" to it["_shop_url"].asString + call["pzn"])
        })
    }
    on("GET", "v2/pharmacies/local-pharmacies/") { call ->
        val centre = listOf(call["longitude"].toDouble(), call["latitude"].toDouble())
        val features = state.objects("pharmacies").filter { it.has("_location") }.mapNotNull { pharmacy ->
            val point = pharmacy.getAsJsonArray("_location").map { it.asDouble }
            if (distance(centre, point) > call["radius"].toDouble()) return@mapNotNull null
            mapOf("type" to "Feature", "geometry" to mapOf("type" to "Point", "coordinates" to point),
                "properties" to mapOf("id" to pharmacy["id"].asInt, "name" to pharmacy["name"].asString, "address" to pharmacy["address_formatted"].asString,
                    "phone" to pharmacy["telephone"].asString, "hours" to pharmacy["opening_hours"].asString, "wheelchair" to pharmacy["_wheelchair"].asString))
        }
        mapOf("type" to "FeatureCollection", "features" to features)
    }
    // A private prescription sent to a local pharmacy, which prepares it for pick-up.
    on("POST", "v2/pharmacies/prescriptions/{prescriptionId}/redeem/") { call ->
        val prescription = prescription(call)
        val pharmacy = state.find("pharmacies", call["pharmacy_id"])?.takeIf { it.has("_location") } ?: throw Refusal(404, "not_found", "No such pharmacy")
        if (prescription["status"].asInt !in listOf(4, 14, 19)) throw Refusal(409, "not_redeemable", "The prescription has already been redeemed.")
        prescription.addProperty("status", 5)
        prescription.addProperty("transferred_to_pharmacy", pharmacy["id"].asLong)
        prescription.addProperty("pharmacy", pharmacy["name"].asString)
        prescription.addProperty("transmitted_at", now())
        prescription.public()
    }
    on("PATCH", "v2/pharmacies/prescriptions/{prescriptionId}/") { call ->
        prescription(call).apply { addProperty("marked_as_redeemed", call["marked_as_redeemed"].toBoolean()) }.public()
    }
    on("GET", "mobile-config/files/faq_prescriptions/{page}", open = true) { call ->
        Page(state.find("faq_prescriptions", call["page"])?.get("html")?.asString ?: throw Refusal(404, "not_found", "No such page"))
    }
}
