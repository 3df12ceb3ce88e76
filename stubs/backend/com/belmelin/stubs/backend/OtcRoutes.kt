/*
 * Stand-in backend (not part of the app): buying OTC products: a product reserved at a pharmacy
 * on the map. The mail-order pharmacies that sell a product are in PharmacyRoutes.kt.
 */
package com.belmelin.stubs.backend

fun Backend.otcRoutes() {
    on("POST", "/v3/mobile/medications/") { call ->
        val product = state.find("otc_products", call["product"]) ?: throw Refusal(400, "invalid", "No product ${call["product"]}")
        val reservation = mapOf("id" to state.list("medication_reservations").size() + 1, "product" to product["id"].asInt,
            "pharmacy" to call["pharmacy"].toInt(), "patient" to call.account!!["id"].asInt)
        state.list("medication_reservations").add(Backend.GSON.toJsonTree(reservation))
        Reply(201, reservation)
    }
}
