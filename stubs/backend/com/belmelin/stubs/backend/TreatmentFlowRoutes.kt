/*
 * Stand-in backend (not part of the app): how a treatment request moves through its states on the
 * backend's side, where the app only watches it (a submitted survey opens a pending request, a
 * doctor accepts it and later starts the video consultation, a request no doctor takes in time
 * expires or is rejected), and what the patient sends after a consultation: the doctor's
 * testimonial and the app rating.
 */
package com.belmelin.stubs.backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private fun time(minutesFromNow: Long): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(System.currentTimeMillis() + minutesFromNow * 60_000))

fun Backend.treatment(surveyId: Long): JsonObject =
    state.objects("treatments").first { it["survey_id"].asLong == surveyId }

/** What a submitted survey leaves: a pending request of the account's patient, asking for a video consultation on [videoBackend]. */
fun Backend.openRequest(accountId: Int, appointmentType: String = "asap", videoBackend: String = "jitsi"): JsonObject {
    val account = state.find("accounts", accountId)!!.getAsJsonObject("patient").getAsJsonObject("account")
    val id = state.objects("treatments").maxOf { it["survey_id"].asLong } + 1
    val consultation = state.objects("treatments").mapNotNull { it["video_consultation"]?.takeIf { c -> c.isJsonObject } }
        .maxOf { it.asJsonObject["id"].asLong } + 1
    val treatment = Backend.GSON.toJsonTree(mapOf(
        "_account" to accountId, "survey_id" to id, "title" to "Cold and flu", "survey_slug" to "cold", "icon_name" to "cold",
        "appointment_type" to appointmentType, "treatment_state" to "pending",
        "date_from" to time(0), "date_to" to time(120), "case_id" to id + 8500, "case_state" to null,
        "doctor" to null, "requested_doctor" to null, "consultation_updated_at" to null, "notice" to null,
        "sick_notes" to emptyList<Any>(), "e_sick_note" to null, "prescriptions" to emptyList<Any>(),
        "patient_uploads" to emptyList<Any>(), "issued_files" to emptyList<Any>(),
        "video_consultation" to mapOf("id" to consultation, "status" to 0, "tan_code" to "TAN-$id", "backend" to videoBackend),
        "show_rating" to false, "show_reschedule" to false, "can_issue_new_request" to false, "can_be_cancelled" to true,
        "support_can_access_documents" to false,
        "patient" to mapOf("id" to accountId, "full_name" to account["first_name"].asString + " " + account["last_name"].asString),
    )).asJsonObject
    state.list("treatments").add(treatment)
    return treatment
}

/** A doctor (the one of the patient's earlier treatments) takes the request for an appointment [startsIn] minutes from now. */
fun Backend.doctorAccepts(surveyId: Long, startsIn: Long = 0) {
    val treatment = treatment(surveyId)
    val doctor = state.objects("treatments").firstNotNullOf { it["doctor"]?.takeIf { d -> d.isJsonObject } }
    treatment.addProperty("treatment_state", "upcoming")
    treatment.add("doctor", doctor.deepCopy())
    treatment.addProperty("date_from", time(startsIn))
    treatment.addProperty("date_to", time(startsIn + 15))
}

/** The doctor opens the video consultation: the patient may join. */
fun Backend.doctorStartsCall(surveyId: Long) =
    treatment(surveyId).getAsJsonObject("video_consultation").addProperty("status", 1)

/** The request ends without a consultation, e.g. "expired" when no doctor took it, or "request_rejected". */
fun Backend.requestFails(surveyId: Long, caseState: String) {
    val treatment = treatment(surveyId)
    treatment.addProperty("treatment_state", "past")
    treatment.addProperty("case_state", caseState)
    treatment.addProperty("can_be_cancelled", false)
    treatment.addProperty("can_issue_new_request", true)
    treatment["video_consultation"].takeIf { it.isJsonObject }?.asJsonObject?.addProperty("status", 6)
}

fun Backend.treatmentFlowRoutes() {
    on("POST", "v2/staff/doctors/{doctorId}/testimonials/") { call ->
        val consultation = call["consultation"]
        if (treatments(call).none { it["video_consultation"]?.takeIf { c -> c.isJsonObject }?.asJsonObject?.get("id")?.asString == consultation }) {
            throw Refusal(403, "permission_denied", "You can only rate your own consultations.")
        }
        val testimonial = JsonObject().apply {
            addProperty("id", state.list("testimonials").size() + 1)
            listOf("consultation", "rating_friendliness", "rating_competence", "rating_deadlines", "rating_sound_video_quality")
                .forEach { addProperty(it, call.optional(it)?.toInt() ?: 0) }
            addProperty("description", call.optional("description"))
            addProperty("author", call.account!!["id"].asInt)
            addProperty("staff", call["doctorId"].toInt())
            addProperty("shown_author_name", call.account["patient"].asJsonObject["account"].asJsonObject["first_name"].asString)
            addProperty("show_in_app", true)
        }
        state.list("testimonials").add(testimonial)
        testimonial
    }
    on("POST", "/v3/mobile/app-rating/") { call ->
        JsonObject().apply {
            addProperty("id", state.list("app_ratings").size() + 1)
            call.form.forEach { (name, value) -> addProperty(name, value) }
            addProperty("author", call.account!!["id"].asInt)
        }.also { state.list("app_ratings").add(it) }
    }
}
