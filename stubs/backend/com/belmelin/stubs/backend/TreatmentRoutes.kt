/*
 * Stand-in backend (not part of the app): the patient's treatments, their video consultations
 * (teleconsultation join, the halo consultation room and the video backend's session) and
 * electronic sick notes.
 */
package com.belmelin.stubs.backend

import com.google.gson.JsonObject
import java.util.UUID

fun Backend.treatments(call: Call): List<JsonObject> =
    state.objects("treatments").filter { it["_account"].asInt == call.account!!["id"].asInt }
        .sortedByDescending { it["survey_id"].asLong }

private fun JsonObject.consultation(): JsonObject? = get("video_consultation")?.takeIf { it.isJsonObject }?.asJsonObject

/** Finished with no failure: past and without a case state that tells why it failed. */
private fun JsonObject.isSuccessful() = this["treatment_state"].asString == "past" && this["case_state"].isJsonNull

/** The video backend knows no patient token: there the TAN alone names the consultation. */
fun Backend.treatmentWithTan(call: Call, tanCode: String): JsonObject =
    (if (call.account == null) state.objects("treatments") else treatments(call)).firstOrNull { it.consultation()?.get("tan_code")?.asString == tanCode }
        ?: throw Refusal(404, "not_found", "No consultation with this TAN")

fun Backend.treatmentRoutes() {
    on("GET", "v3/mobile/treatment/") { call ->
        val successful = call.optional("is_successful")?.toBoolean()
        page(treatments(call).filter { successful == null || it.isSuccessful() == successful }.map { it.public() }, call)
    }

    on("POST", "/v3/mobile/treatment/{treatmentId}/cancel/") { call ->
        val treatment = treatments(call).firstOrNull { it["survey_id"].asString == call["treatmentId"] }
            ?: throw Refusal(404, "not_found", "No such treatment")
        if (!treatment["can_be_cancelled"].asBoolean) throw Refusal(400, "not_cancellable", "This treatment can't be cancelled anymore")
        treatment.addProperty("treatment_state", "past")
        treatment.addProperty("case_state", "appointment_cancelled")
        treatment.addProperty("can_be_cancelled", false)
        treatment.addProperty("can_issue_new_request", true)
        treatment.public()
    }

    on("POST", "v3/mobile/teleconsultation/join/") { call ->
        val treatment = treatmentWithTan(call, call["tan_code"])
        if (!call["video_consent_given"].toBoolean()) throw Refusal(400, "consent_required", "The video consent is required")
        val consultation = treatment.consultation()!!
        val jitsi = consultation["backend"].asString == "jitsi"
        mapOf(
            // the session's state by name, as the app reads it (VideoConsultationStatus.fromValue(String))
            "status" to when (consultation["status"].asInt) {
                0 -> "initialized"; 1 -> "in_progress"; 4 -> "canceled"; 6 -> "tan_code_expired_exception"; else -> "completed"
            },
            "use_jitsi" to jitsi,
            "jitsi_token" to if (jitsi) UUID.randomUUID().toString() else null,
            "jitsi_domain" to if (jitsi) state.setting("jitsi_domain").asString else null,
            "external_id" to consultation["id"].asString,
        )
    }

    on("GET", "/v3/mobile/e-sick-notes/{id}/") { call ->
        treatments(call).mapNotNull { it["e_sick_note"]?.takeIf { note -> note.isJsonObject }?.asJsonObject }
            .firstOrNull { it["id"].asString == call["id"] }
            ?: throw Refusal(404, "not_found", "No such sick note")
    }

    on("POST", "/v1/halo/consultation/join_consultation/") { call ->
        val consultation = treatmentWithTan(call, call["tan_code"]).consultation()!!
        if (!consultation.has("_room_id")) consultation.addProperty("_room_id", "room-" + consultation["id"].asString)
        mapOf("id" to consultation["id"].asString, "room_id" to consultation["_room_id"].asString, "collect_rtcstats" to false)
    }
    on("POST", "/v1/halo/consultation/patient_joined/") { call ->
        val consultation = treatmentWithTan(call, call["tan_code"]).consultation()!!
        if (consultation["_room_id"]?.asString != call["room_id"]) throw Refusal(400, "wrong_room", "Not this consultation's room")
        // A completed consultation stays completed when the app reports the join again.
        if (consultation["status"].asInt != 7) consultation.addProperty("status", 1)
        consultation.addProperty("_patient_joined", true)
        null
    }
    on("POST", "/v1/halo/consultation/{pk}/complete_consultation_patient/") { call ->
        val treatment = treatments(call).firstOrNull { it.consultation()?.get("id")?.asString == call["pk"] }
            ?: throw Refusal(404, "not_found", "No such consultation")
        treatment.consultation()!!.addProperty("status", 7)
        treatment.addProperty("treatment_state", "past")
        null
    }

    on("POST", "/v1/consultations/join/", open = true) { call ->
        val consultation = treatmentWithTan(call, call["tan_code"]).consultation()!!
        if (consultation["status"].asInt == 0) throw Refusal(400, "awaiting_doctor", "The doctor has not started the consultation yet")
        mapOf(
            "consultation_id" to consultation["id"].asString,
            "application_id" to state.setting("video_application_id").asString,
            "session_id" to "session-" + consultation["id"].asString,
            "token" to UUID.randomUUID().toString(),
        )
    }
}
