/*
 * Stand-in backend (not part of the app): the mobile configuration files (supported app version,
 * survey types) and the consent records.
 */
package com.belmelin.stubs.backend

import com.google.gson.JsonObject

fun Backend.appRoutes() {
    on("GET", "mobile-config/files/supported_app_version.txt", open = true) {
        mapOf("supported_version" to state.setting("supported_version").asString)
    }
    // The survey types, as the treatment types of the state name them.
    on("GET", "mobile-config/files/surveys.json", open = true) {
        state.objects("treatment_types").map { mapOf("survey_type_id" to it["slug_id"].asInt, "survey_id" to it["slug"].asString,
            "survey_path" to it["web_app_path"].asString, "is_lab_test" to it["is_lab_test"].asBoolean) }
    }
    // The consent given on a device; the same consent twice is refused, as the app expects.
    on("POST", "v3/mobile/cmp_consents/consents/", open = true) { call ->
        val consent = call.json as? JsonObject
        if (consent?.get("tc_string")?.takeUnless { it.isJsonNull }?.asString.isNullOrBlank()) {
            throw Refusal(400, "tc_string_missing", "The consent has no TC string.")
        }
        if (state.objects("cmp_consents").any { it == consent }) {
            throw Refusal(400, "consent_exists_already", "This consent is already stored.")
        }
        state.list("cmp_consents").add(consent)
        Reply(201, null)
    }
}
