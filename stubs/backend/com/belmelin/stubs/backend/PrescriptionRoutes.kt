/*
 * Stand-in backend (not part of the app): the patient's prescriptions and their redemption. A
 * prescription by id and its cancellation, the pharmacies (by id, the delivering ones, the online
 * ones and those that take a private prescription, with the price of its items), the order of a
 * home delivery, and same-day delivery (availability at the account's address, the pharmacies
 * serving its postal code, the preview with prices and payment methods, the redemption).
 */
package com.belmelin.stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal

// Status codes as the app reads them: signed, eRx and eRx sent can be redeemed; transferred, ready for pick-up or delivery can be cancelled.
private val REDEEMABLE = listOf(4, 14, 19)
private val CANCELABLE = listOf(5, 6, 12, 16)

private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

/** A prescription of a health record of the signed-in family. */
internal fun Backend.prescription(call: Call, id: String = call["prescriptionId"]): JsonObject {
    val family = family(call).map { it["id"].asInt }
    val records = state.objects("health_records").filter { it["owner"].asInt in family }.map { it["id"].asInt }
    return state.find("prescriptions", id)?.takeIf { it["health_record"].asInt in records } ?: throw Refusal(404, "not_found", "No such prescription")
}

/** A prescription that can still be redeemed: 409 once it is redeemed or has expired. */
private fun Backend.redeemable(call: Call, id: String): JsonObject = prescription(call, id).also {
    if (it["status"].asInt !in REDEEMABLE) throw Refusal(409, "not_redeemable", "The prescription has already been redeemed.")
    if (it.text("expiring_at").orEmpty() < now()) throw Refusal(409, "expired", "The prescription has expired.")
}

private fun Backend.pharmacy(id: String): JsonObject = state.find("pharmacies", id) ?: throw Refusal(404, "not_found", "No such pharmacy")

/** A change of status shows in the treatment's list of its prescriptions too. */
private fun Backend.setStatus(prescription: JsonObject, status: Int) {
    prescription.addProperty("status", status)
    state.objects("treatments").flatMap { it.getAsJsonArray("prescriptions")?.map { p -> p.asJsonObject } ?: emptyList() }
        .filter { it["id"] == prescription["id"] }.forEach { it.addProperty("status", status) }
}

/** The prescription's items with the pharmacy's prices; an item the pharmacy has no price for has none. */
private fun items(prescription: JsonObject, pharmacy: JsonObject): List<Map<String, Any?>> = (1..3).mapNotNull { n ->
    val name = prescription.text("item_$n") ?: return@mapNotNull null
    val pzn = prescription.text("pzn_$n").orEmpty()
    val price = pharmacy.getAsJsonObject("_prices")?.text(pzn)?.let { BigDecimal(it) * BigDecimal(prescription["qty_item_$n"].asInt) }
    mapOf("name" to name, "pzn" to pzn, "packaging_size" to null, "quantity" to prescription["qty_item_$n"].asInt, "price_gross" to price?.toPlainString(), "saving_gross" to "0.00")
}

private fun total(items: List<Map<String, Any?>>, shipping: String): String? =
    if (items.any { it["price_gross"] == null }) null else items.fold(BigDecimal(shipping)) { sum, item -> sum + BigDecimal(item["price_gross"] as String) }.toPlainString()

private fun online(pharmacy: JsonObject) = pharmacy.public().apply { listOf("address_formatted", "telephone", "opening_hours", "pharmacy_type").forEach { remove(it) } }

/** The account's delivery address, else its invoice address, in the shape of same-day delivery. */
private fun Backend.deliveryAddress(call: Call): Map<String, Any?>? {
    val addresses = state.objects("addresses").filter { it["owner"].asInt == call.account!!["id"].asInt }
    val address = addresses.firstOrNull { it["type"]?.asInt == 2 } ?: addresses.firstOrNull { it["type"]?.asInt == 1 } ?: return null
    val name = call.account!!["patient"].asJsonObject["account"].asJsonObject
    return mapOf("first_name" to (address.text("recipient_first_name")?.ifBlank { null } ?: name.text("first_name")),
        "last_name" to (address.text("recipient_last_name")?.ifBlank { null } ?: name.text("last_name")),
        "street_name" to address.text("route"), "street_number" to address.text("street_number"), "postal_code" to address.text("postal_code"), "city" to address.text("city"))
}

private fun Backend.sameDayPharmacies(postalCode: String?) =
    state.objects("pharmacies").filter { p -> p.getAsJsonObject("_same_day")?.getAsJsonArray("postal_codes")?.any { it.asString == postalCode } == true }

fun Backend.prescriptionRoutes() {
    on("GET", "v2/pharmacies/prescriptions/{prescriptionId}/") { call -> prescription(call).public() }
    on("POST", "/v3/mobile/prescriptions/{prescriptionId}/cancel/") { call ->
        val prescription = prescription(call)
        if (prescription["status"].asInt !in CANCELABLE) throw Refusal(409, "not_cancelable", "The prescription can't be cancelled.")
        setStatus(prescription, 11)
        prescription.public()
    }

    on("GET", "v2/pharmacies/pharmacies/{pharmacyId}/") { call -> pharmacy(call["pharmacyId"]).public() }
    on("GET", "v2/pharmacies/pharmacies/") { call ->
        state.objects("pharmacies").filter { p -> call.optional("pharmacy_type")?.let { p["pharmacy_type"].asString == it } ?: true }
            .filter { call.optional("is_blacklisted") != "1" }.map { it.public() }
    }
    // Online pharmacies: those that take a private prescription for delivery, and those an eRx can be uploaded to.
    on("GET", "/v3/mobile/prescriptions/{prescriptionId}/pharmacies/") { call ->
        val prescription = prescription(call)
        mapOf("results" to state.objects("pharmacies").filter { prescription["type"].asInt == 1 && it["_rx_delivery"]?.asBoolean == true }
            .sortedBy { it[call.optional("ordering") ?: "id"].asString }.map(::online))
    }
    on("GET", "/v3/mobile/pharmacies/online/") { _ -> mapOf("results" to state.objects("pharmacies").filter { it.text("erx_upload_url") != null }.map(::online)) }

    on("GET", "/v3/mobile/prescriptions/{prescriptionId}/pharmacies/{pharmacyId}/price/") { call ->
        val pharmacy = pharmacy(call["pharmacyId"]).takeIf { it["_rx_delivery"]?.asBoolean == true } ?: throw Refusal(404, "not_found", "The pharmacy does not deliver this prescription.")
        val items = items(prescription(call), pharmacy)
        mapOf("id" to call["prescriptionId"].toInt(), "items" to items, "shipping_costs_gross" to pharmacy.text("_shipping"),
            "total_price_gross" to total(items, pharmacy.text("_shipping")!!), "total_savings_gross" to "0.00", "display_savings" to false)
    }
    // A home delivery: the pharmacy gets the prescription with the patient's phone and whether the original medication is wanted.
    on("POST", "/v3/mobile/prescriptions/{prescriptionId}/pharmacies/{pharmacyId}/order/") { call ->
        val prescription = redeemable(call, call["prescriptionId"])
        val pharmacy = pharmacy(call["pharmacyId"]).takeIf { it["_rx_delivery"]?.asBoolean == true } ?: throw Refusal(404, "not_found", "The pharmacy does not deliver this prescription.")
        if (call["patient_phone_number"].isBlank()) throw Refusal(400, "invalid", "patient_phone_number: This field may not be blank.")
        prescription.addProperty("transferred_to_pharmacy", pharmacy["id"].asLong)
        prescription.addProperty("pharmacy", pharmacy["name"].asString)
        prescription.addProperty("transmitted_at", now())
        prescription.add("_order", Backend.GSON.toJsonTree(mapOf("patient_phone_number" to call["patient_phone_number"], "original_medication" to call["original_medication"].toBoolean())))
        setStatus(prescription, 5)
        Reply(201, null)
    }

    on("GET", "/v3/mobile/same-day-delivery/availability/") { call ->
        val address = deliveryAddress(call)
        val pharmacies = sameDayPharmacies(address?.get("postal_code") as String?)
        mapOf("available" to pharmacies.isNotEmpty(), "text" to pharmacies.firstOrNull()?.getAsJsonObject("_same_day")?.text("delivery_time"),
            "delivery_address" to address, "availability" to if (pharmacies.isEmpty()) "none" else "available")
    }
    on("GET", "/v3/mobile/same-day-delivery/pharmacies/") { call ->
        val results = sameDayPharmacies(call["delivery_postal_code"]).map { p ->
            val sameDay = p.getAsJsonObject("_same_day")
            mapOf("id" to p["id"].asInt, "name" to p["name"].asString, "address" to p.text("address_formatted"),
                "delivery_time" to sameDay.text("delivery_time"), "delivery_cost" to sameDay.text("delivery_cost"))
        }
        mapOf("next" to null, "previous" to null, "results" to results, "count" to results.size)
    }
    on("GET", "/v3/mobile/same-day-delivery/redeem/preview/") { call ->
        val prescription = redeemable(call, call["prescription_id"])
        val pharmacy = pharmacy(call["pharmacy_id"])
        val sameDay = pharmacy.getAsJsonObject("_same_day") ?: throw Refusal(404, "not_found", "The pharmacy offers no same-day delivery.")
        val items = items(prescription, pharmacy)
        mapOf("pricing" to mapOf("items" to items, "shipping_costs" to sameDay.text("delivery_cost"), "total_price" to total(items, sameDay.text("delivery_cost")!!)),
            "patient_phone_number" to call.account!!["patient"].asJsonObject["profile"].asJsonObject.text("mobile"),
            "payment_methods" to sameDay["payment_methods"], "delivery_time" to sameDay.text("delivery_time"))
    }
    // The pharmacy takes the prescription for delivery today to an address in its postal codes, paid as the patient chose.
    on("POST", "/v3/mobile/same-day-delivery/redeem/") { call ->
        val prescription = redeemable(call, call["prescription"])
        val sameDay = pharmacy(call["pharmacy"]).getAsJsonObject("_same_day") ?: throw Refusal(404, "not_found", "The pharmacy offers no same-day delivery.")
        val address = call.json!!.asJsonObject.getAsJsonObject("delivery_address")
        if (sameDay.getAsJsonArray("postal_codes").none { it.asString == address?.text("postal_code") }) throw Refusal(400, "invalid", "delivery_address: The pharmacy does not deliver to this address.")
        val methods = sameDay.getAsJsonArray("payment_methods").map { it.asJsonObject["id"].asString }
        if (methods.isNotEmpty() && call.optional("payment_method") !in methods) throw Refusal(400, "invalid", "payment_method: Choose a payment method.")
        if (call["patient_phone_number"].isBlank()) throw Refusal(400, "invalid", "patient_phone_number: This field may not be blank.")
        prescription.addProperty("transferred_to_pharmacy", call["pharmacy"].toLong())
        prescription.addProperty("pharmacy", pharmacy(call["pharmacy"])["name"].asString)
        prescription.addProperty("transmitted_at", now())
        prescription.add("same_day_delivery", Backend.GSON.toJsonTree(mapOf("delivery_address" to address, "delivery_time" to sameDay.text("delivery_time"))))
        prescription.addProperty("_payment_method", call.optional("payment_method"))
        setStatus(prescription, 5)
        Reply(201, null)
    }
}
