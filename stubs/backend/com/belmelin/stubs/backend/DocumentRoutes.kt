/*
 * Stand-in backend (not part of the app): the patient's documents. The files of a health record
 * (their bytes in the secure storage, uploads), the cases of past treatments, a treatment by id
 * and its documentation setting, the documentation permissions and the documents tab built from
 * the treatments, sick notes, and the doctors' profiles and reviews.
 */
package com.belmelin.stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date

private fun Backend.treatment(call: Call): JsonObject =
    treatments(call).firstOrNull { it["survey_id"].asString == call["treatmentId"] } ?: throw Refusal(404, "not_found", "No such treatment")

/** A health record of the signed-in account or of one of its sub-accounts. */
private fun Backend.healthRecord(call: Call): JsonObject {
    val owners = state.objects("accounts").filter { it["id"] == call.account!!["id"] || it["main_account"] == call.account["id"] }.map { it["id"].asInt }
    return state.find("health_records", call["healthRecordId"])?.takeIf { it["owner"].asInt in owners }
        ?: throw Refusal(404, "not_found", "No such health record")
}

private fun Backend.files(call: Call) = healthRecord(call).let { record -> state.objects("files").filter { it["health_record"] == record["id"] } }

internal fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(Date())

/** The account's documentation permissions, kept on the account; none given until the patient answers. */
private fun permissions(account: JsonObject): JsonObject = account.getAsJsonObject("_documentation_permissions")
    ?: JsonObject().also {
        it.addProperty("show_future_documents", false)
        it.addProperty("show_past_documents", false)
        account.add("_documentation_permissions", it)
    }

/** A case as the health record lists it: one per treatment that has one. */
private fun caseOf(treatment: JsonObject, healthRecord: JsonObject) = JsonObject().apply {
    addProperty("id", treatment["case_id"].asInt)
    addProperty("health_record", healthRecord["id"].asInt)
    addProperty("date", treatment["date_from"]?.takeUnless { it.isJsonNull }?.asString)
    addProperty("name", treatment["title"].asString)
    addProperty("type", 1)
    add("patient_summary", treatment["patient_summary"])
    addProperty("doctor", treatment["doctor"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asInt ?: 0)
    addProperty("patient", treatment["_account"].asInt)
    addProperty("survey", treatment["survey_id"].asInt)
    add("updated_at", treatment["consultation_updated_at"])
    add("consultation_updated_at", treatment["consultation_updated_at"])
}

/** The documents of a treatment, by kind, as the documents tab lists them. */
private fun Backend.documentsOf(treatment: JsonObject): List<Map<String, Any?>> {
    val documents = ArrayList<Map<String, Any?>>()
    treatment["e_sick_note"]?.takeIf { it.isJsonObject }?.asJsonObject?.let { note ->
        val meta = mapOf("id" to note["id"].asInt, "url" to note["url"].asString, "hint" to note["hint"], "hint_type" to note["hint_type"],
            "sent_to_insurance" to note["sent_to_insurance"].asBoolean, "received_by_insurance" to note["received_by_insurance"].asBoolean)
        val classifiers = mapOf("employer" to 7, "insurance" to 8, "patient" to 9)
        val files = note.getAsJsonArray("files").map { it.asJsonObject }.mapIndexed { n, file ->
            mapOf("id" to note["id"].asInt * 10 + n, "url" to file["url"].asString, "mime_type" to "application/pdf",
                "title" to file["recipient"].asString, "classification" to classifiers[file["recipient"].asString])
        }
        documents += mapOf("title" to "eAU", "type" to "eau", "meta" to meta, "files" to files)
    }
    treatment.getAsJsonArray("issued_files")?.map { it.asJsonObject }?.forEach { issued ->
        val type = when (issued["classification"].asInt) { 32 -> "doctor_letter"; 1 -> "referral"; 32768 -> "diga"; 3737 -> "recommendation"; else -> "other" }
        val title = state.find("files", issued["id"].asInt)?.get("name")?.asString ?: type
        documents += mapOf("title" to title, "type" to type, "meta" to null,
            "files" to listOf(mapOf("id" to issued["id"].asInt, "url" to issued["url"].asString, "mime_type" to issued["mime_type"].asString, "title" to title, "classification" to issued["classification"].asInt)))
    }
    treatment.getAsJsonArray("prescriptions")?.map { it.asJsonObject }?.filter { it["type"].asInt == 4 || it["type"].asInt == 1 }?.forEach {
        documents += mapOf("title" to "Prescription", "type" to if (it["type"].asInt == 4) "erx" else "rx", "meta" to mapOf("id" to it["id"].asInt), "files" to emptyList<Any>())
    }
    return documents
}

internal fun Backend.doctor(id: String): JsonObject = state.find("doctors", id) ?: throw Refusal(404, "not_found", "Not found.")

private fun Backend.testimonials(doctorId: String) = doctor(doctorId).getAsJsonArray("testimonials").map { it.asJsonObject }.filter { it["show_in_app"].asBoolean }

/** A number field of a multipart upload (Retrofit writes the map's values as JSON). */
private fun Call.part(name: String): String? = parts[name]?.let { JsonParser.parseString(String(it.bytes)).asString }

fun Backend.documentRoutes() {
    // The web app's reschedule page: its script (given the access token by the app) talks to the web app; the finished form sends it to the app's submit route.
    on("GET", "web/reschedule", open = true) { call ->
        Page("<html><body><h1>Reschedule</h1><p>Request ${call["surveyId"]}</p><button onclick=\"closeBrowser()\">Send</button>" +
            "<button onclick=\"interruptSurvey()\">Cancel</button></body></html>")
    }
    on("GET", "v3/mobile/treatment/{treatmentId}") { call -> treatment(call).public() }
    on("PATCH", "v3/mobile/treatment/{treatmentId}/documents/settings/") { call ->
        treatment(call).apply { addProperty("support_can_access_documents", call["support_can_access_documents"].toBoolean()) }.public()
    }

    on("GET", "/v3/mobile/treatment/documents/permission-settings/") { call -> permissions(call.account!!).public() }
    on("PATCH", "v3/mobile/treatment/documents/permission-settings/") { call ->
        val future = call["show_future_documents"].toBoolean()
        permissions(call.account!!).apply {
            if (future && !get("show_future_documents").asBoolean) addProperty("_granted_at", now())
            addProperty("show_future_documents", future)
            addProperty("show_past_documents", future && call["show_past_documents"].toBoolean())
        }.public()
    }
    // Treatments from before the permission was given only when past documents are allowed too.
    on("GET", "/v3/mobile/treatment/documents/") { call ->
        val permissions = permissions(call.account!!)
        val shown = if (!permissions["show_future_documents"].asBoolean) emptyList() else treatments(call).filter { treatment ->
            permissions["show_past_documents"].asBoolean || treatment["date_from"].asString > permissions["_granted_at"].asString
        }
        page(shown.map { treatment ->
            mapOf("survey_id" to treatment["survey_id"].asInt, "date" to treatment["date_from"].asString.take(10),
                "support_can_access_documents" to treatment["support_can_access_documents"].asBoolean, "documents" to documentsOf(treatment))
        }.filter { (it["documents"] as List<*>).isNotEmpty() }, call)
    }

    on("GET", "v2/health-management/health-records/{healthRecordId}/files/") { call -> files(call).map { it.public() } }
    on("GET", "v2/health-management/health-records/{healthRecordId}/files/{fileId}/") { call ->
        files(call).firstOrNull { it["id"].asString == call["fileId"] }?.public() ?: throw Refusal(404, "not_found", "No such file")
    }
    on("POST", "v2/health-management/health-records/{healthRecordId}/files/upload/") { call ->
        val record = healthRecord(call)
        val data = call.parts["data"] ?: throw Refusal(400, "missing_field", "data is required")
        val id = (state.objects("files").maxOfOrNull { it["id"].asInt } ?: 0) + 1
        val file = Backend.GSON.toJsonTree(mapOf("id" to id, "classification" to call.part("classification")!!.toInt(), "creator" to call.account!!["id"].asInt,
            "owner" to record["owner"].asInt, "health_record" to record["id"].asInt, "object_id" to null, "description" to null, "size" to data.bytes.size,
            "name" to (call.part("name") ?: data.fileName), "uploaded_at" to now(), "mime_type" to (data.type ?: "application/octet-stream"),
            "case" to call.part("case")?.toInt(), "_content" to Base64.getEncoder().encodeToString(data.bytes))).asJsonObject
        state.list("files").add(file)
        val treatment = treatments(call).firstOrNull { it["case_id"]?.takeUnless { c -> c.isJsonNull }?.asString == call.part("case") || it["survey_id"].asString == call.part("survey") }
        treatment?.getAsJsonArray("patient_uploads")?.add(Backend.GSON.toJsonTree(mapOf("url" to "/secure-storage/$id/", "thumbnail_url" to "/secure-storage/$id/",
            "mime_type" to file["mime_type"].asString, "name" to file["name"].asString, "uploaded_at" to file["uploaded_at"].asString)))
        Reply(201, file.public())
    }
    // The files' bytes: the app's links carry the access token in the query, image loads send it as a header.
    for (path in listOf("secure-storage/{fileId}", "secure-storage/{fileId}/")) {
        on("GET", path, open = true) { call ->
            val account = call.account ?: state.accountForAccessToken(call.optional("access_token")) ?: throw Refusal(401, "not_authenticated", "Authentication credentials were not provided.")
            val records = state.objects("health_records").filter { it["owner"] == account["id"] }.map { it["id"] }
            val file = state.find("files", call["fileId"])?.takeIf { it["health_record"] in records } ?: throw Refusal(404, "not_found", "No such file")
            Content(file["mime_type"].asString, Base64.getDecoder().decode(file["_content"].asString))
        }
    }

    // The doctors' profiles (their accounts and addresses: ProfileRoutes.kt), their ratings from the reviews shown in the app, and the reviews.
    on("GET", "v3/mobile/doctors/{doctorId}/") { call ->
        val reviews = testimonials(call["doctorId"])
        fun average(vararg fields: String) = reviews.flatMap { review -> fields.map { review[it].asDouble } }.takeIf { it.isNotEmpty() }?.average()
        mapOf("id" to call["doctorId"].toInt(), "rating_details" to mapOf("competence" to average("rating_competence"),
            "friendliness" to average("rating_friendliness"), "deadlines" to average("rating_deadlines"),
            "overall" to average("rating_competence", "rating_friendliness", "rating_deadlines", "rating_sound_video_quality")))
    }
    on("GET", "v2/staff/doctors/{doctorId}/testimonials/") { call -> testimonials(call["doctorId"]) }

    on("GET", "v2/health-management/health-records/{healthRecordId}/cases/") { call ->
        val record = healthRecord(call)
        treatments(call).filter { it["_account"] == record["owner"] && !it["case_id"].isJsonNull }.map { caseOf(it, record) }
    }
    on("GET", "v2/health-management/health-records/{healthRecordId}/cases/{caseId}") { call ->
        val record = healthRecord(call)
        treatments(call).firstOrNull { it["_account"] == record["owner"] && it["case_id"]?.takeUnless { c -> c.isJsonNull }?.asString == call["caseId"] }
            ?.let { caseOf(it, record) } ?: throw Refusal(404, "not_found", "No such case")
    }
    // The e-sick note as the app's second client asks for it, without the trailing slash.
    on("GET", "/v3/mobile/e-sick-notes/{id}") { call ->
        treatments(call).mapNotNull { it["e_sick_note"]?.takeIf { note -> note.isJsonObject }?.asJsonObject }
            .firstOrNull { it["id"].asString == call["id"] } ?: throw Refusal(404, "not_found", "No such sick note")
    }
    on("GET", "v2/entity-collection/sick-notes/{sickNoteId}/") { call ->
        treatments(call).flatMap { it.getAsJsonArray("sick_notes") ?: JsonArray() }.map { it.asJsonObject }
            .firstOrNull { it["id"].asString == call["sickNoteId"] }
            ?.let { mapOf("id" to it["id"].asInt, "file_patient" to it["file_id"].asInt) } ?: throw Refusal(404, "not_found", "No such sick note")
    }
}
